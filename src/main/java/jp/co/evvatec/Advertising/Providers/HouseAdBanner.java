/*
 * Wraps the AMoAd header banner in two nested FrameLayouts centred horizontally, and passes
 * activity lifecycle events on to IMobileHelper.
 */
package jp.co.evvatec.Advertising.Providers;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

public class HouseAdBanner {
  private static final String TAG = "HouseAdBanner";
  
  /**
   * The outer frame spans the parent's width and centres itself. The inner frame wraps the banner
   * and is centred inside it. Every call builds a new header banner and replaces the one
   * AMoAdHelper holds.
   */
  public static FrameLayout getView(Activity activity) {
    // ブロック領域作成(左右中央寄せ)
    FrameLayout houseAd = new FrameLayout(activity);
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    houseAd.setLayoutParams(params);

    // バナーレイアウト作成
    FrameLayout bannerAd = new FrameLayout(activity);
    FrameLayout.LayoutParams paramsBanner =
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    paramsBanner.setMargins(0, 0, 0, 0);
    paramsBanner.gravity = Gravity.CENTER_HORIZONTAL;
    bannerAd.setLayoutParams(paramsBanner);

    // AMoAdbannerの取得
    bannerAd.addView(AMoAdHelper.getHeaderBannerView(activity));
    houseAd.addView(bannerAd);
    
    return houseAd;
  }

  /**
   * ライフサイクル(onDestroy())においてIMobile向け処理.
   * @param activity アクティビティ
   * 
   */
  public static void doOnDestroy(Activity activity){
    IMobileHelper.doOnDestroy();  
  }

  /**
   * ライフサイクル(onPause())においてIMobile向け処理.
   *@param activity アクティビティ
   */
  public static void doOnPause(Activity activity) {
    // Pausing stops all running i-mobile spots, and doOnResume starts them again, so the two calls
    // should be made as a pair.
    IMobileHelper.doOnPause();
  }

  /**
   * ライフサイクル(onResume())においてIMobile向け処理.
   * @param activity アクティビティ
   */
  public static void doOnResume(Activity activity) {
    IMobileHelper.doOnResume();
  }
}
