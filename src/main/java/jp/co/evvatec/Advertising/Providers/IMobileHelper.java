/*
 * Registers and shows i-mobile ads, with the publisher, media and spot IDs read from string
 * resources. doOnCreate registers, starts and adds listeners for the full-screen interstitial and
 * wall spots, which the show methods then post to the UI thread. Each inline getter (icon,
 * rectangle, banner, house ad) creates an empty layout and registers its spot. It then sets a
 * logging listener where it has one, starts the spot, has the SDK show the ad into the layout, and
 * returns the layout. Icon spots are taken in turn from a resource array through a shared static
 * index.
 */
package jp.co.evvatec.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;
import jp.co.evvatec.Owakari.R;

public class IMobileHelper {
  private static final String TAG = "IMobileHelper";
  
  /**
   * Defaults for the shorter getAdIconView overloads: one icon of size 57, titles hidden, white
   * title text.
   */
  private static String titleColor = "#FFFFFF";
  private static boolean titleVisible = false;
  private static int icons = 1;
  private static int iconSize = 57;
  /**
   * Index of the next unused entry in the icon spot ID array. It is shared by all calls and only
   * ever increases, so each successful icon view uses up one spot ID.
   */
  private static int spotIdIndex = 0;
  
  /**
   * ライフサイクル(onCreate())におけるIMobileの初期化を実施.
   * Splash、Wallの初期化
   * @param activity アクティビティ
   */
  public static void doOnCreate(Activity activity) {
    Log.v(TAG, "doOnCreate()");
    // The interstitial spot is registered and started first, then given its listener, and the wall
    // spot is set up last.
    initSplashIMobile(activity);
    initListenerIMobile(activity);
    initWallIMobile(activity);
  }

  /*
   * onPause()処理におけるIMobile向け処理.
   */
  public static void doOnPause() {
    // Stops every spot the SDK is running while the activity is paused.
    ImobileSdkAd.stopAll();
  }

  /*
   * onResume()処理におけるIMobile向け処理.
   */
  public static void doOnResume() {
    // Restarts the spots stopped by doOnPause.
    ImobileSdkAd.startAll();
  }

  /**
   * ライフサイクル(onDestroy())においてIMobile向け処理.
   */
  public static void doOnDestroy(){
    Log.v(TAG, "doOnDestroy()");
    // SDK teardown for the activity; AMoAdHelper.doOnDestroy makes the same call.
    ImobileSdkAd.activityDestory();
  }

