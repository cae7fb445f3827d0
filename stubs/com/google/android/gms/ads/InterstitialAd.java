// Stand-in for the ad service's interstitial (the ad service is not rebuilt here). loadAd leaves an
// ad loaded, isLoaded() says whether one is, show() shows it by writing a log line and uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		if (!loaded)
			return;
		loaded = false;
		Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
	}
}
