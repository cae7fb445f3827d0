package kms.buddhalwp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Launcher screen with buttons to pick the wallpaper, rate, see more, read the privacy policy and
 * close. It also shows a banner and an interstitial ad.
 */
public class LWPMain extends Activity
{
	Button closeButton;
	Button moreButton;
	Button rateButton;
	Button wallpaperButton;
	
	AdView adView;
	private InterstitialAd interstitial;
	
	/**
	 * Called by ExitButtonListener just before finish(). It relies on onCreate having set
	 * interstitial.
	 */
	final void showInterstitial()
	{
		if(interstitial.isLoaded())
			interstitial.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main);
		
		// Get A Reference To The Wallpaper Button
		wallpaperButton = (Button) findViewById(R.id.btnWall);
		
		// Get A Reference To The Rate Button
		rateButton = (Button) findViewById(R.id.btnRate);
		
		// Get A Reference To The More Button
		moreButton = (Button) findViewById(R.id.btnMore);
		
		// Get A Reference To The Close Button
		closeButton = (Button) findViewById(R.id.btnClose);
		
		// Set OnClick Listeners On The Buttons
		wallpaperButton.setOnClickListener(new WallpaperChooserListener(this));
		rateButton.setOnClickListener(new RateButtonListener(this));
		moreButton.setOnClickListener(new MoreButtonListener(this));
		closeButton.setOnClickListener(new ExitButtonListener(this));
		
		Button privacyPolicyButton = (Button) findViewById(R.id.btnPrivacyPolicy);
		privacyPolicyButton.setOnClickListener(new PrivacyPolicyButtonListener(this));
		
		// The banner is made visible by AdVisibilityListener, not here.
		adView = (AdView) findViewById(R.id.adView);
		adView.setAdListener(new AdVisibilityListener(this));
		adView.loadAd(new AdRequest.Builder().build());
	 
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		// This field must be assigned in onCreate because showInterstitial uses it without a null
		// check.
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
	}
	

}
