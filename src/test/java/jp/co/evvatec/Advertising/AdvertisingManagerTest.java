package jp.co.evvatec.Advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.amoad.AMoAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import jp.co.evvatec.Owakari.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingManagerTest {

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static FrameLayout mainLayout(MainActivity activity) {
		return (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void launchAddsFooterBannerUnderSceneLayerAndStartsSpots() {
		FrameLayout main = mainLayout(launch());

		assertEquals(2, main.getChildCount());
		RelativeLayout bannerLayout = (RelativeLayout) main.getChildAt(0);
		assertEquals("bannerLayout", bannerLayout.getContentDescription());
		assertEquals("advertisingLayout", main.getChildAt(1).getContentDescription());
		AMoAdView footer = (AMoAdView) bannerLayout.getChildAt(0);
		assertEquals("62056d310111552c6f405875f2a100ede6d81500752967dd6f5ede9c4a295b78", footer.getText().toString());
		int[] rules = ((RelativeLayout.LayoutParams) footer.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertTrue(logged("IMobileHelper", "onAdReadyCompleted()"));
		assertTrue(logged("IMobileHelper", "onAdReadyCompleted():Wall"));
	}
}
