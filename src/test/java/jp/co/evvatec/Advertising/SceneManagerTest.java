/*
 * Checks the ad views that SceneManager builds for a 480x800 game on a 360x640dp xxhdpi screen,
 * which is 1080x1920 px. Width scales by 2.25 and height by 2.4, separately. It also checks which
 * views each scene shows, and that icon ads hand out spot ids from the resource array until none
 * are left.
 */
package jp.co.evvatec.Advertising;

import static jp.co.evvatec.Advertising.AdvertisingManagerTest.HEADER_SID;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.RECTANGLE_SID;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.launch;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.logged;
import static jp.co.evvatec.Advertising.AdvertisingManagerTest.mainLayout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.co.evvatec.Advertising.Providers.IMobileHelper;
import jp.co.evvatec.Owakari.MainActivity;
import jp.co.evvatec.Owakari.R;

/** A 480x800 game on a 1080x1920 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SceneManagerTest {

	/**
	 * Follows child indices in turn, casting at each step, so every view on the path but the last
	 * must be a ViewGroup.
	 */
	private static View child(View view, int... path) {
		for (int i : path) {
			view = ((ViewGroup) view).getChildAt(i);
		}
		return view;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Compares all six values in one array so that a failure shows the whole box.
	 */
	private static void assertBox(View view, int left, int top, int right, int bottom, int width, int height) {
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) view.getLayoutParams();
		assertArrayEquals(new int[] {left, top, right, bottom, width, height},
				new int[] {p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin, p.width, p.height});
	}

	/**
	 * setWindowSize fills the ad layer, which is child 1 of the main layout.
	 */
	private static ViewGroup sizedAdLayer(MainActivity activity) {
		SceneManager.setWindowSize(activity, 480, 800);
		return (ViewGroup) mainLayout(activity).getChildAt(1);
	}

	@Test
	public void windowSizeBuildsAdViewsScaledToTheScreenAndHidesThem() {
		MainActivity activity = launch();
		ViewGroup ads = sizedAdLayer(activity);
		// The three children are the top band, the centred rectangle and the 300x250 box.
		assertEquals(3, ads.getChildCount());

		View band = child(ads, 0, 0);	// 50 units tall at the top: 120px
		// The band spans the full 1080 px width and is 50 × 2.4 = 120 px tall, so its bottom
		// margin is 1920 − 120 = 1800.
		assertBox(band, 0, 0, 0, 1800, 1080, 120);
		assertEquals(HEADER_SID, text(child(band, 0, 0, 0)));

		RelativeLayout rectangle = (RelativeLayout) child(ads, 1);
		// The rectangle starts just below the band: its top margin of 120 equals the band's
		// height.
		assertEquals(120, ((RelativeLayout.LayoutParams) rectangle.getLayoutParams()).topMargin);
		// Masking keeps only the horizontal bits of the gravity.
		assertEquals(Gravity.CENTER_HORIZONTAL, rectangle.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(activity.getString(R.string.iMobile_RectSpotID), text(child(rectangle, 0, 0)));

		View box = child(ads, 2, 0);	// 300x250 at x 180, y 50
		// 180 × 2.25 = 405 and 50 × 2.4 = 120 for the position; 300 × 2.25 = 675 and 250 × 2.4 =
		// 600 for the size. That leaves 1080 − 405 − 675 = 0 on the right and 1920 − 120 − 600 =
		// 1200 below.
		assertBox(box, 405, 120, 0, 1200, 675, 600);
		assertEquals(RECTANGLE_SID, text(child(box, 0)));

		// Every view stays hidden until a scene is set.
		for (int i = 0; i < 3; i++) {
			assertEquals(View.GONE, ads.getChildAt(i).getVisibility());
		}
	}

	@Test
	public void sceneChainSetsWhichAdViewsShowAndRecordsTheScene() {
		MainActivity activity = launch();
		ViewGroup ads = sizedAdLayer(activity);
		int V = View.VISIBLE, G = View.GONE;
		// scene, then the top band, the centred rectangle and the 300x250 box; title (1) shows the
		// rectangle, pause (4) the box
		int[][] steps = {{4, G, G, V}, {1, V, V, G}, {4, G, G, V}, {2, V, G, G}, {4, G, G, V}, {6, V, G, G},
				{4, G, G, V}, {0, G, G, G}, {4, G, G, V}, {3, G, G, G}, {4, G, G, V}, {5, G, G, G},
				{4, G, G, V}, {42, G, G, G}};
		// Every other step returns to the pause scene, so each scene is entered from the same
		// state. Scenes 2 and 6 show only the band, while 0, 3, 5 and the unknown 42 show nothing.
		for (int[] step : steps) {
			SceneManager.setScene(activity, step[0]);
			// The scene number is recorded even for 42, which matches no scene.
			assertEquals(step[0], SceneManager.currentScene);
			for (int i = 0; i < 3; i++) {
				assertEquals("scene " + step[0] + ", view " + i, step[i + 1], ads.getChildAt(i).getVisibility());
			}
		}
	}

	@Test
	public void iconAdsTakeOneSpotIdEachUntilTheThreeAreUsed() {
		MainActivity activity = launch();
		// With no size given, the icons are 57 tall. The colour's alpha is not kept: 0x80 comes
		// back as 0xFF, and only 12AB34 survives.
		ViewGroup row = (ViewGroup) child(SceneManager.getDynamicIcon(activity, "item", "model", 2, true, 0x8012AB34), 0);
		assertEquals(2, row.getChildCount());
		TextView icon = (TextView) row.getChildAt(0);
		assertEquals(57, icon.getLayoutParams().height);
		assertEquals(0xFF12AB34, icon.getCurrentTextColor());

		// Three icons of width 40, with titles off, so the placeholders carry no text.
		row = (ViewGroup) child(IMobileHelper.getAdIconView(activity, 3, 40), 0);
		assertEquals(3, row.getChildCount());
		assertEquals(40, row.getChildAt(0).getLayoutParams().width);
		assertEquals("", text(row.getChildAt(0)));

		// Together with the two calls above, this takes spot ids. Each id in the resource array
		// must then have been logged.
		IMobileHelper.getAdIconView(activity);
		for (String spotId : activity.getResources().getStringArray(R.array.iMobile_IconSpotID)) {
			assertTrue(logged("IMobileHelper", "spotID:" + spotId));
		}
		// With every id used, the next call returns an empty view and logs a request to check
		// IMobileHelper.
		assertEquals(0, IMobileHelper.getAdIconView(activity).getChildCount());
		assertTrue(logged("IMobileHelper", "Please check IMobileHelper"));
	}
}
