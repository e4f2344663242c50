/*
 * Plays the sea battle screen under Robolectric, one scenario per test, and checks the game state,
 * the drawn pixels, the views and the saved preferences. Each test resets the statics, may seed
 * saved values, then calls start(), which builds the activity, hands the view a FrameHolder and
 * lets one frame draw. From then on the test decides when frames are drawn, so it can change ships
 * and shells between frames. Taps, button clicks and hand-made shells drive the play, and the
 * helpers read lists from the DrawRunning that the view owns.
 */
package com.TelsaVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The battle, played through SeaOfClashActivity and the DrawRunning that its view creates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleTest {
	/**
	 * Set by start(). The holder lets frames through one at a time, and battle is the drawing
	 * thread that it blocks.
	 */
	private SeaOfClashActivity activity;
	private SurfaceAnimationView view;
	private DrawRunning battle;
	private FrameHolder holder;

	/**
	 * Setting and GameUtil are statics that outlive a test in one JVM, so each test begins from
	 * their initial values again.
	 */
	@Before
	public void newProcess() {
		Game.newProcess();
	}

	@After
	public void stopDrawing() {
		// Null when a test never called start(), as topBarShowsTheSavedCargoMoneyAndWp does.
		// Closing the holder frees a drawing thread that is waiting for a canvas, so the thread
		// can see its stop flag and end.
		if (battle != null) {
			battle.endTime();
			battle.stopDrawing();
			holder.close();
		}
	}

	/** Starts the battle from the saved state and draws its first frame. */
	private void start() throws InterruptedException {
		// Lets a test call start() a second time. The earlier battle's thread is stopped before a
		// new activity and holder replace it.
		stopDrawing();
		activity = Robolectric.buildActivity(SeaOfClashActivity.class).setup().get();
		view = activity.findViewById(R.id.seaOfClashView);
		holder = Game.createSurface(view);
		battle = view.getThread();
		// One drawn frame makes sure the thread has run before the test reads its lists.
		holder.draw(1);
	}

	private WarShipsAnimationDraw own(int i) {
		return battle.warShipsAnimationDraws.get(i);
	}

	private WarShipsEnemyAnimationDraw enemy(int i) {
		return battle.warShipsEnemyAnimationDraws.get(i);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Takes 15 AP from each enemy, so that after the turn's refill none can fire and the timer
	 * started by the turn adds no shells while a test looks.
	 */
	private void holdEnemyFire() {
		for (WarShipsEnemyAnimationDraw e : battle.warShipsEnemyAnimationDraws) {
			e.ap -= 15;
		}
	}

	/** Draws frames until every shell has landed. */
	private void landShells() throws InterruptedException {
		// Waits on both lists, queued shells and shells in flight, and allows up to 3000 frames
		// before it fails.
		holder.drawUntil(() -> battle.paoDanBuffers.isEmpty() && battle.paoDanAnimationDraws.isEmpty(), 3000);
	}

	/**
	 * Queues one shell that flies from (fromX, fromY) to (toX, toY). target is the index of the
	 * ship it is aimed at, and fromEnemy says which side it hurts.
	 */
	private void shell(float fromX, float fromY, float toX, float toY, float damage, int target, boolean fromEnemy) {
		battle.addPaoDanAnimationDraw(new PaoDanAnimationDraw(fromX, fromY, battle.paodan, 10, true, 1,
				fromX, fromY, toX, toY, 7, damage, target, fromEnemy));
	}

	@Test
	public void tappingOwnShipSelectsItAndDrawsItChosen() throws Exception {
		start();
		// (90, 70) is where the first own ship sits in the 480x320 frame.
		Game.tap(view, 90, 70);
		assertTrue(own(0).hasChosed);
		holder.draw(1);
		// (105, 85) lies inside the first ship's sprite, so after the extra frame it must match
		// the centre colour of the chosen art.
		Game.assertColor(Game.art(R.drawable.a1_chosed), holder.frame.getPixel(105, 85));
	}

	@Test
	public void leftButtonsChooseShellTypeAndIcon() throws Exception {
		start();
		int[] buttons = {R.id.left_btn1, R.id.left_btn2, R.id.left_btn3};
		int[] icons = {R.drawable.banner_left_ic, R.drawable.banner_left_ic2, R.drawable.banner_left_ic3};
		for (int k = 0; k < 3; k++) {
			click(buttons[k]);
			// paoDanType is compared as a float with delta 0, so button k must set exactly k + 1.
			assertEquals(k + 1, view.paoDanType, 0);
			Game.assertColor(Game.art(icons[k]), Game.shown(activity.findViewById(R.id.left_icon).getBackground()));
		}
		Game.tap(view, 90, 70);
		Game.tap(view, 390, 70);
		// The last button clicked was the third, so the volley fired by these two taps must use
		// only the paodan3 art.
		assertEquals(5, battle.paoDanBuffers.size());
		for (PaoDanAnimationDraw shell : battle.paoDanBuffers) {
			assertSame(view.paodan3, shell.bitmaps);
		}
	}

	@Test
	public void rightButtonsChangeIconAndThirdHandsTurnToEnemy() throws Exception {
		start();
		int[] buttons = {R.id.right_btn1, R.id.right_btn2, R.id.right_btn3};
		int[] icons = {R.drawable.banner_right_ic, R.drawable.banner_right_ic2, R.drawable.banner_right_ic3};
		for (int k = 0; k < 3; k++) {
			// The first two right buttons only change the icon. The turn still belongs to the
			// player until the third is clicked.
			assertFalse(battle.enemyFire);
			click(buttons[k]);
			Game.assertColor(Game.art(icons[k]), Game.shown(activity.findViewById(R.id.right_icon).getBackground()));
		}
		assertTrue(battle.enemyFire);
	}

	@Test
	public void firingPaysApAndPassesTheTurnWhenNoShipCanFire() throws Exception {
		start();
		Game.tap(view, 90, 70);
		Game.tap(view, 390, 70);
		// The volley leaves the ship with 15 AP, queues 5 shells from ship 0 and makes 3 smoke
		// animations, which are read from the private buffers list.
		assertEquals(15, own(0).ap, 0);
		assertEquals(5, battle.paoDanBuffers.size());
		for (PaoDanAnimationDraw shell : battle.paoDanBuffers) {
			assertFalse(shell.isFromEnemy);
			assertEquals(0, shell.warshipIndex);
		}
		List<AnimationDraw> smoke = Game.field(battle, "buffers");
		assertEquals(3, smoke.size());
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.ship_fire));
		assertFalse(battle.enemyFire);

		// The second volley takes own(0) to 0 AP. No own ship can fire then, so the turn passes.
		// The enemies, lowered by 15, end at 0 and 1 AP after the refill.
		holdEnemyFire();
		Game.tap(view, 390, 70);
		assertEquals(0, own(0).ap, 0);
		assertEquals(10, battle.paoDanBuffers.size());
		assertEquals(0, enemy(0).ap, 0);
		assertEquals(1, enemy(1).ap, 0);
		assertTrue(battle.enemyFire);
	}

	@Test
	public void tooLittleApMovesTheChoiceToTheNextShip() throws Exception {
		// Adds a second own ship in slot 1 with 30 AP.
		Game.saved().edit().putInt("my_ship_1", 1).putInt("my_ship_ap_1", 30).commit();
		start();
		own(0).ap = 10;
		// With only 10 AP the first ship cannot fire, so no shell is queued and the choice moves
		// on to the second ship.
		Game.tap(view, 90, 70);
		Game.tap(view, 390, 70);
		assertTrue(battle.paoDanBuffers.isEmpty());
		assertFalse(own(0).hasChosed);
		assertTrue(own(1).hasChosed);
		assertFalse(battle.enemyFire);

		own(1).ap = 10;
		holdEnemyFire();
		// Both ships now have 10 AP. The choice wraps back to own(0) and the turn passes to the
		// enemy.
		Game.tap(view, 390, 70);
		assertTrue(own(0).hasChosed);
		assertTrue(battle.paoDanBuffers.isEmpty());
		assertTrue(battle.enemyFire);
	}

	@Test
	public void enemyTurnFiresAtLastShipAfloatThenRefillsOwnAp() throws Exception {
		Game.saved().edit().putInt("my_ship_1", 1).putInt("my_ship_ap_1", 30).commit();
		start();
		// With ship 1 sunk, every enemy shell must aim at index 0, the one ship still afloat.
		own(1).isDestory = true;
		for (WarShipsEnemyAnimationDraw e : battle.warShipsEnemyAnimationDraws) {
			e.ap = 15;
		}
		click(R.id.right_btn3);
		// The enemy turn runs on the timer it starts, not on frames drawn here, so the test polls
		// in real time for up to 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (battle.enemyFire && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertFalse(battle.enemyFire);
		// The whole enemy turn queues 18 shells and spends every enemy's 15 AP. Afterwards own(0)
		// holds 45 AP.
		assertEquals(18, battle.paoDanBuffers.size());
		for (PaoDanAnimationDraw shell : battle.paoDanBuffers) {
			assertTrue(shell.isFromEnemy);
			assertEquals(0, shell.warshipIndex);
		}
		for (WarShipsEnemyAnimationDraw e : battle.warShipsEnemyAnimationDraws) {
			assertEquals(0, e.ap, 0);
		}
		assertEquals(45, own(0).ap, 0);
	}

	@Test
	public void hitsTakeLifeAndRaiseRepairCostWhileMissesSplash() throws Exception {
		start();
		// A shell with 4.6 damage lands on ship 0. The test expects life 26, a repair cost of 23,
		// AP 26 and the floating text "-4".
		shell(390, 70, own(0).x, own(0).y, 4.6f, 0, true);
		landShells();
		assertEquals(26, own(0).life, 0);
		assertEquals(23, Setting.my_ship_fix[0]);
		assertEquals(26, Setting.my_ship_ap[0]);
		List<TextAnimationDraw> words = Game.field(battle, "textAnimationDraws");
		assertEquals("-4", words.get(0).word);
		assertTrue(shadowOf(battle.soundPool).wasResourcePlayed(R.raw.paodan_hit));

		// Aimed 60 px right of and below the ship, this shell misses. Life stays 26, and the
		// newest splash animation uses the shuihua art.
		shell(390, 70, own(0).x + 60, own(0).y + 60, 4, 0, true);
		landShells();
		assertEquals(26, own(0).life, 0);
		assertTrue(shadowOf(battle.soundPool).wasResourcePlayed(R.raw.paodan_miss));
		List<AnimationDraw> splashes = Game.field(battle, "animationDraws");
		assertSame(battle.shuihua, splashes.get(splashes.size() - 1).bitmaps);
	}

	@Test
	public void hitOnAShipBehindAnEmptySlotChargesItsOwnSlot() throws Exception {
		// Slot 1 is left empty and slot 2 gets a ship, so own(1) is the ship in slot 2.
		Game.saved().edit().putInt("my_ship_2", 1).putInt("my_ship_ap_2", 30).commit();
		start();
		shell(390, 70, own(1).x, own(1).y, 4.6f, 1, true);
		landShells();
		assertEquals(26, own(1).life, 0);
		// Damage to own(1) must be charged to slot 2's fix and AP entries, and slot 1's entries
		// stay 0.
		assertEquals(23, Setting.my_ship_fix[2]);
		assertEquals(26, Setting.my_ship_ap[2]);
		assertEquals(0, Setting.my_ship_fix[1]);
		assertEquals(0, Setting.my_ship_ap[1]);
	}

	@Test
	public void sinkingEveryEnemyPaysShowsWinPanelAndTakesThePort() throws Exception {
		// Enemy slots 1 and 2 are empty, so enemy(0) is the whole fleet. gangkouIndex 5 picks the
		// point to be taken.
		Game.saved().edit().putInt("enemy_ship_1", 0).putInt("enemy_ship_2", 0)
				.putInt("gangkouIndex", 5).putInt("money", 100).commit();
		start();
		TextView money = activity.findViewById(R.id.main_money_id);
		TextView wp = activity.findViewById(R.id.main_wp_id);
		// The labels are cleared first, so the checks below prove the win rewrote them.
		money.setText("");
		wp.setText("");
		enemy(0).life = 1;
		shell(90, 70, enemy(0).x, enemy(0).y, 5, 0, false);
		landShells();
		assertTrue(enemy(0).isDestory);
		Game.idle();
		assertTrue(Setting.money >= 100);
		assertEquals("$" + Setting.money, money.getText().toString());
		assertEquals("WP:" + Setting.wp, wp.getText().toString());
		assertTrue(shadowOf(battle.soundPool).wasResourcePlayed(R.raw.money_get));
		assertEquals(View.VISIBLE, visibility(R.id.win_bg));
		assertEquals(View.INVISIBLE, visibility(R.id.loose_bg));
		// Winning at gangkouIndex 5 marks map[4] as taken, raises huowu_show_num from 3 to 4 and
		// resets gangkouIndex to 0.
		assertEquals(1, Setting.map[4]);
		assertEquals(4, Setting.huowu_show_num);
		assertEquals(0, Setting.gangkouIndex);

		click(R.id.win_btn);
		assertEquals(MapActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The win button saves the state. The new values must be in the preferences before the map
		// starts.
		assertEquals(1, Game.saved().getInt("map_4", 0));
		assertEquals(4, Game.saved().getInt("huowu_show_num", 0));
		assertEquals(Setting.money, Game.saved().getInt("money", 0));
	}

	@Test
	public void losingEveryShipOrStartingWithoutApShowsLosePanel() throws Exception {
		start();
		own(0).life = 1;
		shell(390, 70, own(0).x, own(0).y, 3, 0, true);
		landShells();
		assertTrue(own(0).isDestory);
		Game.idle();
		assertEquals(View.VISIBLE, visibility(R.id.loose_bg));
		assertEquals(View.INVISIBLE, visibility(R.id.win_bg));
		click(R.id.loose_btn);
		assertEquals(MapActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// After the loss the repair cost saved for slot 0 is 15.
		assertEquals(15, Game.saved().getInt("my_ship_fix_0", 0));

		// Second case: a new process whose only ship has 0 AP. The lose panel must appear without
		// a shot being fired.
		Game.newProcess();
		Game.saved().edit().putInt("my_ship_ap_0", 0).commit();
		start();
		Game.idle();
		assertEquals(View.VISIBLE, visibility(R.id.loose_bg));
	}

	@Test
	public void backKeyOpensQuitDialog() throws Exception {
		start();
		View window = activity.getWindow().getDecorView();
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The positive button reads "No" and keeps the game open. The dialog must close once the
		// main looper runs.
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void topBarShowsTheSavedCargoMoneyAndWp() throws Exception {
		// Needs no surface or drawing thread, because the top bar is filled when the activity is
		// set up. Two units of cargo show as "Cargo:2/6".
		Game.saved().edit().putInt("huowu_1", 2).putInt("money", 350).putInt("wp", 40).commit();
		activity = Robolectric.buildActivity(SeaOfClashActivity.class).setup().get();
		assertEquals("Cargo:2/6", ((TextView) activity.findViewById(R.id.main_cargo_id)).getText().toString());
		assertEquals("$350", ((TextView) activity.findViewById(R.id.main_money_id)).getText().toString());
		assertEquals("WP:40", ((TextView) activity.findViewById(R.id.main_wp_id)).getText().toString());
	}
}
