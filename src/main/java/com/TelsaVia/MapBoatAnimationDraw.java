/*
 * Frame timer for an animated bitmap sequence at x, y: nextFrame returns the bitmap to draw and
 * moves step forward when more than duration milliseconds have passed since the last switch. It
 * has two constructors: one takes a single looping bitmap, the other an array with a chosen repeat
 * flag and suoxiaoBeishu.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class MapBoatAnimationDraw {
	protected float x;                          //要画的位图坐标
	protected float y;
	protected float suoxiaoBeishu = 0;
	protected float degree;
	protected Bitmap[] bitmaps;                 //位图列表
	protected long duration;                    //图片转换的的间隔
	protected boolean repeat;                   //是否反复循环播放
	protected Long lastBitmapTime;       		//上次画图的时间
	protected int step;                         //位图列表中的第几张图片
	protected int type;
	protected int drawTime;  //画的次数
	protected boolean isHaveFightTarget = false;   //是否是戦斗目标
	
	
	/**单张位图时的构造函数*/
	public MapBoatAnimationDraw(float x, float y,Bitmap bitmap,long duration,int myType) {  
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
	public MapBoatAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType,float itsouxiaobeishu) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = myType;
		this.suoxiaoBeishu = itsouxiaobeishu;
	}

	
	/** 获取下一帧的图片*/
	public Bitmap nextFrame() {
		Bitmap bmp = null;
		 
		// For a non-repeating sequence this returns null for good once every frame has been shown.
		// An empty array likewise gives null without repeat, but throws with it.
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
				// nowTime becomes the new reference only here, so time spent on the same frame
				// keeps accumulating until the switch.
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
