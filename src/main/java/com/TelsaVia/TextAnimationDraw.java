/*
 * Holds a frame sequence, a position, and an optional text with its Paint. nextFrame returns the
 * bitmap due at the current time and moves one frame forward each time more than duration
 * milliseconds have passed since the last advance. Timing state lives in step and lastBitmapTime,
 * so nextFrame is meant to be polled once per draw. A non-repeating sequence ends by returning
 * null.
 */
package com.TelsaVia;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Date;

public class TextAnimationDraw {
    //x,y坐标
    protected float x;
    protected float y;
    //所有图片
    protected Bitmap[] bitmaps;
    //播放步数
    protected int step;
    //播放帧间隔
    protected long duration;
    //动画类型
    protected int type;
    protected int drawTime;
    //上一次播放的时间
    protected Long lastBitmapTime;
    //是否重复循环
    protected boolean repeat;
    protected float degree;
    protected float suoxiaoBeishu = 0;
    protected String word;
    protected Paint itPaint;
    /**
     * 一张图片构造
     */
    public TextAnimationDraw(float x, float y, Bitmap bitmaps, long duration, int myType)
    {
    	// Wraps the single bitmap in a one-element array and always repeats; word and itPaint stay
    	// null.
    	Bitmap[] bitmapAry = {bitmaps};
        this.x = x;
        this.y = y;
        this.bitmaps = bitmapAry;
        this.duration = duration;
        this.repeat = true;       
        this.lastBitmapTime = null;
        this.step = 0;
        this.type = myType;
    }
    
    /**
     * 自定义构造器
     */
    public TextAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration, boolean repeat, int myType,String itword,Paint itsPaint)
    {
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration = duration;
        this.repeat = repeat;       
        this.lastBitmapTime = null;
        this.step = 0;
        this.type = myType;
        this.word = itword;
        this.itPaint = itsPaint;
    }

    /**
     * 获取下一帧的Bitmap
     */
    public Bitmap nextFrame() {
    	Bitmap bitmap = null;
        // Trace with 3 frames and a duration of 100: calls at 0, 150, 300 and 450 ms return frames
        // 0, 0, 1 and 2, leaving step at 3. The next call restarts at frame 0 if repeat is set,
        // and otherwise returns null from then on.
        if (step >= bitmaps.length ) {
            if (repeat) {
                lastBitmapTime = null;
            }
            else{
            	return null;
            }
        }
        // A null time marks a fresh start: the clock begins now and frame 0 is returned without
        // advancing step.
        if (lastBitmapTime == null) {
            lastBitmapTime = new Date().getTime();
            step = 0;
            bitmap = bitmaps[step];
        }
        else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastBitmapTime <= duration) {
                bitmap = bitmaps[step];
            }
            else {
                lastBitmapTime = nowTime;
                drawTime++;
                // Returns the current frame and then moves step forward, so each frame stays for
                // at least one interval past the call that reached it.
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
