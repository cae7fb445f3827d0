package kms.particles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A short bright line that flies out like a Particle, drawn along its direction.
 */
public class Streak extends Particle
{
	// shared by all streaks, as a new one is made every frame
	static final Paint paint = new Paint();
	static
	{
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
	}
	
	public Streak(float x, float y)
	{
		super(x, y);
	}
	
	/**
	 * Draws a line three steps long trailing behind the position.
	 */
	@Override
	void drawAtPosition(Canvas c)
	{
		c.drawLine(positionX - 3*velocityX, positionY - 3*velocityY, positionX, positionY, paint);
	}
}
