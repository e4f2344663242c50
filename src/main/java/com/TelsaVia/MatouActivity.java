/*
 * Runs the harbor screen of the game, where the player trades goods and repairs, replaces and
 * upgrades up to three ship slots. Every action reads and writes the static fields of Setting
 * directly. onStart reloads those fields through GameUtil.getParams and redraws the header, the
 * ship strip and the goods rows. Changes are saved through GameUtil.saveParams on Back, before
 * opening the map and in onStop. Panels are plain views toggled between VISIBLE and INVISIBLE,
 * mostly with a slide-in animation, and each handler hides the panel it leaves and shows the one
 * it opens. currentShip (slot 1-3) and detailsShip (type 1-7) carry a choice from one panel's
 * click to the next, and each handler that changes Setting calls one of the fresh methods to
 * redraw.
 */
package com.TelsaVia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Every view field is filled by initRes in onCreate and used afterwards without a null check, so a
 * layout missing one of the ids fails at the first refresh or binding that touches it.
 */
public class MatouActivity extends Activity {
	
	/**
	 * Created and given its load request in onCreate; its listener shows it as soon as loading
	 * finishes.
	 */
	private InterstitialAd interstitialAd;// 插屏广告
	
	/**
	 * Header labels written by both freshMatou and freshHuowu, which both rewrite the cargo and
	 * money text; only freshMatou writes wp_id.
	 */
	private TextView cargo_id;
	private TextView money_id;
	private TextView wp_id;
	private LinearLayout buy_huowu_layout;
	private LinearLayout sell_huowu_layout;
	private LinearLayout trade_layout;
	private Button btn_buy;
	private Button btn_sell;
	private Button btn_close;
	private Button btn_map;
	/**
	 * The ten row arrays each hold eight entries filled in initRes; index i in every array belongs
	 * to the same goods row and matches index i of Setting.huowu and Setting.huowu_jiage_array.
	 */
	private Button []btn_buy_array;
	private Button []btn_sell_array;
	private TextView []buy_mingzi_array;
	private TextView []sell_mingzi_array;
	private TextView []buy_daizi_array;
	private TextView []sell_daizi_array;
	private TextView []buy_jine_array;
	private TextView []sell_jine_array;
	private ImageView []buy_img_array;
	private ImageView []sell_img_array;
	/**
	 * The three animations are loaded in onCreate after bindEvent; the listeners read these fields
	 * only when clicked, so the later load is still in time.
	 */
	private Animation show_anim_top_down;
	private Animation hide_anim;
	private Animation show_anim;
	private RelativeLayout show_trade_layout;
	private Button btn_trade;
	private Button btn_map_bottom;
	private Button upgrade_btn_close;
	private RelativeLayout shengji_layout;
	private TextView text_upgrade_hull;
	private TextView text_upgrade_crew;
	private TextView text_upgrade_sail;
	private TextView text_upgrade_cargo;
	private TextView text_upgrade_damage;
	private Button upgrade_hull_study;
	private Button upgrade_cargo_study;
	private Button upgrade_damage_study;
	private Button upgrade_hull_buy;
	private Button upgrade_cargo_buy;
	private Button upgrade_damage_buy;
	private ImageView upgrade_ship;
	/**
	 * Strip holding the three ship slots; it slides in with show_anim_top_down whenever a panel
	 * closes back to the summary.
	 */
	private HorizontalScrollView xiuli_layout;
	private ImageView myship_1;
	private ImageView myship_2;
	private ImageView myship_3;
	private Button my_fix_1;
	private Button my_fix_2;
	private Button my_fix_3;
	private Button my_buy_1;
	private Button my_buy_2;
	private Button my_buy_3;
	private Button my_upgrade_1;
	private Button my_upgrade_2;
	private Button my_upgrade_3;
	private Button my_change_1;
	private Button my_change_2;
	private Button my_change_3;
	private RelativeLayout huanchuan_layout;
	private RelativeLayout huanchuan_menu_layout;
	private Button huanchuan_btn_close;
	private Button huanchuan_change_1;
	private Button huanchuan_change_2;
	private Button huanchuan_change_3;
	private Button huanchuan_change_4;
	private Button huanchuan_change_5;
	private Button huanchuan_change_6;
	private Button huanchuan_change_7;
	private Button huanchuan_menu_btn_close;
	private TextView huanchuan_name_text;
	private ImageView huanchuan_ship;
	private TextView huanchuan_hull;
	private TextView huanchuan_crew;
	private TextView huanchuan_sail;
	private TextView huanchuan_cargo;
	private TextView huanchuan_damage;
	private Button huanchuan_buy;
	
