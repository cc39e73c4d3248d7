package jp.co.evvatec.Owakari;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import jp.co.evvatec.Advertising.AdvertisingManager;

/**
 * The app's Activity: hands its main FrameLayout and lifecycle calls to AdvertisingManager.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout mainLayout = new FrameLayout(this);
		setContentView(mainLayout);
		AdvertisingManager.doOnCreate(this, mainLayout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AdvertisingManager.doOnStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdvertisingManager.doOnResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AdvertisingManager.doOnPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdvertisingManager.doOnStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdvertisingManager.doOnDestroy(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		AdvertisingManager.doOnRestart(this);
	}

	// Back belongs to the game except on the title and ending scenes, where the exit ad's close
	// finishes the Activity.
	@Override
	public void onBackPressed() {
		AdvertisingManager.doOnBackPressed(this);
	}
}
