/*
 * Opens the system screen for picking this app's live wallpaper, trying three intents in turn.
 * Each time no activity handles an intent, the next one is tried, and when the last one also
 * fails, the click does nothing.
 */
package kms.buddhalwp;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class WallpaperChooserListener implements View.OnClickListener
{
	final LWPMain activity;
	
	WallpaperChooserListener(LWPMain activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		try
		{
			// The component points at the MyWallpaperService class in the app's own package, so
			// the picker can preselect it.
			ComponentName component = new ComponentName(activity.getPackageName(), activity.getPackageName() + ".MyWallpaperService");

			Intent wallpaperPreferenceIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			wallpaperPreferenceIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
			activity.startActivity(wallpaperPreferenceIntent);
		}
		catch (ActivityNotFoundException e)
		{
			// Falls back to the general live wallpaper chooser, where the user must pick this
			// wallpaper by hand.
			try
			{
				Intent wallpaperPreferenceIntent = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				activity.startActivity(wallpaperPreferenceIntent);
			}
			catch(ActivityNotFoundException ne)
			{
				try
				{
					// Final fallback: a third action string, used only when neither standard
					// chooser exists.
					Intent intent = new Intent();
					intent.setAction("com.bn.nook.CHANGE_WALLPAPER");
					activity.startActivity(intent);
				}
				catch(ActivityNotFoundException l)
				{ /* no wallpaper chooser available, nothing to do */ }
			}
		}
	}
}
