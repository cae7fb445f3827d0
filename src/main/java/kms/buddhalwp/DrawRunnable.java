/*
 * Adapts the engine's drawFrame() to a Runnable so the Handler can schedule frames.
 */
package kms.buddhalwp;

class DrawRunnable implements Runnable
{
	final LiveWallpaperEngine engine;
	DrawRunnable(LiveWallpaperEngine engine)
	{
		this.engine = engine;
	}
	
	@Override
	public void run()
    {
        engine.drawFrame();
    }
}
