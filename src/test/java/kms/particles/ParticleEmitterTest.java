/*
 * Checks ParticleEmitter's spawning and culling. Each test draws frames onto a square bitmap and
 * then reads the sizes of the emitter's particle and streak lists.
 */
package kms.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParticleEmitterTest
{
	ParticleEmitter emitter(int size)
	{
		// Builds an emitter for a size-by-size canvas, starting from an empty list.
		return new ParticleEmitter(RuntimeEnvironment.getApplication(), new ArrayList<>(), 1, 10, size, size);
	}

	@Test
	public void spawnsFromTheCentreOnTheStatedSchedule()
	{
		ParticleEmitter emitter = emitter(1000);
		Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		// Expected list sizes after each of the five frames: one streak is added every frame, and
		// a particle on the third and fifth.
		int[] particles = { 0, 0, 1, 1, 2 };
		int[] streaks = { 0, 1, 2, 3, 4 };
		for (int frame = 0; frame < 5; frame++)
		{
			emitter.draw(c);
			assertEquals(particles[frame], emitter.particles.size());
			assertEquals(streaks[frame], emitter.streaks.size());
		}
		// the star and the streaks are drawn about the centre
		assertNotEquals(0, bitmap.getPixel(500, 500));
	}

	@Test
	public void dropsWhatLeavesTheCanvas()
	{
		ParticleEmitter emitter = emitter(40);
		Canvas c = new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		for (int frame = 0; frame < 100; frame++)
			emitter.draw(c);
		// On a 40-pixel canvas things fly off within a few frames. After 100 frames the lists hold
		// far fewer than the one streak spawned per frame.
		assertTrue(emitter.particles.size() < 10);
		assertTrue(emitter.streaks.size() < 10);
	}
}
