/*
 * Runs a naval battle screen. A render loop on its own thread draws the sea, wave effects, both
 * fleets with life bars, cannonballs, splashes and floating damage text onto a SurfaceHolder, and
 * it resolves cannonball hits while it draws. Callers, including the enemy Timer thread, queue new
 * animations through the add methods, which only append to per-kind buffer lists under this
 * object's lock. Each draw method moves its buffer into the live list at the start of a frame,
 * then walks the live list and drops any animation whose nextFrame returns null. Enemy volleys
 * come from a Timer started by startTime, which calls enemyShipFire every 1.5 seconds until each
 * enemy ship has had its turn. Wins and losses reach the UI as Handler messages from setState, and
 * rewards and ship damage are written into static Setting fields.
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * 游戏中的图形绘制类
 */
public class DrawRunning implements Runnable {
	/**
	 * Sea background; prepareImage scales it once to GameUtil.w by GameUtil.h, and doDraw only
	 * stretches it by the extra top margin.
	 */
	public Bitmap mainBg;
	/**
	 * Own ship frames, one bitmap each; the array used for a slot follows that slot's value in
	 * Setting.my_ship, where 1 selects boat1 and so on up to 7 for boat7.
	 */
	public Bitmap[] boat1;
	public Bitmap[] boat2;
	public Bitmap[] boat3;
	public Bitmap[] boat4;
	public Bitmap[] boat5;
	public Bitmap[] boat6;
	public Bitmap[] boat7;
	/**
	 * Highlighted variants indexed by ship type minus one, drawn in place of the normal frame
	 * while a ship's hasChosed flag is set.
	 */
	public Bitmap[] boat_chosed;
	/**
	 * Single wreck image drawn for destroyed ships of either side, shifted 30 * GameUtil.beishu
	 * below the ship position.
	 */
	public Bitmap[] boat_destory;
	/**
	 * Enemy frames, chosen by Setting.enemy_ship values 1 through 5.
	 */
	public Bitmap[] boat_enemy1;
	public Bitmap[] boat_enemy2;
	public Bitmap[] boat_enemy3;
	public Bitmap[] boat_enemy4;
	public Bitmap[] boat_enemy5;
	/**
	 * Shadows drawn just below the ship's bottom edge, the left one under own ships and the right
	 * one under enemy ships.
	 */
	public Bitmap boat_shawdow_l;
	public Bitmap boat_shawdow_r;
	/**
	 * Three-frame smoke queued once per cannonball of an enemy volley.
	 */
	public Bitmap[] fire_smoke;
	public Bitmap[] crash_bitmap;
	/**
	 * Wave loops whose frame tables run forward and then back, so a looping wave swells and falls
	 * back without a jump.
	 */
	public Bitmap[] langhua1;
	public Bitmap[] langhua2;
	/**
	 * Single cannonball frame shared by every projectile.
	 */
	public Bitmap[] paodan;
	/**
	 * Twelve-frame splash shown where a cannonball misses its target.
	 */
	public Bitmap[] shuihua;
	public Bitmap bannerBg;
	/**
	 * The life bar background; the red fill and heart below it are cropped each frame by life /
	 * total_life.
	 */
	public Bitmap life_bannerBg;
	public Bitmap life_bannerBg_red;
	public Bitmap life_bannerBg_red_left;
	public Bitmap life_bannerBg_red_mid;
	public Bitmap life_bannerBg_red_right;
	public Bitmap life_heart;
	public Bitmap life_heart_big;

	/**
	 * Each live list is walked only by the draw methods, while its matching buffer collects new
	 * items under the lock on this object until the next frame merges them.
	 */
	private List<AnimationDraw> animationDraws;// Used for splash and smoke
	private List<LanghuaAnimationDraw> langhuaAnimationDraws;// Used for water
	private List<AnimationDraw> buffers;// Used for splash and smoke
	private List<LanghuaAnimationDraw> langhuaBuffers;// Used for water
	/**
	 * Public because enemyShipFire reads these ships from the Timer thread. The order follows the
	 * filled slots of Setting.my_ship, and the slot counting in drawPaoDanAnimation relies on that
	 * order.
	 */
	public List<WarShipsAnimationDraw> warShipsAnimationDraws;// Used for Ship
	public List<WarShipsAnimationDraw> warShipsBuffers;// Used for Ship
	/**
	 * Enemy order follows the filled slots of Setting.enemy_ship; enemyShipFireIndex walks this
	 * list.
	 */
	public List<WarShipsEnemyAnimationDraw> warShipsEnemyAnimationDraws;// Used
																		// for
																		// Enemy
																		// Ship
	public List<WarShipsEnemyAnimationDraw> warShipsEnemyBuffers;// Used for
																	// Enemy Ship
	public List<PaoDanAnimationDraw> paoDanAnimationDraws;// Used for cannonballs
	public List<PaoDanAnimationDraw> paoDanBuffers;// Used for cannonballs

	private List<TextAnimationDraw> textAnimationDraws;// Used for floating text
	private List<TextAnimationDraw> textBuffers;// Used for floating text

	public float suoxiaoBeishu = 2; // 帧动画图片座标缩小倍数

	private Context gameContext;
	private SurfaceHolder surfaceHolder;
	/**
	 * Receives the end-of-game message built by setState.
	 */
	private Handler mHandler;
	/**
	 * Created by startTime, then cancelled and cleared by endTime; it is null while no enemy round
	 * is running.
	 */
	private Timer timer;

	private Typeface mFace1;// 通用字体设置
	Paint little_text;
	Paint main_text;
	Paint green;
	Paint red;
	Paint money;

	/**
	 * Loop flag of run; stopDrawing clears it, so the loop ends after the frame in progress.
	 */
	public boolean running;
	public SoundPool soundPool;
	/**
	 * Maps the sound keys used by play (1 ship_fire, 2 paodan_hit, 3 paodan_miss, 4 money_get) to
	 * the sample ids that SoundPool.load returned.
	 */
	public HashMap<Integer, Integer> soundPoolMap;
	/**
	 * Music stream volume, read once in the constructor and passed to SoundPool as both channel
	 * volumes on every play.
	 */
	int streamVolume;

	/**
	 * True from startTime until the enemy round ends or endTime runs.
	 */
	public boolean enemyFire = false;
	/**
	 * Index in warShipsEnemyAnimationDraws of the ship whose volley the next timer tick fires; it
	 * wraps to 0 after the last ship.
	 */
	public int enemyShipFireIndex = 0;

	/**
	 * Stores the drawing targets, then builds the text paints, the empty animation lists and the
	 * sound pool before prepareImage loads images and queues the starting waves and fleets. The
	 * lists must exist before prepareImage runs, because it fills their buffers.
	 */
	public DrawRunning(SurfaceHolder surfaceHolder, Handler mHandler,
			Context gameContext) {
		this.surfaceHolder = surfaceHolder;
		this.mHandler = mHandler;
		this.gameContext = gameContext;

		GameUtil.getParams(gameContext);

		main_text = new Paint();
		mFace1 = Typeface.createFromAsset(gameContext.getAssets(),
				"fonts/primitive.ttf");
		main_text.setTypeface(mFace1);
		// Text size is 10 scaled by GameUtil.beishu, the multiplier applied to every hard-coded
		// coordinate in this class, which is why getParams is called before it is read.
		main_text.setTextSize(10 * GameUtil.beishu);
		main_text.setColor(Color.WHITE);

		green = new Paint();
		green.setTypeface(mFace1);
		green.setTextSize(10 * GameUtil.beishu);
		green.setColor(Color.GREEN);

		red = new Paint();
		red.setTypeface(mFace1);
		red.setTextSize(10 * GameUtil.beishu);
		red.setColor(Color.RED);

		money = new Paint();
		money.setTypeface(mFace1);
		money.setTextSize(10 * GameUtil.beishu);
		money.setColor(Color.MAGENTA);

		animationDraws = new ArrayList<AnimationDraw>();
		buffers = new ArrayList<AnimationDraw>();
		langhuaAnimationDraws = new ArrayList<LanghuaAnimationDraw>();
		langhuaBuffers = new ArrayList<LanghuaAnimationDraw>();
		warShipsAnimationDraws = new ArrayList<WarShipsAnimationDraw>();
		warShipsBuffers = new ArrayList<WarShipsAnimationDraw>();
		warShipsEnemyAnimationDraws = new ArrayList<WarShipsEnemyAnimationDraw>();
		warShipsEnemyBuffers = new ArrayList<WarShipsEnemyAnimationDraw>();
		paoDanAnimationDraws = new ArrayList<PaoDanAnimationDraw>();
		paoDanBuffers = new ArrayList<PaoDanAnimationDraw>();
		textAnimationDraws = new ArrayList<TextAnimationDraw>();
		textBuffers = new ArrayList<TextAnimationDraw>();

		// Up to 100 simultaneous streams on the music stream; the four samples below are loaded
		// once and then replayed through play.
		this.soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		this.soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager mAudioManager = (AudioManager) gameContext
				.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPoolMap.put(1, this.soundPool.load(gameContext, R.raw.ship_fire, 1));
		soundPoolMap.put(2, this.soundPool.load(gameContext, R.raw.paodan_hit, 1));
		soundPoolMap.put(3, this.soundPool.load(gameContext, R.raw.paodan_miss, 1));
		soundPoolMap.put(4, this.soundPool.load(gameContext, R.raw.money_get, 1));
		GameUtil.getParams(gameContext);
		// prepareImage can already report a loss through setState when no own ship has AP left, so
		// mHandler has to be stored before this call.
		prepareImage(gameContext);
		// run loops only while this is true.
		running = true;
	}

