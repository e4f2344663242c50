/*
 * Plays the sea map screen under Robolectric, with MapActivity drawing into a FrameHolder that the
 * test steps frame by frame. open() saves the boat's position before the activity is built, so the
 * map starts there. Tests move the enemy boats by hand, tap water, land, enemies or points, and
 * then draw frames until the boat arrives. Arrival shows up as an empty boat list, and the test
 * then reads which activity the map started and what it wrote to Setting and the preferences.
 */
package com.TelsaVia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The sea map, played through MapActivity and the MapDrawRunning that its view creates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {
	private MapActivity activity;
	private MapSurfaceAnimationView view;
	private MapDrawRunning map;
	private FrameHolder holder;

	@Before
	public void newProcess() {
		Game.newProcess();
	}

	@After
	public void stopDrawing() {
		if (map != null) {
			map.stopDrawing();
			holder.close();
		}
	}

	/** Opens the map with the boat at x, y and draws its first frame. */
	private void open(float x, float y) throws InterruptedException {
		// The map reads the boat position from the preferences while it is created, so the
		// position must be written before buildActivity.
		Game.saved().edit().putFloat("myBoat_MapX", x).putFloat("myBoat_MapY", y).commit();
		activity = Robolectric.buildActivity(MapActivity.class).setup().get();
		view = activity.findViewById(R.id.mapView);
		holder = Game.createSurface(view);
		map = view.getThread();
		holder.draw(1);
	}

	private List<MapBoatAnimationDraw> boats() {
		return Game.field(map, "boatAnimationDraws");
	}

	private MapBoatAnimationDraw boat() {
		return boats().get(0);
	}

	/** Moves every enemy boat, or all but one, to the top right corner, away from the play. */
	private void parkEnemies(int except) {
		for (int i = 0; i < map.boatEnemyAnimationDraws.size(); i++) {
			if (i != except) {
				MapBoatEnemyAnimationDraw e = map.boatEnemyAnimationDraws.get(i);
				// Setting the target as well as the position keeps the boat parked instead of
				// sailing back.
				e.x = e.target_x = 470;
				e.y = e.target_y = 10;
			}
		}
	}

	private boolean onLand(float x, float y) {
		// Land is the union of three polygons, so a point is land if it lies in any of them.
		return map.PtInPolygon(x, y, map.pointDraws) || map.PtInPolygon(x, y, map.pointDraws2)
				|| map.PtInPolygon(x, y, map.pointDraws3);
	}

	private boolean hasUi(int type) {
		for (UIAnimationDraw ui : map.uiAnimationDraws) {
			if (ui.type == type) {
				return true;
			}
		}
		return false;
	}

	/** Taps x, y, waits for the battle panel's buttons and taps yes. */
	private void chooseTarget(float x, float y) throws InterruptedException {
		Game.tap(view, x, y);
		assertTrue(map.isHasAddUi);
		// Waits up to 100 frames for the panel's UI of type 2, then taps (180, 210), where yes
		// sits. (300, 210) is no.
		holder.drawUntil(() -> hasUi(2), 100);
		Game.tap(view, 180, 210);
	}

	/** Sails until the boat arrives and returns the screen that the map then starts. */
	private String arrive() throws InterruptedException {
		// The player's boat list empties when the boat arrives, so the wait is up to 400 frames of
		// sailing.
		holder.drawUntil(() -> boats().isEmpty(), 400);
		Game.idle();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mapOpensWithPointsFlagsEnemiesAndBoatAtSavedPlace() throws Exception {
		// Saving map_2 as 1 marks point 2 as taken. Each point's isZhanLing must then equal
		// Setting.map.
		Game.saved().edit().putInt("map_2", 1).commit();
		open(300, 60);
		holder.draw(20);
		assertEquals(10, map.animationDraws.size());
		for (int i = 0; i < 10; i++) {
			assertEquals(Setting.map[i], map.animationDraws.get(i).isZhanLing);
		}
		// (250, 100) shows a point's art and (200, 140) a pirate flag.
		Game.assertColor(Game.art(R.drawable.point), holder.frame.getPixel(250, 100));
		Game.assertColor(Game.art(R.drawable.haidaoqi), holder.frame.getPixel(200, 140));
		assertEquals(5, map.boatEnemyAnimationDraws.size());
		assertEquals(300, boat().x, 0);
		assertEquals(60, boat().y, 0);
	}

	@Test
	public void tapOnWaterSailsTheBoatThereAndLandStopsIt() throws Exception {
		open(200, 230);
		parkEnemies(-1);
		Game.tap(view, 260, 250);
		// Exact float comparison: the boat must end on the tapped pixel, not just near it.
		holder.drawUntil(() -> boat().x == 260 && boat().y == 250, 400);

		assertTrue(onLand(250, 150));
		Game.tap(view, 250, 150);
		// (250, 150) is inside the third polygon. After 300 frames the boat must still be on
		// water, below y 180.
		holder.draw(300);
		assertFalse(onLand(boat().x, boat().y));
		assertTrue(boat().y > 180);
	}

	@Test
	public void landPolygonsCoverTheCoastsOnly() throws Exception {
		open(200, 200);
		assertTrue(map.PtInPolygon(20, 20, map.pointDraws));
		assertTrue(map.PtInPolygon(30, 250, map.pointDraws2));
		assertTrue(map.PtInPolygon(120, 300, map.pointDraws2));
		assertTrue(map.PtInPolygon(250, 150, map.pointDraws3));
		// Open water around and between the coasts must not count as land.
		float[][] water = {{200, 200}, {400, 100}, {120, 30}, {100, 160}, {250, 250}};
		for (float[] p : water) {
			assertFalse(onLand(p[0], p[1]));
		}
	}

	@Test
	public void tapOnEnemyOpensBattlePanelNoClosesItYesMakesItTheTarget() throws Exception {
		open(200, 230);
		parkEnemies(0);
		MapBoatEnemyAnimationDraw enemy = map.boatEnemyAnimationDraws.get(0);
		enemy.x = enemy.target_x = 400;
		enemy.y = enemy.target_y = 100;
		Game.tap(view, 400, 100);
		assertTrue(map.isHasAddUi);
		holder.drawUntil(() -> hasUi(2) && hasUi(3), 100);
		Game.tap(view, 300, 210);
		assertFalse(map.isHasAddUi);
		holder.draw(2);
		assertTrue(map.uiAnimationDraws.isEmpty());
		assertFalse(enemy.isTheFightTarget);

		chooseTarget(enemy.x, enemy.y);
		assertTrue(enemy.isTheFightTarget);
		holder.draw(1);
		// Once yes is chosen, the map's target follows the enemy to within 1 px.
		assertEquals(enemy.x, map.target_X, 1);
		assertEquals(enemy.y, map.target_Y, 1);
	}

	@Test
	public void reachingEnemyBoatOpensBattleWithItsFleet() throws Exception {
		// The own fleet saved here is {2, 1, 0}, and the enemy fleet expected below equals it.
		Game.saved().edit().putInt("my_ship_0", 2).putInt("my_ship_1", 1).commit();
		open(400, 200);
		parkEnemies(0);
		MapBoatEnemyAnimationDraw enemy = map.boatEnemyAnimationDraws.get(0);
		enemy.x = enemy.target_x = 425;
		enemy.y = enemy.target_y = 200;
		chooseTarget(425, 200);
		assertEquals(SeaOfClashActivity.class.getName(), arrive());
		assertArrayEquals(new int[] {2, 1, 0}, Setting.enemy_ship);
		assertEquals(2, Game.saved().getInt("enemy_ship_0", 0));
		assertEquals(1, Game.saved().getInt("enemy_ship_1", 0));
		assertEquals(Setting.myBoat_MapX, Game.saved().getFloat("myBoat_MapX", 0), 0);
	}

	@Test
	public void reachingPiratePointOpensBattleWithThatPointsFleet() throws Exception {
		open(110, 166);
		parkEnemies(-1);
		chooseTarget(80, 166);
		assertEquals(SeaOfClashActivity.class.getName(), arrive());
		// gangkouIndex 5 comes with the fleet {1, 2, 2}, the same row that
		// eachPiratePointHasItsOwnFleet expects for type 5.
		assertEquals(5, Setting.gangkouIndex);
		assertArrayEquals(new int[] {1, 2, 2}, Setting.enemy_ship);
		assertEquals(5, Game.saved().getInt("gangkouIndex", 0));
	}

	@Test
	public void reachingTakenPointOpensThePort() throws Exception {
		open(150, 40);
		parkEnemies(-1);
		// (120, 30) is an already taken point. Reaching it opens the port instead of a battle and
		// sets gangkouIndex 1.
		chooseTarget(120, 30);
		assertEquals(MatouActivity.class.getName(), arrive());
		assertEquals(1, Setting.gangkouIndex);
	}

	@Test
	public void eachPiratePointHasItsOwnFleet() throws Exception {
		open(400, 200);
		parkEnemies(-1);
		// The row for point type t is fleets[t - 3], covering types 3 to 10.
		int[][] fleets = {{1, 0, 0}, {1, 1, 1}, {1, 2, 2}, {2, 3, 2}, {3, 3, 3}, {3, 4, 3}, {4, 4, 4}, {5, 5, 5}};
		MapBoatAnimationDraw first = boat();
		for (int type = 3; type <= 10; type++) {
			for (AnimationDraw point : map.animationDraws) {
				// Only this point may be the target. It is marked as not taken and becomes the
				// fight target.
				point.isTheFightTarget = false;
			}
			AnimationDraw point = map.animationDraws.get(type - 1);
			point.isZhanLing = 0;
			point.isTheFightTarget = true;
			boats().clear();
			// A boat placed 5 px from the point arrives within 5 frames. The loop ends once
			// gangkouIndex names this point.
			map.addBoatAnimationDraw(new MapBoatAnimationDraw(point.x + 5, point.y, first.bitmaps, 30, true, 1, 3f));
			int chosen = type;
			holder.drawUntil(() -> Setting.gangkouIndex == chosen, 5);
			assertTrue(boats().isEmpty());
			assertArrayEquals(fleets[type - 3], Setting.enemy_ship);
		}
	}
}
