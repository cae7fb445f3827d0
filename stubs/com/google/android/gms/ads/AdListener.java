// Stand-in for the ad service's listener (the ad service is not rebuilt here). onAdLoaded() is
// called when an ad has loaded; it does nothing itself.
package com.google.android.gms.ads;

public class AdListener
{
	public void onAdLoaded()
	{
	}
}
