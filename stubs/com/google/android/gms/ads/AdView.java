// Stand-in for the ad service's banner view (the ad service is not rebuilt here). It shows only its
// background; loadAd gives it an ad at once and tells the listener through onAdLoaded().
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest)
	{
		if (adListener != null)
			adListener.onAdLoaded();
	}
}
