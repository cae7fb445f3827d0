/*
 * On click, shows the interstitial if one has loaded, then closes the main activity.
 */
package kms.buddhalwp;

import android.view.View;

class ExitButtonListener implements View.OnClickListener
{
	final LWPMain activity;
	ExitButtonListener(LWPMain activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		activity.showInterstitial();
		activity.finish();
	}
}
