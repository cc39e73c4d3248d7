/*
 * Builds the footer banner at startup and forwards pause, resume and destroy to the IMobile
 * helper.
 */
package jp.co.evvatec.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.co.evvatec.Advertising.Providers.AMoAdHelper;
import jp.co.evvatec.Advertising.Providers.IMobileHelper;

public class BannerManager {
	private static final String TAG = "BannerManager";
	
	public static void doOncreate(Activity activity, FrameLayout mainLayout) {
		Log.v(TAG, "doOnCreate()");
		// A wrap-content RelativeLayout holds the AMoAd footer banner and is pinned to the bottom
		// centre, then appended to the caller's mainLayout.
		RelativeLayout bannerLayout = new RelativeLayout(activity);
		bannerLayout.setContentDescription("bannerLayout");
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		bannerLayout.addView(AMoAdHelper.getFooterBannerView(activity), rlp);
		mainLayout.addView(bannerLayout);
	}
	
	/**
	 * Only the IMobile helper is told to tear down here; nothing is done with the AMoAd view added
	 * in doOncreate.
	 */
	public static void doOnDestroy(Activity activity) {
		IMobileHelper.doOnDestroy();
	}
	
	public static void doOnPause(Activity activity) {
		IMobileHelper.doOnPause();
	}
	
	public static void doOnResume(Activity activity) {
		IMobileHelper.doOnResume();
	}

}