	/**
	 * Plays the sample registered under key sound (1 to 4, see the constructor); uLoop is
	 * SoundPool's loop count, so 0 plays once. A key with no entry makes soundPoolMap.get return
	 * null, which throws NullPointerException on unboxing.
	 */
	public void play(int sound, int uLoop) {
		float streamVolumeCurrent = streamVolume;
		soundPool.play(soundPoolMap.get(sound), streamVolumeCurrent,
				streamVolumeCurrent, 1, uLoop, 1f);
	}

	/**
	 * Each pass locks the whole surface, draws one frame through doDraw and posts it. The pass
	 * holds the SurfaceHolder monitor, and setState syncs on the same object, so its message is
	 * never sent mid-frame.
	 */
	@Override
	public void run() {
		while (running) {
			synchronized (surfaceHolder) {
				Canvas canvas = null;
				try {
					canvas = surfaceHolder.lockCanvas(null);
					// lockCanvas returns null while the surface is not ready. The continue still
					// runs finally, which skips the unlock because canvas is null, and the loop
					// retries.
					if (canvas == null)
						continue;

					// The filter sets anti-aliasing and bitmap filtering on every paint used this
					// frame, including the bitmap draws that pass a null Paint.
					canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));// 抗锯齿

					doDraw(canvas);
				} finally {
					// Unlocking in finally posts the frame even when doDraw throws, so the surface
					// is not left locked.
					if (canvas != null)
						surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	/**
	 * Paints back to front: background, waves, own ships, enemy ships, cannonballs, splash and
	 * smoke, then floating text. Each later layer covers the earlier ones, so damage text stays on
	 * top.
	 */
	private void doDraw(Canvas canvas) {
		// The destination starts 50 * GameUtil.beishu above the top edge and ends at the bottom,
		// so the background is stretched by that margin and its top strip falls off screen. With
		// beishu 2 and h 480 it is drawn 580 pixels tall from y = -100.
		canvas.drawBitmap(mainBg, new Rect(0, 0, mainBg.getWidth(),
				mainBg.getHeight()), new Rect(0,
				(int) (-50 * GameUtil.beishu), (int) GameUtil.w,
				(int) GameUtil.h), null);
		drawLangHuaAnimation(canvas);
		drawWarShipsAnimation(canvas);
		drawWarShipsEnemyAnimation(canvas);
		drawPaoDanAnimation(canvas);
		drawBasicAnimation(canvas);
		drawTextAnimation(canvas);
	}

	/* 浪花的特效 */
	public void drawLangHuaAnimation(Canvas canvas) {
		// Merges queued waves under the same lock that addLangHuaAnimationDraw takes, so an add
		// from another thread cannot interleave with addAll and clear; the drawing then happens
		// outside the lock.
		synchronized (this) {
			if (!langhuaBuffers.isEmpty()) {
				langhuaAnimationDraws.addAll(langhuaBuffers);
				langhuaBuffers.clear();
			}
		}

		// Each frame is drawn centred on (x, y) with half-sizes of width / 2 / suoxiaoBeishu and
		// height / 2 / suoxiaoBeishu. With the wave factor 0.5 that h = 960 produces, a
		// 40-pixel-wide frame spans 80 pixels.
		if (!langhuaAnimationDraws.isEmpty()) {
			Iterator<LanghuaAnimationDraw> aniIt = langhuaAnimationDraws
					.iterator();
			// 遍历所有动画对象
			while (aniIt.hasNext()) {
				LanghuaAnimationDraw ani = aniIt.next();
				Bitmap b = ani.nextFrame();
				// A null frame means the animation has finished. It is removed through the
				// iterator, because removing from the list directly inside this loop would throw
				// ConcurrentModificationException.
				if (b == null) {
					aniIt.remove();
					continue;
				}
				// 在画板上画出该帧
				canvas.drawBitmap(b,
						new Rect(0, 0, b.getWidth(), b.getHeight()),
						new Rect((int) (ani.x - b.getWidth() / 2
								/ ani.suoxiaoBeishu), (int) (ani.y - b
								.getHeight() / 2 / ani.suoxiaoBeishu),
								(int) (ani.x + b.getWidth()
										/ 2 / ani.suoxiaoBeishu), (int) (ani.y + b
										.getHeight() / 2 / ani.suoxiaoBeishu)),
						null);
			}
		}
	}

	/* 普通的中间层动画 */
	public void drawBasicAnimation(Canvas canvas) {
		// Same merge-then-draw pass as the wave layer, used for splash and smoke, with the same
		// centring by suoxiaoBeishu.
		synchronized (this) {
			if (!buffers.isEmpty()) {
				animationDraws.addAll(buffers);
				buffers.clear();
			}
		}

		if (!animationDraws.isEmpty()) {
			Iterator<AnimationDraw> aniIt = animationDraws.iterator();
			// 遍历所有动画对象
			while (aniIt.hasNext()) {
				AnimationDraw ani = aniIt.next();
				Bitmap b = ani.nextFrame();
				if (b == null) {
					aniIt.remove();
					continue;
				}
				// 在画板上画出该帧
				canvas.drawBitmap(b,
						new Rect(0, 0, b.getWidth(), b.getHeight()),
						new Rect((int) (ani.x - b.getWidth() / 2
								/ ani.suoxiaoBeishu), (int) (ani.y - b
								.getHeight() / 2 / ani.suoxiaoBeishu),
								(int) (ani.x + b.getWidth()
										/ 2 / ani.suoxiaoBeishu), (int) (ani.y + b
										.getHeight() / 2 / ani.suoxiaoBeishu)),
						null);
			}
		}
	}

	/* 飘字动画 */
	public void drawTextAnimation(Canvas canvas) {
		// Same merge pass for the floating text queued by hits and rewards.
		synchronized (this) {
			if (!textBuffers.isEmpty()) {
				textAnimationDraws.addAll(textBuffers);
				textBuffers.clear();
			}
		}

		if (!textAnimationDraws.isEmpty()) {
			Iterator<TextAnimationDraw> aniIt = textAnimationDraws.iterator();
			// 遍历所有动画对象
			while (aniIt.hasNext()) {
				TextAnimationDraw ani = aniIt.next();
				// The frame bitmap only decides lifetime: the word is drawn while nextFrame
				// returns a bitmap, and the entry is removed once it returns null.
				Bitmap b = ani.nextFrame();
				if (b == null) {
					aniIt.remove();
					continue;
				}
				// 在画板上画出文字
				canvas.drawText(ani.word, ani.x, ani.y, red);
			}
		}
	}

	/* 己方的船动画 */
	public void drawWarShipsAnimation(Canvas canvas) {
		// Own ships are normally queued once by prepareImage and reach this live list on the first
		// frame, so code that reads warShipsAnimationDraws sees them only after that frame.
		synchronized (this) {
			if (!warShipsBuffers.isEmpty()) {
				warShipsAnimationDraws.addAll(warShipsBuffers);
				warShipsBuffers.clear();
			}
		}

		if (!warShipsAnimationDraws.isEmpty()) {
			Iterator<WarShipsAnimationDraw> aniIt = warShipsAnimationDraws
					.iterator();
			// 遍历所有动画对象
			while (aniIt.hasNext()) {
				WarShipsAnimationDraw ani = aniIt.next();
				Bitmap b = ani.nextFrame();
				if (b == null) {
					aniIt.remove();
					continue;
				}
				// A destroyed ship draws only the wreck image, cropped to the current frame's size
				// and moved 30 * GameUtil.beishu down, and it skips the shadow and the life bar.
				if (ani.isDestory) {
					canvas.drawBitmap(
							boat_destory[0],
							new Rect(0, 0, b.getWidth(), b.getHeight()),
							new Rect(
									(int) (ani.x - b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + 30 * GameUtil.beishu - b
											.getHeight() / 2 / ani.suoxiaoBeishu),
									(int) (ani.x + b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + 30 * GameUtil.beishu + b
											.getHeight() / 2 / ani.suoxiaoBeishu)),
							main_text);
				} else {
					// A negative offset moves back toward zero by GameUtil.beishu each frame, and
					// every part of the ship below is shifted by it. With beishu 2, an offset of
					// -10 is back to 0 after five frames.
					if (ani.offset_x < 0) {
						ani.offset_x += 1 * GameUtil.beishu;
					}

					// 在画板上画出该帧
					canvas.drawBitmap(
							boat_shawdow_l,
							new Rect(0, 0, boat_shawdow_l.getWidth(),
									boat_shawdow_l.getHeight()),
							new Rect(
									(int) (ani.x - b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + b.getHeight() / 2
											/ ani.suoxiaoBeishu - 2 * GameUtil.beishu),
									(int) (ani.x + b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + b.getHeight() / 2
											/ ani.suoxiaoBeishu - 2
											* GameUtil.beishu + boat_shawdow_l
											.getHeight() / 2
											/ ani.suoxiaoBeishu)), main_text);

					// A selected ship is drawn with its highlighted image, indexed by type minus
					// one; the source rectangle still uses the current frame's size.
					if (ani.hasChosed) {
						canvas.drawBitmap(
								boat_chosed[ani.type - 1],
								new Rect(0, 0, b.getWidth(), b.getHeight()),
								new Rect(
										(int) (ani.x - b.getWidth() / 2
												/ ani.suoxiaoBeishu + ani.offset_x),
										(int) (ani.y - b.getHeight() / 2
												/ ani.suoxiaoBeishu),
										(int) (ani.x + b.getWidth() / 2
												/ ani.suoxiaoBeishu + ani.offset_x),
										(int) (ani.y + b.getHeight() / 2
												/ ani.suoxiaoBeishu)),
								main_text);
					} else {
						// 在画板上画出该帧
						canvas.drawBitmap(
								b,
								new Rect(0, 0, b.getWidth(), b.getHeight()),
								new Rect(
										(int) (ani.x - b.getWidth() / 2
												/ ani.suoxiaoBeishu + ani.offset_x),
										(int) (ani.y - b.getHeight() / 2
												/ ani.suoxiaoBeishu),
										(int) (ani.x + b.getWidth() / 2
												/ ani.suoxiaoBeishu + ani.offset_x),
										(int) (ani.y + b.getHeight() / 2
												/ ani.suoxiaoBeishu)), null);
					}

					// 生命值

					canvas.drawText(
							"AP " + ((int) ani.ap),
							(int) (60 * GameUtil.beishu - life_bannerBg
									.getWidth() / 3),
							(int) (ani.y - life_bannerBg.getHeight() / 4)
									- 10 * GameUtil.beishu, main_text);

					// Own life bars sit in a fixed column around 60 * GameUtil.beishu, level with
					// each ship's y. The background spans 2/3 of its bitmap width, from 60b - w/3
					// to 60b + w/3, and the AP text above it starts at the same left edge.
					canvas.drawBitmap(life_bannerBg,
							new Rect(0, 0, life_bannerBg.getWidth(),
									life_bannerBg.getHeight()),
							new Rect(
									(int) (60 * GameUtil.beishu - life_bannerBg
											.getWidth() / 3),
									(int) (ani.y - life_bannerBg.getHeight() / 4),
									(int) (60 * GameUtil.beishu + life_bannerBg
											.getWidth() / 3),
									(int) (ani.y + life_bannerBg.getHeight() / 4)),
							null);

					// The red fill keeps its left edge and grows to the right with life /
					// total_life. The source crops the bitmap to that fraction of its width, and
					// the destination is that fraction of 2/3 of it. With width 90, life 15 and
					// total_life 30, 45 source pixels are drawn 30 pixels wide, half of the
					// 60-pixel background.
					canvas.drawBitmap(life_bannerBg_red,
							new Rect(0, 0, (int) ((ani.life / ani.total_life)
									* life_bannerBg_red.getWidth()),
									life_bannerBg_red.getHeight()),
							new Rect(
									(int) (60 * GameUtil.beishu - life_bannerBg
											.getWidth() / 3),
									(int) (ani.y - life_bannerBg_red.getHeight() / 4),
									(int) (60 * GameUtil.beishu
											- life_bannerBg.getWidth() / 3 + ((ani.life / ani.total_life))
											* life_bannerBg_red.getWidth()
											* 2f / 3),
									(int) (ani.y + life_bannerBg_red.getHeight() / 4)),
							null);

					// The heart overlay is cropped and sized the same way, using its own width for
					// the fraction.
					canvas.drawBitmap(life_heart,
							new Rect(0, 0, (int) ((ani.life / ani.total_life)
									* life_heart.getWidth()), life_heart
									.getHeight()),
							new Rect(
									(int) (60 * GameUtil.beishu - life_bannerBg
											.getWidth() / 3),
									(int) (ani.y - life_heart.getHeight() / 4),
									(int) (60 * GameUtil.beishu
											- life_bannerBg.getWidth() / 3 + ((ani.life / ani.total_life))
											* life_heart.getWidth() * 2f / 3),
									(int) (ani.y + life_bannerBg.getHeight() / 4)),
							null);
				}
			}
		}
	}

	/* 敌方的船动画 */
	public void drawWarShipsEnemyAnimation(Canvas canvas) {
		// Same buffer merge for enemy ships, which prepareImage queues at the right side of the
		// screen.
		synchronized (this) {
			if (!warShipsEnemyBuffers.isEmpty()) {
				warShipsEnemyAnimationDraws.addAll(warShipsEnemyBuffers);
				warShipsEnemyBuffers.clear();
			}
		}

		if (!warShipsEnemyAnimationDraws.isEmpty()) {
			Iterator<WarShipsEnemyAnimationDraw> aniIt = warShipsEnemyAnimationDraws
					.iterator();
			// 遍历所有动画对象
			while (aniIt.hasNext()) {
				WarShipsEnemyAnimationDraw ani = aniIt.next();
				Bitmap b = ani.nextFrame();
				if (b == null) {
					aniIt.remove();
					continue;
				}
				// Wrecks are drawn the same way as own wrecks, 30 * GameUtil.beishu below the
				// ship.
				if (ani.isDestory) {
					canvas.drawBitmap(
							boat_destory[0],
							new Rect(0, 0, b.getWidth(), b.getHeight()),
							new Rect(
									(int) (ani.x - b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + 30 * GameUtil.beishu - b
											.getHeight() / 2 / ani.suoxiaoBeishu),
									(int) (ani.x + b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + 30 * GameUtil.beishu + b
											.getHeight() / 2 / ani.suoxiaoBeishu)),
							main_text);
				} else {
					// enemyShipFire pushes an enemy ship right by setting offset_x to 10 *
					// GameUtil.beishu, and it drifts back by beishu per frame; with beishu 2 that
					// takes five frames.
					if (ani.offset_x > 0) {
						ani.offset_x -= 1 * GameUtil.beishu;
					}

					// 在画板上画出该帧
					canvas.drawBitmap(
							boat_shawdow_r,
							new Rect(0, 0, boat_shawdow_r.getWidth(),
									boat_shawdow_r.getHeight()),
							new Rect(
									(int) (ani.x - b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + b.getHeight() / 2
											/ ani.suoxiaoBeishu - 2 * GameUtil.beishu),
									(int) (ani.x + b.getWidth() / 2
											/ ani.suoxiaoBeishu + ani.offset_x),
									(int) (ani.y + b.getHeight() / 2
											/ ani.suoxiaoBeishu - 2
											* GameUtil.beishu + boat_shawdow_r
											.getHeight() / 2
											/ ani.suoxiaoBeishu)), main_text);

					// 在画板上画出该帧
					canvas.drawBitmap(
							b,
							new Rect(0, 0, b.getWidth(), b.getHeight()),
							new Rect(
									(int) (ani.x + ani.offset_x - b.getWidth()
											/ 2 / ani.suoxiaoBeishu),
									(int) (ani.y - b.getHeight() / 2
											/ ani.suoxiaoBeishu),
									(int) (ani.x + ani.offset_x + b.getWidth()
											/ 2 / ani.suoxiaoBeishu),
									(int) (ani.y + b.getHeight() / 2
											/ ani.suoxiaoBeishu)), null);

					// 生命值

					canvas.drawText(
							"AP " + ((int) ani.ap),
							(ani.x + (int) (60 * GameUtil.beishu - life_bannerBg
									.getWidth() / 3)),
							(int) (ani.y - life_bannerBg.getHeight() / 4)
									- 10 * GameUtil.beishu, main_text);

					// Enemy life bars follow the ship at ani.x + 60 * GameUtil.beishu, instead of
					// the fixed column used for own ships.
					canvas.drawBitmap(life_bannerBg,
							new Rect(0, 0, life_bannerBg.getWidth(),
									life_bannerBg.getHeight()),
							new Rect(
									(int) (ani.x + 60 * GameUtil.beishu - life_bannerBg
											.getWidth() / 3),
									(int) (ani.y - life_bannerBg.getHeight() / 4),
									(int) (ani.x + 60 * GameUtil.beishu + life_bannerBg
											.getWidth() / 3),
									(int) (ani.y + life_bannerBg.getHeight() / 4)),
							null);

					// The enemy fill keeps the background's left edge and pulls its right edge in
					// by the lost fraction (total_life - life) / total_life of 2/3 of the red
					// width, counted from red width / 3 past the centre. With both widths 90,
					// total_life 60 and life 30, the right edge is centre + 30 - 30 = centre,
					// giving a 30-pixel fill beside the 60-pixel background.
					canvas.drawBitmap(life_bannerBg_red,
							new Rect(0, 0, (int) ((ani.life / ani.total_life)
									* life_bannerBg_red.getWidth()),
									life_bannerBg_red.getHeight()),
							new Rect(
									(int) (ani.x + 60 * GameUtil.beishu - life_bannerBg
											.getWidth() / 3),
									(int) (ani.y - life_bannerBg_red.getHeight() / 4),
									(int) (ani.x + 60 * GameUtil.beishu
											+ life_bannerBg_red.getWidth()
											/ 3
											- (ani.total_life - ani.life)
											/ ani.total_life
											* life_bannerBg_red.getWidth()
											* 2f / 3),
									(int) (ani.y + life_bannerBg_red.getHeight() / 4)),
							null);

					// The heart uses the same shrinking right edge, with its own width for the
					// lost part.
					canvas.drawBitmap(life_heart,
							new Rect(0, 0, (int) ((ani.life / ani.total_life)
									* life_heart.getWidth()), life_heart
									.getHeight()),
							new Rect(
									(int) (ani.x + 60 * GameUtil.beishu - life_bannerBg
											.getWidth() / 3),
									(int) (ani.y - life_heart.getHeight() / 4),
									(int) (ani.x + 60 * GameUtil.beishu
											+ life_bannerBg_red.getWidth()
											/ 3
											- (ani.total_life - ani.life)
											/ ani.total_life
											* life_heart.getWidth() * 2f / 3),
									(int) (ani.y + life_bannerBg.getHeight() / 4)),
							null);
				}
			}
		}
	}

	/* 炮弹动画 */
	public void drawPaoDanAnimation(Canvas canvas) {
		// Same buffer merge for cannonballs; besides drawing, this pass applies hits and misses
		// and can end the game.
		synchronized (this) {
			if (!paoDanBuffers.isEmpty()) {
				paoDanAnimationDraws.addAll(paoDanBuffers);
				paoDanBuffers.clear();
			}
		}

		if (!paoDanAnimationDraws.isEmpty()) {
			Iterator<PaoDanAnimationDraw> aniIt = paoDanAnimationDraws
					.iterator();
			// 遍历所有动画对象
			while (aniIt.hasNext()) {
				PaoDanAnimationDraw ani = aniIt.next();
				Bitmap b = ani.nextFrame();
				if (b == null) {
					aniIt.remove();
					continue;
				}
				// 在画板上画出该帧
				canvas.drawBitmap(b,
						new Rect(0, 0, b.getWidth(), b.getHeight()),
						new Rect((int) (ani.x - b.getWidth() / 2
								/ ani.suoxiaoBeishu), (int) (ani.y - b
								.getHeight() / 2 / ani.suoxiaoBeishu),
								(int) (ani.x + b.getWidth()
										/ 2 / ani.suoxiaoBeishu), (int) (ani.y + b
										.getHeight() / 2 / ani.suoxiaoBeishu)),
						null);

				// 碰撞检测
				if (ani.isFromEnemy) {
					// Enemy cannonballs are tested only against the own ship at warshipIndex, the
					// target chosen when the volley was fired.
					if (!warShipsAnimationDraws.isEmpty()) {
						// A hit is a centre distance below the target's first bitmap height / 2 /
						// suoxiaoBeishu; with a 100-pixel frame and factor 2.6 the radius is about
						// 19.2 pixels. The distance is measured to the ship's x and y, without its
						// offset_x.
						if (Math.sqrt((ani.x - warShipsAnimationDraws
								.get(ani.warshipIndex).x)
								* (ani.x - warShipsAnimationDraws
										.get(ani.warshipIndex).x)
								+ (ani.y - warShipsAnimationDraws
										.get(ani.warshipIndex).y)
								* (ani.y - warShipsAnimationDraws
										.get(ani.warshipIndex).y)) < warShipsAnimationDraws
								.get(ani.warshipIndex).bitmaps[0].getHeight()
								/ 2 / warShipsAnimationDraws
								.get(ani.warshipIndex).suoxiaoBeishu) {
							// A ball that reaches a wreck deals no damage, but it is still removed
							// below.
							if (!warShipsAnimationDraws.get(ani.warshipIndex).isDestory) {
								// Damage is truncated to int before it is subtracted, so a 24.7
								// hit removes 24 life and shows -24.
								if (warShipsAnimationDraws.get(ani.warshipIndex).life > 0) {
									warShipsAnimationDraws
											.get(ani.warshipIndex).life -= (int) ani.damage;
									// The list skips empty slots, so the slot is counted
									// past each empty one before it.
									int slot = ani.warshipIndex;
									// Example: with Setting.my_ship set to {0, 3, 5}, list index 1
									// steps past the empty slot 0 and becomes slot 2, while index
									// 0 becomes slot 1.
									for (int s = 0; s <= slot; s++) {
										if (Setting.my_ship[s] == 0) {
											slot++;
										}
									}
									// 耐久度降低
									Setting.my_ship_fix[slot] += ((int) (ani.damage * 5));
									// 攻击力降低
									Setting.my_ship_ap[slot] -= (int) ani.damage;
									addTextAnimationDraw(new TextAnimationDraw(
											ani.x, ani.y, boat1, 1000, false,
											1, "-" + (int) ani.damage, red));
									play(2, 0);
								}
								// This check comes after the hit, so the hit that drops life to
								// zero or below marks the ship destroyed and runs the loss check.
								if (warShipsAnimationDraws.get(ani.warshipIndex).life <= 0) {
									warShipsAnimationDraws
											.get(ani.warshipIndex).isDestory = true;

									isLooseGame();
								}
							}
							// A hit ball is removed whether or not it dealt damage, and continue
							// skips the miss test.
							aniIt.remove();
							continue;
						} else {
							// Miss test: once the ball has passed the target's bottom edge (y plus
							// half-height) and is within 100 * GameUtil.beishu horizontally, it
							// splashes at its current point with the target's scale and is
							// removed. A ball below the edge but farther away keeps flying.
							if (ani.y > warShipsAnimationDraws
									.get(ani.warshipIndex).bitmaps[0]
									.getHeight()
									/ 2
									/ warShipsAnimationDraws
											.get(ani.warshipIndex).suoxiaoBeishu
									+ warShipsAnimationDraws.get(ani.warshipIndex).y) {
								if (Math.abs(ani.x
										- warShipsAnimationDraws
												.get(ani.warshipIndex).x) < 100 * GameUtil.beishu) {
									play(3, 0);
									addAnimationDraw(new AnimationDraw(ani.x,
											ani.y, shuihua, 30, false, 1,
											warShipsAnimationDraws
													.get(ani.warshipIndex).suoxiaoBeishu));
									aniIt.remove();
								}
							}
						}
					}
				} else {
					// Player cannonballs run the same hit and miss tests against the enemy ship at
					// warshipIndex.
					if (!warShipsEnemyAnimationDraws.isEmpty()) {
						if (Math.sqrt((ani.x - warShipsEnemyAnimationDraws
								.get(ani.warshipIndex).x)
								* (ani.x - warShipsEnemyAnimationDraws
										.get(ani.warshipIndex).x)
								+ (ani.y - warShipsEnemyAnimationDraws
										.get(ani.warshipIndex).y)
								* (ani.y - warShipsEnemyAnimationDraws
										.get(ani.warshipIndex).y)) < warShipsEnemyAnimationDraws
								.get(ani.warshipIndex).bitmaps[0].getHeight()
								/ 2 / warShipsEnemyAnimationDraws
								.get(ani.warshipIndex).suoxiaoBeishu) {
							if (!warShipsEnemyAnimationDraws.get(ani.warshipIndex).isDestory) {
								// Enemy life loses the damage without the int cast used for own
								// ships, while the floating text still shows the truncated value.
								warShipsEnemyAnimationDraws
										.get(ani.warshipIndex).life -= ani.damage;
								addTextAnimationDraw(new TextAnimationDraw(
										ani.x, ani.y, boat1, 1000, false, 1, "-"
												+ (int) ani.damage, red));
								play(2, 0);

								// Sinking an enemy plays the money sound, grants a reward at its
								// position sized by its type, and then checks for a win.
								if (warShipsEnemyAnimationDraws.get(ani.warshipIndex).life <= 0) {
									play(4, 0);
									warShipsEnemyAnimationDraws
											.get(ani.warshipIndex).isDestory = true;
									addMoney(
											warShipsEnemyAnimationDraws
													.get(ani.warshipIndex).x,
											warShipsEnemyAnimationDraws
													.get(ani.warshipIndex).y,
											warShipsEnemyAnimationDraws
													.get(ani.warshipIndex).type);

									isWinGame();
								}
							}
							// As on the own side, a ball that reaches a wreck is removed without
							// dealing damage.
							aniIt.remove();
							continue;
						} else {
							if (ani.y > warShipsEnemyAnimationDraws
									.get(ani.warshipIndex).bitmaps[0]
									.getHeight()
									/ 2
									/ warShipsEnemyAnimationDraws
											.get(ani.warshipIndex).suoxiaoBeishu
									+ warShipsEnemyAnimationDraws.get(ani.warshipIndex).y) {
								if (Math.abs(ani.x
										- warShipsEnemyAnimationDraws
												.get(ani.warshipIndex).x) < 100 * GameUtil.beishu) {
									play(3, 0);
									addAnimationDraw(new AnimationDraw(ani.x,
											ani.y, shuihua, 30, false, 1,
											warShipsEnemyAnimationDraws
													.get(ani.warshipIndex).suoxiaoBeishu));
									aniIt.remove();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each add method only appends to its buffer under the lock on this object, the same lock the
	 * draw methods take for their merge. The item is drawn from the next frame on.
	 */
	public void addAnimationDraw(AnimationDraw bomb) {
		synchronized (this) {
			buffers.add(bomb);
		}
	}

	public void addLangHuaAnimationDraw(LanghuaAnimationDraw bomb) {
		synchronized (this) {
			langhuaBuffers.add(bomb);
		}
	}

	/**
	 * prepareImage calls this for the starting fleet; the order of these calls fixes the list
	 * indices that warshipIndex and target_Index refer to.
	 */
	public void addWarShipsAnimationDraw(WarShipsAnimationDraw bomb) {
		synchronized (this) {
			warShipsBuffers.add(bomb);
		}
	}

	public void addWarShipsEnemyAnimationDraw(WarShipsEnemyAnimationDraw bomb) {
		synchronized (this) {
			warShipsEnemyBuffers.add(bomb);
		}
	}

	public void addPaoDanAnimationDraw(PaoDanAnimationDraw bomb) {
		synchronized (this) {
			paoDanBuffers.add(bomb);
		}
	}

	public void addTextAnimationDraw(TextAnimationDraw bomb) {
		synchronized (this) {
			textBuffers.add(bomb);
		}
	}

	/**
	 * 停止游戏中的图形线程
	 */
	public void stopDrawing() {
		// Does not wait: the render thread finishes its current frame and leaves run. The enemy
		// Timer is separate and is stopped only by endTime.
		running = false;
	}

	/**
	 * Posts the end-of-game message to mHandler. Mode 1 (from isWinGame) sends win_game 0 and
	 * end_game 4; mode 2 (from isLooseGame and prepareImage) sends win_game 4 and end_game 0; any
	 * other mode sends nothing.
	 */
	public void setState(int mode, CharSequence message) {
		synchronized (surfaceHolder) {
			CharSequence str = "";
			if (message != null) {
				str = message + "\n" + str;
			}

			if (mode == 1)// 已经赢了
			{
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("win_game", 0);
				b.putInt("end_game", 4);
				msg.setData(b);
				mHandler.sendMessage(msg);
			} else if (mode == 2) {
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("win_game", 4);
				b.putInt("end_game", 0);
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 初始化图片资源
	 */
	public void prepareImage(Context context) {
		// The background is scaled once to the exact screen size, and doDraw then draws it into a
		// slightly taller rectangle.
		mainBg = readBitMap(gameContext, R.drawable.sea_bg);
		mainBg = Bitmap.createScaledBitmap(mainBg, (int) GameUtil.w,
				(int) GameUtil.h, true);
		boat1 = new Bitmap[1];
		boat1[0] = readBitMap(gameContext, R.drawable.a1);

		boat2 = new Bitmap[1];
		boat2[0] = readBitMap(gameContext, R.drawable.a2);

		boat3 = new Bitmap[1];
		boat3[0] = readBitMap(gameContext, R.drawable.a3);

		boat4 = new Bitmap[1];
		boat4[0] = readBitMap(gameContext, R.drawable.a4);

		boat5 = new Bitmap[1];
		boat5[0] = readBitMap(gameContext, R.drawable.a5);

		boat6 = new Bitmap[1];
		boat6[0] = readBitMap(gameContext, R.drawable.a6);

		boat7 = new Bitmap[1];
		boat7[0] = readBitMap(gameContext, R.drawable.a7);

		// Indexed by ship type minus one, matching the type values 1 to 7 that are passed to each
		// WarShipsAnimationDraw below.
		boat_chosed = new Bitmap[7];
		boat_chosed[0] = readBitMap(gameContext, R.drawable.a1_chosed);
		boat_chosed[1] = readBitMap(gameContext, R.drawable.a2_chosed);
		boat_chosed[2] = readBitMap(gameContext, R.drawable.a3_chosed);
		boat_chosed[3] = readBitMap(gameContext, R.drawable.a4_chosed);
		boat_chosed[4] = readBitMap(gameContext, R.drawable.a5_chosed);
		boat_chosed[5] = readBitMap(gameContext, R.drawable.a6_chosed);
		boat_chosed[6] = readBitMap(gameContext, R.drawable.a7_chosed);

		boat_enemy1 = new Bitmap[1];
		boat_enemy1[0] = readBitMap(gameContext, R.drawable.b1_r);

		boat_enemy2 = new Bitmap[1];
		boat_enemy2[0] = readBitMap(gameContext, R.drawable.b2_r);

		boat_enemy3 = new Bitmap[1];
		boat_enemy3[0] = readBitMap(gameContext, R.drawable.b3_r);

		boat_enemy4 = new Bitmap[1];
		boat_enemy4[0] = readBitMap(gameContext, R.drawable.b4_r);

		boat_enemy5 = new Bitmap[1];
		boat_enemy5[0] = readBitMap(gameContext, R.drawable.b5_r);

		boat_shawdow_l = readBitMap(gameContext, R.drawable.boat_shadow);
		boat_shawdow_r = readBitMap(gameContext, R.drawable.boat_shadow_r);

		shuihua = new Bitmap[12];
		shuihua[0] = readBitMap(gameContext, R.drawable.shuihua_1);
		shuihua[1] = readBitMap(gameContext, R.drawable.shuihua_2);
		shuihua[2] = readBitMap(gameContext, R.drawable.shuihua_3);
		shuihua[3] = readBitMap(gameContext, R.drawable.shuihua_4);
		shuihua[4] = readBitMap(gameContext, R.drawable.shuihua_5);
		shuihua[5] = readBitMap(gameContext, R.drawable.shuihua_6);
		shuihua[6] = readBitMap(gameContext, R.drawable.shuihua_7);
		shuihua[7] = readBitMap(gameContext, R.drawable.shuihua_8);
		shuihua[8] = readBitMap(gameContext, R.drawable.shuihua_9);
		shuihua[9] = readBitMap(gameContext, R.drawable.shuihua_10);
		shuihua[10] = readBitMap(gameContext, R.drawable.shuihua_11);
		shuihua[11] = readBitMap(gameContext, R.drawable.shuihua_12);

		// 上方公告的图片
		bannerBg = readBitMap(gameContext, R.drawable.war_page_banner_bg);

		// Frames 1 to 5 and then 5 back to 1, so the looping wave plays forward and back and holds
		// its middle frame for two steps.
		langhua1 = new Bitmap[10];
		langhua1[0] = readBitMap(gameContext, R.drawable.langhua1_1);
		langhua1[1] = readBitMap(gameContext, R.drawable.langhua1_2);
		langhua1[2] = readBitMap(gameContext, R.drawable.langhua1_3);
		langhua1[3] = readBitMap(gameContext, R.drawable.langhua1_4);
		langhua1[4] = readBitMap(gameContext, R.drawable.langhua1_5);
		langhua1[5] = readBitMap(gameContext, R.drawable.langhua1_5);
		langhua1[6] = readBitMap(gameContext, R.drawable.langhua1_4);
		langhua1[7] = readBitMap(gameContext, R.drawable.langhua1_3);
		langhua1[8] = readBitMap(gameContext, R.drawable.langhua1_2);
		langhua1[9] = readBitMap(gameContext, R.drawable.langhua1_1);

		// Frames 1 to 6 and then back, the same forward-and-back pattern over twelve steps.
		langhua2 = new Bitmap[12];
		langhua2[0] = readBitMap(gameContext, R.drawable.langhua2_1);
		langhua2[1] = readBitMap(gameContext, R.drawable.langhua2_2);
		langhua2[2] = readBitMap(gameContext, R.drawable.langhua2_3);
		langhua2[3] = readBitMap(gameContext, R.drawable.langhua2_4);
		langhua2[4] = readBitMap(gameContext, R.drawable.langhua2_5);
		langhua2[5] = readBitMap(gameContext, R.drawable.langhua2_6);
		langhua2[6] = readBitMap(gameContext, R.drawable.langhua2_6);
		langhua2[7] = readBitMap(gameContext, R.drawable.langhua2_5);
		langhua2[8] = readBitMap(gameContext, R.drawable.langhua2_4);
		langhua2[9] = readBitMap(gameContext, R.drawable.langhua2_3);
		langhua2[10] = readBitMap(gameContext, R.drawable.langhua2_2);
		langhua2[11] = readBitMap(gameContext, R.drawable.langhua2_1);

		// Eight looping waves at fixed spots. The last argument is 1 / (h / 480): h = 960 gives
		// 0.5, and since the draw divides by it, each frame appears at twice its size.
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(150
				* GameUtil.beishu, 200 * GameUtil.beishu, langhua1, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(250
				* GameUtil.beishu, 230 * GameUtil.beishu, langhua1, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(350
				* GameUtil.beishu, 120 * GameUtil.beishu, langhua1, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(400
				* GameUtil.beishu, 180 * GameUtil.beishu, langhua1, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(120
				* GameUtil.beishu, 120 * GameUtil.beishu, langhua2, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(180
				* GameUtil.beishu, 130 * GameUtil.beishu, langhua2, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(330
				* GameUtil.beishu, 220 * GameUtil.beishu, langhua2, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));
		addLangHuaAnimationDraw(new LanghuaAnimationDraw(420
				* GameUtil.beishu, 120 * GameUtil.beishu, langhua2, 100,
				true, 1, 1.0f / (GameUtil.h / 480)));

		fire_smoke = new Bitmap[3];
		fire_smoke[0] = readBitMap(gameContext, R.drawable.fire_smoke_1);
		fire_smoke[1] = readBitMap(gameContext, R.drawable.fire_smoke_2);
		fire_smoke[2] = readBitMap(gameContext, R.drawable.fire_smoke_3);

		// Up to three own ships at fixed positions. A slot whose value is not 1 to 7 adds nothing,
		// so later list indices skip it, which the slot counting in drawPaoDanAnimation accounts
		// for. Setting.ap is indexed by type, while my_ship_ap and my_ship_damage are indexed by
		// slot.
		if (Setting.my_ship[0] == 1) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat1, 100,
					true, 1, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 15, Setting.my_ship_damage[0] / 5));
		} else if (Setting.my_ship[0] == 2) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat2, 100,
					true, 2, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 20, Setting.my_ship_damage[0] / 5));
		} else if (Setting.my_ship[0] == 3) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat3, 100,
					true, 3, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 25, Setting.my_ship_damage[0] / 5));
		} else if (Setting.my_ship[0] == 4) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat4, 100,
					true, 4, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 30, Setting.my_ship_damage[0] / 5));
		} else if (Setting.my_ship[0] == 5) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat5, 100,
					true, 5, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 35, Setting.my_ship_damage[0] / 5));
		} else if (Setting.my_ship[0] == 6) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat6, 100,
					true, 6, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 35, Setting.my_ship_damage[0] / 5));
		} else if (Setting.my_ship[0] == 7) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 70 * GameUtil.beishu, boat7, 100,
					true, 7, 2.6f, 30,
					Setting.ap[Setting.my_ship[0] - 1],
					Setting.my_ship_ap[0], 35, Setting.my_ship_damage[0] / 5));
		}

		if (Setting.my_ship[1] == 1) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat1, 100,
					true, 1, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 15, Setting.my_ship_damage[1] / 5));
		} else if (Setting.my_ship[1] == 2) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat2, 100,
					true, 2, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 20, Setting.my_ship_damage[1] / 5));
		} else if (Setting.my_ship[1] == 3) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat3, 100,
					true, 3, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 25, Setting.my_ship_damage[1] / 5));
		} else if (Setting.my_ship[1] == 4) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat4, 100,
					true, 4, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 30, Setting.my_ship_damage[1] / 5));
		} else if (Setting.my_ship[1] == 5) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat5, 100,
					true, 5, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 35, Setting.my_ship_damage[1] / 5));
		} else if (Setting.my_ship[1] == 6) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat6, 100,
					true, 6, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 35, Setting.my_ship_damage[1] / 5));
		} else if (Setting.my_ship[1] == 7) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					170 * GameUtil.beishu, 130 * GameUtil.beishu, boat7, 100,
					true, 7, 2.6f, 30,
					Setting.ap[Setting.my_ship[1] - 1],
					Setting.my_ship_ap[1], 35, Setting.my_ship_damage[1] / 5));
		}

		if (Setting.my_ship[2] == 1) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat1, 100,
					true, 1, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 15, Setting.my_ship_damage[2] / 5));
		} else if (Setting.my_ship[2] == 2) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat2, 100,
					true, 2, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 20, Setting.my_ship_damage[2] / 5));
		} else if (Setting.my_ship[2] == 3) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat3, 100,
					true, 3, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 25, Setting.my_ship_damage[2] / 5));
		} else if (Setting.my_ship[2] == 4) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat4, 100,
					true, 4, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 30, Setting.my_ship_damage[2] / 5));
		} else if (Setting.my_ship[2] == 5) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat5, 100,
					true, 5, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 35, Setting.my_ship_damage[2] / 5));
		} else if (Setting.my_ship[2] == 6) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat6, 100,
					true, 6, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 35, Setting.my_ship_damage[2] / 5));
		} else if (Setting.my_ship[2] == 7) {
			addWarShipsAnimationDraw(new WarShipsAnimationDraw(
					90 * GameUtil.beishu, 190 * GameUtil.beishu, boat7, 100,
					true, 7, 2.6f, 30,
					Setting.ap[Setting.my_ship[2] - 1],
					Setting.my_ship_ap[2], 35, Setting.my_ship_damage[2] / 5));
		}

		// Enemy ships mirror the own layout from the right edge at GameUtil.w minus the same
		// offsets, and their numeric constructor arguments grow with type.
		if (Setting.enemy_ship[0] == 1) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 70 * GameUtil.beishu, boat_enemy1, 100,
					true, 1, 2.6f, 0, 30, 15,
					2));
		} else if (Setting.enemy_ship[0] == 2) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 70 * GameUtil.beishu, boat_enemy2, 100,
					true, 2, 2.6f, 1, 60, 20,
					3));
		} else if (Setting.enemy_ship[0] == 3) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 70 * GameUtil.beishu, boat_enemy3, 100,
					true, 3, 2.6f, 1, 200, 25,
					4));
		} else if (Setting.enemy_ship[0] == 4) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 70 * GameUtil.beishu, boat_enemy4, 100,
					true, 4, 2.6f, 1, 300, 30,
					5));
		} else if (Setting.enemy_ship[0] == 5) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 70 * GameUtil.beishu, boat_enemy5, 100,
					true, 5, 2.6f, 1, 500, 35,
					6));
		}

		if (Setting.enemy_ship[1] == 1) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 170
					* GameUtil.beishu), 140 * GameUtil.beishu, boat_enemy1, 100,
					true, 1, 2.6f, 1, 30, 15,
					2));
		} else if (Setting.enemy_ship[1] == 2) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 170
					* GameUtil.beishu), 140 * GameUtil.beishu, boat_enemy2, 100,
					true, 2, 2.6f, 1, 60, 20,
					3));
		} else if (Setting.enemy_ship[1] == 3) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 170
					* GameUtil.beishu), 140 * GameUtil.beishu, boat_enemy3, 100,
					true, 3, 2.6f, 1, 200, 25,
					4));
		} else if (Setting.enemy_ship[1] == 4) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 170
					* GameUtil.beishu), 140 * GameUtil.beishu, boat_enemy4, 100,
					true, 4, 2.6f, 1, 300, 30,
					5));
		} else if (Setting.enemy_ship[1] == 5) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 170
					* GameUtil.beishu), 140 * GameUtil.beishu, boat_enemy5, 100,
					true, 5, 2.6f, 1, 500, 35,
					6));
		}

		if (Setting.enemy_ship[2] == 1) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 190 * GameUtil.beishu, boat_enemy1, 100,
					true, 1, 2.6f, 1, 30, 15,
					2));
		} else if (Setting.enemy_ship[2] == 2) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 190 * GameUtil.beishu, boat_enemy2, 100,
					true, 2, 2.6f, 1, 60, 20,
					3));
		} else if (Setting.enemy_ship[2] == 3) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 190 * GameUtil.beishu, boat_enemy3, 100,
					true, 3, 2.6f, 1, 200, 25,
					4));
		} else if (Setting.enemy_ship[2] == 4) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 190 * GameUtil.beishu, boat_enemy4, 100,
					true, 4, 2.6f, 1, 300, 30,
					5));
		} else if (Setting.enemy_ship[2] == 5) {
			addWarShipsEnemyAnimationDraw(new WarShipsEnemyAnimationDraw((GameUtil.w - 90
					* GameUtil.beishu), 190 * GameUtil.beishu, boat_enemy5, 100,
					true, 5, 2.6f, 1, 500, 35,
					6));
		}

		// The life bar and wreck images are loaded after the ships are queued; when this runs from
		// the constructor, run cannot draw those ships until the constructor has returned.
		life_bannerBg = readBitMap(gameContext, R.drawable.life_bg);
		life_bannerBg_red = readBitMap(gameContext, R.drawable.life_bg_red);
		life_heart = readBitMap(gameContext, R.drawable.life_bg_heart);

		paodan = new Bitmap[1];
		paodan[0] = readBitMap(gameContext, R.drawable.paodan_normod);
		
		crash_bitmap = new Bitmap[10];
		crash_bitmap[0] = readBitMap(gameContext, R.drawable.ex_flash_big);
		crash_bitmap[1] = readBitMap(gameContext, R.drawable.crash_1);
		crash_bitmap[2] = readBitMap(gameContext, R.drawable.crash_2);
		crash_bitmap[3] = readBitMap(gameContext, R.drawable.crash_3);
		crash_bitmap[4] = readBitMap(gameContext, R.drawable.crash_4);
		crash_bitmap[5] = readBitMap(gameContext, R.drawable.crash_5);
		crash_bitmap[6] = readBitMap(gameContext, R.drawable.crash_6);
		crash_bitmap[7] = readBitMap(gameContext, R.drawable.crash_7);
		crash_bitmap[8] = readBitMap(gameContext, R.drawable.crash_8);
		crash_bitmap[9] = readBitMap(gameContext, R.drawable.crash_9);
		
		boat_destory = new Bitmap[1];
		boat_destory[0] = readBitMap(gameContext, R.drawable.ship_destory);
		
		// If no entry of Setting.my_ship_ap is above zero, the battle is reported lost at once
		// through setState(2); an empty array also counts as lost.
		boolean is_loose=true;
		for (int i = 0; i < Setting.my_ship_ap.length; i++) {
			if(Setting.my_ship_ap[i]>0){
				is_loose=false;
			}
		}
		if(is_loose)
		{
			setState(2, "");
		}
	}

	/**
	 * 启动敌方开火定时器
	 */
	public void startTime() {
		// Starts an enemy round. The task runs at once and then every 1500 ms on the Timer's own
		// thread, calling enemyShipFire each time. A second call without endTime replaces the
		// timer field, and the first timer keeps running.
		Log.e("startTime", "startTime");
		enemyFire = true;
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				enemyShipFire();
			}
		};

		timer.schedule(timerTask, 0, 1500);
	}

	/**
	 * 结束敌方开火定时器
	 */
	public void endTime() {
		// Cancels the round's timer. enemyShipFire calls this on the timer thread itself, where
		// Timer.cancel lets the current task finish and stops later runs. With no timer, it only
		// clears enemyFire.
		Log.e("endTime", "endTime");
		enemyFire = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * One tick of the enemy round. The ship at enemyShipFireIndex fires a six-ball volley if it
	 * has at least 15 AP and is afloat, and it keeps the index while 15 AP remain, so it fires
	 * again on the next tick. Otherwise the index moves on, and after the last ship the round ends
	 * and own ships gain AP.
	 */
	public void enemyShipFire() {
		Log.e("enemyShipFireIndex", "=" + enemyShipFireIndex);
		// Damage is attact_demage minus up to 20% of it, so 30 gives a value between 24 and 30;
		// the loop below rolls it again for each ball.
		float demage = warShipsEnemyAnimationDraws.get(enemyShipFireIndex).attact_demage
				- (float) (Math.random()
						* warShipsEnemyAnimationDraws
								.get(enemyShipFireIndex).attact_demage * 0.2f);
		// 目标为最后一艘未被击沉的己方船
		int target_Index = 0;
		// If every own ship is destroyed, the loop never assigns, and the volley aims at index 0.
		for (int i = 0; i < warShipsAnimationDraws.size(); i++) {
			if (!warShipsAnimationDraws.get(i).isDestory) {
				target_Index = i;
			}
		}

		if (warShipsEnemyAnimationDraws.get(enemyShipFireIndex).ap >= 15
				&& !warShipsEnemyAnimationDraws.get(enemyShipFireIndex).isDestory) {
			play(1, 0);
			// Six balls start 10 * beishu apart, from x - 30b to x + 20b. Each has its own damage
			// roll and an aim point up to 60 * beishu left of and below the target centre, plus a
			// smoke puff 30b below its launch point.
			for (int i = 0; i < 6; i++) {
				demage = warShipsEnemyAnimationDraws.get(enemyShipFireIndex).attact_demage
						- (float) (Math
								.random()
								* warShipsEnemyAnimationDraws
										.get(enemyShipFireIndex).attact_demage * 0.2f);

				float add_random_x = (float) (Math.random() * 60 * GameUtil.beishu);
				float add_random_y = (float) (Math.random() * 60 * GameUtil.beishu);

				addPaoDanAnimationDraw(new PaoDanAnimationDraw(
						(warShipsEnemyAnimationDraws.get(enemyShipFireIndex).x - 30
								* GameUtil.beishu + i
								* 10
								* GameUtil.beishu),
						warShipsEnemyAnimationDraws.get(enemyShipFireIndex).y,
						paodan, 10, true, 1,
						warShipsEnemyAnimationDraws.get(enemyShipFireIndex).x,
						warShipsEnemyAnimationDraws.get(enemyShipFireIndex).y,
						(warShipsAnimationDraws.get(target_Index).x - add_random_x),
						(warShipsAnimationDraws.get(target_Index).y + add_random_y),
						7, demage, target_Index, true));

				addAnimationDraw(new AnimationDraw(
						(warShipsEnemyAnimationDraws.get(enemyShipFireIndex).x - 30
								* GameUtil.beishu + i
								* 10
								* GameUtil.beishu),
						(warShipsEnemyAnimationDraws.get(enemyShipFireIndex).y + 30 * GameUtil.beishu),
						fire_smoke, 100, false, 1, 6.0f));
			}
			// Pushes the ship 10 * beishu right, and drawWarShipsEnemyAnimation eases it back.
			// Each volley costs 15 AP, so a ship with 45 AP fires on three ticks in a row.
			warShipsEnemyAnimationDraws.get(enemyShipFireIndex).offset_x = 10 * GameUtil.beishu;
			warShipsEnemyAnimationDraws.get(enemyShipFireIndex).ap -= 15;
			if (warShipsEnemyAnimationDraws.get(enemyShipFireIndex).ap >= 15
					&& !warShipsEnemyAnimationDraws.get(enemyShipFireIndex).isDestory) {
				return;
			}
			// Moving past the last ship ends the round: the index resets, the timer is cancelled
			// from inside its own task, and each own ship's ap grows by its ap_everyAdd.
			enemyShipFireIndex++;
			if (enemyShipFireIndex == warShipsEnemyAnimationDraws.size()) {
				enemyShipFireIndex = 0;
				enemyFire = false;
				endTime();

				// 增加己方ap
				for (int i = 0; i < warShipsAnimationDraws.size(); i++) {
					warShipsAnimationDraws.get(i).ap += warShipsAnimationDraws
							.get(i).ap_everyAdd;
				}
			}
		} else {
			// A ship below 15 AP or already destroyed fires nothing but still uses up a tick
			// before the index advances.
			enemyShipFireIndex++;
			if (enemyShipFireIndex == warShipsEnemyAnimationDraws.size()) {
				enemyShipFireIndex = 0;
				enemyFire = false;
				endTime();

				// 增加己方ap
				for (int i = 0; i < warShipsAnimationDraws.size(); i++) {
					warShipsAnimationDraws.get(i).ap += warShipsAnimationDraws
							.get(i).ap_everyAdd;
				}
			}
		}
	}

	/**
	 * Decodes a raw resource stream with the options below. BitmapFactory.decodeStream returns
	 * null when the data cannot be decoded, and that null is passed back to the caller unchanged.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 drops alpha. inPurgeable and inInputShareable are ignored on newer Android
		// versions.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			// The bitmap is already read.
		}
		return bitmap;
	}

	// 判断是否已经赢了
	public void isWinGame() {
		// The enemy side counts as beaten when every enemy ship's life is at most zero, including
		// ships already marked destroyed; an empty enemy list also counts as won.
		boolean is_win = true;
		for (int i = 0; i < warShipsEnemyAnimationDraws.size(); i++) {
			if (warShipsEnemyAnimationDraws.get(i).life > 0) {
				is_win = false;
			}
		}
		if (is_win) {
			setState(1, "");
		}
	}

	// 判断是否输了
	public void isLooseGame() {
		// The player has lost when every own ship's life is at most zero; an empty own list also
		// counts as lost.
		boolean is_loose = true;
		for (int i = 0; i < warShipsAnimationDraws.size(); i++) {
			if (warShipsAnimationDraws.get(i).life > 0) {
				is_loose = false;
			}
		}
		if (is_loose) {
			setState(2, "");
		}
	}

	/**
	 * Rewards scale with enemy type 1 to 5: money below 500, 1000, 2000, 3000 or 5000, and wp
	 * below 50, 100, 150, 200 or 300. Each is drawn uniformly and truncated, so 0 is possible, and
	 * any other type gives nothing. The money amount is shown as floating text at the wreck.
	 */
	public void addMoney(float x, float y, int type) {
		if (type == 1) {
			int temp_money = (int) (500 * Math.random());
			int temp_wp = (int) (50 * Math.random());
			addTextAnimationDraw(new TextAnimationDraw(x, y, boat1, 2000, false,
					1, "$ + " + temp_money, money));
			Setting.addMoney(temp_money);
			Setting.addWp(temp_wp);
		} else if (type == 2) {
			int temp_money = (int) (1000 * Math.random());
			int temp_wp = (int) (100 * Math.random());
			addTextAnimationDraw(new TextAnimationDraw(x, y, boat1, 2000, false,
					1, "$ + " + temp_money, money));
			Setting.addMoney(temp_money);
			Setting.addWp(temp_wp);
		} else if (type == 3) {
			int temp_money = (int) (2000 * Math.random());
			int temp_wp = (int) (150 * Math.random());
			addTextAnimationDraw(new TextAnimationDraw(x, y, boat1, 2000, false,
					1, "$ + " + temp_money, money));
			Setting.addMoney(temp_money);
			Setting.addWp(temp_wp);
		} else if (type == 4) {
			int temp_money = (int) (3000 * Math.random());
			int temp_wp = (int) (200 * Math.random());
			addTextAnimationDraw(new TextAnimationDraw(x, y, boat1, 2000, false,
					1, "$ + " + temp_money, money));
			Setting.addMoney(temp_money);
			Setting.addWp(temp_wp);
		} else if (type == 5) {
			int temp_money = (int) (5000 * Math.random());
			int temp_wp = (int) (300 * Math.random());
			addTextAnimationDraw(new TextAnimationDraw(x, y, boat1, 2000, false,
					1, "$ + " + temp_money, money));
			Setting.addMoney(temp_money);
			Setting.addWp(temp_wp);
		}
	}
}
