/*
 * Animates a projectile's frames while moving it along a parabola. The full constructor derives a
 * velocity from the start and end points. nextFrame recomputes x and y from the time since
 * construction whenever it steps to the next frame. damage, warshipIndex and isFromEnemy are
 * stored but not read in this class.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class PaoDanAnimationDraw {
	protected float suoxiaoBeishu,degree;
	protected float start_X = 0f;
	protected float start_Y = 0f;
	protected float end_X = 0f;
	protected float end_Y = 0f;
	protected float v_x = 0f;
	protected float v_y = 0f;
	protected float damage = 0f;
	protected float x,y;
	protected Bitmap[] bitmaps;
	protected long duration;
	protected boolean repeat;
	
	protected Long lastBitmapTime;
	protected Long jumpTime;

	protected int step;
	
	protected int drawTime;
	
	protected int type;
	
	protected int warshipIndex;
	
	protected boolean isFromEnemy;
	
	protected float attact_demage;
	
	protected float ap_everyAdd;
	
	/**
	 * Single-frame form: repeat is on, and start, end and velocity stay 0.
	 */
	public PaoDanAnimationDraw(float x,float y, Bitmap bitmap, long duration,int myType) {
		Bitmap[] bbs = {bitmap};
		this.x = x;
		this.y = y;
		this.bitmaps = bbs;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.jumpTime = System.currentTimeMillis();
		this.step = 0;
		this.type = myType;
	}

	

	public PaoDanAnimationDraw(float x,float y, Bitmap[] bitmaps, long duration, boolean repeat,int myType,
			float it_start_X,float it_start_Y,float it_end_X,float it_end_Y,float itsouxiaobeishu,float itDamage,int itwarshipIndex,boolean itIsFromEnemy) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = myType;
		this.start_X = it_start_X;
		this.start_Y = it_start_Y;
		this.end_X = it_end_X;
		this.end_Y = it_end_Y;
		jumpTime =  System.currentTimeMillis();
		// With t = elapsed ms × 0.008, t is 8 at 1000 ms. Then x = start_X + v_x·8 = end_X and y =
		// start_Y + (end_Y − start_Y − 320) + 5·64 = end_Y. The shell therefore lands on the end
		// point after one second, rising on screen first because 320 is subtracted.
		v_x = (end_X-start_X)/8;
		v_y = (end_Y-start_Y-320)/8;
		// For example, a given value of 3 with GameUtil.h of 960 gives 3 / 2 = 1.5.
		suoxiaoBeishu = itsouxiaobeishu/(GameUtil.h/480f);
		damage  = itDamage;
		warshipIndex = itwarshipIndex;
		isFromEnemy = itIsFromEnemy;
	}

	public Bitmap nextFrame(){
		Bitmap bitmap = null;
		if(step>=bitmaps.length){
			if(repeat){
				lastBitmapTime = null;
			}else{
				return bitmap;
			}
		}
		if(lastBitmapTime==null){
			lastBitmapTime = new Date().getTime();
			bitmap = bitmaps[0];
			step = 0;
		}else{
			long nowTime = System.currentTimeMillis();
			if(nowTime - lastBitmapTime <= duration){
				bitmap = bitmaps[step];
			}else{
				lastBitmapTime = nowTime;
				drawTime++;
				// Position changes only when a frame advances, so it moves in steps of at least
				// duration ms. The first call leaves x and y at their constructor values.
				float t = (float) ((lastBitmapTime-jumpTime)*0.008);
				x = start_X+v_x*t;
				y = (float) (start_Y+v_y*t+5.0*t*t);
				bitmap = bitmaps[step++];
			}
		}
		return bitmap;
	}
	
	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
