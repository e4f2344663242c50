/*
 * Animated bitmap sequence for an enemy group on the map, which also keeps a target point and the
 * three enemy_ship values it was built with. nextFrame works as in MapBoatAnimationDraw, advancing
 * step after each interval of duration milliseconds and looping or stopping at the end according
 * to repeat.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class MapBoatEnemyAnimationDraw {
	protected float x;                          //要画的位图坐标
	protected float y;
	protected float target_x;
	protected float target_y;
	protected float suoxiaoBeishu = 0;
	protected float degree;
	protected Bitmap[] bitmaps;                 //位图列表
	protected long duration;                    //图片转换的的间隔
	protected boolean repeat;                   //是否反复循环播放
	protected Long lastBitmapTime;       		//上次画图的时间
	protected int step;                         //位图列表中的第几张图片
	protected int type;
	protected int drawTime;  //画的次数
	protected boolean isTheFightTarget = false;   //是否是戦斗目标
	protected int[]  enemy_ship = new int[3];  //敌船由3条船组成
	
	
	/**单张位图时的构造函数*/
	public MapBoatEnemyAnimationDraw(float x, float y,Bitmap bitmap,long duration,int myType) {  
		// This constructor leaves target_x and target_y at 0 and enemy_ship as a new array of
		// three zeros.
		Bitmap[] bitmaps = new Bitmap[]{bitmap};
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = myType;
	}

	/**循环播放时的构造函数*/
	public MapBoatEnemyAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType,float itsouxiaobeishu,int[] itenemyBoat) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = myType;
		this.suoxiaoBeishu = itsouxiaobeishu;
		// The caller's array is stored by reference, so later changes to it on either side are
		// seen by both.
		this.enemy_ship = itenemyBoat;
		// The target starts equal to the current position.
		this.target_x = x;
		this.target_y = y;
	}	
	
	/** 获取下一帧的图片*/
	public Bitmap nextFrame() {
		Bitmap bmp = null;

		if (step >= bitmaps.length) {
			if (repeat)
				lastBitmapTime = null;
			else
				return bmp;
		}
		if (lastBitmapTime == null) {
			lastBitmapTime = new Date().getTime();
			step = 0;
			bmp = bitmaps[0];
		} else {
			long nowTime = System.currentTimeMillis();
			if (nowTime - lastBitmapTime <= duration) {
				bmp = bitmaps[step];
			} else {
				lastBitmapTime = nowTime;
				drawTime++;
				bmp = bitmaps[step++];
			}
		}

		return bmp;
	}

	//获取x位置
	public float getX() {
		return x;
	}

	//获取y位置
	public float getY() {
		return y;
	}
}
