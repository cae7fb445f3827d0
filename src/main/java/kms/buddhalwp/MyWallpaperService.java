/*
 * Hosts the wallpaper and creates its engine, holding the scene objects, bitmaps and settings that
 * the engine builds and reads between frames.
 */
package kms.buddhalwp;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import kms.particles.ParticleEmitter;

public class MyWallpaperService extends WallpaperService
{
	public boolean enabled = true;
	public int frameDelay = 15;
	
	/**
	 * A null emitter signals that the scene must be rebuilt on the next frame.
	 */
	ParticleEmitter emitter;
	Clouds cloudLayer;
	RotatingHalo halo;
	Bitmap buddhaBitmap;
	Bitmap galaxyBitmap;
	
	int offset = 0;
	int buddhaIndex = 0;
	
	float density = 1.0f;
	
	@Override
	public Engine onCreateEngine()
	{
		return new LiveWallpaperEngine(this);
	}
}