  /**
   * IMobileのリスナー設定.
   * @param activity アクティビティ
   * 
   */
  private static void initListenerIMobile(final Activity activity){
    // 広告イベント受信サンプルコード
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_InterstitialSpotID), new ImobileSdkAdListener() {
      @Override
      public void onAdReadyCompleted() {
        Log.d(TAG, "onAdReadyCompleted()");
      }
      @Override
      public void  onAdShowCompleted() {
        // 広告が表示された
        Log.d(TAG, "onAdShowCompleted()");
        // Once a show completes, checks whether the interstitial spot can still show an ad, and
        // only logs when it cannot.
        if(!ImobileSdkAd.isShowAd(activity.getResources().getString(R.string.iMobile_InterstitialSpotID))){
          Log.d(TAG, "onAdShowCompleted() :: isShowAD:false");
        }
      }
      @Override
      public void  onAdCliclkCompleted() {
        Log.d(TAG, "onAdCliclkCompleted()");
      }

      @Override
      public void  onAdCloseCompleted() {
        Log.d(TAG, "onAdCloseCompleted()");
      }

      @Override
      public void onFailed(FailNotificationReason reason) {
        Log.e(TAG, "onFailed() reason:" + reason.toString());
      }
    });
  }  
  
  /**
   * Registers the interstitial spot as full-screen and starts it, which showSplashOnDemand and
   * showSplashExit both rely on.
   */
  private static void initSplashIMobile(Activity activity){
    // iMobileの共通設定をします。
    // 引数1Context context 引数2String publisherId 引数3String mediaId 引数4 String spotId
    ImobileSdkAd.registerSpotFullScreen(activity, activity.getResources().getString(R.string.iMobile_PublisherID), activity.getResources().getString(R.string.iMobile_MediaID), activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
  }
  
  /**
   * Same register, listen and start sequence as the interstitial, applied to the wall spot that
   * showWallAd uses.
   */
  private static void initWallIMobile(Activity activity){
    // iMobileの共通設定をします。
    // 引数1Context context 引数2String publisherId 引数3String mediaId 引数4 String spotId
    ImobileSdkAd.registerSpotFullScreen(activity, activity.getResources().getString(R.string.iMobile_PublisherID), activity.getResources().getString(R.string.iMobile_MediaID), activity.getResources().getString(R.string.iMobile_WallSpotID));
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_WallSpotID),new ImobileSdkAdListener() {
      @Override
      public void onAdReadyCompleted() {
        Log.d(TAG, "onAdReadyCompleted():Wall");
      }
      @Override
      public void  onAdShowCompleted() {
        Log.d(TAG, "onAdShowCompleted():Wall");
      }
      @Override
      public void  onAdCliclkCompleted() {
        Log.d(TAG, "onAdCliclkCompleted():Wall");
      }
      @Override
      public void  onAdCloseCompleted() {
        Log.d(TAG, "onAdCloseCompleted():Wall");
      }
      @Override
      public void onFailed(FailNotificationReason reason) {
        Log.e(TAG, "onFailed:Rectangle():" + reason.toString());
      }
    });
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_WallSpotID));
  }
  
  /**
   * スプラッシュをオンデマンドで提供するためのIMobile処理.
   * @param activity アクティビティ
   * 
   */
  public static void showSplashOnDemand(final Activity activity){
    // Callers on any thread can use this, because the show is posted to the activity's UI thread.
    activity.runOnUiThread(new Runnable(){
      @Override
      public void run() {
        Log.v(TAG, "showSplashOnDemand()");
        ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
      }
    });
  }  
  
  /**
   * アプリ終了時におけるスプラッシュ処理.
   * @param activity アクティビティ
   * 
   */
  public static void showSplashExit(final Activity activity){
    activity.runOnUiThread(new Runnable(){
      @Override
      public void run() {
        Log.v(TAG, "showSplashExit()");
        // Forces a show with its own listener. The activity is finished only in
        // onAdCloseCompleted, so when onFailed fires instead, the activity stays open.
        ImobileSdkAd.showAdForce(activity, activity.getResources().getString(R.string.iMobile_InterstitialSpotID), new ImobileSdkAdListener() {
          @Override
          public void onAdReadyCompleted() {
          }
          @Override
          public void  onAdShowCompleted() {
          }
          @Override
          public void  onAdCliclkCompleted() {
          }
          @Override
          public void  onAdCloseCompleted() {
            // 表示処理完了後コールバック処理
            activity.finish();
          }
          @Override
          public void onFailed(FailNotificationReason reason) {
          }
        });
      }
    });
  }
  
  
  public static void showWallAd(final Activity activity){
    activity.runOnUiThread(new Runnable(){
      @Override
      public void run() {
        Log.v(TAG, "showWallAd()");
        // Shows the wall spot registered and started in doOnCreate.
        ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_WallSpotID));
      }
    });
  }
  
  /**
   * Each shorter overload takes the class defaults for the arguments it lacks.
   */
  public static RelativeLayout getAdIconView(Activity activity) {
    return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
  }

  public static RelativeLayout getAdIconView(Activity activity, int icons) {
    return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
  }

  public static RelativeLayout getAdIconView(Activity activity, int icons, int iconSize) {
    return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
  }

  public static RelativeLayout getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible) {
    return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
  }

  /**
   * Builds the icon parameters, then fills a new RelativeLayout with the next spot from the icon
   * spot array. When the array is used up, it returns the layout empty.
   */
  public static RelativeLayout getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor) {
    Log.v(TAG, "getAdIconView() icons:"+icons + " iconSize:" + iconSize + " titleVisible:" + titleVisible + " titleColor:" + titleColor);

    ImobileIconParams iconParam = new ImobileIconParams();
    // アイコン数
    iconParam.setIconNumber(icons);
    // アイコンサイズ
    iconParam.setIconSize(iconSize);
    // テキストの表示
    iconParam.setIconTitleEnable(titleVisible);
    // テキストカラー
    iconParam.setIconTitleFontColor(titleColor);
    
    // 枠を作る
    RelativeLayout adIconLayout = new RelativeLayout(activity);
    // For example, with two IDs in the array, the first call uses index 0 and the second uses
    // index 1. A third call logs an error and returns an empty layout.
    String[] spotIds = activity.getResources().getStringArray(R.array.iMobile_IconSpotID);
    if(spotIdIndex < spotIds.length) {
      Log.i(TAG, "spotID:" + spotIds[spotIdIndex]);
      // The spot is registered and started before showAd fills the layout, and the index moves on
      // only after a spot has been used.
      ImobileSdkAd.registerSpotInline(activity, activity.getResources().getString(R.string.iMobile_PublisherID),
              activity.getResources().getString(R.string.iMobile_MediaID), spotIds[spotIdIndex]);
      ImobileSdkAd.start(spotIds[spotIdIndex]);
      ImobileSdkAd.showAd(activity, spotIds[spotIdIndex], adIconLayout, iconParam);
      spotIdIndex++;
    }else{
      Log.e(TAG, "Please check IMobileHelper");
    }
    
    return adIconLayout;
  }
  
  /**
   * Logs its arguments and hands them to the five-argument overload, which logs them again.
   */
  public static View getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor, int orientation) {
    Log.v(TAG, "getAdIconView() icons:"+icons + " iconSize:" + iconSize + " titleVisible:" + titleVisible + " titleColor:" + titleColor);

    return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
  }
  
  /**
   * Registers the rectangle spot on every call, replacing its listener each time, and starts it
   * before showAd fills the returned wrap-content layout.
   */
  public static LinearLayout getAdRectangleView(Activity activity) {
    Log.v(TAG, "getAdRectangleView");
    LinearLayout rectangleLayout = new LinearLayout(activity);
    rectangleLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    ImobileSdkAd.registerSpotInline(activity, activity.getResources().getString(R.string.iMobile_PublisherID),
        activity.getResources().getString(R.string.iMobile_MediaID), activity.getResources().getString(R.string.iMobile_RectSpotID));
    // 広告イベント受信サンプルコード
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_RectSpotID),new ImobileSdkAdListener() {
      @Override
      public void onAdReadyCompleted() {
        Log.d(TAG, "onAdReadyCompleted():Rectangle");
      }
      @Override
      public void  onAdShowCompleted() {
        Log.d(TAG, "onAdShowCompleted():Rectangle");
      }
      @Override
      public void  onAdCliclkCompleted() {
        Log.d(TAG, "onAdCliclkCompleted():Rectangle");
      }
      @Override
      public void  onAdCloseCompleted() {
        Log.d(TAG, "onAdCloseCompleted():Rectangle");
      }
      @Override
      public void onFailed(FailNotificationReason reason) {
        Log.e(TAG, "onFailed:Rectangle():" + reason.toString());
      }
    });
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_RectSpotID));
    ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_RectSpotID), rectangleLayout);
    return rectangleLayout;
  }

  /**
   * Same pattern as getAdRectangleView, using the banner spot ID; its listener logs under a
   * "Banner" label.
   */
  public static LinearLayout getAdBannerView(Activity activity) {
    Log.v(TAG, "getAdBannerView");
    
    // 枠を作る
    LinearLayout bannerLayout = new LinearLayout(activity);
    bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    ImobileSdkAd.registerSpotInline(activity, activity.getResources().getString(R.string.iMobile_PublisherID),
        activity.getResources().getString(R.string.iMobile_MediaID), activity.getResources().getString(R.string.iMobile_BannerSpotID));
    // 広告イベント受信サンプルコード
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_BannerSpotID),new ImobileSdkAdListener() {
      @Override
      public void onAdReadyCompleted() {
        Log.d(TAG, "onAdReadyCompleted():Banner");
      }
      @Override
      public void  onAdShowCompleted() {
        Log.d(TAG, "onAdShowCompleted():Banner");
      }
      @Override
      public void  onAdCliclkCompleted() {
        Log.d(TAG, "onAdCliclkCompleted():Banner");
      }
      @Override
      public void  onAdCloseCompleted() {
        Log.d(TAG, "onAdCloseCompleted():Banner");
      }
      @Override
      public void onFailed(FailNotificationReason reason) {
        Log.e(TAG, "Banner():" + reason.toString());
      }
    });
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_BannerSpotID));
    ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_BannerSpotID), bannerLayout);
    return bannerLayout;
  }
  
  /**
   * Same pattern again, using the house-ad spot ID; its listener's logs are also labelled
   * "Banner".
   */
  public static LinearLayout getHouseAdView(Activity activity) {
    Log.v(TAG, "getHouseAdView");
    
    // 枠を作る
    LinearLayout houseAdLayout = new LinearLayout(activity);
    houseAdLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    ImobileSdkAd.registerSpotInline(activity, activity.getResources().getString(R.string.iMobile_PublisherID),
        activity.getResources().getString(R.string.iMobile_MediaID), activity.getResources().getString(R.string.iMobile_HouseAdSpotID));
    // 広告イベント受信サンプルコード
    ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_HouseAdSpotID),new ImobileSdkAdListener() {
      @Override
      public void onAdReadyCompleted() {
        Log.d(TAG, "onAdReadyCompleted():Banner");
      }
      @Override
      public void  onAdShowCompleted() {
        Log.d(TAG, "onAdShowCompleted():Banner");
      }
      @Override
      public void  onAdCliclkCompleted() {
        Log.d(TAG, "onAdCliclkCompleted():Banner");
      }
      @Override
      public void  onAdCloseCompleted() {
        Log.d(TAG, "onAdCloseCompleted():Banner");
      }
      @Override
      public void onFailed(FailNotificationReason reason) {
        Log.e(TAG, "Banner():" + reason.toString());
      }
    });
    ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_HouseAdSpotID));
    ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_HouseAdSpotID), houseAdLayout);
    return houseAdLayout;
  }
}
