/*
 * Forwards splash-style ads to provider helpers: back press and exit show the exit splash, and the
 * optional ad shows a promotion on every third count.
 */
package jp.co.evvatec.Advertising;

import android.app.Activity;
import android.util.Log;

import jp.co.evvatec.Advertising.Providers.AMoAdHelper;
import jp.co.evvatec.Advertising.Providers.IMobileHelper;

public class SplashAdManager {
	private static final String TAG = "SplashAdManager";
	
	public static void doOnCreate(Activity activity) {
	}
	
	public static void doOnBackPressed(Activity activity) {
		IMobileHelper.showSplashExit(activity);
	}
	
	public static void showOptionalAd(Activity activity, int count) {
		Log.d(TAG, "showOptionalAd:" + count);
		// Counts 0, 3, 6 show the promotion; 1, 2, 4 and 5 do not.
		if(count % 3 == 0) {
			AMoAdHelper.showAppliPromotion(activity);
		}
	}
	
	public static void showOptionalAdRank(Activity activity) {
		AMoAdHelper.showAppliPromotion(activity);
	}

	public static void showExitAd(Activity activity) {
		IMobileHelper.showSplashExit(activity);
	}
}
