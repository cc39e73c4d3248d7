/*
 * Builds an overlay layer of ad views above a game's main layout and shows or hides those views
 * according to the current game scene. doOnCreate must run first, because it creates the
 * full-screen layer that setWindowSize later fills with a top banner, a centered rectangle and a
 * right-side rectangle. setWindowSize then applies the CLEAR scene. setScene records the scene
 * code and toggles the three views on the UI thread. Positions are given in the game's logical
 * window units and scaled to display pixels by the ratio of the display metrics to
 * WINDOW_WIDTH/WINDOW_HEIGHT. All state is static, so one overlay exists per process.
 */
package jp.co.evvatec.Advertising;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import jp.co.evvatec.Advertising.Providers.AMoAdHelper;
import jp.co.evvatec.Advertising.Providers.HouseAdBanner;
import jp.co.evvatec.Advertising.Providers.IMobileHelper;

public class SceneManager {
	
	private static final String TAG = "SceneManager";
	private final int TEST = 0;

	/**
	 * Logical window size set by setWindowSize; every layout helper divides by these, so they must
	 * be set before any helper runs.
	 */
	private static float WINDOW_WIDTH;
	private static float WINDOW_HEIGHT;
	/**
	 * ARGB color; only its RGB part reaches the icon provider, through colorToHex.
	 */
	private static int titleColor = 0xff000000;	//title text color
	private static boolean titleVisible = false;	//whether use title text on the icons
	/**
	 * This and the following fields are the defaults that the shorter getDynamicIcon overloads
	 * fill in; no overload lets a caller change iconSize.
	 */
	private static int icons = 1;
	private static int iconSize = 57;
	private static int orientation = 0;	//icons orientation
    
    private static RelativeLayout fullLayout = null;
	private static RelativeLayout bannerTop = null;
	private static RelativeLayout rectangleCenter = null;
	private static RelativeLayout rectangleRight = null;
	
	/**
	 * Holds the last value given to setScene, even one that matches no GameSceneCode.
	 */
	public static int currentScene;	//定数一覧のGameSceneCodeを参照

	// シーンを識別するためのフラグ
	// --------------------------------------------------------------
	
		enum GameSceneCode{
			/**
			 * The int codes are what callers pass to setScene; CLEAR (99) is the state applied
			 * right after the views are built.
			 */
			SCENE_INGAME(0),
			SCENE_TITLE(1),
			SCENE_ENDING(2),
			SCENE_HELP(3),
			SCENE_PAUSE(4),
			SCENE_SELECT(5),
			SCENE_ENDING_NEW(6),
			CLEAR(99);
				
			private int value;
			 
			GameSceneCode(int value){
				this.value = value;
			}
		    int getValue(){ return value; }
			
		    /**
		     * Compares against a raw int so setScene can match plain codes without converting them
		     * to the enum.
		     */
		    boolean isEquals(int num){ 
		    	return (value == num); 
		    }
		} 
		
		
		// Activityのライフサイクルメソッド(Android側から呼び出される)
		// ------------------------------------------------------------
		
		public static void doOnCreate(Activity activity, FrameLayout mainLayout) {
			Log.v(TAG, "onCreate");
			// The layer fills the main layout, so the margins computed by the helpers are measured
			// from the screen edges; setWindowSize adds its views here, so this must run before
			// it.
			fullLayout = new RelativeLayout(activity);
			fullLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
			fullLayout.setContentDescription("advertisingLayout");
			
			mainLayout.addView(fullLayout);
		}

		// windowサイズを指定
		// ----------------------------------------------------------------------------
		
