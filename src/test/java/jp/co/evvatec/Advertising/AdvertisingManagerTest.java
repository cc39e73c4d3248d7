/*
 * Shared test helpers, used here and by the other test classes through static imports, plus tests
 * of what launching MainActivity sets up. The tests cover the footer banner under the ad layer,
 * i-mobile spots that stop and start with the Activity's lifecycle, and a back press that shows
 * the exit ad only on some scenes. Full-screen i-mobile ads show up as AlertDialogs, so the
 * helpers read them through Robolectric's dialog shadow.
 */
package jp.co.evvatec.Advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amoad.AMoAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import jp.co.evvatec.Advertising.Providers.IMobileHelper;
import jp.co.evvatec.Owakari.MainActivity;
import jp.co.evvatec.Owakari.R;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingManagerTest {
	/**
	 * Expected sids: the AMoAdView stub shows its sid as its text, so comparing getText() checks
	 * which sid a banner was given.
	 */
	public static final String HEADER_SID = "62056d310111552c6f405875f2a100ed358c5c585f765b48fcde906885ccf649";
	public static final String FOOTER_SID = "62056d310111552c6f405875f2a100ede6d81500752967dd6f5ede9c4a295b78";
	public static final String RECTANGLE_SID = "62056d310111552c6f405875f2a100edfbb18d1a3418ed3b954ad3fa69ab39ce";

	/**
	 * setup() drives the Activity through create, start, resume and visible, so every
	 * AdvertisingManager hook up to doOnResume has already run.
	 */
	public static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * MainActivity's setContentView puts its FrameLayout as the only child of
	 * android.R.id.content, so child 0 is the layout handed to AdvertisingManager.
	 */
	public static FrameLayout mainLayout(Activity activity) {
		return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Matches the whole message exactly, among the Log lines ShadowLog captured for that tag.
	 */
	public static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	/** The i-mobile full-screen ad on screen now, checked to name the given spot. */
	public static AlertDialog shownAd(Activity activity, int spotId) {
		// The ImobileSdkAd stub sets a full-screen ad's dialog message to its spot id, so
		// comparing the message with the resource string ties the dialog to that spot.
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertEquals(activity.getString(spotId), shadowOf(ad).getMessage().toString());
		return ad;
	}

	/**
	 * The dialog's button delivers its listener call through a message on the main looper, so
	 * idling runs it, and the dismissal, before the caller checks the outcome.
	 */
	public static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * The null check fails on any dialog shown earlier in the test, so callers must pause before
	 * any dialog appears. The pause must leave the interstitial unable to show, the resume must
	 * let it show, and the destroy must dismiss the open one.
	 */
	public static void assertSpotsFollowLifecycle(Activity activity, Runnable pause, Runnable resume, Runnable destroy) {
		pause.run();
		IMobileHelper.showSplashOnDemand(activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		resume.run();
		IMobileHelper.showSplashOnDemand(activity);
		AlertDialog ad = shownAd(activity, R.string.iMobile_InterstitialSpotID);
		destroy.run();
		assertFalse(ad.isShowing());
	}

	@Test
	public void launchAddsFooterBannerUnderSceneLayerAndStartsSpots() {
		FrameLayout main = mainLayout(launch());

		// FrameLayout draws children in index order, so the ad layer at index 1 sits above the
		// banner layer at index 0.
		assertEquals(2, main.getChildCount());
		RelativeLayout bannerLayout = (RelativeLayout) main.getChildAt(0);
		assertEquals("bannerLayout", bannerLayout.getContentDescription());
		assertEquals("advertisingLayout", main.getChildAt(1).getContentDescription());
		AMoAdView footer = (AMoAdView) bannerLayout.getChildAt(0);
		assertEquals(FOOTER_SID, footer.getText().toString());
		// getRules() is indexed by rule verb, and TRUE marks a rule that is set: the footer sits
		// bottom-centred.
		int[] rules = ((RelativeLayout.LayoutParams) footer.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		// Both the interstitial and the wall spot must have reported ready during launch.
		assertTrue(logged("IMobileHelper", "onAdReadyCompleted()"));
		assertTrue(logged("IMobileHelper", "onAdReadyCompleted():Wall"));
	}

	@Test
	public void activityPauseStopsSpotsResumeStartsThemDestroyReleasesThem() {
		// The controller is kept so that the same Activity can be paused and resumed. Destroying
		// goes through pause and stop first, in Android's order from the resumed state.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertSpotsFollowLifecycle(controller.get(), controller::pause, controller::resume,
				() -> controller.pause().stop().destroy());
	}

	@Test
	public void backShowsExitAdOnTitleAndEndingScenesOnly() {
		MainActivity activity = launch();
		SceneManager.currentScene = 0;	// as in a new process: no scene set yet
		// Back is pressed before setWindowSize has built any ad views, and it must still show no
		// ad.
		activity.onBackPressed();
		SceneManager.setWindowSize(activity, 480, 800);
		// Scenes 99 and 42 are numbers with no scene behind them, and they must behave like 0, 3,
		// 4 and 5: no ad.
		for (int scene : new int[] {0, 3, 4, 5, 99, 42}) {
			SceneManager.setScene(activity, scene);
			activity.onBackPressed();
		}
		// Null means that none of the presses above showed any dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		for (int scene : new int[] {2, 6, 1}) {
			SceneManager.setScene(activity, scene);
			activity.onBackPressed();
			// Each of these scenes shows the interstitial. It is closed each time so that the next
			// shownAd reads a fresh dialog.
			click(shownAd(activity, R.string.iMobile_InterstitialSpotID), AlertDialog.BUTTON_NEGATIVE);
		}
		// Closing the exit ad is what finishes the Activity.
		assertTrue(activity.isFinishing());
	}
}
