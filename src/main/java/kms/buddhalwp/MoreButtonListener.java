package kms.buddhalwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's list of the publisher's other apps.
 */
class MoreButtonListener implements View.OnClickListener
{
	final LWPMain activity;
	MoreButtonListener(LWPMain activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(activity.getString(R.string.more_apps_url))));
		}
		catch (ActivityNotFoundException e)
		{ /* no store available, nothing to do */ }
	}
}
