package com.TelsaVia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** What the tests share: a new process, the saved state, the surface, taps and art. */
final class Game {
	private Game() {
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * On a device every screen change ends the process, so each screen starts from Setting's
	 * initial values; the test JVM keeps statics, so they are put back here.
	 */
	static void newProcess() {
		Setting.money = 0;
		Setting.wp = 0;
		Setting.myBoat_MapX = 200;
		Setting.myBoat_MapY = 200;
		Setting.gangkouIndex = 0;
		Setting.map = new int[] {1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
		Setting.enemy_ship = new int[] {1, 1, 1};
		Setting.my_ship = new int[] {1, 0, 0};
		Setting.my_ship_fix = new int[3];
		Setting.my_ship_hull = new int[3];
		Setting.my_ship_crew = new int[3];
		Setting.my_ship_sail = new int[3];
		Setting.my_ship_cargo = new int[3];
		Setting.my_ship_damage = new int[3];
		Setting.huowu = new int[8];
		Setting.my_ship_ap = new int[3];
		Setting.huowu_show_num = 3;
		Setting.hullStudy = new boolean[3];
		Setting.cargoStudy = new boolean[3];
		Setting.damageStudy = new boolean[3];
		Setting.hullBuy = new boolean[3];
		Setting.cargoBuy = new boolean[3];
		Setting.damageBuy = new boolean[3];
		Setting.topHandler = null;
		GameUtil.w = 0;
		GameUtil.h = 0;
		GameUtil.beishu = 0;
		// Robolectric's MediaPlayer needs info for each data source it plays; both background
		// tracks get 1000 ms and no prepare delay.
		for (int id : new int[] {R.raw.war_main_bg, R.raw.map_main_bg}) {
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://com.TelsaVia/" + id),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	/** The saved state, as GameUtil keeps it. */
	static SharedPreferences saved() {
		return context().getSharedPreferences("haizhan", Context.MODE_PRIVATE);
	}

	/** Creates the view's surface the way Android does, on a holder that draws into a Bitmap. */
	static FrameHolder createSurface(SurfaceView view) {
		FrameHolder holder = new FrameHolder();
		// Calling the view's own surface callbacks starts its drawing thread on the FrameHolder,
		// as Android would.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return holder;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only a down event is sent; no up or move follows it.
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		down.recycle();
	}

	/** A pixel from the middle of the art with this id. */
	static int art(int resId) {
		Bitmap bitmap = BitmapFactory.decodeResource(context().getResources(), resId);
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** Fails unless the colours match, within what RGB_565 loses. */
	static void assertColor(int expected, int actual) {
		for (int shift = 0; shift <= 16; shift += 8) {
			// Red, green and blue are compared and alpha is not; RGB_565 keeps 5 or 6 bits a
			// channel, so a gap of up to 8 passes, e.g. 0xFF against 0xF8.
			if (Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) > 8) {
				throw new AssertionError(String.format("expected #%06X but was #%06X",
						expected & 0xFFFFFF, actual & 0xFFFFFF));
			}
		}
	}

	/** A pixel from the middle of a drawable that shows a bitmap. */
	static int shown(Drawable drawable) {
		// A drawable that is not a BitmapDrawable fails here with ClassCastException.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the owner's own class, not at its superclasses.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
