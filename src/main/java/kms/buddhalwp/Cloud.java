/*
 * Models one drifting cloud that is drawn twice, one copy shifted left by the canvas width, so it
 * scrolls right and wraps around seamlessly; position and speed are randomised once using Clouds'
 * shared generator, bitmaps and paint.
 */
package kms.buddhalwp;

import android.graphics.Canvas;

public class Cloud
{
	float positionX = 0;
	float positionY = 0;
	float speed = 1;
	int bitmapIndex = 0;
	
	public Cloud(int index, int sw, int sh)
	{
		bitmapIndex = index;
		
		// Y falls in the top quarter of the screen height, X anywhere across the width, and speed
		// in [0.5, 1.5).
		positionY = sh*Clouds.random.nextFloat()/4;
		positionX = sw*Clouds.random.nextFloat();
 		speed = Clouds.random.nextFloat()+.5f;
	}
	
	public void draw(Canvas c)
	{
		c.translate(positionX, positionY);
		c.drawBitmap(Clouds.cloudBitmaps[bitmapIndex], 0, 0, Clouds.cloudPaint);
		c.translate(-c.getWidth(), 0);
		c.drawBitmap(Clouds.cloudBitmaps[bitmapIndex], 0, 0, Clouds.cloudPaint);
		c.translate(c.getWidth()-positionX, -positionY);
		// With a 1000 px canvas and speed 1.0 this advances 5 px per frame; 998 becomes 1003,
		// which exceeds the width and resets to 0.
		positionX += speed*c.getWidth()/200;
		if(positionX>c.getWidth())
			positionX=0;
	}
}
