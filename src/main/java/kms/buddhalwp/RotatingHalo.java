/*
 * Draws a pulsing halo of six concentric, fading copies of a circle image that grow and rotate
 * about a point near the top of the screen, advancing one step per call over a 45-frame cycle.
 */
package kms.buddhalwp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class RotatingHalo
{
	Bitmap circleBitmap;
	int frame = 0;
	
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	
	public RotatingHalo(Context context, int sw, int sh)
	{
		Bitmap b = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.circle);
		circleBitmap = Bitmap.createScaledBitmap(b, sw/2, sw/2, true);
		paint.setFilterBitmap(true);
	}
	
	public void draw(Canvas c)
	{
		int rings = 6;
		for(int i=0;i<rings;i++)
		{
			matrix.reset();
			
			// Ring i starts at scale i/2 and grows by frame/90, so at frame 44 ring 1 is about
			// 0.99.
			float scale = frame/90f + i/2f; 
			matrix.preTranslate(-circleBitmap.getWidth()*scale/2, -circleBitmap.getHeight()*scale/2);
			matrix.preScale(scale,scale);
			matrix.postRotate(frame);
			matrix.postTranslate(c.getWidth()/2, c.getHeight()*.3f);
			
			// Outer rings and later frames are fainter: ring 5 at frame 44 gives 255 - 212.5 -
			// 41.07, which truncates to 1.
			paint.setAlpha((int)(255-i*255/(float)rings-frame*42/45f));
			
			c.drawBitmap(circleBitmap, matrix, paint);
		}
		// Frame runs from 0 to 44, then restarts.
		frame = (frame+1)%45;
	}
}
