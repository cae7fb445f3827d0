/*
 * Builds a layer of four translucent clouds: the constructor decodes and scales four cloud images
 * into static arrays that every Cloud reads, then creates one Cloud per image, and draw() simply
 * delegates to each Cloud in order.
 */
package kms.buddhalwp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Clouds
{
	public static Random random = new Random();
	/**
	 * Static and replaced on every construction, so all Cloud instances draw from whichever set of
	 * bitmaps was built last.
	 */
	public static Bitmap[] cloudBitmaps;
	public static Paint cloudPaint = new Paint();
	float phase = 0;
	float scale = 1;
	int index = 0;
	float speed = 1;
	Cloud clouds[];
	public Clouds(Context context, int sw, int sh)
	{
		cloudBitmaps = new Bitmap[4];
		
		Bitmap b = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.cloud1);

		// Each image becomes as wide as the screen and half as tall, e.g. 1080 by 540 for a 1080
		// px wide screen.
		cloudBitmaps[0] = Bitmap.createScaledBitmap(b, sw, sw/2, true);

		b = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.cloud2);

		cloudBitmaps[1] = Bitmap.createScaledBitmap(b, sw, sw/2, true);

		b = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.cloud3);

		cloudBitmaps[2] = Bitmap.createScaledBitmap(b, sw, sw/2, true);

		b = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.cloud4);
		
		cloudBitmaps[3] = Bitmap.createScaledBitmap(b, sw, sw/2, true);
		cloudPaint.setFilterBitmap(true);
		// Alpha 100 out of 255 lets the galaxy background show through the clouds.
		cloudPaint.setAlpha(100);

		clouds = new Cloud[4];
		// Index i ties each Cloud to cloudBitmaps[i], so the two arrays must stay the same length.
		for(int i=0;i<clouds.length;i++)
			clouds[i] = new Cloud(i, sw,sh);
	}
	
	public void draw(Canvas c)
	{
		for(int i=0;i<clouds.length;i++)
			clouds[i].draw(c);
	}
}
