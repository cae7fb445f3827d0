/*
 * Opens the privacy policy address from the string resources in a VIEW intent when its button is
 * clicked, and does nothing when no app can handle that intent.
 */
package kms.buddhalwp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy page.
 */
class PrivacyPolicyButtonListener implements View.OnClickListener
{
	final LWPMain activity;
	PrivacyPolicyButtonListener(LWPMain activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		try
		{
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse(activity.getString(R.string.privacy_policy_url))));
		}
		catch (ActivityNotFoundException e)
		{ /* no browser available, nothing to do */ }
	}
}
