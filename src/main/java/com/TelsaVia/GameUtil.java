/*
 * Loads and stores the game's saved progress by copying the static fields of Setting to and from
 * one private SharedPreferences file, one key per array slot. Until getParams runs, Setting keeps
 * its own starting values; saveParams writes the current values back. Both methods use the same
 * key names, so a key renamed in one must be renamed in the other. The other static fields here
 * are shared values that these two methods do not touch.
 */
package com.TelsaVia;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;

public class GameUtil {

	/**
	 * Not used by getParams or saveParams: their Context parameter shadows this field, so each
	 * call uses the context it is given.
	 */
	public static Context context;
	public static boolean music = true;
	public static boolean sound = true;
	public static float beishu;
	public static int demage = 5;
	public static float w;
	public static float h;
	public static AudioManager am;
	
	/**
	 * 获保存在本地的参数
	 */
	
	public static void getParams(Context context){
		// Any exception ends the loading at that point, such as a ClassCastException when a key
		// holds a value of another type. Fields read before it keep the loaded values, and later
		// ones keep what they held before.
		try{
			// The file name must stay the same as in saveParams, or saved progress is not found.
			SharedPreferences sp=context.getSharedPreferences("haizhan",Context.MODE_PRIVATE);	//获取保存出需要的SharedPreferences对象
			
			// Defaults apply when a key is missing, as on a first run: each enemy slot starts at
			// 1.
			Setting.enemy_ship[0]= sp.getInt("enemy_ship_0", 1);
			Setting.enemy_ship[1] = sp.getInt("enemy_ship_1", 1);
			Setting.enemy_ship[2]= sp.getInt("enemy_ship_2", 1);
			Setting.myBoat_MapX=sp.getFloat("myBoat_MapX", 0);
			Setting.myBoat_MapY= sp.getFloat("myBoat_MapY", 0);
			Setting.gangkouIndex= sp.getInt("gangkouIndex", 1);
			
			// The first two map entries default to 1 and the remaining eight to 0, so Setting.map
			// must have at least 10 slots.
			Setting.map[0]= sp.getInt("map_0", 1);
			Setting.map[1] = sp.getInt("map_1", 1);
			Setting.map[2] = sp.getInt("map_2", 0);
			Setting.map[3]= sp.getInt("map_3", 0);
			Setting.map[4]= sp.getInt("map_4", 0);
			Setting.map[5]= sp.getInt("map_5", 0);
			Setting.map[6]= sp.getInt("map_6", 0);
			Setting.map[7]= sp.getInt("map_7", 0);
			Setting.map[8]= sp.getInt("map_8", 0);
			Setting.map[9]= sp.getInt("map_9", 0);
			
			Setting.money= sp.getInt("money", 0);			
			Setting.wp= sp.getInt("wp", 0);
			
			// Only slot 0 of the player's ships has non-zero defaults (ship 1, hull 30, crew 15,
			// sail 11, cargo 6, damage 20, ap 30). Slots 1 and 2 start at 0, and fix starts at 0
			// for all three.
			Setting.my_ship[0]= sp.getInt("my_ship_0", 1);
			Setting.my_ship[1]= sp.getInt("my_ship_1", 0);
			Setting.my_ship[2]= sp.getInt("my_ship_2", 0);
			Setting.my_ship_fix[0]= sp.getInt("my_ship_fix_0", 0);
			Setting.my_ship_fix[1]= sp.getInt("my_ship_fix_1", 0);
			Setting.my_ship_fix[2]= sp.getInt("my_ship_fix_2", 0);
			Setting.my_ship_hull[0]= sp.getInt("my_ship_hull_0", 30);
			Setting.my_ship_hull[1]= sp.getInt("my_ship_hull_1", 0);
			Setting.my_ship_hull[2]= sp.getInt("my_ship_hull_2", 0);
			Setting.my_ship_crew[0]= sp.getInt("my_ship_crew_0", 15);
			Setting.my_ship_crew[1]= sp.getInt("my_ship_crew_1", 0);
			Setting.my_ship_crew[2]= sp.getInt("my_ship_crew_2", 0);
			Setting.my_ship_sail[0]= sp.getInt("my_ship_sail_0", 11);
			Setting.my_ship_sail[1]= sp.getInt("my_ship_sail_1", 0);
			Setting.my_ship_sail[2]= sp.getInt("my_ship_sail_2", 0);
			Setting.my_ship_cargo[0]= sp.getInt("my_ship_cargo_0", 6);
			Setting.my_ship_cargo[1]= sp.getInt("my_ship_cargo_1", 0);
			Setting.my_ship_cargo[2]= sp.getInt("my_ship_cargo_2", 0);
			Setting.my_ship_damage[0]= sp.getInt("my_ship_damage_0", 20);
			Setting.my_ship_damage[1]= sp.getInt("my_ship_damage_1", 0);
			Setting.my_ship_damage[2]= sp.getInt("my_ship_damage_2", 0);
			// Study and buy flags for each of the three slots start false when absent.
			Setting.hullStudy[0]= sp.getBoolean("hullStudy_0", false);
			Setting.hullStudy[1]= sp.getBoolean("hullStudy_1", false);
			Setting.hullStudy[2]= sp.getBoolean("hullStudy_2", false);
			Setting.cargoStudy[0]= sp.getBoolean("cargoStudy_0", false);
			Setting.cargoStudy[1]= sp.getBoolean("cargoStudy_1", false);
			Setting.cargoStudy[2]= sp.getBoolean("cargoStudy_2", false);
			Setting.damageStudy[0]= sp.getBoolean("damageStudy_0", false);
			Setting.damageStudy[1]= sp.getBoolean("damageStudy_1", false);
			Setting.damageStudy[2]= sp.getBoolean("damageStudy_2", false);
			Setting.hullBuy[0]= sp.getBoolean("hullBuy_0", false);
			Setting.hullBuy[1]= sp.getBoolean("hullBuy_1", false);
			Setting.hullBuy[2]= sp.getBoolean("hullBuy_2", false);
			Setting.cargoBuy[0]= sp.getBoolean("cargoBuy_0", false);
			Setting.cargoBuy[1]= sp.getBoolean("cargoBuy_1", false);
			Setting.cargoBuy[2]= sp.getBoolean("cargoBuy_2", false);
			Setting.damageBuy[0]= sp.getBoolean("damageBuy_0", false);
			Setting.damageBuy[1]= sp.getBoolean("damageBuy_1", false);
			Setting.damageBuy[2]= sp.getBoolean("damageBuy_2", false);
			
			// Keys here are 1-based while the array is 0-based: huowu[0] is stored under huowu_1
			// and huowu[7] under huowu_8, matching saveParams.
			Setting.huowu[0] = sp.getInt("huowu_1",0);  
			Setting.huowu[1] = sp.getInt("huowu_2",0);  
			Setting.huowu[2] = sp.getInt("huowu_3",0);  
			Setting.huowu[3] = sp.getInt("huowu_4",0); 
			Setting.huowu[4] = sp.getInt("huowu_5",0);  
			Setting.huowu[5] = sp.getInt("huowu_6",0); 
			Setting.huowu[6] = sp.getInt("huowu_7",0);  
			Setting.huowu[7] = sp.getInt("huowu_8",0); 
			
			Setting.huowu_show_num = sp.getInt("huowu_show_num",3);
			
			Setting.my_ship_ap[0] = sp.getInt("my_ship_ap_0",30);
			Setting.my_ship_ap[1] = sp.getInt("my_ship_ap_1",0);
			Setting.my_ship_ap[2] = sp.getInt("my_ship_ap_2",0);
			
			
			
		}catch(Exception e){
			// Only a tag and the method name are logged; the exception itself is dropped and the
			// caller is not told that loading stopped early.
			Log.e("============Exception", "getParams");
		}

	}
	
