/*
 * Tests SplashAdManager's full-screen ads. The exit ad finishes the Activity once it is closed,
 * while the optional ad depends on its count, the rank ad always shows, and neither finishes.
 */
package jp.co.evvatec.Advertising;

import static jp.co.evvatec.Advertising.AdvertisingManagerTest.click;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.launch;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.shownAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.evvatec.Owakari.MainActivity;
import jp.co.evvatec.Owakari.R;

@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {

	@Test
	public void exitAdShowsInterstitialAndClosingItFinishes() {
		MainActivity activity = launch();
		SplashAdManager.showExitAd(activity);
		AlertDialog ad = shownAd(activity, R.string.iMobile_InterstitialSpotID);
		// Showing the exit ad alone must not finish the Activity.
		assertFalse(activity.isFinishing());
		click(ad, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionalAdShowsOnMultiplesOfThreeRankAdAlwaysAndTheCloseIsIgnored() {
		MainActivity activity = launch();
		// 4 is not a multiple of 3, so no dialog at all.
		SplashAdManager.showOptionalAd(activity, 4);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		SplashAdManager.showOptionalAd(activity, 3);
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		// An "Open" button marks the AMoAd interstitial stub's dialog, since the i-mobile dialog
		// has only Close.
		assertEquals("Open", ad.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		click(ad, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ad.isShowing());

		SplashAdManager.showOptionalAdRank(activity);
		AlertDialog rank = ShadowAlertDialog.getLatestAlertDialog();
		// The rank ad must open a new dialog of its own, not leave the earlier one showing.
		assertTrue(rank != ad && rank.isShowing());
		click(rank, AlertDialog.BUTTON_POSITIVE);
		// Even the Open click must not finish the Activity.
		assertFalse(activity.isFinishing());
	}
}
