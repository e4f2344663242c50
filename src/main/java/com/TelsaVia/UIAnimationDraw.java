/*
 * Animates a frame sequence for an on-screen UI element. The element carries a scale value, a
 * target point, and public hasAddbtn and isRemove flags that start false and are left for callers
 * to change. nextFrame steps through the frames on a timer in the same way as the other animation
 * classes: it restarts when it runs past the end if repeat is set, and otherwise returns null.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class UIAnimationDraw {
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
    protected float targetx,targety;
    public boolean hasAddbtn = false;
    public boolean isRemove = false;
    /**
     * 简单构造器
     */
    public UIAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration, boolean repeat, int myType,float itsouxiaobeishu,float tar_x,float tar_y)
    {
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration = duration;
        this.repeat = repeat;       
        this.lastBitmapTime = null;
        this.step = 0;
        this.type = myType;
        // The scale value is stored as given, without the screen-height adjustment that the
        // warship classes apply.
        this.suoxiaoBeishu = itsouxiaobeishu;
        this.targetx = tar_x;
        this.targety = tar_y;
    }
    
    /**
     * 获取下一帧的Bitmap
     */
    public Bitmap nextFrame() {
    	Bitmap bitmap = null;
        // With an empty array, a non-repeating animation returns null at once, while a repeating
        // one reaches bitmaps[0] and throws.
        if (step >= bitmaps.length ) {
            if (repeat) {
                lastBitmapTime = null;
            }
            else{
            	return null;
            }
        }
        if (lastBitmapTime == null) {
            lastBitmapTime = new Date().getTime();
            step = 0;
            bitmap = bitmaps[step];
        }
        else {
            long nowTime = System.currentTimeMillis();
            // Inside the interval the same frame is returned again; step changes only once more
            // than duration milliseconds have passed.
            if (nowTime - lastBitmapTime <= duration) {
                bitmap = bitmaps[step];
            }
            else {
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
