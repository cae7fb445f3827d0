package kms.buddhalwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
class RateButtonListener implements View.OnClickListener
{
	final LWPMain activity;
	RateButtonListener(LWPMain activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		}
		catch (ActivityNotFoundException e)
		{ /* no store available, nothing to do */ }
	}
}
