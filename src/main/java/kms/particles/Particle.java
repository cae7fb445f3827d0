package kms.particles;

import android.graphics.Canvas;

/**
 * A star that flies out from its spawn point in a random direction.
 */
public class Particle
{
	float positionX = 0;
	float positionY = 0;
	float velocityX = 0;
	float velocityY = 0;
	
	public Particle(float x, float y)
	{
		positionX = x;
		positionY = y;
		
		// Random direction, moving between half and all of the emitter's speed per frame.
		double angle = ParticleEmitter.random.nextDouble()*2*Math.PI;
		double step = ParticleEmitter.speed*(.5 + ParticleEmitter.random.nextDouble()/2);
		velocityX = (float)(Math.cos(angle)*step);
		velocityY = (float)(Math.sin(angle)*step);
	}
	
	/**
	 * Moves one frame and draws at the new position. Returns false once the position has left the
	 * canvas.
	 */
	public boolean draw(Canvas c)
	{
		positionX += velocityX;
		positionY += velocityY;
		if(positionX<0 || positionY<0 || positionX>c.getWidth() || positionY>c.getHeight())
			return false;
		
		drawAtPosition(c);
		return true;
	}
	
	/**
	 * Draws the star centred on the position.
	 */
	void drawAtPosition(Canvas c)
	{
		c.drawBitmap(ParticleEmitter.starBitmap, positionX - ParticleEmitter.starBitmap.getWidth()/2,
				positionY - ParticleEmitter.starBitmap.getHeight()/2, null);
	}
}
