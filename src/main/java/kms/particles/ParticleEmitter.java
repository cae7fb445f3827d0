package kms.particles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kms.buddhalwp.R;

/**
 * Spawns particles and streaks from the canvas centre every frame and drops each one whose draw
 * returns false.
 */
public class ParticleEmitter
{
	// static configuration variables
	public static double speed;
	public static Bitmap starBitmap;

	// shared random number generator
	public static Random random = new Random();

	// store all of the currently active particles
	List<Particle> particles = new ArrayList<>();
	List<Streak> streaks = new ArrayList<>();
	
	// spawn rates per frame
	float spawnRate = 0;
	float spawnRateSecondary = 0;

	// accumulators for spawning fractional particles
	float firstSpawnProgress;
	float secondSpawnProgress;

	public ParticleEmitter(Context context, List<Particle> initialParticleStates, float spawnRate, double speed, int sw, int sh)
	{
		// speed and starBitmap are static, so each new emitter overwrites them for every instance.
		ParticleEmitter.speed = speed;
		this.spawnRate = spawnRate;
		spawnRateSecondary = spawnRate;
		
		Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.star);
		// The star is scaled to a tenth of each screen side. For example, 1080x1920 gives 108x192.
		starBitmap = Bitmap.createScaledBitmap(b, sw/10, sh/10, true);

	}

	public void draw(Canvas c)
	{
		int i;
		// draw all particles, remove the finished ones
		for (i = 0; i < particles.size(); i++)
		{
			if (!particles.get(i).draw(c))
			{
				// remove the particle and step back so the next one isn't skipped
				particles.remove(i);
				i--;
			}
		}
		
		// draw all streaks, remove the finished ones
		for (i = 0; i < streaks.size(); i++)
		{
			if (!streaks.get(i).draw(c))
			{
				streaks.remove(i);
				i--;
			}
		}
		
		// Particles get half the rate. At rate 1 the sum goes 0.5, 1.0, 1.5, so one appears on the
		// third frame and then every two frames.
		firstSpawnProgress += spawnRate / 2;

		// Strict comparison, so a sum of exactly 1.0 waits one more frame.
		while (firstSpawnProgress > 1.0f)
		{
			particles.add(new Particle(c.getWidth()/2, c.getHeight()/2));
			firstSpawnProgress -= 1.0f;
		}

		secondSpawnProgress += spawnRateSecondary;
		
		while (secondSpawnProgress > 1.0f)
		{
			streaks.add(new Streak(c.getWidth()/2, c.getHeight()/2));
			secondSpawnProgress -= 1.0f;
		}
	}

}
