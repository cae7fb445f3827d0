package kms.buddhalwp;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Settings screen. Any preference change goes through showAndReloadAd.
 */
public class Prefs extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	private InterstitialAd interstitialAd;
	
    /**
     * A fresh request is issued only inside the branch, that is, only when isLoaded() returned true.
     */
    private void showAndReloadAd()
    {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
            // loading a fresh ad
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_interstitial));
        // request ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The first request is made at creation, so a later preference change can find an ad to
        // act on.
        interstitialAd.loadAd(adRequest);
        
       // Use a custom shared preference name
       PreferenceManager prefMgr = getPreferenceManager();
       // Must match the name LiveWallpaperEngine passes to getSharedPreferences, or the wallpaper
       // never sees these settings.
       prefMgr.setSharedPreferencesName("myPrefs");
       
       addPreferencesFromResource(R.xml.prefs);
       
       findViewById(android.R.id.list).setBackgroundColor(Color.BLACK);
       
       // Register the prefs changed listener
       prefMgr.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
    @Override
    protected void onResume()
	{
	    super.onResume();
	}
	
    @Override
    protected void onDestroy()
    {
 	   // Unregister the prefs changed listener
        // Pairs the registration made in onCreate and runs before super.onDestroy.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
    
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
    	showAndReloadAd();
    }

}
