package kms.buddhalwp;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric opens the launcher screen, runs the wallpaper and opens its settings, and
 * saves what each shows as target/launcher.png, target/wallpaper.png and target/settings.png.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start
{
	/**
	 * Does the wallpaper host's part, which Robolectric lacks: the engine's surface holder locks a
	 * Canvas over the given bitmap.
	 */
	static LiveWallpaperEngine engineOn(MyWallpaperService service, Bitmap surface)
	{
		final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas(surface) : null);
		return new LiveWallpaperEngine(service)
		{
			@Override
			public SurfaceHolder getSurfaceHolder()
			{
				return holder;
			}
		};
	}

	static Bitmap shot(Activity activity)
	{
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void save(Bitmap bitmap, String name) throws IOException
	{
		try (FileOutputStream out = new FileOutputStream("target/" + name))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/" + name);
	}

	@Test
	public void start() throws IOException
	{
		save(shot(Robolectric.buildActivity(LWPMain.class).setup().get()), "launcher.png");

		Bitmap surface = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		LiveWallpaperEngine engine = engineOn(Robolectric.setupService(MyWallpaperService.class), surface);
		engine.onVisibilityChanged(true);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
		save(surface, "wallpaper.png");

		save(shot(Robolectric.buildActivity(Prefs.class).setup().get()), "settings.png");
	}
}
