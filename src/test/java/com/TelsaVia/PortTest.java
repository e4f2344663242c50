/*
 * Drives the port screen under Robolectric. Preferences are seeded, MatouActivity is set up,
 * buttons are clicked, and then Setting, label texts, visibilities, toasts and image colours are
 * checked. The port reads its state from the preferences when it opens, and tests change Setting
 * directly afterwards to reach each branch. The colour checks compare centre pixels within the
 * tolerance of Game.assertColor. Leaving through a map button or the back key must write Setting
 * back to the preferences.
 */
package com.TelsaVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The port, used through MatouActivity as the map starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortTest {
	private MatouActivity activity;

	@Before
	public void newProcess() {
		Game.newProcess();
	}

	private void open() {
		activity = Robolectric.buildActivity(MatouActivity.class).setup().get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Compares the image view's bitmap with the art resource by their centre pixels, not by
	 * resource id.
	 */
	private void assertArt(int resId, int imageViewId) {
		Game.assertColor(Game.art(resId), Game.shown(((ImageView) activity.findViewById(imageViewId)).getDrawable()));
	}

	private String started() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void dockShowsCargoMoneyWpAndTheThreeSlots() {
		// Slot 0 holds a type-2 ship with 30 cargo room, and 5 units of goods 2 are aboard, so the
		// cargo label reads 5/30.
		Game.saved().edit().putInt("my_ship_0", 2).putInt("my_ship_cargo_0", 30).putInt("huowu_2", 5)
				.putInt("money", 500).putInt("wp", 20).putInt("my_ship_fix_0", 40).commit();
		open();
		assertEquals("Cargo:5/30", text(R.id.cargo_id));
		assertEquals("$500", text(R.id.money_id));
		assertEquals("WP:20", text(R.id.wp_id));
		assertArt(R.drawable.a2, R.id.myship_1);
		assertArt(R.drawable.newship, R.id.myship_2);
		assertEquals(View.VISIBLE, visibility(R.id.my_fix_1));
		// An owned ship with a repair cost shows fix(40) and change and upgrade buttons. An empty
		// slot shows only buy and the newship art.
		assertEquals("fix(40)", text(R.id.my_fix_1));
		assertEquals(View.INVISIBLE, visibility(R.id.my_fix_2));
		assertEquals(View.INVISIBLE, visibility(R.id.my_buy_1));
		assertEquals(View.VISIBLE, visibility(R.id.my_change_1));
		assertEquals(View.VISIBLE, visibility(R.id.my_upgrade_1));
		assertEquals(View.VISIBLE, visibility(R.id.my_buy_2));
		assertEquals(View.INVISIBLE, visibility(R.id.my_change_2));
		assertEquals(View.INVISIBLE, visibility(R.id.my_upgrade_3));
	}

	@Test
	public void tradePanelShowsTheGoodsRowsTabsAndClosesBackToTheDock() {
		open();
		click(R.id.btn_trade);
		assertEquals(View.VISIBLE, visibility(R.id.trade_layout));
		assertEquals(View.INVISIBLE, visibility(R.id.xiuli_layout));
		assertEquals(View.INVISIBLE, visibility(R.id.show_trade_layout));
		int[] names = {R.id.buy_mingzi_text_1, R.id.buy_mingzi_text_2, R.id.buy_mingzi_text_3,
				R.id.buy_mingzi_text_4, R.id.buy_mingzi_text_5, R.id.buy_mingzi_text_6,
				R.id.buy_mingzi_text_7, R.id.buy_mingzi_text_8};
		int[] prices = {R.id.buy_jine_text_1, R.id.buy_jine_text_2, R.id.buy_jine_text_3,
				R.id.buy_jine_text_4, R.id.buy_jine_text_5, R.id.buy_jine_text_6,
				R.id.buy_jine_text_7, R.id.buy_jine_text_8};
		int[] images = {R.id.buy_img_1, R.id.buy_img_2, R.id.buy_img_3, R.id.buy_img_4,
				R.id.buy_img_5, R.id.buy_img_6, R.id.buy_img_7, R.id.buy_img_8};
		for (int i = 0; i < 8; i++) {
			assertEquals(Setting.huowu_name_array[i], text(names[i]));
			assertEquals("$" + Setting.huowu_jiage_array[i], text(prices[i]));
			assertArt(Setting.huowu_tupian_array[i], images[i]);
			// Only the first three goods rows are visible, matching the start value of 3 for
			// huowu_show_num.
			assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, visibility(names[i]));
		}

		click(R.id.btn_sell);
		assertEquals(View.VISIBLE, visibility(R.id.sell_huowu_layout));
		assertEquals(View.INVISIBLE, visibility(R.id.buy_huowu_layout));
		// The active tab is disabled and gets the pressed background. The other stays enabled with
		// the plain one.
		assertFalse(activity.findViewById(R.id.btn_sell).isEnabled());
		assertTrue(activity.findViewById(R.id.btn_buy).isEnabled());
		Game.assertColor(Game.art(R.drawable.btn_bg_pressed), Game.shown(activity.findViewById(R.id.btn_sell).getBackground()));
		Game.assertColor(Game.art(R.drawable.btn_bg), Game.shown(activity.findViewById(R.id.btn_buy).getBackground()));

		click(R.id.btn_close);
		// The test lets two seconds of main-looper time pass before it expects the trade panel
		// hidden and the dock back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, visibility(R.id.trade_layout));
		assertEquals(View.VISIBLE, visibility(R.id.show_trade_layout));
		assertEquals(View.VISIBLE, visibility(R.id.xiuli_layout));
	}

	@Test
	public void buyingNeedsRoomAndMoneyAndTheFirstSalesPayABonus() {
		Game.saved().edit().putInt("money", 1000).commit();
		open();
		click(R.id.btn_trade);
		// Seven clicks buy only six units, because the hold takes 6. At 50 each, 1000 falls to
		// 700.
		for (int i = 0; i < 7; i++) {
			click(R.id.btn_buy_1);
		}
		assertEquals(6, Setting.huowu[0]);
		assertEquals(700, Setting.money);
		assertEquals("Cargo:6/6", text(R.id.cargo_id));
		assertEquals("6", text(R.id.sell_daizi_text_1));

		click(R.id.btn_sell);
		for (int i = 0; i < 6; i++) {
			click(R.id.btn_sell_1);
		}
		// Selling all six pays 55 each: 700 + 330 = 1030. With nothing left to sell, the sell
		// button hides.
		assertEquals(700 + 6 * 55, Setting.money);
		assertEquals(View.INVISIBLE, visibility(R.id.btn_sell_1));
		// One more unit is bought for 50 and sold. Money is back at 1030, so this later sale paid
		// 50 with no bonus.
		click(R.id.btn_buy_1);
		click(R.id.btn_sell_1);
		assertEquals(700 + 6 * 55, Setting.money);
		assertEquals("$" + Setting.money, text(R.id.money_id));

		// 40 is less than the 50 price, so the purchase is refused and nothing changes.
		Setting.money = 40;
		click(R.id.btn_buy_1);
		assertEquals(0, Setting.huowu[0]);
		assertEquals(40, Setting.money);
	}

	@Test
	public void tradesOutliveTheScreenGoingToTheBackground() {
		Game.saved().edit().putInt("money", 1000).commit();
		ActivityController<MatouActivity> controller = Robolectric.buildActivity(MatouActivity.class).setup();
		activity = controller.get();
		click(R.id.btn_trade);
		click(R.id.btn_buy_1);
		// Takes the activity to the background and back. The bought unit and the 950 left must
		// survive and still show.
		controller.pause().stop().restart().start().resume();
		assertEquals(1, Setting.huowu[0]);
		assertEquals(950, Setting.money);
		assertEquals("$950", text(R.id.money_id));
	}

	@Test
	public void buyingAShipChargesTheDifferenceOrRefuses() {
		// Slot 0 holds a type-2 ship. Slot 1 is empty, and 80000 money and 400 WP are enough for a
		// Caravel.
		Game.saved().edit().putInt("my_ship_0", 2).putInt("money", 80000).putInt("wp", 400).commit();
		open();
		click(R.id.my_buy_2);
		assertEquals(View.VISIBLE, visibility(R.id.huanchuan_layout));
		click(R.id.huanchuan_change_3);
		assertEquals(View.VISIBLE, visibility(R.id.huanchuan_menu_layout));
		assertEquals("Caravel", text(R.id.huanchuan_name_text));
		assertEquals("hull 80", text(R.id.huanchuan_hull));
		// Buying into an empty slot costs the full price. 80000 - 39000 leaves 41000 and 400 - 300
		// leaves 100 WP, and the new ship starts with 60 cargo and 100 AP.
		assertEquals("Buy\n(300WP)\n(39000$)", text(R.id.huanchuan_buy));
		assertArt(R.drawable.a3, R.id.huanchuan_ship);
		click(R.id.huanchuan_buy);
		assertEquals(3, Setting.my_ship[1]);
		assertEquals(41000, Setting.money);
		assertEquals(100, Setting.wp);
		assertEquals(60, Setting.my_ship_cargo[1]);
		assertEquals(100, Setting.my_ship_ap[1]);
		assertEquals(View.INVISIBLE, visibility(R.id.huanchuan_menu_layout));
		assertArt(R.drawable.a3, R.id.myship_2);
		assertEquals(View.INVISIBLE, visibility(R.id.my_buy_2));

		click(R.id.my_change_1);
		click(R.id.huanchuan_change_2);
		// Three refusals in turn: the same type, type 6 with too little money, and type 3 with 100
		// WP against 300.
		click(R.id.huanchuan_buy);
		assertEquals("Already yours!", ShadowToast.getTextOfLatestToast());
		click(R.id.huanchuan_change_6);
		click(R.id.huanchuan_buy);
		assertEquals("not enough money!", ShadowToast.getTextOfLatestToast());
		click(R.id.huanchuan_change_3);
		click(R.id.huanchuan_buy);
		assertEquals("not enough WP!", ShadowToast.getTextOfLatestToast());
		assertEquals(2, Setting.my_ship[0]);

		Setting.wp = 300;
		click(R.id.huanchuan_change_3);
		// Replacing the type-2 ship costs 29800, 9200 less than the 39000 paid for the empty slot.
		assertEquals("Buy\n(300WP)\n(29800$)", text(R.id.huanchuan_buy));
		click(R.id.huanchuan_buy);
		assertEquals(3, Setting.my_ship[0]);
		assertEquals(41000 - 29800, Setting.money);
		assertEquals(0, Setting.wp);
	}

	@Test
	public void upgradeStudyCostsWpThenBuyCostsMoneyOncePerShip() {
		Game.saved().edit().putInt("money", 999).putInt("wp", 150).commit();
		open();
		click(R.id.my_upgrade_1);
		assertEquals(View.VISIBLE, visibility(R.id.shengji_layout));
		assertEquals("hull 30", text(R.id.text_upgrade_hull));
		assertEquals(View.INVISIBLE, visibility(R.id.upgrade_hull_buy));

		// The hull study costs 100 WP: 150 becomes 50. The study button then gives way to the buy
		// button, and 50 WP is too little for the cargo study.
		click(R.id.upgrade_hull_study);
		assertEquals(50, Setting.wp);
		assertEquals(View.INVISIBLE, visibility(R.id.upgrade_hull_study));
		assertEquals(View.VISIBLE, visibility(R.id.upgrade_hull_buy));
		click(R.id.upgrade_cargo_study);
		assertEquals("not enough WP!", ShadowToast.getTextOfLatestToast());
		assertFalse(Setting.cargoStudy[0]);

		// The hull buy costs 1000, so 999 is refused and 1500 leaves 500. Hull rises from 30 to
		// 50, and the buy button hides for this ship.
		click(R.id.upgrade_hull_buy);
		assertEquals("not enough money!", ShadowToast.getTextOfLatestToast());
		Setting.money = 1500;
		click(R.id.upgrade_hull_buy);
		assertEquals(500, Setting.money);
		assertEquals(50, Setting.my_ship_hull[0]);
		assertEquals("hull 50", text(R.id.text_upgrade_hull));
		assertEquals(View.INVISIBLE, visibility(R.id.upgrade_hull_buy));

		click(R.id.upgrade_btn_close);
		assertEquals(View.INVISIBLE, visibility(R.id.shengji_layout));
		assertEquals(View.VISIBLE, visibility(R.id.xiuli_layout));
	}

	@Test
	public void fixPaysTheRepairAndRestoresAp() {
		Game.saved().edit().putInt("my_ship_fix_0", 40).putInt("my_ship_ap_0", 10).putInt("money", 30).commit();
		open();
		// The repair costs 40. With 30 it is refused. With 100, 60 is left, the cost is cleared
		// and AP goes from 10 to 30.
		click(R.id.my_fix_1);
		assertEquals("not enough money!", ShadowToast.getTextOfLatestToast());
		assertEquals(40, Setting.my_ship_fix[0]);
		Setting.money = 100;
		click(R.id.my_fix_1);
		assertEquals(60, Setting.money);
		assertEquals(0, Setting.my_ship_fix[0]);
		assertEquals(30, Setting.my_ship_ap[0]);
		assertEquals(View.INVISIBLE, visibility(R.id.my_fix_1));
	}

	@Test
	public void mapButtonsAndBackKeySaveTheState() {
		open();
		Setting.money = 777;
		// Each way back to the map, the two map buttons and the back key, must save the money set
		// just before it.
		click(R.id.btn_map_bottom);
		assertEquals(MapActivity.class.getName(), started());
		assertEquals(777, Game.saved().getInt("money", 0));
		Setting.money = 888;
		click(R.id.btn_map);
		assertEquals(MapActivity.class.getName(), started());
		assertEquals(888, Game.saved().getInt("money", 0));
		Setting.money = 999;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(999, Game.saved().getInt("money", 0));
	}
}
