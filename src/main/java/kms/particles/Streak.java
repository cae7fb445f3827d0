package kms.particles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A short bright line that flies out like a Particle, drawn along its direction.
 */
public class Streak extends Particle
{
	Paint paint = new Paint();
	
	public Streak(float x, float y)
	{
		super(x, y);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2);
		paint.setAntiAlias(true);
	}
	
	/**
	 * Moves one frame and draws a line three steps long trailing behind its position. Returns
	 * false once the position has left the canvas.
	 */
	@Override
	public boolean draw(Canvas c)
	{
		positionX += velocityX;
		positionY += velocityY;
		if(positionX<0 || positionY<0 || positionX>c.getWidth() || positionY>c.getHeight())
			return false;
		
		c.drawLine(positionX - 3*velocityX, positionY - 3*velocityY, positionX, positionY, paint);
		return true;
	}
}
