/*
 * Launches the app as the home screen would: resolves the package's MAIN/LAUNCHER activity, runs
 * it through its lifecycle with Robolectric, attaches a surface to its battle view and draws. The
 * frame is checked for ship counts and one pixel's colour, then saved as a PNG.
 */
package com.TelsaVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the activity that the manifest marks MAIN/LAUNCHER, its lifecycle, then its surface,
 * so that the battle is set up from the saved state and drawn (frame saved as
 * target/start-frame.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Test
	public void launcherStartsTheBattleAndDrawsIt() throws Exception {
		Game.newProcess();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.TelsaVia");
		// Resolving through the package manager tests the manifest declaration itself; a null
		// result means no activity matches.
		ResolveInfo launcher = Game.context().getPackageManager().resolveActivity(launch, 0);
		assertNotNull("no MAIN/LAUNCHER activity", launcher);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
		// setup() drives create, start and resume, so the layout exists before findViewById.
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();

		SurfaceAnimationView view = activity.findViewById(R.id.seaOfClashView);
		FrameHolder holder = Game.createSurface(view);
		DrawRunning battle = view.getThread();
		try {
			holder.draw(3);
			assertEquals(1, battle.warShipsAnimationDraws.size());
			assertEquals(3, battle.warShipsEnemyAnimationDraws.size());
			Game.assertColor(Game.art(R.drawable.a1), holder.frame.getPixel(105, 85));
			try (FileOutputStream out = new FileOutputStream("target/start-frame.png")) {
				holder.frame.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			assertFalse(activity.isFinishing());
		} finally {
			// Runs even when an assertion fails, so the drawing thread and holder never outlive
			// the test.
			battle.stopDrawing();
			holder.close();
		}
	}
}