	/**
	 * 保存参数
	 */
	public static void saveParams(Context context){
		// Every value gets its own edit() and commit(), so each is written to storage separately.
		// If an exception stops the run partway, keys already committed stay changed and the
		// stored progress mixes new and old values.
		try {
			SharedPreferences sp=context.getSharedPreferences("haizhan",Context.MODE_PRIVATE);
			
			// commit() returns false on a failed write instead of throwing, so such a failure does
			// not reach the catch below.
			sp.edit().putInt("enemy_ship_0", Setting.enemy_ship[0]).commit();
			sp.edit().putInt("enemy_ship_1", Setting.enemy_ship[1]).commit();
			sp.edit().putInt("enemy_ship_2", Setting.enemy_ship[2]).commit();
			// Map position is stored as a float and read back with getFloat; reading it with
			// getInt would throw.
			sp.edit().putFloat("myBoat_MapX", Setting.myBoat_MapX).commit();
			sp.edit().putFloat("myBoat_MapY", Setting.myBoat_MapY).commit();
			sp.edit().putInt("gangkouIndex", Setting.gangkouIndex).commit();
			// Write order does not matter for loading, since getParams looks each value up by key.
			// The ap values are written here, ahead of the map, but read last there.
			sp.edit().putInt("my_ship_ap_0", Setting.my_ship_ap[0]).commit();
			sp.edit().putInt("my_ship_ap_1", Setting.my_ship_ap[1]).commit();
			sp.edit().putInt("my_ship_ap_2", Setting.my_ship_ap[2]).commit();
			
			sp.edit().putInt("map_0", Setting.map[0]).commit();
			sp.edit().putInt("map_1", Setting.map[1]).commit();
			sp.edit().putInt("map_2", Setting.map[2]).commit();
			sp.edit().putInt("map_3", Setting.map[3]).commit();
			sp.edit().putInt("map_4", Setting.map[4]).commit();
			sp.edit().putInt("map_5", Setting.map[5]).commit();
			sp.edit().putInt("map_6", Setting.map[6]).commit();
			sp.edit().putInt("map_7", Setting.map[7]).commit();
			sp.edit().putInt("map_8", Setting.map[8]).commit();
			sp.edit().putInt("map_9", Setting.map[9]).commit();
			
			sp.edit().putInt("money", Setting.money).commit();
			sp.edit().putInt("wp", Setting.wp).commit();	
			
			sp.edit().putInt("my_ship_0", Setting.my_ship[0]).commit();
			sp.edit().putInt("my_ship_1", Setting.my_ship[1]).commit();
			sp.edit().putInt("my_ship_2", Setting.my_ship[2]).commit();
			
			sp.edit().putInt("my_ship_fix_0", Setting.my_ship_fix[0]).commit();
			sp.edit().putInt("my_ship_fix_1", Setting.my_ship_fix[1]).commit();
			sp.edit().putInt("my_ship_fix_2", Setting.my_ship_fix[2]).commit();
			
			sp.edit().putInt("my_ship_hull_0", Setting.my_ship_hull[0]).commit();
			sp.edit().putInt("my_ship_hull_1", Setting.my_ship_hull[1]).commit();
			sp.edit().putInt("my_ship_hull_2", Setting.my_ship_hull[2]).commit();
			
			sp.edit().putInt("my_ship_crew_0", Setting.my_ship_crew[0]).commit();
			sp.edit().putInt("my_ship_crew_1", Setting.my_ship_crew[1]).commit();
			sp.edit().putInt("my_ship_crew_2", Setting.my_ship_crew[2]).commit();
			
			sp.edit().putInt("my_ship_sail_0", Setting.my_ship_sail[0]).commit();
			sp.edit().putInt("my_ship_sail_1", Setting.my_ship_sail[1]).commit();
			sp.edit().putInt("my_ship_sail_2", Setting.my_ship_sail[2]).commit();
			
			sp.edit().putInt("my_ship_cargo_0", Setting.my_ship_cargo[0]).commit();
			sp.edit().putInt("my_ship_cargo_1", Setting.my_ship_cargo[1]).commit();
			sp.edit().putInt("my_ship_cargo_2", Setting.my_ship_cargo[2]).commit();
			
			sp.edit().putInt("my_ship_damage_0", Setting.my_ship_damage[0]).commit();
			sp.edit().putInt("my_ship_damage_1", Setting.my_ship_damage[1]).commit();
			sp.edit().putInt("my_ship_damage_2", Setting.my_ship_damage[2]).commit();
					
			sp.edit().putBoolean("hullStudy_0", Setting.hullStudy[0]).commit();
			sp.edit().putBoolean("hullStudy_1", Setting.hullStudy[1]).commit();
			sp.edit().putBoolean("hullStudy_2", Setting.hullStudy[2]).commit();
			
			sp.edit().putBoolean("cargoStudy_0", Setting.cargoStudy[0]).commit();
			sp.edit().putBoolean("cargoStudy_1", Setting.cargoStudy[1]).commit();
			sp.edit().putBoolean("cargoStudy_2", Setting.cargoStudy[2]).commit();
			
			sp.edit().putBoolean("damageStudy_0", Setting.damageStudy[0]).commit();
			sp.edit().putBoolean("damageStudy_1", Setting.damageStudy[1]).commit();
			sp.edit().putBoolean("damageStudy_2", Setting.damageStudy[2]).commit();
			
			sp.edit().putBoolean("hullBuy_0", Setting.hullBuy[0]).commit();
			sp.edit().putBoolean("hullBuy_1", Setting.hullBuy[1]).commit();
			sp.edit().putBoolean("hullBuy_2", Setting.hullBuy[2]).commit();
			
			sp.edit().putBoolean("cargoBuy_0", Setting.cargoBuy[0]).commit();
			sp.edit().putBoolean("cargoBuy_1", Setting.cargoBuy[1]).commit();
			sp.edit().putBoolean("cargoBuy_2", Setting.cargoBuy[2]).commit();
			
			sp.edit().putBoolean("damageBuy_0", Setting.damageBuy[0]).commit();
			sp.edit().putBoolean("damageBuy_1", Setting.damageBuy[1]).commit();
			sp.edit().putBoolean("damageBuy_2", Setting.damageBuy[2]).commit();
			
			sp.edit().putInt("huowu_show_num", Setting.huowu_show_num).commit();
			
			// Same 1-based key offset as in getParams: huowu[i] goes to huowu_(i+1).
			sp.edit().putInt("huowu_1", Setting.huowu[0]).commit();
			sp.edit().putInt("huowu_2", Setting.huowu[1]).commit();
			sp.edit().putInt("huowu_3", Setting.huowu[2]).commit();
			sp.edit().putInt("huowu_4", Setting.huowu[3]).commit();
			sp.edit().putInt("huowu_5", Setting.huowu[4]).commit();
			sp.edit().putInt("huowu_6", Setting.huowu[5]).commit();
			sp.edit().putInt("huowu_7", Setting.huowu[6]).commit();
			sp.edit().putInt("huowu_8", Setting.huowu[7]).commit();
						
			
		} catch (Exception e) {
			// As in getParams, only a tag is logged and the caller gets no signal that saving
			// stopped.
			Log.e("============", "saveParams");
		}
	}
	
	
}
