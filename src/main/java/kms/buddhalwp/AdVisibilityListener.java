package kms.buddhalwp;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * When onAdLoaded() is invoked, it reveals the banner view and then keeps the superclass behaviour.
 */
class AdVisibilityListener extends AdListener
{
	final LWPMain activity;
	AdVisibilityListener(LWPMain activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded()
	{
		activity.adView.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