	//当前操作的船位(1-3)
	private int currentShip = 1;
	/**
	 * Ship type 1-7 last opened in the details panel by ChangeMenuOnClick; huanchuan_buy reads it
	 * together with currentShip to price and apply the swap.
	 */
	private int detailsShip = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);	// 无标题         
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
		setContentView(R.layout.matou);	
		initRes();		
		bindEvent();
		// Starts the count of higher-rate sales afresh for this activity instance; onStart does
		// not reset it, so coming back from another screen keeps the count.
		jishu = 0;
		show_anim_top_down = AnimationUtils
				.loadAnimation(this, R.anim.show_anim_top_down);
		hide_anim = AnimationUtils.loadAnimation(this, R.anim.hide_anim);
		show_anim = AnimationUtils.loadAnimation(this, R.anim.show_anim);
		// btn_close only starts hide_anim; hiding the trade panel and fading in show_trade_layout
		// happen here, when the animation ends.
		hide_anim.setAnimationListener(new AnimationListener() {					
			@Override
			public void onAnimationStart(Animation animation) {			
			}					
			@Override
			public void onAnimationRepeat(Animation animation) {		
			}				
			@Override
			public void onAnimationEnd(Animation animation) {		
				trade_layout.setVisibility(View.INVISIBLE);
				show_trade_layout.startAnimation(show_anim);
				show_trade_layout.setVisibility(View.VISIBLE);
			}
		});
		
	    // 插屏广告
		interstitialAd = new InterstitialAd(this);
		// 设置在AdMob上创建的广告单位ID
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Only onAdLoaded does more than log: it shows the ad the moment loading finishes, so the
		// ad appears over this screen after a successful load.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				Log.e("SeabaTTLEActivity---", "onAdClosed");
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.e("SeabaTTLEActivity---", "onAdFailedToLoad");
			}
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("SeabaTTLEActivity---", "onAdLeftApplication");
			}
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
				super.onAdLoaded();
				Log.e("SeabaTTLEActivity---", "onAdLoaded");
			}
			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("SeabaTTLEActivity---", "onAdOpened");
			}
		});
		// One request is made per onCreate; a failure is only logged by onAdFailedToLoad and
		// nothing here retries it.
		AdRequest request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
	}
	
	/**
	 * Capacity counts only slots whose type is above 0, so an empty slot adds nothing even if its
	 * stored cargo value is not zero: types [2,0,5] with cargo [30,40,50] give 30+50 = 80. The
	 * goods count adds all eight huowu entries, and the header shows e.g. Cargo:12/80.
	 */
	private void freshMatou(){
		int cargo_sum = 0;
		if(Setting.my_ship[0]>0){
			cargo_sum = cargo_sum + Setting.my_ship_cargo[0];
		}
		if(Setting.my_ship[1]>0){
			cargo_sum = cargo_sum + Setting.my_ship_cargo[1];
		}
		if(Setting.my_ship[2]>0){
			cargo_sum = cargo_sum + Setting.my_ship_cargo[2];
		}
		int cargo_num = Setting.huowu[0]+Setting.huowu[1]+Setting.huowu[2]+Setting.huowu[3]+Setting.huowu[4]+Setting.huowu[5]+Setting.huowu[6]+Setting.huowu[7];
		cargo_id.setText("Cargo:"+cargo_num+"/"+cargo_sum);
		money_id.setText("$"+Setting.money);
		wp_id.setText("WP:"+Setting.wp);
		
		// Type 0 shows the empty-slot picture and types 1-7 show pictures a1-a7; any other value
		// matches no case and leaves the previous image in place. Slots 2 and 3 below repeat the
		// same mapping.
		switch(Setting.my_ship[0]){
		case 0:
			myship_1.setImageResource(R.drawable.newship);
			break;
		case 1:
			myship_1.setImageResource(R.drawable.a1);
			break;
		case 2:
			myship_1.setImageResource(R.drawable.a2);
			break;
		case 3:
			myship_1.setImageResource(R.drawable.a3);
			break;
		case 4:
			myship_1.setImageResource(R.drawable.a4);
			break;
		case 5:
			myship_1.setImageResource(R.drawable.a5);
			break;
		case 6:
			myship_1.setImageResource(R.drawable.a6);
			break;
		case 7:
			myship_1.setImageResource(R.drawable.a7);
			break;
		}
		switch(Setting.my_ship[1]){
		case 0:
			myship_2.setImageResource(R.drawable.newship);
			break;
		case 1:
			myship_2.setImageResource(R.drawable.a1);
			break;
		case 2:
			myship_2.setImageResource(R.drawable.a2);
			break;
		case 3:
			myship_2.setImageResource(R.drawable.a3);
			break;
		case 4:
			myship_2.setImageResource(R.drawable.a4);
			break;
		case 5:
			myship_2.setImageResource(R.drawable.a5);
			break;
		case 6:
			myship_2.setImageResource(R.drawable.a6);
			break;
		case 7:
			myship_2.setImageResource(R.drawable.a7);
			break;
		}
		switch(Setting.my_ship[2]){
		case 0:
			myship_3.setImageResource(R.drawable.newship);
			break;
		case 1:
			myship_3.setImageResource(R.drawable.a1);
			break;
		case 2:
			myship_3.setImageResource(R.drawable.a2);
			break;
		case 3:
			myship_3.setImageResource(R.drawable.a3);
			break;
		case 4:
			myship_3.setImageResource(R.drawable.a4);
			break;
		case 5:
			myship_3.setImageResource(R.drawable.a5);
			break;
		case 6:
			myship_3.setImageResource(R.drawable.a6);
			break;
		case 7:
			myship_3.setImageResource(R.drawable.a7);
			break;
		}
		// A repair cost of 0 hides the fix button, so FixOnClick is only reachable for a slot that
		// has something to pay; otherwise the button shows the cost, e.g. fix(250).
		if(Setting.my_ship_fix[0]==0){
			my_fix_1.setVisibility(View.INVISIBLE);
		}else{
			my_fix_1.setVisibility(View.VISIBLE);
			my_fix_1.setText("fix("+Setting.my_ship_fix[0]+")");
		}
		if(Setting.my_ship_fix[1]==0){
			my_fix_2.setVisibility(View.INVISIBLE);
		}else{
			my_fix_2.setVisibility(View.VISIBLE);
			my_fix_2.setText("fix("+Setting.my_ship_fix[1]+")");
		}
		if(Setting.my_ship_fix[2]==0){
			my_fix_3.setVisibility(View.INVISIBLE);
		}else{
			my_fix_3.setVisibility(View.VISIBLE);
			my_fix_3.setText("fix("+Setting.my_ship_fix[2]+")");
		}
		// An empty slot offers only buy, and an occupied one offers change and upgrade, which
		// keeps the upgrade path away from slots of type 0, where the type-minus-one lookups in
		// freshUpgrade and FixOnClick would use index -1.
		if(Setting.my_ship[0]==0){
			my_buy_1.setVisibility(View.VISIBLE);
			my_change_1.setVisibility(View.INVISIBLE);
			my_upgrade_1.setVisibility(View.INVISIBLE);
		}else{
			my_buy_1.setVisibility(View.INVISIBLE);
			my_change_1.setVisibility(View.VISIBLE);
			my_upgrade_1.setVisibility(View.VISIBLE);
		}
		if(Setting.my_ship[1]==0){
			my_buy_2.setVisibility(View.VISIBLE);
			my_change_2.setVisibility(View.INVISIBLE);
			my_upgrade_2.setVisibility(View.INVISIBLE);
		}else{
			my_buy_2.setVisibility(View.INVISIBLE);
			my_change_2.setVisibility(View.VISIBLE);
			my_upgrade_2.setVisibility(View.VISIBLE);
		}
		if(Setting.my_ship[2]==0){
			my_buy_3.setVisibility(View.VISIBLE);
			my_change_3.setVisibility(View.INVISIBLE);
			my_upgrade_3.setVisibility(View.INVISIBLE);
		}else{
			my_buy_3.setVisibility(View.INVISIBLE);
			my_change_3.setVisibility(View.VISIBLE);
			my_upgrade_3.setVisibility(View.VISIBLE);
		}		
	}
	/**
	 * Capacity and count come from Setting.getCargoSum and getCargoNum instead of being summed
	 * here. Buy rows follow Setting.huowu_show_num through the two switches below, and sell rows
	 * follow the player's stock of each good.
	 */
	private void freshHuowu(){
		int cargo_sum = Setting.getCargoSum();
		int cargo_num = Setting.getCargoNum();
		cargo_id.setText("Cargo:"+cargo_num+"/"+cargo_sum);
		money_id.setText("$"+Setting.money);
		
		// No case before case 1 has a break, so entering at n shows rows n-1 down to 0: n=3 makes
		// rows 2, 1 and 0 visible. n=0 or any value above 8 matches no case and shows nothing
		// here.
		switch(Setting.huowu_show_num){
		case 8:
			buy_img_array[7].setVisibility(View.VISIBLE);
			buy_mingzi_array[7].setVisibility(View.VISIBLE);
			buy_daizi_array[7].setVisibility(View.VISIBLE);
			buy_jine_array[7].setVisibility(View.VISIBLE);	
			btn_buy_array[7].setVisibility(View.VISIBLE);
		case 7:
			buy_img_array[6].setVisibility(View.VISIBLE);
			buy_mingzi_array[6].setVisibility(View.VISIBLE);
			buy_daizi_array[6].setVisibility(View.VISIBLE);
			buy_jine_array[6].setVisibility(View.VISIBLE);
			btn_buy_array[6].setVisibility(View.VISIBLE);
		case 6:
			buy_img_array[5].setVisibility(View.VISIBLE);
			buy_mingzi_array[5].setVisibility(View.VISIBLE);
			buy_daizi_array[5].setVisibility(View.VISIBLE);
			buy_jine_array[5].setVisibility(View.VISIBLE);
			btn_buy_array[5].setVisibility(View.VISIBLE);
		case 5:
			buy_img_array[4].setVisibility(View.VISIBLE);
			buy_mingzi_array[4].setVisibility(View.VISIBLE);
			buy_daizi_array[4].setVisibility(View.VISIBLE);
			buy_jine_array[4].setVisibility(View.VISIBLE);
			btn_buy_array[4].setVisibility(View.VISIBLE);
		case 4:
			buy_img_array[3].setVisibility(View.VISIBLE);
			buy_mingzi_array[3].setVisibility(View.VISIBLE);
			buy_daizi_array[3].setVisibility(View.VISIBLE);
			buy_jine_array[3].setVisibility(View.VISIBLE);	
			btn_buy_array[3].setVisibility(View.VISIBLE);
		case 3:
			buy_img_array[2].setVisibility(View.VISIBLE);
			buy_mingzi_array[2].setVisibility(View.VISIBLE);
			buy_daizi_array[2].setVisibility(View.VISIBLE);
			buy_jine_array[2].setVisibility(View.VISIBLE);
			btn_buy_array[2].setVisibility(View.VISIBLE);
		case 2:
			buy_img_array[1].setVisibility(View.VISIBLE);
			buy_mingzi_array[1].setVisibility(View.VISIBLE);
			buy_daizi_array[1].setVisibility(View.VISIBLE);
			buy_jine_array[1].setVisibility(View.VISIBLE);	
			btn_buy_array[1].setVisibility(View.VISIBLE);
		case 1:
			buy_img_array[0].setVisibility(View.VISIBLE);
			buy_mingzi_array[0].setVisibility(View.VISIBLE);
			buy_daizi_array[0].setVisibility(View.VISIBLE);
			buy_jine_array[0].setVisibility(View.VISIBLE);
			btn_buy_array[0].setVisibility(View.VISIBLE);
			break;
		}
		
		// Mirror of the switch above: entering at n hides rows n up to 7, so n=3 hides rows 3 to
		// 7. n=8 matches no case and hides nothing, which leaves all eight rows shown; values
		// outside 0-8 match neither switch and leave the rows as they were.
		switch(Setting.huowu_show_num){
		case 0:
			buy_img_array[0].setVisibility(View.INVISIBLE);
			buy_mingzi_array[0].setVisibility(View.INVISIBLE);
			buy_daizi_array[0].setVisibility(View.INVISIBLE);
			buy_jine_array[0].setVisibility(View.INVISIBLE);	
			btn_buy_array[0].setVisibility(View.INVISIBLE);
		case 1:
			buy_img_array[1].setVisibility(View.INVISIBLE);
			buy_mingzi_array[1].setVisibility(View.INVISIBLE);
			buy_daizi_array[1].setVisibility(View.INVISIBLE);
			buy_jine_array[1].setVisibility(View.INVISIBLE);	
			btn_buy_array[1].setVisibility(View.INVISIBLE);
		case 2:
			buy_img_array[2].setVisibility(View.INVISIBLE);
			buy_mingzi_array[2].setVisibility(View.INVISIBLE);
			buy_daizi_array[2].setVisibility(View.INVISIBLE);
			buy_jine_array[2].setVisibility(View.INVISIBLE);
			btn_buy_array[2].setVisibility(View.INVISIBLE);
		case 3:
			buy_img_array[3].setVisibility(View.INVISIBLE);
			buy_mingzi_array[3].setVisibility(View.INVISIBLE);
			buy_daizi_array[3].setVisibility(View.INVISIBLE);
			buy_jine_array[3].setVisibility(View.INVISIBLE);	
			btn_buy_array[3].setVisibility(View.INVISIBLE);
		case 4:
			buy_img_array[4].setVisibility(View.INVISIBLE);
			buy_mingzi_array[4].setVisibility(View.INVISIBLE);
			buy_daizi_array[4].setVisibility(View.INVISIBLE);
			buy_jine_array[4].setVisibility(View.INVISIBLE);	
			btn_buy_array[4].setVisibility(View.INVISIBLE);
		case 5:
			buy_img_array[5].setVisibility(View.INVISIBLE);
			buy_mingzi_array[5].setVisibility(View.INVISIBLE);
			buy_daizi_array[5].setVisibility(View.INVISIBLE);
			buy_jine_array[5].setVisibility(View.INVISIBLE);	
			btn_buy_array[5].setVisibility(View.INVISIBLE);
		case 6:
			buy_img_array[6].setVisibility(View.INVISIBLE);
			buy_mingzi_array[6].setVisibility(View.INVISIBLE);
			buy_daizi_array[6].setVisibility(View.INVISIBLE);
			buy_jine_array[6].setVisibility(View.INVISIBLE);	
			btn_buy_array[6].setVisibility(View.INVISIBLE);
		case 7:
			buy_img_array[7].setVisibility(View.INVISIBLE);
			buy_mingzi_array[7].setVisibility(View.INVISIBLE);
			buy_daizi_array[7].setVisibility(View.INVISIBLE);
			buy_jine_array[7].setVisibility(View.INVISIBLE);	
			btn_buy_array[7].setVisibility(View.INVISIBLE);
			break;
		}
		
		
		
		// A sell row is visible only while the player holds at least one of that good, and its
		// count label shows the amount held; HuowuSellBtnOnClick depends on this, since it
		// decrements the stock without checking it. The same rule repeats for goods 1 to 7 below.
		if(Setting.huowu[0]>0){
			sell_img_array[0].setVisibility(View.VISIBLE);
			sell_mingzi_array[0].setVisibility(View.VISIBLE);
			sell_daizi_array[0].setVisibility(View.VISIBLE);
			sell_jine_array[0].setVisibility(View.VISIBLE);	
			btn_sell_array[0].setVisibility(View.VISIBLE);
			sell_daizi_array[0].setText(String.valueOf(Setting.huowu[0]));
		}else{
			sell_img_array[0].setVisibility(View.INVISIBLE);
			sell_mingzi_array[0].setVisibility(View.INVISIBLE);
			sell_daizi_array[0].setVisibility(View.INVISIBLE);
			sell_jine_array[0].setVisibility(View.INVISIBLE);	
			btn_sell_array[0].setVisibility(View.INVISIBLE);
		}
		
		if(Setting.huowu[1]>0){
			sell_img_array[1].setVisibility(View.VISIBLE);
			sell_mingzi_array[1].setVisibility(View.VISIBLE);
			sell_daizi_array[1].setVisibility(View.VISIBLE);
			sell_jine_array[1].setVisibility(View.VISIBLE);
			btn_sell_array[1].setVisibility(View.VISIBLE);
			sell_daizi_array[1].setText(String.valueOf(Setting.huowu[1]));
		}else{
			sell_img_array[1].setVisibility(View.INVISIBLE);
			sell_mingzi_array[1].setVisibility(View.INVISIBLE);
			sell_daizi_array[1].setVisibility(View.INVISIBLE);
			sell_jine_array[1].setVisibility(View.INVISIBLE);	
			btn_sell_array[1].setVisibility(View.INVISIBLE);		
		}
		
		if(Setting.huowu[2]>0){
			sell_img_array[2].setVisibility(View.VISIBLE);
			sell_mingzi_array[2].setVisibility(View.VISIBLE);
			sell_daizi_array[2].setVisibility(View.VISIBLE);
			sell_jine_array[2].setVisibility(View.VISIBLE);
			btn_sell_array[2].setVisibility(View.VISIBLE);
			sell_daizi_array[2].setText(String.valueOf(Setting.huowu[2]));
		}else{
			sell_img_array[2].setVisibility(View.INVISIBLE);
			sell_mingzi_array[2].setVisibility(View.INVISIBLE);
			sell_daizi_array[2].setVisibility(View.INVISIBLE);
			sell_jine_array[2].setVisibility(View.INVISIBLE);
			btn_sell_array[2].setVisibility(View.INVISIBLE);		
		}
		
		if(Setting.huowu[3]>0){
			sell_img_array[3].setVisibility(View.VISIBLE);
			sell_mingzi_array[3].setVisibility(View.VISIBLE);
			sell_daizi_array[3].setVisibility(View.VISIBLE);
			sell_jine_array[3].setVisibility(View.VISIBLE);	
			btn_sell_array[3].setVisibility(View.VISIBLE);
			sell_daizi_array[3].setText(String.valueOf(Setting.huowu[3]));
		}else{
			sell_img_array[3].setVisibility(View.INVISIBLE);
			sell_mingzi_array[3].setVisibility(View.INVISIBLE);
			sell_daizi_array[3].setVisibility(View.INVISIBLE);
			sell_jine_array[3].setVisibility(View.INVISIBLE);
			btn_sell_array[3].setVisibility(View.INVISIBLE);		
		}
		
		if(Setting.huowu[4]>0){
			sell_img_array[4].setVisibility(View.VISIBLE);
			sell_mingzi_array[4].setVisibility(View.VISIBLE);
			sell_daizi_array[4].setVisibility(View.VISIBLE);
			sell_jine_array[4].setVisibility(View.VISIBLE);	
			btn_sell_array[4].setVisibility(View.VISIBLE);
			sell_daizi_array[4].setText(String.valueOf(Setting.huowu[4]));
		}else{
			sell_img_array[4].setVisibility(View.INVISIBLE);
			sell_mingzi_array[4].setVisibility(View.INVISIBLE);
			sell_daizi_array[4].setVisibility(View.INVISIBLE);
			sell_jine_array[4].setVisibility(View.INVISIBLE);
			btn_sell_array[4].setVisibility(View.INVISIBLE);		
		}
		
		if(Setting.huowu[5]>0){
			sell_img_array[5].setVisibility(View.VISIBLE);
			sell_mingzi_array[5].setVisibility(View.VISIBLE);
			sell_daizi_array[5].setVisibility(View.VISIBLE);
			sell_jine_array[5].setVisibility(View.VISIBLE);	
			btn_sell_array[5].setVisibility(View.VISIBLE);
			sell_daizi_array[5].setText(String.valueOf(Setting.huowu[5]));
		}else{
			sell_img_array[5].setVisibility(View.INVISIBLE);
			sell_mingzi_array[5].setVisibility(View.INVISIBLE);
			sell_daizi_array[5].setVisibility(View.INVISIBLE);
			sell_jine_array[5].setVisibility(View.INVISIBLE);
			btn_sell_array[5].setVisibility(View.INVISIBLE);		
		}
		
		if(Setting.huowu[6]>0){
			sell_img_array[6].setVisibility(View.VISIBLE);
			sell_mingzi_array[6].setVisibility(View.VISIBLE);
			sell_daizi_array[6].setVisibility(View.VISIBLE);
			sell_jine_array[6].setVisibility(View.VISIBLE);	
			btn_sell_array[6].setVisibility(View.VISIBLE);
			sell_daizi_array[6].setText(String.valueOf(Setting.huowu[6]));
		}else{
			sell_img_array[6].setVisibility(View.INVISIBLE);
			sell_mingzi_array[6].setVisibility(View.INVISIBLE);
			sell_daizi_array[6].setVisibility(View.INVISIBLE);
			sell_jine_array[6].setVisibility(View.INVISIBLE);
			btn_sell_array[6].setVisibility(View.INVISIBLE);		
		}
		
		if(Setting.huowu[7]>0){
			sell_img_array[7].setVisibility(View.VISIBLE);
			sell_mingzi_array[7].setVisibility(View.VISIBLE);
			sell_daizi_array[7].setVisibility(View.VISIBLE);
			sell_jine_array[7].setVisibility(View.VISIBLE);	
			btn_sell_array[7].setVisibility(View.VISIBLE);
			sell_daizi_array[7].setText(String.valueOf(Setting.huowu[7]));
		}else{
			sell_img_array[7].setVisibility(View.INVISIBLE);
			sell_mingzi_array[7].setVisibility(View.INVISIBLE);
			sell_daizi_array[7].setVisibility(View.INVISIBLE);
			sell_jine_array[7].setVisibility(View.INVISIBLE);
			btn_sell_array[7].setVisibility(View.INVISIBLE);		
		}
		
		
		
		
	}
	/**
	 * Fills the upgrade panel for slot currentShip, which must be set first. Hull, cargo and
	 * damage are the slot's own stored values, including bought upgrades. Crew and sail are read
	 * from the type tables through Setting.my_ship, so the slot must hold a type 1-7 when this
	 * runs.
	 */
	private void freshUpgrade(){
		text_upgrade_hull.setText("hull "+Setting.my_ship_hull[currentShip-1]);
		text_upgrade_crew.setText("crew "+Setting.crew[Setting.my_ship[currentShip-1]-1]);
		text_upgrade_sail.setText("sail "+Setting.sail[Setting.my_ship[currentShip-1]-1]);
		text_upgrade_cargo.setText("cargo "+Setting.my_ship_cargo[currentShip-1]);
		text_upgrade_damage.setText("damage "+Setting.my_ship_damage[currentShip-1]);
		// Each upgrade takes two steps per slot. The study button shows until the WP study is
		// done, then the buy button shows until the money purchase is made, after which neither
		// shows. With hullStudy false only study shows; with hullStudy true and hullBuy false only
		// buy shows.
		if(Setting.hullStudy[currentShip-1]){
			upgrade_hull_study.setVisibility(View.INVISIBLE);
		}else{
			upgrade_hull_study.setVisibility(View.VISIBLE);
		}
		if(Setting.cargoStudy[currentShip-1]){
			upgrade_cargo_study.setVisibility(View.INVISIBLE);
		}else{
			upgrade_cargo_study.setVisibility(View.VISIBLE);
		}
		if(Setting.damageStudy[currentShip-1]){
			upgrade_damage_study.setVisibility(View.INVISIBLE);
		}else{
			upgrade_damage_study.setVisibility(View.VISIBLE);
		}
		
		if(Setting.hullStudy[currentShip-1]&&!Setting.hullBuy[currentShip-1]){
			upgrade_hull_buy.setVisibility(View.VISIBLE);
		}else{
			upgrade_hull_buy.setVisibility(View.INVISIBLE);
		}
		if(Setting.cargoStudy[currentShip-1]&&!Setting.cargoBuy[currentShip-1]){
			upgrade_cargo_buy.setVisibility(View.VISIBLE);
		}else{
			upgrade_cargo_buy.setVisibility(View.INVISIBLE);
		}
		if(Setting.damageStudy[currentShip-1]&&!Setting.damageBuy[currentShip-1]){
			upgrade_damage_buy.setVisibility(View.VISIBLE);
		}else{
			upgrade_damage_buy.setVisibility(View.INVISIBLE);
		}
		
		// No case exists for 0 or for values above 7, so in those cases the image stays as it was
		// last set.
		switch(Setting.my_ship[currentShip-1]){
		case 1:
			upgrade_ship.setImageResource(R.drawable.a1);
			break;
		case 2:
			upgrade_ship.setImageResource(R.drawable.a2);
			break;
		case 3:
			upgrade_ship.setImageResource(R.drawable.a3);
			break;
		case 4:
			upgrade_ship.setImageResource(R.drawable.a4);
			break;
		case 5:
			upgrade_ship.setImageResource(R.drawable.a5);
			break;
		case 6:
			upgrade_ship.setImageResource(R.drawable.a6);
			break;
		case 7:
			upgrade_ship.setImageResource(R.drawable.a7);
			break;
		}
		
	}
	/**
	 * Number of sales paid at the higher rate by HuowuSellBtnOnClick; it is compared with the
	 * current cargo capacity, not with a fixed limit.
	 */
	private int jishu = 0;
	/**
	 * Attaches every click handler and must run after initRes. The handlers share currentShip,
	 * detailsShip and jishu, write straight into Setting, and then call the fresh methods to
	 * redraw.
	 */
	private void bindEvent(){
		// The buy and sell buttons act as tabs: the chosen one gets the pressed background and is
		// disabled until the other tab is chosen.
		btn_buy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				buy_huowu_layout.setVisibility(View.VISIBLE);
				sell_huowu_layout.setVisibility(View.INVISIBLE);
				btn_buy.setBackgroundResource(R.drawable.btn_bg_pressed);
				btn_buy.setEnabled(false);
				btn_sell.setBackgroundResource(R.drawable.btn_bg);
				btn_sell.setEnabled(true);
			}		
		});
		btn_sell.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				sell_huowu_layout.setVisibility(View.VISIBLE);
				buy_huowu_layout.setVisibility(View.INVISIBLE);
				btn_buy.setBackgroundResource(R.drawable.btn_bg);
				btn_buy.setEnabled(true);
				btn_sell.setBackgroundResource(R.drawable.btn_bg_pressed);
				btn_sell.setEnabled(false);
			}		
		});
		// The trade panel is hidden by the hide_anim listener set in onCreate once its animation
		// ends, while the ship strip slides in at once.
		btn_close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {		
				trade_layout.startAnimation(hide_anim);
				xiuli_layout.startAnimation(show_anim_top_down);
				xiuli_layout.setVisibility(View.VISIBLE);
			}		
		});	
		// Closing the upgrade panel brings back the summary and ship strip that UpgradeOnClick hid
		// when it opened the panel.
		upgrade_btn_close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {		
				shengji_layout.setVisibility(View.INVISIBLE);
				show_trade_layout.setVisibility(View.VISIBLE);
				xiuli_layout.startAnimation(show_anim_top_down);
				xiuli_layout.setVisibility(View.VISIBLE);
			}		
		});	
		// Setting is saved before the map activity starts; this activity is not finished here, and
		// onStop saves again when it leaves view.
		btn_map.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameUtil.saveParams(MatouActivity.this);
	    		Intent intent = new Intent();		
	    		intent.setClass(MatouActivity.this,MapActivity.class);
	    		startActivity(intent);				
			}		
		});
		// Same as btn_map, for the second map button.
		btn_map_bottom.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				GameUtil.saveParams(MatouActivity.this);
	    		Intent intent = new Intent();		
	    		intent.setClass(MatouActivity.this,MapActivity.class);
	    		startActivity(intent);				
			}		
		});
		// Opens the trade panel in place of the summary and ship strip; btn_close reverses this.
		btn_trade.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {	
				show_trade_layout.setVisibility(View.INVISIBLE);
				xiuli_layout.setVisibility(View.INVISIBLE);
				trade_layout.setVisibility(View.VISIBLE);
				trade_layout.startAnimation(show_anim);
			}		
		});
		huanchuan_btn_close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {		
				huanchuan_layout.setVisibility(View.INVISIBLE);
				show_trade_layout.setVisibility(View.VISIBLE);
				xiuli_layout.startAnimation(show_anim_top_down);
				xiuli_layout.setVisibility(View.VISIBLE);
			}		
		});	
		// Closing the details panel goes back to the ship list, not to the summary, so currentShip
		// stays set for the next pick.
		huanchuan_menu_btn_close.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {		
				huanchuan_menu_layout.setVisibility(View.INVISIBLE);
				huanchuan_layout.startAnimation(show_anim_top_down);
				huanchuan_layout.setVisibility(View.VISIBLE);
			}		
		});	
		my_fix_1.setOnClickListener(new FixOnClick(1));
		my_fix_2.setOnClickListener(new FixOnClick(2));
		my_fix_3.setOnClickListener(new FixOnClick(3));
		
		my_buy_1.setOnClickListener(new BuyOnClick(1));
		my_buy_2.setOnClickListener(new BuyOnClick(2));
		my_buy_3.setOnClickListener(new BuyOnClick(3));
		
		my_upgrade_1.setOnClickListener(new UpgradeOnClick(1));
		my_upgrade_2.setOnClickListener(new UpgradeOnClick(2));
		my_upgrade_3.setOnClickListener(new UpgradeOnClick(3));
		
		my_change_1.setOnClickListener(new ChangeOnClick(1));
		my_change_2.setOnClickListener(new ChangeOnClick(2));
		my_change_3.setOnClickListener(new ChangeOnClick(3));
		
		huanchuan_change_1.setOnClickListener(new ChangeMenuOnClick(1));
		huanchuan_change_2.setOnClickListener(new ChangeMenuOnClick(2));
		huanchuan_change_3.setOnClickListener(new ChangeMenuOnClick(3));
		huanchuan_change_4.setOnClickListener(new ChangeMenuOnClick(4));
		huanchuan_change_5.setOnClickListener(new ChangeMenuOnClick(5));
		huanchuan_change_6.setOnClickListener(new ChangeMenuOnClick(6));
		huanchuan_change_7.setOnClickListener(new ChangeMenuOnClick(7));
		// Swaps the ship in slot currentShip for type detailsShip. Picking the type already in the
		// slot only shows a toast.
		huanchuan_buy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.my_ship[currentShip-1]==detailsShip){
					Toast toast = Toast.makeText(MatouActivity.this, "Already yours!", Toast.LENGTH_SHORT);
					toast.show();
				}else{
					// For an empty slot the cost is the new type's full price and WP; otherwise it
					// is the difference from the current type. A new type priced 5000 and 300 WP
					// replacing one priced 2000 and 100 WP costs 3000 and 200. A cheaper new type
					// gives negative values, which pass both checks and add to money and WP.
					int chajia = Setting.jiage[detailsShip-1];
					int chawp = Setting.wps[detailsShip-1];
					if(Setting.my_ship[currentShip-1]>0){
						chajia = Setting.jiage[detailsShip-1] - Setting.jiage[Setting.my_ship[currentShip-1]-1];
						chawp = Setting.wps[detailsShip-1] - Setting.wps[Setting.my_ship[currentShip-1]-1];
					}
					// Money is checked before WP, so when both are short the player sees only the
					// money message.
					if(Setting.money>=chajia){
						if(Setting.wp>=chawp){
							// The slot takes the new type's base stats, and its repair cost and
							// all study and buy flags are cleared, so upgrades bought for the old
							// ship do not carry over to the new one.
							Setting.my_ship[currentShip-1]=detailsShip;
							Setting.money = Setting.money - chajia;
							Setting.wp = Setting.wp - chawp;
							Setting.my_ship_fix[currentShip-1]=0;
							Setting.my_ship_hull[currentShip-1]=Setting.hull[detailsShip-1];
							Setting.my_ship_crew[currentShip-1]=Setting.crew[detailsShip-1];
							Setting.my_ship_sail[currentShip-1]=Setting.sail[detailsShip-1];
							Setting.my_ship_cargo[currentShip-1]=Setting.cargo[detailsShip-1];
							Setting.my_ship_damage[currentShip-1]=Setting.damage[detailsShip-1];
							Setting.my_ship_ap[currentShip-1]=Setting.ap[detailsShip-1];
							Setting.hullStudy[currentShip-1]=false;
							Setting.cargoStudy[currentShip-1]=false;
							Setting.damageStudy[currentShip-1]=false;
							Setting.hullBuy[currentShip-1]=false;
							Setting.cargoBuy[currentShip-1]=false;
							Setting.damageBuy[currentShip-1]=false;

							// Closes the details panel straight back to the summary and strip,
							// then redraws the images, buttons and header.
							huanchuan_menu_layout.setVisibility(View.INVISIBLE);
							show_trade_layout.setVisibility(View.VISIBLE);
							xiuli_layout.startAnimation(show_anim_top_down);
							xiuli_layout.setVisibility(View.VISIBLE);
							
							freshMatou();
						}else{
							Toast toast = Toast.makeText(MatouActivity.this, "not enough WP!", Toast.LENGTH_SHORT);
							toast.show();
						}
					}else{
						Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
						toast.show();
					}					
				}
			}
		});
		
		// Studies cost 100, 200 and 300 WP for hull, cargo and damage and apply to slot
		// currentShip only. freshMatou redraws the WP label and freshUpgrade swaps the study
		// button for the buy button.
		upgrade_hull_study.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.wp>=100){
					Setting.wp = Setting.wp - 100;
					Setting.hullStudy[currentShip-1]=true;
					freshMatou();
					freshUpgrade();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough WP!", Toast.LENGTH_SHORT);
					toast.show();
				}
				
			}
		});
		upgrade_cargo_study.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.wp>=200){
					Setting.wp = Setting.wp - 200;
					Setting.cargoStudy[currentShip-1]=true;
					freshMatou();
					freshUpgrade();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough WP!", Toast.LENGTH_SHORT);
					toast.show();
				}				
			}
		});
		upgrade_damage_study.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.wp>=300){
					Setting.wp = Setting.wp - 300;
					Setting.damageStudy[currentShip-1]=true;
					freshMatou();
					freshUpgrade();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough WP!", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		// Upgrade purchases cost 1000, 1200 and 1500 money and add 20 hull, 10 cargo and 15 damage
		// to the slot's stored values. Setting the buy flag hides the button in freshUpgrade, so
		// each can be bought once per ship, until a swap clears the flags.
		upgrade_hull_buy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.money>=1000){
					Setting.money = Setting.money - 1000;
					Setting.hullBuy[currentShip-1]=true;
					Setting.my_ship_hull[currentShip-1] = Setting.my_ship_hull[currentShip-1] +20;
					freshMatou();
					freshUpgrade();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		upgrade_cargo_buy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.money>=1200){
					Setting.money = Setting.money - 1200;
					Setting.cargoBuy[currentShip-1]=true;
					// Capacity rises by 10 here, and freshMatou redraws the cargo label with the
					// new total: 80 becomes 90.
					Setting.my_ship_cargo[currentShip-1] = Setting.my_ship_cargo[currentShip-1] +10;
					freshMatou();
					freshUpgrade();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});
		upgrade_damage_buy.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if(Setting.money>=1500){
					Setting.money = Setting.money - 1500;
					Setting.damageBuy[currentShip-1]=true;
					Setting.my_ship_damage[currentShip-1] = Setting.my_ship_damage[currentShip-1] +15;
					freshMatou();
					freshUpgrade();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		});		
		// Row i of the buy and sell arrays gets handlers for good i, matching index i of
		// Setting.huowu.
		for(int i=0;i<8;i++){
			btn_buy_array[i].setOnClickListener(new HuowuBuyBtnOnClick(i));
			btn_sell_array[i].setOnClickListener(new HuowuSellBtnOnClick(i));
		}
		
	}
	/**
	 * Looks up every view once from the matou layout. The eight-row arrays are built here so that
	 * row i ties to the ids ending in i+1, e.g. buy_img_1 at index 0 and btn_sell_8 at index 7.
	 */
	private void initRes(){
		cargo_id = (TextView)findViewById(R.id.cargo_id);
		money_id = (TextView)findViewById(R.id.money_id);
		wp_id = (TextView)findViewById(R.id.wp_id);
		buy_huowu_layout = (LinearLayout)findViewById(R.id.buy_huowu_layout);
		sell_huowu_layout = (LinearLayout)findViewById(R.id.sell_huowu_layout);
		trade_layout = (LinearLayout)findViewById(R.id.trade_layout);
		btn_buy = (Button)findViewById(R.id.btn_buy);
		btn_sell = (Button)findViewById(R.id.btn_sell);
		btn_close = (Button)findViewById(R.id.btn_close);
		btn_map = (Button)findViewById(R.id.btn_map);
		
		buy_img_array = new ImageView[8];
		sell_img_array = new ImageView[8];
		buy_mingzi_array = new TextView[8];
		sell_mingzi_array = new TextView[8];
		buy_daizi_array = new TextView[8];
		sell_daizi_array = new TextView[8];
		buy_jine_array = new TextView[8];
		sell_jine_array = new TextView[8];
		btn_buy_array = new Button[8];
		btn_sell_array = new Button[8];
		
		buy_img_array[0] = (ImageView)findViewById(R.id.buy_img_1);
		buy_img_array[1] = (ImageView)findViewById(R.id.buy_img_2);
		buy_img_array[2] = (ImageView)findViewById(R.id.buy_img_3);
		buy_img_array[3] = (ImageView)findViewById(R.id.buy_img_4);
		buy_img_array[4] = (ImageView)findViewById(R.id.buy_img_5);
		buy_img_array[5] = (ImageView)findViewById(R.id.buy_img_6);
		buy_img_array[6] = (ImageView)findViewById(R.id.buy_img_7);
		buy_img_array[7] = (ImageView)findViewById(R.id.buy_img_8);
		
		sell_img_array[0] = (ImageView)findViewById(R.id.sell_img_1);
		sell_img_array[1] = (ImageView)findViewById(R.id.sell_img_2);
		sell_img_array[2] = (ImageView)findViewById(R.id.sell_img_3);
		sell_img_array[3] = (ImageView)findViewById(R.id.sell_img_4);
		sell_img_array[4] = (ImageView)findViewById(R.id.sell_img_5);
		sell_img_array[5] = (ImageView)findViewById(R.id.sell_img_6);
		sell_img_array[6] = (ImageView)findViewById(R.id.sell_img_7);
		sell_img_array[7] = (ImageView)findViewById(R.id.sell_img_8);
		
		buy_mingzi_array[0] = (TextView)findViewById(R.id.buy_mingzi_text_1);
		buy_mingzi_array[1] = (TextView)findViewById(R.id.buy_mingzi_text_2);
		buy_mingzi_array[2] = (TextView)findViewById(R.id.buy_mingzi_text_3);
		buy_mingzi_array[3] = (TextView)findViewById(R.id.buy_mingzi_text_4);
		buy_mingzi_array[4] = (TextView)findViewById(R.id.buy_mingzi_text_5);
		buy_mingzi_array[5] = (TextView)findViewById(R.id.buy_mingzi_text_6);
		buy_mingzi_array[6] = (TextView)findViewById(R.id.buy_mingzi_text_7);
		buy_mingzi_array[7] = (TextView)findViewById(R.id.buy_mingzi_text_8);
		
		sell_mingzi_array[0] = (TextView)findViewById(R.id.sell_mingzi_text_1);
		sell_mingzi_array[1] = (TextView)findViewById(R.id.sell_mingzi_text_2);
		sell_mingzi_array[2] = (TextView)findViewById(R.id.sell_mingzi_text_3);
		sell_mingzi_array[3] = (TextView)findViewById(R.id.sell_mingzi_text_4);
		sell_mingzi_array[4] = (TextView)findViewById(R.id.sell_mingzi_text_5);
		sell_mingzi_array[5] = (TextView)findViewById(R.id.sell_mingzi_text_6);
		sell_mingzi_array[6] = (TextView)findViewById(R.id.sell_mingzi_text_7);
		sell_mingzi_array[7] = (TextView)findViewById(R.id.sell_mingzi_text_8);
		
		buy_daizi_array[0] = (TextView)findViewById(R.id.buy_daizi_text_1);
		buy_daizi_array[1] = (TextView)findViewById(R.id.buy_daizi_text_2);
		buy_daizi_array[2] = (TextView)findViewById(R.id.buy_daizi_text_3);
		buy_daizi_array[3] = (TextView)findViewById(R.id.buy_daizi_text_4);
		buy_daizi_array[4] = (TextView)findViewById(R.id.buy_daizi_text_5);
		buy_daizi_array[5] = (TextView)findViewById(R.id.buy_daizi_text_6);
		buy_daizi_array[6] = (TextView)findViewById(R.id.buy_daizi_text_7);
		buy_daizi_array[7] = (TextView)findViewById(R.id.buy_daizi_text_8);

		sell_daizi_array[0] = (TextView)findViewById(R.id.sell_daizi_text_1);
		sell_daizi_array[1] = (TextView)findViewById(R.id.sell_daizi_text_2);
		sell_daizi_array[2] = (TextView)findViewById(R.id.sell_daizi_text_3);
		sell_daizi_array[3] = (TextView)findViewById(R.id.sell_daizi_text_4);
		sell_daizi_array[4] = (TextView)findViewById(R.id.sell_daizi_text_5);
		sell_daizi_array[5] = (TextView)findViewById(R.id.sell_daizi_text_6);
		sell_daizi_array[6] = (TextView)findViewById(R.id.sell_daizi_text_7);
		sell_daizi_array[7] = (TextView)findViewById(R.id.sell_daizi_text_8);
		
		buy_jine_array[0] = (TextView)findViewById(R.id.buy_jine_text_1);
		buy_jine_array[1] = (TextView)findViewById(R.id.buy_jine_text_2);
		buy_jine_array[2] = (TextView)findViewById(R.id.buy_jine_text_3);
		buy_jine_array[3] = (TextView)findViewById(R.id.buy_jine_text_4);
		buy_jine_array[4] = (TextView)findViewById(R.id.buy_jine_text_5);
		buy_jine_array[5] = (TextView)findViewById(R.id.buy_jine_text_6);
		buy_jine_array[6] = (TextView)findViewById(R.id.buy_jine_text_7);
		buy_jine_array[7] = (TextView)findViewById(R.id.buy_jine_text_8);

		sell_jine_array[0] = (TextView)findViewById(R.id.sell_jine_text_1);
		sell_jine_array[1] = (TextView)findViewById(R.id.sell_jine_text_2);
		sell_jine_array[2] = (TextView)findViewById(R.id.sell_jine_text_3);
		sell_jine_array[3] = (TextView)findViewById(R.id.sell_jine_text_4);
		sell_jine_array[4] = (TextView)findViewById(R.id.sell_jine_text_5);
		sell_jine_array[5] = (TextView)findViewById(R.id.sell_jine_text_6);
		sell_jine_array[6] = (TextView)findViewById(R.id.sell_jine_text_7);
		sell_jine_array[7] = (TextView)findViewById(R.id.sell_jine_text_8);
		
		btn_buy_array[0] = (Button)findViewById(R.id.btn_buy_1);
		btn_buy_array[1] = (Button)findViewById(R.id.btn_buy_2);
		btn_buy_array[2] = (Button)findViewById(R.id.btn_buy_3);
		btn_buy_array[3] = (Button)findViewById(R.id.btn_buy_4);
		btn_buy_array[4] = (Button)findViewById(R.id.btn_buy_5);
		btn_buy_array[5] = (Button)findViewById(R.id.btn_buy_6);
		btn_buy_array[6] = (Button)findViewById(R.id.btn_buy_7);
		btn_buy_array[7] = (Button)findViewById(R.id.btn_buy_8);

		btn_sell_array[0] = (Button)findViewById(R.id.btn_sell_1);
		btn_sell_array[1] = (Button)findViewById(R.id.btn_sell_2);
		btn_sell_array[2] = (Button)findViewById(R.id.btn_sell_3);
		btn_sell_array[3] = (Button)findViewById(R.id.btn_sell_4);
		btn_sell_array[4] = (Button)findViewById(R.id.btn_sell_5);
		btn_sell_array[5] = (Button)findViewById(R.id.btn_sell_6);
		btn_sell_array[6] = (Button)findViewById(R.id.btn_sell_7);
		btn_sell_array[7] = (Button)findViewById(R.id.btn_sell_8);
		
		show_trade_layout = (RelativeLayout)findViewById(R.id.show_trade_layout);
		btn_trade = (Button)findViewById(R.id.btn_trade);
		btn_map_bottom = (Button)findViewById(R.id.btn_map_bottom);
		
		upgrade_btn_close = (Button)findViewById(R.id.upgrade_btn_close);
		shengji_layout = (RelativeLayout)findViewById(R.id.shengji_layout);
		text_upgrade_hull = (TextView)findViewById(R.id.text_upgrade_hull);
		text_upgrade_crew = (TextView)findViewById(R.id.text_upgrade_crew);
		text_upgrade_sail = (TextView)findViewById(R.id.text_upgrade_sail);
		text_upgrade_cargo = (TextView)findViewById(R.id.text_upgrade_cargo);
		text_upgrade_damage = (TextView)findViewById(R.id.text_upgrade_damage);
		upgrade_hull_study = (Button)findViewById(R.id.upgrade_hull_study);
		upgrade_cargo_study = (Button)findViewById(R.id.upgrade_cargo_study);
		upgrade_damage_study = (Button)findViewById(R.id.upgrade_damage_study);
		upgrade_hull_buy = (Button)findViewById(R.id.upgrade_hull_buy);
		upgrade_cargo_buy = (Button)findViewById(R.id.upgrade_cargo_buy);
		upgrade_damage_buy = (Button)findViewById(R.id.upgrade_damage_buy);
		upgrade_ship = (ImageView)findViewById(R.id.upgrade_ship);
		xiuli_layout = (HorizontalScrollView)findViewById(R.id.xiuli_layout);
		myship_1 = (ImageView)findViewById(R.id.myship_1);
		myship_2 = (ImageView)findViewById(R.id.myship_2);
		myship_3 = (ImageView)findViewById(R.id.myship_3);
		my_fix_1 = (Button)findViewById(R.id.my_fix_1);
		my_fix_2 = (Button)findViewById(R.id.my_fix_2);
		my_fix_3 = (Button)findViewById(R.id.my_fix_3);
		my_buy_1 = (Button)findViewById(R.id.my_buy_1);
		my_buy_2 = (Button)findViewById(R.id.my_buy_2);
		my_buy_3 = (Button)findViewById(R.id.my_buy_3);
		my_upgrade_1 = (Button)findViewById(R.id.my_upgrade_1);
		my_upgrade_2 = (Button)findViewById(R.id.my_upgrade_2);
		my_upgrade_3 = (Button)findViewById(R.id.my_upgrade_3);
		my_change_1 = (Button)findViewById(R.id.my_change_1);
		my_change_2 = (Button)findViewById(R.id.my_change_2);
		my_change_3 = (Button)findViewById(R.id.my_change_3);
		
		huanchuan_layout = (RelativeLayout)findViewById(R.id.huanchuan_layout);
		huanchuan_menu_layout = (RelativeLayout)findViewById(R.id.huanchuan_menu_layout);
		huanchuan_btn_close = (Button)findViewById(R.id.huanchuan_btn_close);
		huanchuan_change_1 = (Button)findViewById(R.id.huanchuan_change_1);
		huanchuan_change_2 = (Button)findViewById(R.id.huanchuan_change_2);
		huanchuan_change_3 = (Button)findViewById(R.id.huanchuan_change_3);
		huanchuan_change_4 = (Button)findViewById(R.id.huanchuan_change_4);
		huanchuan_change_5 = (Button)findViewById(R.id.huanchuan_change_5);
		huanchuan_change_6 = (Button)findViewById(R.id.huanchuan_change_6);
		huanchuan_change_7 = (Button)findViewById(R.id.huanchuan_change_7);
		huanchuan_menu_btn_close = (Button)findViewById(R.id.huanchuan_menu_btn_close);
		huanchuan_name_text = (TextView)findViewById(R.id.huanchuan_name_text);
		huanchuan_ship = (ImageView)findViewById(R.id.huanchuan_ship);
		huanchuan_hull = (TextView)findViewById(R.id.huanchuan_hull);
		huanchuan_crew = (TextView)findViewById(R.id.huanchuan_crew);
		huanchuan_sail = (TextView)findViewById(R.id.huanchuan_sail);
		huanchuan_cargo = (TextView)findViewById(R.id.huanchuan_cargo);
		huanchuan_damage = (TextView)findViewById(R.id.huanchuan_damage);
		huanchuan_buy = (Button)findViewById(R.id.huanchuan_buy);
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		// A held Back key sends repeats with a count above 0, so only the first press saves. The
		// event is then passed on, so Back still behaves as usual, and onStop saves once more as
		// the screen leaves view.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			//保存所有参数
  			GameUtil.saveParams(this);
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onStart() {
		// Puts the screen back to its default each time it becomes visible: summary, ship strip
		// and buy list shown, and sell list, upgrade, ship list and ship details hidden.
		sell_huowu_layout.setVisibility(View.INVISIBLE);
		shengji_layout.setVisibility(View.INVISIBLE);
		huanchuan_layout.setVisibility(View.INVISIBLE);
		huanchuan_menu_layout.setVisibility(View.INVISIBLE);
		show_trade_layout.setVisibility(View.VISIBLE);
		xiuli_layout.setVisibility(View.VISIBLE);
		buy_huowu_layout.setVisibility(View.VISIBLE);
		
		// Setting is reloaded before freshMatou and freshHuowu read it; swapping these steps would
		// draw the values held before the reload.
		GameUtil.getParams(this);
		freshMatou();
		freshHuowu();
		super.onStart();
	}	
	@Override
	protected void onStop() {
		// Saves on leaving, so the reload in onStart keeps the trades made on this screen.
		GameUtil.saveParams(this);
		super.onStop();
	}
	/** 购买货物按钮*/
	private class HuowuBuyBtnOnClick implements OnClickListener{
		/**
		 * Row index 0-7 given by bindEvent; the constructor replaces the initial 1.
		 */
		private int index = 1;
		public HuowuBuyBtnOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View v) {
			// Buying one unit needs a free cargo place and enough money; if either is missing
			// nothing happens and no message appears. With 79 of 80 places used, price 50 and
			// money 60, the result is 80 of 80 and money 10, and the next press does nothing.
			if(Setting.getCargoNum()<Setting.getCargoSum()&&Setting.money>=Setting.huowu_jiage_array[index]){
				Setting.huowu[index] ++;
				Setting.money = Setting.money - Setting.huowu_jiage_array[index];
				freshHuowu();
			}
		}	
	}
	/** 出售货物按钮*/
	private class HuowuSellBtnOnClick implements OnClickListener{
		/**
		 * Row index 0-7 given by bindEvent, as in the buy handler.
		 */
		private int index = 1;
		public HuowuSellBtnOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View v) {
			// Removes one unit without a stock check; this relies on freshHuowu hiding the sell
			// button once the count reaches 0.
			Setting.huowu[index] --;
			// While jishu is below the current capacity, a sale pays the price plus a tenth, using
			// integer division: price 55 pays 55+5 = 60 and price 9 pays 9+0 = 9. After that the
			// plain price is paid. Raising capacity, e.g. by buying the cargo upgrade, allows more
			// sales at the higher rate.
			if(jishu<Setting.getCargoSum()){
				Setting.money = Setting.money + Setting.huowu_jiage_array[index] + Setting.huowu_jiage_array[index]/10;
				jishu++;
			}else{
				Setting.money = Setting.money + Setting.huowu_jiage_array[index];
			}
			
			freshHuowu();
		}	
	}
	
	
	/**
	 * Opens the upgrade panel for slot index. currentShip is set before freshUpgrade because
	 * freshUpgrade reads it, and the study and buy handlers in bindEvent read it later.
	 */
	private class UpgradeOnClick implements OnClickListener{
		private int index = 1;
		public UpgradeOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View arg0) {
			xiuli_layout.setVisibility(View.INVISIBLE);
			show_trade_layout.setVisibility(View.INVISIBLE);
			shengji_layout.startAnimation(show_anim_top_down);
			shengji_layout.setVisibility(View.VISIBLE);
			
			currentShip = index;
			freshUpgrade();
		}
	}
	private class FixOnClick implements OnClickListener{
		/**
		 * Slot number 1-3, chosen per button in bindEvent.
		 */
		private int index = 1;
		public FixOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View arg0) {
			// Pays the slot's repair cost and restores its ap to the base ap of its type;
			// freshMatou then hides the fix button because the cost is 0. With money below the
			// cost a toast shows and nothing changes.
			switch(index){
			case 1:
				if(Setting.money>=Setting.my_ship_fix[0]){
					Setting.money = Setting.money - Setting.my_ship_fix[0];
					Setting.my_ship_fix[0] = 0;
					Setting.my_ship_ap[0] = Setting.ap[Setting.my_ship[0]-1];
					freshMatou();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
			case 2:
				if(Setting.money>=Setting.my_ship_fix[1]){
					Setting.money = Setting.money - Setting.my_ship_fix[1];
					Setting.my_ship_fix[1] = 0;
					Setting.my_ship_ap[1] = Setting.ap[Setting.my_ship[1]-1];
					freshMatou();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
			case 3:
				if(Setting.money>=Setting.my_ship_fix[2]){
					Setting.money = Setting.money - Setting.my_ship_fix[2];
					Setting.my_ship_fix[2] = 0;
					Setting.my_ship_ap[2] = Setting.ap[Setting.my_ship[2]-1];
					freshMatou();
				}else{
					Toast toast = Toast.makeText(MatouActivity.this, "not enough money!", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
			}
		}
	}
	/**
	 * Opens the ship list for an empty slot and records the slot in currentShip; because the slot
	 * is empty, ChangeMenuOnClick and huanchuan_buy charge the full price of the new type.
	 */
	private class BuyOnClick implements OnClickListener{
		private int index = 1;
		public BuyOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View arg0) {
			xiuli_layout.setVisibility(View.INVISIBLE);
			show_trade_layout.setVisibility(View.INVISIBLE);
			huanchuan_layout.startAnimation(show_anim_top_down);
			huanchuan_layout.setVisibility(View.VISIBLE);
			currentShip = index;
		}
	}
	/**
	 * Same steps as BuyOnClick, for an occupied slot; because the slot holds a type, later prices
	 * are the difference from that type.
	 */
	private class ChangeOnClick implements OnClickListener{
		private int index = 1;
		public ChangeOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View arg0) {
			xiuli_layout.setVisibility(View.INVISIBLE);
			show_trade_layout.setVisibility(View.INVISIBLE);
			huanchuan_layout.startAnimation(show_anim_top_down);
			huanchuan_layout.setVisibility(View.VISIBLE);
			currentShip = index;
		}
	}
	/**
	 * Shows ship type index, 1-7, from the type tables and records it in detailsShip, which the
	 * details panel's buy button reads.
	 */
	private class ChangeMenuOnClick implements OnClickListener{
		private int index = 1;
		public ChangeMenuOnClick(int index){
			this.index=index;
		}
		@Override
		public void onClick(View arg0) {
			detailsShip = index;
			huanchuan_layout.setVisibility(View.INVISIBLE);
			huanchuan_menu_layout.startAnimation(show_anim_top_down);
			huanchuan_menu_layout.setVisibility(View.VISIBLE);
			
			huanchuan_name_text.setText(Setting.name[index-1]);
			huanchuan_hull.setText("hull "+Setting.hull[index-1]);
			huanchuan_crew.setText("crew "+Setting.crew[index-1]);
			huanchuan_sail.setText("sail "+Setting.sail[index-1]);
			huanchuan_cargo.setText("cargo "+Setting.cargo[index-1]);
			huanchuan_damage.setText("damage "+Setting.damage[index-1]);
			// The price label uses the same difference rule as huanchuan_buy, giving e.g. Buy
			// (200WP) (3000$) on three lines; the check below then replaces the label when the
			// slot already holds this type.
			int chajia = Setting.jiage[detailsShip-1];
			int chawp = Setting.wps[detailsShip-1];
			if(Setting.my_ship[currentShip-1]>0){
				chajia = Setting.jiage[detailsShip-1] - Setting.jiage[Setting.my_ship[currentShip-1]-1];
				chawp = Setting.wps[detailsShip-1] - Setting.wps[Setting.my_ship[currentShip-1]-1];
			}
			huanchuan_buy.setText("Buy\n("+chawp+"WP)\n("+chajia+"$)");
			if(Setting.my_ship[currentShip-1]==detailsShip){
				huanchuan_buy.setText("Already\nyours!");
			}
			// Types 1-7 map to pictures a1-a7, the same mapping used for the ship strip.
			switch(index){
			case 1:
				huanchuan_ship.setImageResource(R.drawable.a1);
				break;
			case 2:
				huanchuan_ship.setImageResource(R.drawable.a2);
				break;
			case 3:
				huanchuan_ship.setImageResource(R.drawable.a3);
				break;
			case 4:
				huanchuan_ship.setImageResource(R.drawable.a4);
				break;
			case 5:
				huanchuan_ship.setImageResource(R.drawable.a5);
				break;
			case 6:
				huanchuan_ship.setImageResource(R.drawable.a6);
				break;
			case 7:
				huanchuan_ship.setImageResource(R.drawable.a7);
				break;
			}
		}
	}
}
