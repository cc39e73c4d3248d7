/*
 * Checks the provider helpers against the stubs' visible output. i-mobile inline ads add a
 * TextView naming their spot, AMoAdView shows its sid, and full-screen ads are dialogs whose
 * message is the spot id. The tests cover the on-demand full-screen ads, the AMoAd icon view's
 * parameters, the inline banners with their sids and rotation, and the house-ad banner's lifecycle
 * hooks.
 */
package jp.co.evvatec.Advertising.Providers;

import static jp.co.evvatec.Advertising.AdvertisingManagerTest.FOOTER_SID;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.HEADER_SID;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.RECTANGLE_SID;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.assertSpotsFollowLifecycle;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.click;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.launch;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.shownAd;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amoad.AMoAdView;
import com.amoad.AMoAdView.ClickTransition;
import com.amoad.AMoAdView.RotateTransition;
import com.amoad.amoadsdk.view.APSDKAdView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.evvatec.Owakari.MainActivity;
import jp.co.evvatec.Owakari.R;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

  /**
   * Assumes the i-mobile placeholder is the layout's first child, so the helper's layout must hold
   * nothing before showAd adds it.
   */
  private static String text(ViewGroup layout) {
    return ((TextView) layout.getChildAt(0)).getText().toString();
  }

  /**
   * Rotation differs per banner, but every banner is expected to have no click transition.
   */
  private static void assertBanner(AMoAdView banner, String sid, RotateTransition rotate) {
    assertEquals(sid, banner.getText().toString());
    assertEquals(rotate, banner.getRotateTransition());
    assertEquals(ClickTransition.NONE, banner.getClickTransition());
  }

  @Test
  public void onDemandAdsShowTheInterstitialAndTheWall() {
    MainActivity activity = launch();
    IMobileHelper.showSplashOnDemand(activity);
    // The interstitial is closed before the wall ad opens, because shownAd reads only the latest
    // dialog.
    click(shownAd(activity, R.string.iMobile_InterstitialSpotID), AlertDialog.BUTTON_NEGATIVE);
    IMobileHelper.showWallAd(activity);
    click(shownAd(activity, R.string.iMobile_WallSpotID), AlertDialog.BUTTON_NEGATIVE);
  }

  @Test
  public void amoadIconViewTakesTheAppKeyAndItsArguments() {
    MainActivity activity = launch();
    APSDKAdView defaults = AMoAdHelper.getIconView(activity);
    assertEquals(activity.getString(R.string.AMoAd_IconAppKey), defaults.getAppKey());
    // With no arguments the view uses icon size 57 and titles off; iuz is isz plus 10, here 67.
    assertEquals(Map.of("isz", "57", "iuz", "67", "idt", "false", "fsz", "10px", "itc", "#FFFFFF"), defaults.getParams());

    APSDKAdView given = AMoAdHelper.getIconView(activity, 2, 40, true, "#00FF00");
    // Size 40 gives iuz 50, the same +10 rule. idt carries the title flag and itc the colour as
    // given.
    assertEquals(Map.of("isz", "40", "iuz", "50", "idt", "true", "fsz", "10px", "itc", "#00FF00"), given.getParams());
    // The APSDKAdView stub adds one child per icon, so two children means the icon count of 2 was
    // passed through.
    assertEquals(2, given.getChildCount());
    assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, given.getLayoutParams().width);
    assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, given.getLayoutParams().height);
  }

  @Test
  public void inlineBannersShowTheirSpotsAndSids() {
    MainActivity activity = launch();
    assertEquals(activity.getString(R.string.iMobile_BannerSpotID), text(IMobileHelper.getAdBannerView(activity)));
    assertEquals(activity.getString(R.string.iMobile_HouseAdSpotID), text(IMobileHelper.getHouseAdView(activity)));
    assertEquals(activity.getString(R.string.iMobile_RectSpotID), text(IMobileHelper.getAdRectangleView(activity)));

    // The header and footer rotate with ALPHA, and the rectangle does not rotate.
    assertBanner(AMoAdHelper.getHeaderBannerView(activity), HEADER_SID, RotateTransition.ALPHA);
    assertBanner(AMoAdHelper.getFooterBannerView(activity), FOOTER_SID, RotateTransition.ALPHA);
    assertBanner(AMoAdHelper.getRectangleBannerView(activity), RECTANGLE_SID, RotateTransition.NONE);

    FrameLayout houseAd = HouseAdBanner.getView(activity);
    assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, houseAd.getLayoutParams().width);
    assertEquals(Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) houseAd.getLayoutParams()).gravity);
    // The house ad wraps a group whose first child is the header AMoAdView, so it shows the header
    // sid.
    assertBanner((AMoAdView) ((ViewGroup) houseAd.getChildAt(0)).getChildAt(0), HEADER_SID, RotateTransition.ALPHA);
  }

  @Test
  public void houseAdBannerLifecycleStopsStartsAndReleasesSpots() {
    MainActivity activity = launch();
    // The same lifecycle check as for the Activity, but through HouseAdBanner's hooks called
    // directly.
    assertSpotsFollowLifecycle(activity, () -> HouseAdBanner.doOnPause(activity),
        () -> HouseAdBanner.doOnResume(activity), () -> HouseAdBanner.doOnDestroy(activity));
  }
}
