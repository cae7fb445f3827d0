/*
 * Tests the wallpaper engine against a 360 by 640 bitmap. Start.engineOn gives the engine a
 * surface holder whose lockCanvas draws into that bitmap, so each frame can be checked pixel by
 * pixel. Timed frames run only when the main looper's clock is advanced. The tests read the
 * service's fields (galaxyBitmap, halo.frame, emitter, density) to see what each engine callback
 * did.
 */
package kms.buddhalwp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.ListPreference;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import kms.particles.ParticleEmitter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest
{
	MyWallpaperService service;
	Bitmap surface = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
	LiveWallpaperEngine engine;

	@Before
	public void start()
	{
		service = Robolectric.setupService(MyWallpaperService.class);
		engine = Start.engineOn(service, surface);
	}

	/**
	 * Advances the main looper by 150 ms, running every frame posted within that time.
	 */
	void idle()
	{
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
	}

	@Test
	public void aFrameBuildsTheSceneAtTheSurfaceSizeAndDrawsIt()
	{
		engine.drawFrame();
		assertEquals(360, service.galaxyBitmap.getWidth());
		assertEquals(640, service.galaxyBitmap.getHeight());
		// black in a bottom corner, the first figure drawn last near the bottom centre
		assertEquals(Color.BLACK, surface.getPixel(5, 635));
		assertEquals(0xFFFFC800, surface.getPixel(180, 600));
	}

	@Test
	public void aTurnedSurfaceRebuildsTheSceneAtItsNewSize()
	{
		engine.drawFrame();
		// reconfigure resizes the same bitmap, so the canvas that lockCanvas returns matches the
		// new 640 by 360 size given to onSurfaceChanged.
		surface.reconfigure(640, 360, Bitmap.Config.ARGB_8888);
		engine.onSurfaceChanged(null, 0, 640, 360);
		assertEquals(640, service.galaxyBitmap.getWidth());
		assertEquals(360, service.galaxyBitmap.getHeight());
	}

	@Test
	public void framesComeWhileVisibleAndStopWhenHidden()
	{
		engine.onVisibilityChanged(true);
		idle();
		int frame = service.halo.frame;
		// A count other than 1 shows that frames kept coming during the 150 ms, rather than a
		// single draw.
		assertNotEquals(1, frame);

		engine.onVisibilityChanged(false);
		idle();
		// An unchanged count after another idle shows that hiding the engine dropped the pending
		// frame.
		assertEquals(frame, service.halo.frame);
	}

	@Test
	public void aSurfaceChangeDrawsOnceAndTheLoopStopsWithTheSurfaceOrEngine()
	{
		engine.onSurfaceChanged(null, 0, 360, 640);
		idle();
		// Exactly one frame after a surface change, with the engine never made visible, shows that
		// the change drew once and started no loop.
		assertEquals(1, service.halo.frame);

		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(null);
		idle();
		// Becoming visible adds one frame, but destroying the surface stops the loop before any
		// more, so the count goes from 1 to 2; onDestroy below does the same, taking it to 3.
		assertEquals(2, service.halo.frame);

		engine.onVisibilityChanged(true);
		engine.onDestroy();
		idle();
		assertEquals(3, service.halo.frame);
	}

	@Test
	public void settingsStoreTheChoiceAndShowTheInterstitial()
	{
		Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
		((ListPreference) prefs.findPreference("density")).setValue("3");
		// The preference writes through to the myPrefs file, the same one the service reads its
		// settings from.
		assertEquals("3", prefs.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("density", null));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		// a fresh one was loaded, so the next change shows one again
		((ListPreference) prefs.findPreference("god")).setValue("4");
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void aChangedFigureIsDrawnOnTheNextFrame()
	{
		engine.drawFrame();
		ParticleEmitter emitter = service.emitter;
		// commit() writes synchronously, so the next drawFrame already sees both new values.
		service.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putString("god", "2").putString("density", "3").commit();
		engine.drawFrame();
		// A different emitter object shows that the figure change rebuilt it rather than reusing
		// the old one.
		assertNotSame(emitter, service.emitter);
		assertEquals(3f, service.density, 0f);
		assertEquals(0xFF30C040, surface.getPixel(180, 600));
	}
}
