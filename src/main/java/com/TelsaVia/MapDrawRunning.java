/*
 * Runs a drawing loop on a SurfaceHolder that paints a sea map with fixed map points, the player's
 * boat, wandering enemy boats, floating text and sliding UI panels. Each kind of drawable has two
 * lists: the add methods append to a buffer list under this object's lock from any thread, and
 * each frame the matching draw method moves the buffer into its playing list before iterating it,
 * dropping entries whose nextFrame returns null. The player's boat steers toward
 * target_X/target_Y, which map points and enemies flagged isTheFightTarget overwrite, and no boat
 * steps into the three polygons tested by PtInPolygon. When the player's boat comes within
 * 20*GameUtil.beishu of a flagged target, the code writes position and enemy fleet into Setting,
 * calls GameUtil.saveParams and posts a message through mHandler via setState. The constructor
 * loads bitmaps and seeds the lists, run is then driven on its own thread, and stopDrawing ends
 * the loop after the current frame.
 */
package com.TelsaVia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MapDrawRunning implements Runnable {

	/**
	 * Also used as the monitor for each whole frame in run and for setState, so another thread
	 * calling setState waits until the frame in progress is posted.
	 */
	private SurfaceHolder surfaceHolder;
	/**
	 * Checked once per frame by run; stopDrawing clears it.
	 */
	private boolean running;

	private Context gameContext;

	/**
	 * Scaled to exactly GameUtil.w by GameUtil.h in prepareImage and drawn first at 0,0 each
	 * frame, so it covers whatever the previous frame left.
	 */
	public Bitmap mainBg;// 背景图
	/**
	 * Each of these arrays holds a single bitmap loaded and scaled in prepareImage and is passed
	 * to the animation objects as their frame source.
	 */
	public Bitmap[] point;
	/**
	 * Picked by the highest value in Setting.my_ship; only values 1 to 7 load a sprite, any other
	 * leaves boat[0] null.
	 */
	public Bitmap[] boat;
	public Bitmap[] boatEnemy;// 敌人船帆的图
	public Bitmap[] battle_ui_bg;

	/**
	 * Shadow drawn under a boat whose x is greater than its target or that has reached its target
	 * on x; boat_shadow is used while x is below the target.
	 */
	public Bitmap[] boat_shadow_right;
	public Bitmap[] boat_shadow;
	public Bitmap[] battle_ui_btn_yes;
	public Bitmap[] battle_ui_btn_no;
    public Bitmap[] boatEnemy_right;// 敌人船帆的图
    public Bitmap[] boat_right;
	/**
	 * Drawn over every map point whose isZhanLing is not 1.
	 */
	public Bitmap haiDaoQi;

	public float suoxiaoBeishu = 2f;

	public List<AnimationDraw> animationDraws;// 正在播放的动画队列
	public List<AnimationDraw> buffers;// 缓冲队列(绘制时并入正在播放的队列)

	private List<TextAnimationDraw> textAnimationDraws;// 正在播放的动画队列
	private List<TextAnimationDraw> textBuffers;// 缓冲队列(绘制时并入正在播放的队列)

	private List<MapBoatAnimationDraw> boatAnimationDraws;// 正在播放的动画队列
	private List<MapBoatAnimationDraw> boatBuffers;// 缓冲队列(绘制时并入正在播放的队列)

	public List<MapBoatEnemyAnimationDraw> boatEnemyAnimationDraws;// 正在播放的动画队列
	public List<MapBoatEnemyAnimationDraw> boatEnemyBuffers;// 缓冲队列(绘制时并入正在播放的队列)

	public List<UIAnimationDraw> uiAnimationDraws;// 正在播放的动画队列
	public List<UIAnimationDraw> uiBuffers;// 缓冲队列(绘制时并入正在播放的队列)
	/**
	 * Vertex lists of three polygons built in prepareImage; a boat only steps when the probe point
	 * ahead of it lies outside all three.
	 */
	public List<PointDraw> pointDraws;
	public List<PointDraw> pointDraws2;
	public List<PointDraw> pointDraws3;

	/**
	 * Where the player's boat sails; initialised from the saved map position so the boat stays put
	 * until a flagged target overwrites it.
	 */
	public float target_X=Setting.myBoat_MapX;
	public float target_Y=Setting.myBoat_MapY;

	/**
	 * Set to true by addBattleUi.
	 */
	public boolean isHasAddUi=false;
	/**
	 * White, 10*GameUtil.beishu, sharing mFace1 with green and red.
	 */
	Paint main_text;
	Paint little_text;

	/* 声音 */
	public SoundPool soundPool;// 声明一个SoundPool
	/**
	 * play looks its sound key up here and unboxes the result, so every key it is given must have
	 * an entry.
	 */
	public HashMap<Integer, Integer> soundPoolMap;// 声明一个HashMap来存放sound id
	/**
	 * Current music stream volume read once in the constructor and passed to SoundPool.play as
	 * both left and right volume.
	 */
	int streamVolume;

	/**
	 * Receives the Bundle messages posted by setState.
	 */
	private Handler mHandler;
	private Typeface mFace1;

	public MapDrawRunning(SurfaceHolder surfaceHolder, Handler mHandler,
						  Context context) {
		this.surfaceHolder = surfaceHolder;
		this.mHandler = mHandler;
		this.gameContext = context;
		// Called before anything below reads GameUtil.beishu, GameUtil.w or GameUtil.h for text
		// sizes and bitmap scaling.
		GameUtil.getParams(gameContext);
		// The polygon lists must exist before prepareImage appends vertices to them.
		pointDraws = new ArrayList<PointDraw>();
		pointDraws2 = new ArrayList<PointDraw>();
		pointDraws3 = new ArrayList<PointDraw>();
	    main_text= new Paint();
		// The three paints share this asset typeface and the same 10*GameUtil.beishu size,
		// differing only in colour.
		mFace1 = Typeface.createFromAsset(gameContext.getAssets(), "fonts/primitive.ttf");
		main_text.setTypeface(mFace1);
		main_text.setTextSize(10*GameUtil.beishu);
		main_text.setColor(Color.WHITE);
		green= new Paint();
		green.setTypeface(mFace1);
		green.setTextSize(10*GameUtil.beishu);
		green.setColor(Color.GREEN);
		red= new Paint();
		red.setTypeface(mFace1);
		red.setTextSize(10*GameUtil.beishu);
		red.setColor(Color.RED);
		// All playing and buffer lists are created before prepareImage, whose add calls append to
		// the buffers.
		animationDraws = new ArrayList<AnimationDraw>();
		buffers = new ArrayList<AnimationDraw>();

		textAnimationDraws = new ArrayList<TextAnimationDraw>();
		textBuffers = new ArrayList<TextAnimationDraw>();

		boatAnimationDraws = new ArrayList<MapBoatAnimationDraw>();
		boatBuffers = new ArrayList<MapBoatAnimationDraw>();

		boatEnemyAnimationDraws = new ArrayList<MapBoatEnemyAnimationDraw>();
		boatEnemyBuffers = new ArrayList<MapBoatEnemyAnimationDraw>();

		uiAnimationDraws = new ArrayList<UIAnimationDraw>();
		uiBuffers = new ArrayList<UIAnimationDraw>();
		/* 声音 */
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>();
		/* 系统声音管理器 */
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		GameUtil.getParams(gameContext);
		// prepareImage can move Setting.myBoat_MapX/Y from 0,0 to 200*beishu, so the target is
		// read again after it; without this the boat would start sailing toward 0,0.
		prepareImage(this.gameContext);
		target_X=Setting.myBoat_MapX;
		target_Y=Setting.myBoat_MapY;
		running = true;

	}

	/**
	 * uLoop is the SoundPool loop count (0 plays once, -1 loops until stopped); priority and rate
	 * are both 1.
	 */
	public void play(int sound, int uLoop) {
		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,
				uLoop, 1);
	}

	/**
	 * There is no sleep, so the frame rate is set by how fast lockCanvas hands out canvases; a
	 * null canvas (surface not ready) just skips that pass.
	 */
	@Override
	public void run() {
		while (running) {
			synchronized (surfaceHolder) {
				Canvas canvas = null;
				try {
					canvas = surfaceHolder.lockCanvas(null);
					if (canvas != null) {
						// The filter turns on antialiasing and bitmap filtering for every draw on
						// this canvas, including the draws that pass a null Paint.
						canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
								Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
						doDraw(canvas);
					}
				} finally {
					if (canvas != null) {
						surfaceHolder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}
	}

	/**
	 * The call order sets the layering (background, map points, player boat, enemies, text, UI on
	 * top) and also the data flow: drawBasicAnimation updates the target before drawBoatAnimation
	 * reads it, while enemies update it afterwards, so the player steers toward an enemy's
	 * position from the previous frame.
	 */
	private void doDraw(Canvas canvas) {
		canvas.drawBitmap(mainBg, 0, 0, null);// 绘制地图背景
		drawBasicAnimation(canvas);
		drawBoatAnimation(canvas);
		drawBoatEnemyAnimation(canvas);

		drawTextAnimation(canvas);
		drawUIAnimation(canvas);


	}
	/**
	 * Panels slide up 16*GameUtil.beishu per frame and snap once within that distance. Example
	 * with beishu 1, h 320: a panel from addBattleUi starts at y 400 with targety 160, reaches 160
	 * after 15 frames, and on the next frame takes the snap branch where a type 1 panel adds its
	 * buttons. A panel sitting more than one step above its targety never moves.
	 */
	public void drawUIAnimation(Canvas canvas) {
		// 将缓冲队列里的对象全部放到播放队列
		synchronized (this) {
			if (!uiBuffers.isEmpty()) {
				uiAnimationDraws.addAll(uiBuffers);
				uiBuffers.clear();
			}
		}
		if (!uiAnimationDraws.isEmpty()) {
			Iterator<UIAnimationDraw> aniIt = uiAnimationDraws.iterator();
			while (aniIt.hasNext()) {
				UIAnimationDraw ani = aniIt.next();
				Bitmap bitmap = ani.nextFrame();
				if (bitmap == null) {
					aniIt.remove();
				} else{
					if(ani.targety<ani.y) {
						ani.y -= 16 * GameUtil.beishu;
					}else if(Math.abs(ani.targety-ani.y)<=16 * GameUtil.beishu){
						ani.y=ani.targety;
						// hasAddbtn makes the buttons appear once; they go into uiBuffers rather
						// than the list being iterated, so the iterator is not disturbed and they
						// first show on the next frame.
						if(ani.type==1&&!ani.hasAddbtn) {
							ani.hasAddbtn=true;
							Log.e("addbtn","addbtn");
							// Both buttons start at their own target, 60*beishu left and right of
							// centre and 50*beishu below it, so they take the snap branch at once;
							// types 2 and 3 add nothing further.
							addUIAnimationDraw(new UIAnimationDraw(GameUtil.w / 2-60*GameUtil.beishu, GameUtil.h / 2+50*GameUtil.beishu,
									battle_ui_btn_yes, 100, true, 2, 1f,GameUtil.w / 2-60*GameUtil.beishu, GameUtil.h / 2+50*GameUtil.beishu));
							addUIAnimationDraw(new UIAnimationDraw(GameUtil.w / 2+60*GameUtil.beishu, GameUtil.h / 2+50*GameUtil.beishu,
									battle_ui_btn_no, 100, true, 3, 1f,GameUtil.w / 2+60*GameUtil.beishu, GameUtil.h / 2+50*GameUtil.beishu));
						}
					}
					// Centred on x,y; the half width and height use integer division.
					canvas.drawBitmap(bitmap,
							ani.x-bitmap.getWidth()/2,
							ani.y-bitmap.getHeight()/2, null);
					// Flagged by removeUI; the panel is still drawn this frame and dropped
					// afterwards.
					if (ani.isRemove) {
						aniIt.remove();
					}
				}

			}
		}
	}
	/**
	 * Map points are drawn around x,y at their bitmap size divided by suoxiaoBeishu. Example with
	 * beishu 1: the 100x40 point bitmap with suoxiaoBeishu 2 gives 100/2/2 = 25 and 40/2/2 = 10, a
	 * 50x20 rectangle from x-25,y-10 to x+25,y+10.
	 */
	public void drawBasicAnimation(Canvas canvas) {
		// 将缓冲队列里的对象全部放到播放队列
		synchronized (this) {
			if (!buffers.isEmpty()) {
				animationDraws.addAll(buffers);
				buffers.clear();
			}
		}
		if (!animationDraws.isEmpty()) {
			Iterator<AnimationDraw> aniIt = animationDraws.iterator();
			while (aniIt.hasNext()) {
				AnimationDraw ani = aniIt.next();
				Bitmap bitmap = ani.nextFrame();// 获取下一可用的帧
				if (bitmap == null) {
					aniIt.remove();
				} else{
					// A flagged point becomes the player's destination for this frame.
					if(ani.isTheFightTarget){
						target_X=ani.x;
						target_Y=ani.y;
					}
					canvas.drawBitmap(bitmap,
							new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
							new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
									(int)(ani.y-bitmap.getHeight()/2/ani.suoxiaoBeishu),
									(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
									(int)(ani.y+bitmap.getHeight()/2/ani.suoxiaoBeishu)), null);
					// The 56x50*beishu flag is drawn at the same centre and shrunk by the same
					// suoxiaoBeishu, 28x25 at beishu 1.
					if (ani.isZhanLing!=1){
						canvas.drawBitmap(haiDaoQi,
								new Rect(0, 0, haiDaoQi.getWidth(), haiDaoQi.getHeight()),
								new Rect((int)(ani.x-haiDaoQi.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-haiDaoQi.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+haiDaoQi.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+haiDaoQi.getHeight()/2/ani.suoxiaoBeishu)), null);
					}
				}
			}
		}
	}
	/**
	 * The player's boat steps 0.5*beishu per frame on each axis toward target_X/target_Y, probing
	 * 2*beishu ahead; if the probe lies inside any polygon that axis does not move this frame, but
	 * the sprite is still drawn. Movement on x happens before y, and the collision checks at the
	 * end use the updated position.
	 */
	public void drawBoatAnimation(Canvas canvas) {
		// 将缓冲队列里的对象全部放到播放队列
		synchronized (this) {
			if (!boatBuffers.isEmpty()) {
				boatAnimationDraws.addAll(boatBuffers);
				boatBuffers.clear();
			}
		}
		if (!boatAnimationDraws.isEmpty()) {
			Iterator<MapBoatAnimationDraw> aniIt = boatAnimationDraws.iterator();
			while (aniIt.hasNext()) {
				MapBoatAnimationDraw ani = aniIt.next();
				Bitmap bitmap = ani.nextFrame();// 获取下一可用的帧
				if (bitmap == null) {
					aniIt.remove();
				} else{
					//向目标移动
					 if(ani.x<target_X ){
						 if(!PtInPolygon(ani.x+2*GameUtil.beishu,ani.y,pointDraws)&&
								 !PtInPolygon(ani.x+2*GameUtil.beishu,ani.y,pointDraws2)&&
								 !PtInPolygon(ani.x+2*GameUtil.beishu,ani.y,pointDraws3)) {
							 ani.x += 0.5f * GameUtil.beishu;
						 }
						 canvas.drawBitmap(boat_shadow[0],
								 new Rect(0, 0, boat_shadow[0].getWidth(), boat_shadow[0].getHeight()),
								 new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y-2*GameUtil.beishu+bitmap.getHeight()/2/ani.suoxiaoBeishu),
										 (int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y+bitmap.getHeight()*2/2/ani.suoxiaoBeishu)), null);
						 canvas.drawBitmap(bitmap,
								 new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
								 new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y-bitmap.getHeight()/2/ani.suoxiaoBeishu),
										 (int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y+bitmap.getHeight()/2/ani.suoxiaoBeishu)), null);
					 }else if(ani.x>target_X){
						 if(!PtInPolygon(ani.x-2*GameUtil.beishu,ani.y,pointDraws)&&
								 !PtInPolygon(ani.x-2*GameUtil.beishu,ani.y,pointDraws2)&&
								 !PtInPolygon(ani.x-2*GameUtil.beishu,ani.y,pointDraws3)) {
							 ani.x -= 0.5f * GameUtil.beishu;
						 }
						 canvas.drawBitmap(boat_shadow_right[0],
								 new Rect(0, 0, boat_shadow_right[0].getWidth(), boat_shadow_right[0].getHeight()),
								 new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y-2*GameUtil.beishu+bitmap.getHeight()/2/ani.suoxiaoBeishu),
										 (int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y+bitmap.getHeight()*2/2/ani.suoxiaoBeishu)), null);
						 canvas.drawBitmap(boat_right[0],new Rect(0, 0, boat_right[0].getWidth(), boat_right[0].getHeight()),
								 new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y-bitmap.getHeight()/2/ani.suoxiaoBeishu),
										 (int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										 (int)(ani.y+bitmap.getHeight()/2/ani.suoxiaoBeishu)), null);
					 }
					// Snapping is needed because 0.5*beishu steps rarely land exactly on the
					// target. Example with beishu 1.5: x 100, target 100.6 steps to 100.75, then
					// the distance 0.15 is under 1.5 so x becomes 100.6. The snap is skipped when
					// the target itself lies inside a polygon.
					if(Math.abs(ani.x-target_X)<1*GameUtil.beishu){
						if(!PtInPolygon(target_X,ani.y,pointDraws)&&
								!PtInPolygon(target_X,ani.y,pointDraws2)&&
								!PtInPolygon(target_X,ani.y,pointDraws3)){
							ani.x = target_X;
						}
						canvas.drawBitmap(boat_shadow_right[0],
								new Rect(0, 0, boat_shadow_right[0].getWidth(), boat_shadow_right[0].getHeight()),
								new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-2*GameUtil.beishu+bitmap.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+bitmap.getHeight()*2/2/ani.suoxiaoBeishu)), null);
						canvas.drawBitmap(boat_right[0],new Rect(0, 0, boat_right[0].getWidth(), boat_right[0].getHeight()),
								new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-bitmap.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+bitmap.getHeight()/2/ani.suoxiaoBeishu)), null);
					}
					if(ani.y<target_Y){
						if(!PtInPolygon(ani.x,ani.y+2*GameUtil.beishu,pointDraws)&&
								!PtInPolygon(ani.x,ani.y+2*GameUtil.beishu,pointDraws2)&&
								!PtInPolygon(ani.x,ani.y+2*GameUtil.beishu,pointDraws3)) {
							ani.y += 0.5f * GameUtil.beishu;
						}
					}else if(ani.y>target_Y){
						if(!PtInPolygon(ani.x,ani.y-2*GameUtil.beishu,pointDraws)&&
								!PtInPolygon(ani.x,ani.y-2*GameUtil.beishu,pointDraws2)&&
								!PtInPolygon(ani.x,ani.y-2*GameUtil.beishu,pointDraws3)) {
							ani.y -= 0.5f * GameUtil.beishu;
						}
					}
					if(Math.abs(ani.y-target_Y)<1*GameUtil.beishu){
						if(!PtInPolygon(ani.x,target_Y,pointDraws)&&
								!PtInPolygon(ani.x,target_Y,pointDraws2)&&
								!PtInPolygon(ani.x,target_Y,pointDraws3)){
							ani.y = target_Y;
						}
					}
					// Contact with a flagged enemy needs a distance strictly under 20*beishu; at
					// beishu 1, offsets of 12 and 16 give exactly 20 and do not count. On contact
					// the enemy's fleet and the boat's position are stored and saved, the boat
					// leaves the list and mode 1 is posted.
					for(int i=0;i<boatEnemyAnimationDraws.size();i++){
						if(boatEnemyAnimationDraws.get(i).isTheFightTarget){
 							double l = Math.sqrt((boatEnemyAnimationDraws.get(i).x - ani.x) * (boatEnemyAnimationDraws.get(i).x - ani.x) + (boatEnemyAnimationDraws.get(i).y -
									ani.y) * (boatEnemyAnimationDraws.get(i).y - ani.y));
							if (l < 20*GameUtil.beishu) {
								 Setting.enemy_ship=boatEnemyAnimationDraws.get(i).enemy_ship;
								 Setting.myBoat_MapX=ani.x;
								 Setting.myBoat_MapY=ani.y;
								 GameUtil.saveParams(gameContext);
 								aniIt.remove();
								// Runs on the drawing thread while it already holds the
								// surfaceHolder lock, which is re-entrant for the same thread.
								setState(1,"");
 							}
						}
					}
					// Contact with a flagged map point stores its type in Setting.gangkouIndex.
					// Points whose isZhanLing is not 1 choose a fixed enemy fleet by type (type 3
					// gives {1,0,0}, type 10 gives {5,5,5}) and post mode 1; for types 1 and 2
					// only the position and gangkouIndex are updated. Points with isZhanLing 1
					// save and post mode 2.
					for(int i=0;i<animationDraws.size();i++){
						if(animationDraws.get(i).isTheFightTarget){
 							double l = Math.sqrt((animationDraws.get(i).x - ani.x) * (animationDraws.get(i).x - ani.x) + (animationDraws.get(i).y -
									ani.y) * (animationDraws.get(i).y - ani.y));
							if (l < 20*GameUtil.beishu) {
								Setting.gangkouIndex=animationDraws.get(i).type;
								//战灵 跳转ui
								if(animationDraws.get(i).isZhanLing!=1){
								    Setting.myBoat_MapX=ani.x;
								    Setting.myBoat_MapY=ani.y;
									if(animationDraws.get(i).type==3){
										int[]e=new int[3];
										e[0]=1;
										Setting.enemy_ship=e;
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==4){
										Setting.enemy_ship=new int[]{1,1,1};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==5){
										Setting.enemy_ship=new int[]{1,2,2};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==6){
										Setting.enemy_ship=new int[]{2,3,2};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==7){
										Setting.enemy_ship=new int[]{3,3,3};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==8){
										Setting.enemy_ship=new int[]{3,4,3};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==9){
										Setting.enemy_ship=new int[]{4,4,4};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}else if(animationDraws.get(i).type==10){
										Setting.enemy_ship=new int[]{5,5,5};
										GameUtil.saveParams(gameContext);
										aniIt.remove();
										setState(1,"");
									}

								}else{
									Setting.myBoat_MapX=ani.x;
									Setting.myBoat_MapY=ani.y;
									GameUtil.saveParams(gameContext);
									aniIt.remove();
									setState(2,"");
								}
 							}
						}
					}
				}
			}
		}
	}
	/**
	 * Enemies wander: each steps 0.3*beishu per frame toward its own target, probing 1*beishu
	 * ahead. When blocked, the target is mirrored through the current position and pushed 6*beishu
	 * further. Example with beishu 1: x 100 heading for 150 is blocked, so target_x becomes 100 -
	 * 50 - 6 = 44 and the boat turns back.
	 */
	public void drawBoatEnemyAnimation(Canvas canvas) {
		// 将缓冲队列里的对象全部放到播放队列
		synchronized (this) {
			if (!boatEnemyBuffers.isEmpty()) {
				boatEnemyAnimationDraws.addAll(boatEnemyBuffers);
				boatEnemyBuffers.clear();
			}
		}
		if (!boatEnemyAnimationDraws.isEmpty()) {
			Iterator<MapBoatEnemyAnimationDraw> aniIt = boatEnemyAnimationDraws.iterator();
			while (aniIt.hasNext()) {
				MapBoatEnemyAnimationDraw ani = aniIt.next();
				Bitmap bitmap = ani.nextFrame();// 获取下一可用的帧
				if (bitmap == null) {
					aniIt.remove();
				} else{
					// A flagged enemy becomes the player's destination; because enemies are drawn
					// after the player's boat, this value is used on the next frame.
					if(ani.isTheFightTarget) {
						target_X=ani.x;
						target_Y=ani.y;
					}
					// Exact equality is reached through the snap assignments below; a new random
					// target anywhere on the screen is then picked.
					if(ani.x==ani.target_x&&ani.y==ani.target_y){
						//刷新目标
						ani.target_x=(float)(Math.random()*GameUtil.w);
						ani.target_y=(float)(Math.random()*GameUtil.h);
					}
					//向目标移动
					if(ani.x<ani.target_x ){
						 //检测下一个位置是否可以移动  不能移动改变目标
						if(!PtInPolygon(ani.x+1*GameUtil.beishu,ani.y,pointDraws)&&
								!PtInPolygon(ani.x+1*GameUtil.beishu,ani.y,pointDraws2)&&
								!PtInPolygon(ani.x+1*GameUtil.beishu,ani.y,pointDraws3)) {
							ani.x += 0.3f * GameUtil.beishu;
						}else{
							ani.target_x=ani.x-(ani.target_x-ani.x)-6*GameUtil.beishu;
						}
						canvas.drawBitmap(boat_shadow[0],
								new Rect(0, 0, boat_shadow[0].getWidth(), boat_shadow[0].getHeight()),
								new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-2*GameUtil.beishu+bitmap.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+bitmap.getHeight()*2/2/ani.suoxiaoBeishu)), null);

						canvas.drawBitmap(bitmap,
								new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
								new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-bitmap.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+bitmap.getHeight()/2/ani.suoxiaoBeishu)), null);
					}else if(ani.x>ani.target_x){
						if(!PtInPolygon(ani.x-1*GameUtil.beishu,ani.y,pointDraws)&&
								!PtInPolygon(ani.x-1*GameUtil.beishu,ani.y,pointDraws2)&&
								!PtInPolygon(ani.x-1*GameUtil.beishu,ani.y,pointDraws3)) {
							ani.x -= 0.3f * GameUtil.beishu;
						}else{
							ani.target_x=ani.x+(ani.x-ani.target_x)+6*GameUtil.beishu;
						}
						canvas.drawBitmap(boat_shadow_right[0],
								new Rect(0, 0, boat_shadow_right[0].getWidth(), boat_shadow[0].getHeight()),
								new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-2*GameUtil.beishu+bitmap.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+bitmap.getHeight()*2/2/ani.suoxiaoBeishu)), null);
						// The left-facing enemy sprite is sized from its own bitmap, not from the
						// current frame.
						canvas.drawBitmap(boatEnemy_right[0],
								new Rect(0, 0, boatEnemy_right[0].getWidth(), boatEnemy_right[0].getHeight()),
								new Rect((int)(ani.x-boatEnemy_right[0].getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-boatEnemy_right[0].getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+boatEnemy_right[0].getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+boatEnemy_right[0].getHeight()/2/ani.suoxiaoBeishu)), null);
					}
					// Within 1*beishu the enemy snaps to target_x; if that spot is inside a
					// polygon the target is pulled to the current x instead, which lets the
					// equality check above pick a new random target once y also matches.
					if(Math.abs(ani.x-ani.target_x)<1*GameUtil.beishu){
						if(!PtInPolygon(ani.target_x,ani.y,pointDraws)&&
								!PtInPolygon(ani.target_x,ani.y,pointDraws2)&&
								!PtInPolygon(ani.target_x,ani.y,pointDraws3)){
							ani.x = ani.target_x;
						}else{
							ani.target_x=ani.x;
						}
						canvas.drawBitmap(boat_shadow_right[0],
								new Rect(0, 0, boat_shadow_right[0].getWidth(), boat_shadow[0].getHeight()),
								new Rect((int)(ani.x-bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-2*GameUtil.beishu+bitmap.getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+bitmap.getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+bitmap.getHeight()*2/2/ani.suoxiaoBeishu)), null);
						canvas.drawBitmap(boatEnemy_right[0],
								new Rect(0, 0, boatEnemy_right[0].getWidth(), boatEnemy_right[0].getHeight()),
								new Rect((int)(ani.x-boatEnemy_right[0].getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y-boatEnemy_right[0].getHeight()/2/ani.suoxiaoBeishu),
										(int)(ani.x+boatEnemy_right[0].getWidth()/2/ani.suoxiaoBeishu),
										(int)(ani.y+boatEnemy_right[0].getHeight()/2/ani.suoxiaoBeishu)), null);
					}
					if(ani.y<ani.target_y){
						 if(!PtInPolygon(ani.x,ani.y+1*GameUtil.beishu,pointDraws)&&
								 !PtInPolygon(ani.x,ani.y+1*GameUtil.beishu,pointDraws2)&&
								 !PtInPolygon(ani.x,ani.y+1*GameUtil.beishu,pointDraws3)) {
							 ani.y += 0.3f * GameUtil.beishu;
						 }else{
							 ani.target_y=ani.y-(ani.target_y-ani.y)-6*GameUtil.beishu;
						 }
					}else if(ani.y>ani.target_y){
						 if(!PtInPolygon(ani.x,ani.y-1*GameUtil.beishu,pointDraws)&&
								 !PtInPolygon(ani.x,ani.y-1*GameUtil.beishu,pointDraws2)&&
								 !PtInPolygon(ani.x,ani.y-1*GameUtil.beishu,pointDraws3)) {
							 ani.y -= 0.3f * GameUtil.beishu;
						 }else{
							 ani.target_y=ani.y+(ani.y-ani.target_y)+6*GameUtil.beishu;
						 }
					}
					// Same snap rule on y: snap to target_y when it is outside the polygons,
					// otherwise stop where the boat is.
					if(Math.abs(ani.y-ani.target_y)<1*GameUtil.beishu){
						if(!PtInPolygon(ani.x,ani.target_y,pointDraws)&&
								!PtInPolygon(ani.x,ani.target_y,pointDraws2)&&
								!PtInPolygon(ani.x,ani.target_y,pointDraws3)) {
							ani.y = ani.target_y;
						}else{
							ani.target_y=ani.y;
						}
					}
				}
			}
		}
	}
	/**
	 * nextFrame only serves as the entry's lifetime; its bitmap is not drawn, and the word is
	 * drawn in red with x,y as the text baseline.
	 */
	public void drawTextAnimation(Canvas canvas) {
		//将缓冲队列里的对象全部放到播放队列
		synchronized (this){
			if(!textBuffers.isEmpty()){
				textAnimationDraws.addAll(textBuffers);
				textBuffers.clear();
			}
		}
		if(!textAnimationDraws.isEmpty()){
			Iterator<TextAnimationDraw> aniIt = textAnimationDraws.iterator();
			while (aniIt.hasNext()){
				TextAnimationDraw ani = aniIt.next();
				Bitmap bitmap = ani.nextFrame();//获取下一可用的帧
				if(bitmap == null){
					aniIt.remove();
				}else{
					canvas.drawText(ani.word,ani.x,ani.y,red);
				}
			}
		}
	}

	/**
	 * Callable from any thread; entries wait in the buffer and are merged at the start of the next
	 * draw of their kind, so a playing list never changes while it is iterated. The same holds for
	 * the four add methods below.
	 */
	public void addAnimationDraw(AnimationDraw bomb) {
		synchronized (this) {
			buffers.add(bomb);
		}
	}

	public void addBoatAnimationDraw(MapBoatAnimationDraw bomb) {
		synchronized (this) {
			boatBuffers.add(bomb);
		}
	}

	public void addBoatEnemyAnimationDraw(MapBoatEnemyAnimationDraw bomb) {
		synchronized (this) {
			boatEnemyBuffers.add(bomb);
		}
	}
	public void addUIAnimationDraw(UIAnimationDraw bomb) {
		synchronized (this) {
			uiBuffers.add(bomb);
		}
	}
	public void addTextAnimationDraw(TextAnimationDraw bomb) {
		synchronized (this) {
			textBuffers.add(bomb);
		}
	}

	/**
	 * The loop finishes the frame it is drawing before it sees this; the thread is not joined
	 * here.
	 */
	public void stopDrawing() {
		running = false;
	}

	/**
	 * Mode 1 posts war 0 and gangkou 4, mode 2 posts war 4 and gangkou 0, and any other mode posts
	 * nothing; the Bundle is read on the thread that owns mHandler.
	 */
	public void setState(int mode, CharSequence message) {
		synchronized (surfaceHolder) {
			String p = "";
			if (message != null) {
				p = message + "\n" + p;
			}
			if(mode==1){
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("war", 0);
				b.putInt("gangkou", 4);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}else if(mode==2){
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("war", 4);
				b.putInt("gangkou", 0);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * Loads and scales all bitmaps, then queues ten map points, the three polygons, the player's
	 * boat and five enemies into the buffers; the first frame merges them.
	 */
	public void prepareImage(Context context) {

		mainBg = readBitMap(gameContext, R.drawable.seamap_bg); 
		mainBg = Bitmap.createScaledBitmap(mainBg, (int)GameUtil.w,
				(int)GameUtil.h, true);
		point = new Bitmap[1];
		point[0] = readBitMap(gameContext, R.drawable.point); 
		point[0] = Bitmap.createScaledBitmap(point[0], (int)(100*GameUtil.beishu),
				(int)(40*GameUtil.beishu), true);
		battle_ui_bg = new Bitmap[1];
		battle_ui_bg[0] = readBitMap(gameContext, R.drawable.battle_bg);
		battle_ui_bg[0] = Bitmap.createScaledBitmap(battle_ui_bg[0], (int)(200*GameUtil.beishu),
				(int)(80*GameUtil.beishu), true);
		battle_ui_btn_yes = new Bitmap[1];
		battle_ui_btn_yes[0] = readBitMap(gameContext, R.drawable.battle_btn_yes);
		battle_ui_btn_yes[0] = Bitmap.createScaledBitmap(battle_ui_btn_yes[0], (int)(80*GameUtil.beishu),
				(int)(30*GameUtil.beishu), true);
		battle_ui_btn_no = new Bitmap[1];
		battle_ui_btn_no[0] = readBitMap(gameContext, R.drawable.battle_btn_no);
		battle_ui_btn_no[0] = Bitmap.createScaledBitmap(battle_ui_btn_no[0], (int)(80*GameUtil.beishu),
				(int)(30*GameUtil.beishu), true);


		// s is the largest entry of Setting.my_ship. Example: my_ship {2,5,1} gives s 5, so a5 and
		// a5_r are loaded at 120x80*beishu.
		int s=0;
		for(int i=0;i<Setting.my_ship.length;i++) {
			if(Setting.my_ship[i]>s){
				s=Setting.my_ship[i];
			}
		}
		boat = new Bitmap[1];
		boat_right = new Bitmap[1];
		if(s==1) {
			boat[0] = readBitMap(gameContext, R.drawable.a1); 
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a1_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==2){
			boat[0] = readBitMap(gameContext, R.drawable.a2);
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a2_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==3){
			boat[0] = readBitMap(gameContext, R.drawable.a3);
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a3_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==4){
			boat[0] = readBitMap(gameContext, R.drawable.a4);
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a4_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==5){
			boat[0] = readBitMap(gameContext, R.drawable.a5);
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a5_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==6){
			boat[0] = readBitMap(gameContext, R.drawable.a6);
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a6_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==7){
			boat[0] = readBitMap(gameContext, R.drawable.a7);
			boat[0] = Bitmap.createScaledBitmap(boat[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
			boat_right[0] = readBitMap(gameContext, R.drawable.a7_r);
			boat_right[0] = Bitmap.createScaledBitmap(boat_right[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}
		// This first enemy sprite is replaced further down once the enemy fleet is known.
		boatEnemy = new Bitmap[1];
		boatEnemy[0] = readBitMap(gameContext, R.drawable.b1);
		boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int)(120*GameUtil.beishu),
				(int)(80*GameUtil.beishu), true);
		boatEnemy_right = new Bitmap[1];
		boatEnemy_right[0] = readBitMap(gameContext, R.drawable.b1_r);
		boatEnemy_right[0] = Bitmap.createScaledBitmap(boatEnemy_right[0], (int)(120*GameUtil.beishu),
				(int)(80*GameUtil.beishu), true);
		boat_shadow = new Bitmap[1];
		boat_shadow[0] = readBitMap(gameContext, R.drawable.boat_shadow);
		boat_shadow[0] = Bitmap.createScaledBitmap(boat_shadow[0], (int)(120*GameUtil.beishu),
				(int)(80*GameUtil.beishu), true);
		boat_shadow_right = new Bitmap[1];
		boat_shadow_right[0] = readBitMap(gameContext, R.drawable.boat_shadow_r);
		boat_shadow_right[0] = Bitmap.createScaledBitmap(boat_shadow_right[0], (int)(120*GameUtil.beishu),
				(int)(80*GameUtil.beishu), true);
		haiDaoQi = readBitMap(gameContext, R.drawable.haidaoqi);
		haiDaoQi = Bitmap.createScaledBitmap(haiDaoQi, (int)(56*GameUtil.beishu),
				(int)(50*GameUtil.beishu), true);
		// Types 1 to 10 are the values drawBoatAnimation matches on contact; each point also takes
		// its Setting.map entry and is drawn at half size (suoxiaoBeishu 2).
		addAnimationDraw(new AnimationDraw(120*GameUtil.beishu, 30*GameUtil.beishu,
				point, 30, true, 1, 2f,Setting.map[0]));
		addAnimationDraw(new AnimationDraw(60*GameUtil.beishu, 100*GameUtil.beishu,
				point, 30, true, 2, 2f,Setting.map[1]));
		addAnimationDraw(new AnimationDraw(250*GameUtil.beishu, 100*GameUtil.beishu,
		 		point, 30, true, 3, 2f,Setting.map[2]));
		addAnimationDraw(new AnimationDraw(200*GameUtil.beishu, 140*GameUtil.beishu,
		 		point, 30, true, 4, 2f,Setting.map[3]));
		addAnimationDraw(new AnimationDraw(80*GameUtil.beishu, 166*GameUtil.beishu,
		 		point, 30, true, 5, 2f,Setting.map[4]));
		addAnimationDraw(new AnimationDraw(80*GameUtil.beishu, 206*GameUtil.beishu,
		 		point, 30, true, 6, 2f,Setting.map[5]));
		addAnimationDraw(new AnimationDraw(150*GameUtil.beishu, 276*GameUtil.beishu,
		 		point, 30, true, 7, 2f,Setting.map[6]));
		addAnimationDraw(new AnimationDraw(340*GameUtil.beishu, 256*GameUtil.beishu,
		 		point, 30, true, 8, 2f,Setting.map[7]));
		addAnimationDraw(new AnimationDraw(380*GameUtil.beishu, 206*GameUtil.beishu,
		 		point, 30, true, 9, 2f,Setting.map[8]));
		addAnimationDraw(new AnimationDraw(430*GameUtil.beishu, 300*GameUtil.beishu,
		 		point, 30, true, 10, 2f,Setting.map[9]));

		 // Vertices are in beishu units, closed back to the first vertex by PtInPolygon: a
		 // triangle in the top-left corner, a six-vertex shape reaching the bottom edge
		 // GameUtil.h, and a four-vertex shape in the middle.
		 pointDraws.add(new PointDraw(0f*GameUtil.beishu,0f*GameUtil.beishu));
		 pointDraws.add(new PointDraw(130f*GameUtil.beishu,0f*GameUtil.beishu));
		 pointDraws.add(new PointDraw(0f*GameUtil.beishu,120f*GameUtil.beishu));

		 pointDraws2.add(new PointDraw(0f*GameUtil.beishu,GameUtil.h));
		 pointDraws2.add(new PointDraw(0f*GameUtil.beishu,180f*GameUtil.beishu));
		 pointDraws2.add(new PointDraw(70f*GameUtil.beishu,180f*GameUtil.beishu));
		 pointDraws2.add(new PointDraw(70f*GameUtil.beishu,280f*GameUtil.beishu));
		 pointDraws2.add(new PointDraw(200f*GameUtil.beishu,280f*GameUtil.beishu));
		 pointDraws2.add(new PointDraw(200f*GameUtil.beishu,GameUtil.h));

		 pointDraws3.add(new PointDraw(260f*GameUtil.beishu,90f*GameUtil.beishu));
		 pointDraws3.add(new PointDraw(330f*GameUtil.beishu,90f*GameUtil.beishu));
		 pointDraws3.add(new PointDraw(310f*GameUtil.beishu,200f*GameUtil.beishu));
		 pointDraws3.add(new PointDraw(160f*GameUtil.beishu,180f*GameUtil.beishu));
        // A saved position of 0,0 is treated as none and replaced by 200,200 in beishu units.
        if(Setting.myBoat_MapX==0&&Setting.myBoat_MapY==0){
            Setting.myBoat_MapX = 200f * GameUtil.beishu;
            Setting.myBoat_MapY = 200f * GameUtil.beishu;
		}
		// The player's boat is drawn at one third of its bitmap size (suoxiaoBeishu 3).
		addBoatAnimationDraw(new MapBoatAnimationDraw(Setting.myBoat_MapX,Setting.myBoat_MapY,boat,
				30, true, 1, 3f));
		// The enemy fleet copies the first three entries of Setting.my_ship, each capped at 5.
		// Example: {7,3,6} becomes {5,3,5}. my_ship needs at least three entries.
		int[]enemy_ship= {1, 2,3};
		if(Setting.my_ship[0]<=5){
			enemy_ship[0]=Setting.my_ship[0];
		}else{
			enemy_ship[0]=5;
		}
		if(Setting.my_ship[1]<=5) {
			enemy_ship[1] = Setting.my_ship[1];
		}else{
			enemy_ship[1]=5;
		}
		if(Setting.my_ship[2]<=5) {
			enemy_ship[2] = Setting.my_ship[2];
		}else{
			enemy_ship[2]=5;
		}

		// s becomes the largest capped entry; 0 and 1 both load b1, up to 5 for b5.
		s=0;
		for(int i=0;i<enemy_ship.length;i++) {
			if(enemy_ship[i]>s){
				s=enemy_ship[i];
			}
		}

		boatEnemy = new Bitmap[1];
		if(s==0) {
			boatEnemy[0] = readBitMap(gameContext, R.drawable.b1);
			boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int) (120 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu), true);
		}
		else if(s==1) {
			boatEnemy[0] = readBitMap(gameContext, R.drawable.b1);
			boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int) (120 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu), true);
		}else if(s==2){
			boatEnemy[0] = readBitMap(gameContext, R.drawable.b2);
			boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==3){
			boatEnemy[0] = readBitMap(gameContext, R.drawable.b3);
			boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==4){
			boatEnemy[0] = readBitMap(gameContext, R.drawable.b4);
			boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}else if(s==5){
			boatEnemy[0] = readBitMap(gameContext, R.drawable.b5);
			boatEnemy[0] = Bitmap.createScaledBitmap(boatEnemy[0], (int)(120*GameUtil.beishu),
					(int)(80*GameUtil.beishu), true);
		}



		// Five enemies start at fixed spots; each is passed the same enemy_ship array and
		// boatEnemy bitmap array.
		addBoatEnemyAnimationDraw(new MapBoatEnemyAnimationDraw(300*GameUtil.beishu, 220*GameUtil.beishu,
				boatEnemy, 30, true, 1, 3f,enemy_ship));
		addBoatEnemyAnimationDraw(new MapBoatEnemyAnimationDraw(260*GameUtil.beishu, 30*GameUtil.beishu,
				boatEnemy, 30, true, 1, 3f,enemy_ship));
		addBoatEnemyAnimationDraw(new MapBoatEnemyAnimationDraw(290*GameUtil.beishu, 60*GameUtil.beishu,
				boatEnemy, 30, true, 1, 3f,enemy_ship));
		addBoatEnemyAnimationDraw(new MapBoatEnemyAnimationDraw(360*GameUtil.beishu, 170*GameUtil.beishu,
				boatEnemy, 30, true, 1, 3f,enemy_ship));
		addBoatEnemyAnimationDraw(new MapBoatEnemyAnimationDraw(410*GameUtil.beishu, 230*GameUtil.beishu,
				boatEnemy, 30, true, 1, 3f,enemy_ship));


	}

	/**
	 * Decodes a raw resource stream at 16 bits per pixel with no alpha channel; callers scale the
	 * result with createScaledBitmap. decodeStream returns null for data it cannot decode.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		//获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			// The bitmap is already read.
		}
		return bitmap;
	}
	/**
	 * green and red are set up in the constructor; red is the paint for floating text.
	 */
	Paint green;
	Paint red;

	/* 点是否在多边形中(向右的射线与各边的交点数为奇数即在内) **/
	public boolean PtInPolygon(float x, float y, List<PointDraw> p) {
		// The y range test is half-open, so a vertex shared by two edges counts once, and
		// horizontal edges are skipped, which also keeps the division below from dividing by zero.
		// Example with the beishu 1 triangle (0,0),(130,0),(0,120) and point (30,30): the top edge
		// is skipped, the slanted edge crosses at 97.5 > 30, and the left edge crosses at 0, so
		// the count is 1 and the point is inside. An empty list gives false.
		int intersectCount = 0;
		for (int i = 0; i < p.size(); i++) {
			PointDraw p1 = p.get(i);
			PointDraw p2 = p.get((i + 1) % p.size()); // % 是为了将整个循环首尾连起来
			// 跳过水平边和与射线不相交的边
			if (p1.y == p2.y || y < Math.min(p1.y, p2.y) || y >= Math.max(p1.y, p2.y)) {
				continue;
			}
			double crossX = (double) (y - p1.y) * (p2.x - p1.x) / (p2.y - p1.y) + p1.x;
			if (crossX > x) {
				intersectCount++;
			}
		}
		return intersectCount % 2 == 1;
	}
	/**
	 * The panel starts 80*beishu below the bottom edge and slides to the screen centre; as type 1,
	 * it adds the yes and no buttons on arrival.
	 */
	public void addBattleUi(){
		isHasAddUi=true;

		Log.e("addBattleUi","addBattleUi");
		addUIAnimationDraw(new UIAnimationDraw(GameUtil.w / 2,GameUtil.h+80*GameUtil.beishu,
				battle_ui_bg, 100, true, 1, 1f,GameUtil.w / 2,GameUtil.h/2));
	}
	/**
	 * Only flags entries already in the playing list; each is drawn once more and then removed by
	 * drawUIAnimation, while entries still in uiBuffers are not flagged.
	 */
	public void removeUI(){
		for(int i=0;i<uiAnimationDraws.size();i++){
			uiAnimationDraws.get(i).isRemove=true;
		}
	}

}
