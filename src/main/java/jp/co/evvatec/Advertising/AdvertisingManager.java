/*
 * Static entry points that the host Activity calls from its lifecycle callbacks and from game
 * events. Each call fans out to the banner, scene and splash managers and the two provider
 * helpers. Pause and destroy reach the IMobile helper both directly and through BannerManager.
 * Back-key handling depends on the scene last stored by SceneManager.setScene.
 */
package jp.co.evvatec.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import jp.co.evvatec.Advertising.Providers.AMoAdHelper;
import jp.co.evvatec.Advertising.Providers.IMobileHelper;

public class AdvertisingManager {
	private static String TAG = "ExampleAdvertising";
	
	// Activityのライフサイクルメソッド(Android側から呼び出される)
	// ------------------------------------------------------------
	
	public static void doOnCreate(Activity activity, FrameLayout mainLayout) {
		Log.v(TAG, "doOnCreate()");
		
		// BannerManager adds its layout to mainLayout before SceneManager adds its full-screen
		// one, so the scene overlay is drawn above the footer banner.
		BannerManager.doOncreate(activity, mainLayout);
		SceneManager.doOnCreate(activity, mainLayout);
		SplashAdManager.doOnCreate(activity);

		AMoAdHelper.doOnCreate(activity);
		IMobileHelper.doOnCreate(activity);
	}
	
	public static void doOnStart(Activity activity) {
		Log.v(TAG, "doOnStart()");
	}

	public static void doOnResume(Activity activity) {
		Log.v(TAG, "doOnResume()");
		
		IMobileHelper.doOnResume();
	}
	
	public static void doOnPause(Activity activity) {
		Log.v(TAG, "doOnPause()");

		BannerManager.doOnPause(activity);
		IMobileHelper.doOnPause();
	}
	
	public static void doOnStop(Activity activity) {
		Log.v(TAG, "doOnStop()");
	}
	
	public static void doOnDestroy(Activity activity) {
		Log.v(TAG, "doOnDestroy()");
		
		BannerManager.doOnDestroy(activity);
		IMobileHelper.doOnDestroy();
	}
	
	public static void doOnRestart(Activity activity) {
		Log.v(TAG, "doOnRestart()");
	}
	

	// イベントメソッド(ゲーム内の各所で発生したとき、このメソッドをコールする。)
	// --------------------------------------------------------------
	
	// 戻るキーをクリックされた時
	public static void doOnBackPressed(Activity activity) {
		Log.v(TAG, "doOnBackPressed()");
		// The exit splash is shown only on the title and ending screens; in any other scene,
		// including before any scene is set while currentScene is still 0, nothing happens.
		if(SceneManager.currentScene == SceneManager.GameSceneCode.SCENE_TITLE.getValue() //ゲームタイトル画面 
		|| SceneManager.currentScene == SceneManager.GameSceneCode.SCENE_ENDING.getValue() //エンディング画面
		|| SceneManager.currentScene == SceneManager.GameSceneCode.SCENE_ENDING_NEW.getValue()){ //新エンディング画面
			SplashAdManager.doOnBackPressed(activity);
		}
	}
	
}
