/*
 * Tests the launcher activity under Robolectric. Each test clicks one of its buttons and checks
 * the intent the activity tried to start, which Robolectric records instead of launching. Before
 * each test, setup() takes a fresh activity through create, start and resume, so its views and
 * click listeners exist. Only the close test looks at the log, to see whether the interstitial was
 * shown.
 */
package kms.buddhalwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LWPMainTest
{
	LWPMain activity;

	@Before
	public void open()
	{
		activity = Robolectric.buildActivity(LWPMain.class).setup().get();
	}

	/**
	 * Returns the next started intent that Robolectric recorded, or null if the click started
	 * nothing.
	 */
	Intent click(int id)
	{
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsItsFiveButtons()
	{
		assertEquals("Set wallpaper", ((Button) activity.findViewById(R.id.btnWall)).getText().toString());
		assertEquals("Rate", ((Button) activity.findViewById(R.id.btnRate)).getText().toString());
		assertEquals("More", ((Button) activity.findViewById(R.id.btnMore)).getText().toString());
		assertEquals("Privacy policy", ((Button) activity.findViewById(R.id.btnPrivacyPolicy)).getText().toString());
		assertEquals("Close", ((Button) activity.findViewById(R.id.btnClose)).getText().toString());
	}

	@Test
	public void wallpaperButtonOpensThePickerWithThisWallpaper()
	{
		Intent intent = click(R.id.btnWall);
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
		// The extra names this package's wallpaper service, so the picker opens on this wallpaper.
		assertEquals(new ComponentName("kms.buddhalwp", "kms.buddhalwp.MyWallpaperService"),
				intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
	}

	@Test
	public void wallpaperButtonFallsBackToTheChooserElseDoesNothing()
	{
		// With activity checking on, an intent that no registered activity resolves is not
		// recorded, so the first click records nothing while nothing is installed.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertNull(click(R.id.btnWall));

		Intent chooser = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "chooser";
		info.activityInfo.name = "Chooser";
		// Registering a resolver for the chooser action alone lets the second click's fallback
		// resolve and be recorded.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chooser, info);
		assertEquals(chooser.getAction(), click(R.id.btnWall).getAction());
	}

	@Test
	public void rateButtonOpensThisAppsStorePage()
	{
		Intent intent = click(R.id.btnRate);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=kms.buddhalwp"), intent.getData());
	}

	@Test
	public void moreButtonOpensThePublishersApps()
	{
		Intent intent = click(R.id.btnMore);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.more_apps_url)), intent.getData());
	}

	@Test
	public void privacyPolicyButtonOpensThePolicy()
	{
		Intent intent = click(R.id.btnPrivacyPolicy);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)), intent.getData());
	}

	@Test
	public void closeButtonShowsTheInterstitialAndCloses()
	{
		activity.findViewById(R.id.btnClose).performClick();
		// show() writes a line under this tag only while an ad is loaded, so exactly one line
		// means the ad was shown once before the activity finished.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerIsShownOnceItsAdHasLoaded()
	{
		// AdView.loadAd calls onAdLoaded at once, so by the end of setup() the activity's load
		// callback has already run.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
