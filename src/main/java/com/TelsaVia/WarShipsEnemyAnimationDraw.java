/*
 * Represents an enemy warship in battle. It has the same timed frame animation and combat fields
 * as the player's ship class, and its full constructor applies the same screen-height scaling of
 * the size factor. Unlike the player's ship class, it always starts at full life, because one
 * argument sets both total and current life. It relies on GameUtil.h being set before
 * construction.
 */
package com.TelsaVia;

import android.graphics.Bitmap;

import java.util.Date;

public class WarShipsEnemyAnimationDraw {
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
    //货物种类和数量
    protected float cargo; protected int cargo_type;
    //缩小倍数
    public float suoxiaoBeishu = 2;
    //总生命值和当前生命值
    protected float total_life,life;
    //是否被选中
    protected boolean hasChosed = false;
    //ap值
    protected float ap;
    //每动一帧，ap值增加
    protected float ap_everyAdd;
    //攻击伤害值
    protected float attact_demage;
    //x方向偏移值
    protected float offset_x = 0;
    //是否被摧毁
    protected boolean isDestory = false;
    /**
     * 简单构造器
     */
    public WarShipsEnemyAnimationDraw(float x, float y, Bitmap bitmaps, long duration, int myType)
    {
    	// Single-bitmap form: a looping one-frame animation whose life, ap and damage stay zero.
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
    public WarShipsEnemyAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration, boolean repeat, int myType,float suoxiao,float itAp,float itLife,float itap_everyAdd,float itattact_demage)
    {
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration = duration;
        this.repeat = repeat;       
        this.lastBitmapTime = null;
        this.step = 0;
        this.type = myType;
        // Example: suoxiao 3 on a 1440-pixel-tall screen gives 3 / (1440 / 480) = 1.
        this.suoxiaoBeishu = suoxiao / (GameUtil.h / 480.0F);
        this.total_life = itLife;
        // Current life equals total life, so every enemy built here starts undamaged.
        this.life = itLife;
        this.ap = itAp;
        this.ap_everyAdd = itap_everyAdd;
        this.attact_demage = itattact_demage;
    }
    
    /**
     * 获取下一帧的Bitmap
     */
    public Bitmap nextFrame() {
    	Bitmap bitmap = null;
        // After the last frame, repeat decides between restarting at frame 0 and returning null.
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
            // Calls inside the interval repeat the current frame and change nothing else.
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
