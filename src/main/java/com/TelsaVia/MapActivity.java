package com.TelsaVia;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * The sea map screen: full screen without a title, showing MapSurfaceAnimationView.
 */
public class MapActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because adding the content fixes
		// the window's features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The map code draws with these, and every screen change starts a new process, so they
		// are read before the view is built.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		GameUtil.w = dm.widthPixels;
		GameUtil.h = dm.heightPixels;
		// Scale against a layout 320 pixels high: a screen 640 pixels high gives 2.0, and one 480
		// high gives 1.5.
		GameUtil.beishu = GameUtil.h / 320.0F;
		setContentView(R.layout.seamap);
	}
}
