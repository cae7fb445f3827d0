/*
 * Draws the live wallpaper frame by frame and keeps its scene in fields of the owning service.
 * Each frame locks the canvas, builds the emitter, background bitmaps, clouds and halo if the
 * emitter is null, paints all layers back to front, posts the canvas and, while visible,
 * reschedules itself through the Handler after the service's frame delay. Preference changes and
 * surface size changes null the emitter, which makes the next frame rebuild everything.
 * Visibility, surface destruction and engine destruction stop the loop by clearing pending
 * callbacks.
 */
package kms.buddhalwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.ArrayList;

import kms.particles.ParticleEmitter;

/**
 * Renders the wallpaper on a Handler loop. The scene is built lazily on the first frame after a
 * preference or surface change clears it.
 */
class LiveWallpaperEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/**
	 * Holds the scene objects and settings; the engine reads and replaces them here rather than in
	 * its own fields.
	 */
	final MyWallpaperService service;
    private boolean visible = false;
    private final Handler handler = new Handler();
    /**
     * A single instance is reused, so removeCallbacks can cancel exactly the frame that was posted
     * earlier.
     */
    private final Runnable drawRunnable = new DrawRunnable(this);
    
    private SharedPreferences prefs;
    
    Paint paint = new Paint();
    
    int scaledWidth = 0;
    int scaledHeight = 0;
    
	LiveWallpaperEngine(MyWallpaperService service)
	{
		// Engine is an inner class of WallpaperService, so it must be constructed against the
		// owning service instance.
		service.super();
		this.service = service;
		prefs = service.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // Listens on the same "myPrefs" file that the settings screen writes to, so changes there
        // reach this engine.
        prefs.registerOnSharedPreferenceChangeListener(this);

        //First time re-init of prefs
        onSharedPreferenceChanged(prefs, null);
    }
	
	final void drawFrame()
    {
        SurfaceHolder holder = this.getSurfaceHolder();
        Canvas c = null;
        try
        {
        	// lockCanvas may return null when no surface is ready; the frame then draws nothing
        	// but still reschedules.
        	c = holder.lockCanvas();
            if (c != null)
            {
            	//Surface initialization
            	if(service.emitter == null)
            	{
            		// The emitter doubles as the initialised flag: setupScene creates it first, so
            		// clouds and halo are rebuilt whenever it is null.
            		setupScene(c.getWidth(), c.getHeight());
                	service.cloudLayer = new Clouds(service.getBaseContext(), c.getWidth(), c.getHeight());
                	service.halo = new RotatingHalo(service.getBaseContext(), c.getWidth(), c.getHeight());
            	}
            	
            	// Layers are painted back to front: black fill, galaxy, clouds, particles, halo,
            	// then the figure on top.
            	paint.setColor(Color.BLACK);
            	paint.setAlpha(255);
            	c.drawRect(0,0,c.getWidth(),c.getHeight(), paint);
            	c.drawBitmap(service.galaxyBitmap, 0, 0, paint);
            	service.cloudLayer.draw(c);
            	service.emitter.draw(c);
            	service.halo.draw(c);
            	c.drawBitmap(service.buddhaBitmap, 0, 0, paint);
            }
        }
        finally
        {
            // Unlocking in finally posts the canvas even if a draw call throws, so the surface is
            // not left locked.
            if (c != null)
            	holder.unlockCanvasAndPost(c);
        }

        // Removing first keeps at most one pending frame, even when drawFrame is called directly
        // from visibility or surface callbacks.
        handler.removeCallbacks(drawRunnable);
        if (visible)
        {
            handler.postDelayed(drawRunnable, service.frameDelay);
        }
    }
	
	private void setupScene(int sw, int sh)
	{
		// The density preference becomes the particle spawn rate per frame and 10 the particle
		// speed.
		service.emitter = new ParticleEmitter(service.getBaseContext(),
				new ArrayList<>(), service.density,
				10, sw, sh);
		
		Bitmap b = null;
		// Indices 0 to 4 pick buddha1 to buddha5; any other value, including negatives, falls to
		// buddha6.
		switch (service.buddhaIndex)
		{
		case 0:
			b = BitmapFactory.decodeResource(service.getResources(),
					R.drawable.buddha1);
			break;
		case 1:
			b = BitmapFactory.decodeResource(service.getResources(),
					R.drawable.buddha2);
			break;
		case 2:
			b = BitmapFactory.decodeResource(service.getResources(),
					R.drawable.buddha3);
			break;
		case 3:
			b = BitmapFactory.decodeResource(service.getResources(),
					R.drawable.buddha4);
			break;
		case 4:
			b = BitmapFactory.decodeResource(service.getResources(),
					R.drawable.buddha5);
			break;
		default:
			b = BitmapFactory.decodeResource(service.getResources(),
					R.drawable.buddha6);
			break;
		}
		
		scaledWidth = sw;
		scaledHeight = (int)(sh*.9f);
		scaledWidth = (int)((float)(b.getWidth()*scaledHeight)/b.getHeight());
		// Both the figure and the background are stretched to the full canvas size, and each
		// decoded source is recycled once its scaled copy exists.
		service.buddhaBitmap = Bitmap.createScaledBitmap(b, sw, sh, true);
		b.recycle();
		
		b = BitmapFactory.decodeResource(service.getResources(),
				R.drawable.galaxy);
		service.galaxyBitmap = Bitmap.createScaledBitmap(b, sw, sh, true);
		b.recycle();
	}

    @Override
    public void onCreate(SurfaceHolder holder)
    {
        super.onCreate(holder);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        this.visible = false;
        this.handler.removeCallbacks(drawRunnable);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        // Both settings are stored as strings; a non-numeric value makes Integer.valueOf throw a
        // NumberFormatException.
        service.density = Integer.valueOf(prefs.getString("density", "1"));

        service.buddhaIndex = Integer.valueOf(prefs.getString("god", "0"));
        
        // On the first call from the constructor no scene exists yet, so only the two settings are
        // read.
        if(service.emitter != null)
        {
        	//Mark surface as not initialized so we'll recreate it the next time drawFrame is called
        	service.buddhaBitmap.recycle();
        	service.buddhaBitmap = null;
        	service.emitter = null;
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        super.onSurfaceChanged(holder, format, width, height);
        // The scene is built for one size, so it is cleared and built again at the new size by the
        // frame drawn here immediately instead of waiting for the loop.
        service.emitter = null;
        this.drawFrame();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder)
    {
        super.onSurfaceDestroyed(holder);
        // Stops the loop because no surface remains to draw on.
        this.visible = false;
        this.handler.removeCallbacks(drawRunnable);
    }

    @Override
    public void onVisibilityChanged(boolean visible)
    {
        // The flag is stored before drawing, so the frame drawn here sees it and starts the
        // repeating loop.
        this.visible = visible;
        if (visible)
        {
            this.drawFrame();
        }
        else
        {
            this.handler.removeCallbacks(drawRunnable);
        }

    }
}