		public static void setWindowSize(final Activity activity, float width, float height) {
			Log.v(TAG, "setWindowSize " + width + "x" + height);
			WINDOW_WIDTH = width;
			WINDOW_HEIGHT = height;
			


					// Views are built and attached inside a UI-thread runnable; bannerTop,
					// rectangleCenter and rectangleRight stay null until it has run.
					activity.runOnUiThread(new Runnable(){
						public void run() {
						// The bottom margin of H-50 leaves a strip 50 logical units tall at the
						// top; e.g. H=800 gives margin 750, and on a 1600 px display that is 1500
						// px, so the strip is 100 px tall.
						bannerTop = createRectLayoutByMargins(activity, HouseAdBanner.getView(activity),
								0, 0, 0, (int)(WINDOW_HEIGHT - 50));
						//TopBanner
						fullLayout.addView(bannerTop);

						// Placed 50 units from the top so it sits directly below the banner strip.
						rectangleCenter = getDynamicRectangleAd(activity, 50);
						//RectangleTop
						fullLayout.addView(rectangleCenter);

						// W-300 right-aligns a 300x250 box; e.g. W=480 gives x=180, and
						// createRectLayoutBySize then computes a right margin of 0.
						int marginX = (int)WINDOW_WIDTH - 300;
						Log.v(TAG, "WINDOW_WIDTH:" + WINDOW_WIDTH);
						rectangleRight = createRectLayoutBySize(activity, AMoAdHelper.getRectangleBannerView(activity),
								marginX, 50, 300, 250);
						fullLayout.addView(rectangleRight);
					}});

			// runOnUiThread either runs the task at once on the UI thread or queues it behind the
			// earlier runnable, so the CLEAR visibility change always runs after the views exist.
			setScene(activity, GameSceneCode.CLEAR.getValue());
		}
		
		
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		//setScene: you can set your advertising views and their visibility settings through the if-else chain
		public static void setScene(final Activity activity, int scene) {
			// currentScene is stored before the branch, so an unknown code is still recorded.
			Log.v(TAG,"setScene:" + scene);
			currentScene = scene;
			
			// TITLE shows the banner and the center rectangle; ENDING and ENDING_NEW show only the
			// banner; PAUSE shows only the right rectangle; INGAME, HELP, SELECT, CLEAR and any
			// unknown code hide all three. Each branch posts to the UI thread, and setWindowSize
			// must have run first or the views are null.
			if(GameSceneCode.SCENE_TITLE.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.VISIBLE);
						rectangleCenter.setVisibility(View.VISIBLE);
						rectangleRight.setVisibility(View.GONE);
					}});
			}
			else if(GameSceneCode.SCENE_ENDING.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.VISIBLE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.GONE);
					}});

			}
			else if(GameSceneCode.SCENE_ENDING_NEW.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.VISIBLE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.GONE);
					}});
			}
			else if(GameSceneCode.SCENE_INGAME.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.GONE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.GONE);
					}});

			}
			else if(GameSceneCode.SCENE_HELP.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.GONE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.GONE);
					}});

			}
			else if(GameSceneCode.SCENE_PAUSE.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.GONE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.VISIBLE);						
					}});
			}
			else if(GameSceneCode.SCENE_SELECT.isEquals(scene)) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.GONE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.GONE);						
					}});
			}
			else {
				// Covers CLEAR and any code not listed above.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						bannerTop.setVisibility(View.GONE);
						rectangleCenter.setVisibility(View.GONE);
						rectangleRight.setVisibility(View.GONE);
					}});
			}
	
		}
		
		////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		// Position Settings of the Advertisement Views
		
		// positioning the views through basic layout widgets
		protected static RelativeLayout createRectLayoutByMargins(Activity activity,View v, int left, int top, int right, int bottom) {
			// The real display size in pixels is the target that the logical margins are scaled
			// to.
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

			// Only logs a warning; nothing is clamped, so sizeW or sizeH can come out zero or
			// negative.
			if(top+bottom>WINDOW_HEIGHT || left+right>WINDOW_WIDTH) {
				Log.w(TAG, "Your layout is too small, probably will show unexpectedly");
			}

				// Each margin keeps its fraction of the logical window; e.g. left 120 of W=480 on
				// a 1080 px wide display gives 270 px.
				int marginLeft = (int)(left/WINDOW_WIDTH * metrics.widthPixels);
				int marginTop = (int)(top/WINDOW_HEIGHT * metrics.heightPixels);
				int marginRight = (int)(right/WINDOW_WIDTH * metrics.widthPixels);
				int marginBottom = (int)(bottom/WINDOW_HEIGHT * metrics.heightPixels);

				// The box gets whatever the display size leaves after the margins.
				final int sizeW = (metrics.widthPixels-marginLeft-marginRight);
				final int sizeH = (metrics.heightPixels-marginTop-marginBottom);

				// The outer layout fills its parent so the inner box's margins count from the
				// screen edges, and the ad view goes inside the inner box.
				RelativeLayout mainLayout = new RelativeLayout(activity);
				mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

				RelativeLayout subLayout = new RelativeLayout(activity);
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(sizeW, sizeH);
				p.setMargins(marginLeft, marginTop, marginRight, marginBottom);

				mainLayout.addView(subLayout, p);
				subLayout.addView(v);

				return mainLayout;
			}



		//positioning the views through a basic layout widget with its size as a parameter value
		protected static RelativeLayout createRectLayoutBySize(Activity activity,View v, int x, int y, int width, int height) {
			// Same scaling as createRectLayoutByMargins, but the box is given by origin and size
			// instead of four margins.
			DisplayMetrics metrics = new DisplayMetrics();
			((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

			// Again only a warning; the right or bottom margin goes negative when the box passes
			// the window edge.
			if(x + width > WINDOW_WIDTH || y + height > WINDOW_HEIGHT) {
				Log.w(TAG, "Your layout is too big, out of bounds, probably will show unexpectedly");
			}

				int marginLeft = (int)(x/WINDOW_WIDTH * metrics.widthPixels);
				int marginTop = (int)(y/WINDOW_HEIGHT * metrics.heightPixels);
				// The right margin is the logical width left after x+width; e.g. W=480, x=180,
				// width=300 gives 0.
				int marginRight = (int)((WINDOW_WIDTH-width-x)/WINDOW_WIDTH * metrics.widthPixels);
				int marginBottom = (int)((WINDOW_HEIGHT-height-y)/WINDOW_HEIGHT * metrics.heightPixels);

				// Because the margins are rounded down separately, the pixel size can differ by a
				// pixel or so from width scaled directly.
				final int sizeW = (metrics.widthPixels-marginLeft-marginRight);
				final int sizeH = (metrics.heightPixels-marginTop-marginBottom);

				RelativeLayout mainLayout = new RelativeLayout(activity);
				mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

				RelativeLayout subLayout = new RelativeLayout(activity);
				RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(sizeW, sizeH);
				p.setMargins(marginLeft, marginTop, marginRight, marginBottom);

				mainLayout.addView(subLayout, p);
				subLayout.addView(v);

				return mainLayout;
			}


		
		
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Views for their own advertising

	protected static View getDynamicIcon(Activity activity, String itemName, String modelName) {
		// Missing arguments are taken from the static defaults; every overload ends in the
		// seven-argument form.
		return getDynamicIcon(activity, itemName, modelName,
				icons, titleVisible, titleColor, orientation);
	}
	protected static View getDynamicIcon(Activity activity, String itemName, String modelName, int icons) {
		return getDynamicIcon(activity, itemName, modelName,
				icons, titleVisible, titleColor, orientation);
	}
	protected static View getDynamicIcon(Activity activity, String itemName, String modelName, int icons, boolean titleVisible) {
		return getDynamicIcon(activity, itemName, modelName,
				icons, titleVisible, titleColor, orientation);
	}
	protected static View getDynamicIcon(Activity activity, String itemName, String modelName, int icons, boolean titleVisible, int titleColor) {
		return getDynamicIcon(activity, itemName, modelName,
				icons, titleVisible, titleColor, orientation);
	}
	protected static View getDynamicIcon(Activity activity, String itemName, String modelName, int icons, boolean titleVisible, int titleColor, int orientation) {
		// iconSize always comes from the static field, and the color goes to the provider as a hex
		// string.
		return IMobileHelper.getAdIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor), orientation);
	}

	//COLORCODE
	private static String colorToHex(int argb) {
		// The mask drops alpha, so 0xff000000 becomes "#000000" and 0x80FF8000 becomes "#FF8000".
		return String.format("#%06X", 0xFFFFFF & argb);
	}
	
	protected static RelativeLayout getDynamicRectangleAd(Activity activity, int top) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

		// Only the top offset is scaled; horizontal placement comes from gravity, not from
		// margins.
		int marginTop = (int)(top/WINDOW_HEIGHT * metrics.heightPixels);
		
		RelativeLayout mainLayout = new RelativeLayout(activity);
		// Width fills the parent and the gravity centers the child rectangle horizontally, while
		// height wraps the ad view.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin = marginTop;
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setLayoutParams(params);
		
		//RECTANGLE
		mainLayout.addView(IMobileHelper.getAdRectangleView(activity));
		
		return mainLayout;
	}
	
	
}
