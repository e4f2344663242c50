/*
 * Gives the bitmap that should be on screen now for an animation at a fixed position, stepping
 * through the bitmaps array once per elapsed duration in milliseconds, with the same timing as
 * AnimationDraw. State lives in step, lastBitmapTime and drawTime and changes only inside
 * nextFrame, so each call both reads and moves the animation forward.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class LanghuaAnimationDraw {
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
	protected int isZhanLing = 0;
	protected boolean isTheFightTarget = false;   //是否是戦斗目标
	
	
	/**单张位图时的构造函数*/
	public LanghuaAnimationDraw(float x, float y,Bitmap bitmap,long duration,int myType) {  
		// A lone bitmap becomes a one-frame array with repeat on, so nextFrame keeps returning it
		// and restarting at step 0.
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
	public LanghuaAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType,float itsouxiaobeishu) {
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
	
	/**循环播放时的构造函数*/
	public LanghuaAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType,float itsouxiaobeishu,int isOur) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = myType;
		this.suoxiaoBeishu = itsouxiaobeishu;
		this.isZhanLing = isOur;
	}
	
	/** 获取下一帧的图片*/
	public Bitmap nextFrame() {
		Bitmap bmp = null;

		// Once step runs past the end, repeat decides: clearing lastBitmapTime makes the next
		// branch restart at frame 0, otherwise null is returned from now on.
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
				// drawTime counts interval expiries, not calls; step advances after the current
				// frame is returned.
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
