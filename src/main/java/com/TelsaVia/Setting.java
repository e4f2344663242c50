/*
 * Keeps the game state in static fields shared across the app: money and WP, the player's three
 * ship slots and their per-slot values, the eight-type cargo hold, and fixed tables indexed by
 * ship type or cargo type. Cargo capacity is the sum of the cargo values of the owned slots, and
 * addHuowu caps additions at that capacity. addMoney and addWp change their totals and then notify
 * topHandler, which the game activity sets in order to redraw its header.
 */
package com.TelsaVia;

import android.os.Handler;

//数据存储
public class Setting {
	/*物品*/
	//资金
	public static int money = 0;
	//威望
	public static int wp = 0;

	//主角位置
	public static float myBoat_MapX=200*GameUtil.beishu;public static float myBoat_MapY=200*GameUtil.beishu;
	//港口索引*
	public static int gangkouIndex=0;

	//外面地图*
	public static int[] map = {1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
	//敌方船只,数量
	public static int[] enemy_ship = new int[]{1,1,1};
	//主角船只,数量
	public static int[] my_ship = new int[]{1,0,0};
	/**
	 * Each my_ship_* array has one entry per my_ship slot, and every entry starts at zero.
	 */
	public static int[] my_ship_fix = new int[3];//耐久修理*
	public static int[] my_ship_hull = new int[3];//船体系数学习*
	public static int[] my_ship_crew = new int[3];//训练*
	public static int[] my_ship_sail = new int[3];//帆装*
	/**
	 * Because these start at zero, getCargoSum returns 0 and addHuowu adds nothing until other
	 * code fills them.
	 */
	public static int[] my_ship_cargo = new int[3];//载货系数学习*
	public static int[] my_ship_damage = new int[3];//射击系数学习*
	//货仓
	public static int[] huowu = new int[8];
	public static int[] my_ship_ap = new int[3];//待ap把敌人都放进行动队列中
	//普通商人死亡时产生的掉落，显示的种类*
	public static int huowu_show_num = 3;
	
	/*商店提升*/
	public static boolean[] hullStudy = new boolean[3];
	public static boolean[] cargoStudy = new boolean[3];
	public static boolean[] damageStudy = new boolean[3];
	public static boolean[] hullBuy = new boolean[3];
	public static boolean[] cargoBuy = new boolean[3];
	public static boolean[] damageBuy = new boolean[3];
	/**
	 * The seven-entry tables from jiage to ap are parallel and indexed by ship type in name's
	 * order. For example, index 2 is "Caravel" with jiage 39000, wps 300, hull 80 and cargo 60.
	 */
	public static int[] jiage = new int[]{1200, 9200, 39000, 84000, 180000, 320000, 520000};
	public static int[] wps = new int[]{0, 0, 300, 500, 900, 1300, 3000};
	public static int[] hull=new int[]{30,60,80,125,175,225,300};//船体
	public static int[] crew=new int[]{15,45,30,80,100,100,300};//船员
	public static int[] sail=new int[]{11,40,70,50,150,180,300};//帆
	public static int[] cargo=new int[]{6,30,60,120,200,350,500};//货舱
	public static int[] damage=new int[]{20,30,40,50,60,70,90};//伤害
	public static int[] ap=new int[]{30,60,100,150,210,280,370};//行动值
	public static String[] name=new String[]{"Skiff","Cog","Caravel","Fluyt","Frigate","Corvette","Clipper"};//战船名字
	
	/**
	 * Stays null until the game activity assigns it; addMoney and addWp skip the notice while it
	 * is null.
	 */
	public static Handler topHandler;//刷新顶部显示
	
	/*我的船*/
	public static int getCargoSum(){
		// Only slots with a ship count above zero count toward capacity. With my_ship {1,0,0} and
		// my_ship_cargo {6,30,0}, the result is 6.
		int cargo_sum = 0;
		if(my_ship[0]>0){
			cargo_sum+=my_ship_cargo[0];
		}
		if(my_ship[1]>0){
			cargo_sum+=my_ship_cargo[1];
		}
		if(my_ship[2]>0){
			cargo_sum+=my_ship_cargo[2];
		}
		return cargo_sum;
	}
	public static int getCargoNum(){
		// Total units held across all eight cargo types.
		return huowu[0]+huowu[1]+huowu[2]+huowu[3]+huowu[4]+huowu[5]+huowu[6]+huowu[7];
	}
	public static void addHuowu(int type,int num){
		try{
			// Example: capacity 6 with 4 held. Adding 2 takes the first branch (6 <= 6); adding 5
			// takes the else branch and adds only 6 - 4 = 2. A type outside 0..7 throws an index
			// exception, which is caught and printed, leaving the hold unchanged.
			if(getCargoNum() + num <= getCargoSum()){
				huowu[type]+=num;
			}
			else{
				huowu[type]+=getCargoSum() - getCargoNum();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	public static void addMoney(int money)
	{
		// Nothing bounds the total; message code 1 tells the activity's handler to redraw money.
		Setting.money+=money;
		if(topHandler!=null){
		topHandler.sendEmptyMessage(1);}
	}
	public static void addWp(int wp)
	{
		Setting.wp+=wp;
		if(topHandler!=null){
		topHandler.sendEmptyMessage(2);}
	}
	/**
	 * Eight entries, indexed like huowu, as are the name and value arrays below.
	 */
	public static int[] huowu_tupian_array = new int[]{
			R.drawable.huowu_1,
			R.drawable.huowu_2,
			R.drawable.huowu_3,
			R.drawable.huowu_4,
			R.drawable.huowu_5,
			R.drawable.huowu_6,
			R.drawable.huowu_7,
			R.drawable.huowu_8
	};
	public static String[] huowu_name_array = new String[]{
			"Rice",
			"Corn",
			"Bananas",
			"Ore",
			"Coffee",
			"Rum",
			"Silver",
			"Gunpowder"
	};
	public static int[] huowu_jiage_array = new int[]{
			50,
			100,
			200,
			300,
			1500,
			4800,
			11000,
			20000
	};
}
