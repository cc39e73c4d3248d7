/*
 * Builds AMoAd banner, interstitial and icon-ad views for an Android activity. doOnCreate preloads
 * the interstitial under InterstitialID and sets its button and panel images, so it has to run
 * before showAppliPromotion shows that same ID. Each banner getter creates a new AMoAdView, keeps
 * it in a static field and returns it for the caller to add to a layout. The getIconView overloads
 * fill missing arguments from static defaults and pass them all to the five-argument builder.
 * doOnDestroy calls the i-mobile SDK's activity teardown.
 */
package jp.co.evvatec.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.amoad.AMoAdView;
import com.amoad.InterstitialAd;
import com.amoad.amoadsdk.view.APSDKAdView;

import java.util.HashMap;

import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.evvatec.Owakari.R;

public class AMoAdHelper {
  private static final String TAG = "AMoAdHelper";

  /**
   * Ad IDs used as each banner's sid and as the interstitial key. The header ID also reaches
   * HouseAdBanner through getHeaderBannerView.
   */
  private static String HeaderID  = "62056d310111552c6f405875f2a100ed358c5c585f765b48fcde906885ccf649";
  private static String FooterID  = "62056d310111552c6f405875f2a100ede6d81500752967dd6f5ede9c4a295b78";
  private static String RectangleID  = "62056d310111552c6f405875f2a100edfbb18d1a3418ed3b954ad3fa69ab39ce";
  private static String InterstitialID  = "62056d310111552c6f405875f2a100ed7123396369a5736718a325ce769b1f4b";
  
  /**
   * Defaults for the shorter getIconView overloads: one icon of size 57, titles hidden, white
   * title text.
   */
  private static String titleColor = "#FFFFFF";
  private static boolean titleVisible = false;
  private static int icons = 1;
  private static int iconSize = 57;
  
  /**
   * Each field holds only the view most recently built for its slot, because every getter call
   * overwrites it.
   */
  private static AMoAdView headerBanner;
  private static AMoAdView footerBanner;
  private static AMoAdView rectangleBanner;
  
  public static void doOnCreate(final Activity activity) {  
    Log.v(TAG, "doOnCreate()");
    // プリロードを行う
    InterstitialAd.prepare(activity, InterstitialID);
    // 閉じるボタン画像を設定する
    InterstitialAd.setCloseButton(InterstitialID, R.drawable.amoad_close_btn,
    R.drawable.amoad_close_btn_h);
    // リンクボタン画像を設定する
    InterstitialAd.setLinkButton(InterstitialID, R.drawable.amoad_link_btn,
    R.drawable.amoad_link_btn_h);
    // パネル背景画像を設定する
    InterstitialAd.setPanel(InterstitialID, R.drawable.amoad_panel);
  }
  
  /**
   * A fresh view on every call; rotation fades with ALPHA and clicks use no transition.
   */
  public static AMoAdView getHeaderBannerView(Activity activity) {
    headerBanner = new AMoAdView(activity);
    headerBanner.setSid(HeaderID);
    headerBanner.setRotateTransition(AMoAdView.RotateTransition.ALPHA);
    headerBanner.setClickTransition(AMoAdView.ClickTransition.NONE);
    
    return headerBanner;
  }
  
  public static AMoAdView getFooterBannerView(Activity activity) {
    footerBanner = new AMoAdView(activity);
    footerBanner.setSid(FooterID);
    footerBanner.setRotateTransition(AMoAdView.RotateTransition.ALPHA);
    footerBanner.setClickTransition(AMoAdView.ClickTransition.NONE);
    
    return footerBanner;
  }
  
  /**
   * Unlike the header and footer views, this one has no rotation transition.
   */
  public static AMoAdView getRectangleBannerView(Activity activity) {
    rectangleBanner = new AMoAdView(activity);
    rectangleBanner.setSid(RectangleID);
    rectangleBanner.setRotateTransition(AMoAdView.RotateTransition.NONE);
    rectangleBanner.setClickTransition(AMoAdView.ClickTransition.NONE);
    
    return rectangleBanner;
  }
  
  /**
   * Forwards to the i-mobile teardown, the same call IMobileHelper.doOnDestroy makes.
   */
  public static void doOnDestroy() {
    Log.v(TAG, "doOnDestroy()");
    ImobileSdkAd.activityDestory();
  }
  
  public static void showAppliPromotion(Activity activity) {
    Log.v(TAG, "showAppliPromotion() :: Showing the AMoAdSdkWallActivity");
    // Uses the interstitial prepared in doOnCreate; the close callback returns without acting on
    // any result.
    InterstitialAd.show(InterstitialID, new InterstitialAd.OnCloseListener(){
      @Override
      public void onClose(InterstitialAd.Result result) {
        switch (result) {
          case Click:
          case Close:
          case Duplicated:
          case CloseFromApp:
          case Failure:
          default:
            return;
        }
      }
    });
  }

  /**
   * Each shorter overload takes the class defaults for the arguments it lacks.
   */
  public static APSDKAdView getIconView(Activity activity) {
    return getIconView(activity, icons, iconSize, titleVisible, titleColor);
  }
  public static APSDKAdView getIconView(Activity activity, int icons) {
    return getIconView(activity, icons, iconSize, titleVisible, titleColor);
  }
  public static APSDKAdView getIconView(Activity activity, int icons, int iconSize) {
    return getIconView(activity, icons, iconSize, titleVisible, titleColor);
  }
  public static APSDKAdView getIconView(Activity activity, int icons, int iconSize, boolean titleVisible) {
    return getIconView(activity, icons, iconSize, titleVisible, titleColor);
  }
  /**
   * Turns the arguments into the string parameter map the SDK view takes, reads the app key from
   * resources and sizes the view to fill its FrameLayout parent.
   */
  public static APSDKAdView getIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor) {
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("isz", Integer.toString(iconSize));
    // "iuz" is always ten more than "isz"; for example, an icon size of 57 gives "57" and "67".
    params.put("iuz", Integer.toString(iconSize + 10));
    if (titleVisible) {
      params.put("idt", "true"); //アイコン名を表示するか否か
    } else {
      params.put("idt", "false"); //アイコン名を表示するか否か
    }
    // The font size is fixed and does not follow iconSize.
    params.put("fsz", "10px");
    params.put("itc", titleColor); //アイコン名文字色
    APSDKAdView iconView = new APSDKAdView(activity, activity.getResources().getString(R.string.AMoAd_IconAppKey), icons, params);
    iconView.setLayoutParams(new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    return iconView;
  }
  
  /**
   * Only logs its arguments joined by underscores, for example
   * "setAmoadButton:1_true_0.0_0.0_50.0_50.0".
   */
  public static void setAmoadButton(Activity activity, int type, boolean visible, float x, float y, float width, float height){
    Log.v(TAG,"setAmoadButton:"+type+"_"+visible+"_"+x+"_"+y+"_"+width+"_"+height);
  }
}
