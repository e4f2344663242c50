/*
 * Chooses which of a map point's animation frames to draw, based on wall-clock time, and keeps the
 * point's screen position. nextFrame holds each frame for duration milliseconds before moving on.
 * The map view's touch code reads x, y, bitmaps[0], suoxiaoBeishu and type directly from these
 * protected fields.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class MapPointAnimationDraw {
	protected float suoxiaoBeishu;
	
	protected float x,y;
	protected Bitmap[] bitmaps;
	protected long duration;
	protected boolean repeat;
	
	protected Long lastBitmapTime;

	protected int step;
	
	protected int drawTime;
	
	protected int type;
	
	protected float degree;
	
	public MapPointAnimationDraw(float x,float y, Bitmap bitmap, long duration,int myType) {
		Bitmap[] bbs = {bitmap};
		this.x = x;
		this.y = y;
		this.suoxiaoBeishu = 0;
		this.bitmaps = bbs;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type = myType;
	}

	

	public MapPointAnimationDraw(float x,float y, Bitmap[] bitmaps, long duration, boolean repeat,int myType,float itsouxiaobeishu) {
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

	/**
	 * With three frames and duration 100, the first call stamps the time and returns frame 0.
	 * Later calls return bitmaps[step] until 100 ms pass, then return bitmaps[step++], so frame 0
	 * stays up for about two periods. When step reaches 3, repeat clears the stamp and restarts at
	 * frame 0; without repeat, null is returned from then on.
	 */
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
