/*
 * Runs the map screen on a SurfaceView. When the surface is created, it builds a MapDrawRunning on
 * a new thread and starts looping music; when the surface is destroyed, it stops both. The
 * drawer's Handler reads the "war" value to pick the next activity, saves, starts that activity
 * and kills the process. Touches hit-test enemy boats, then map points, then battle UI items, and
 * use targetType and indexOfTarget to remember the chosen target between taps. A touch that hits
 * nothing becomes the drawer's new target point.
 */
package com.TelsaVia;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

public class MapSurfaceAnimationView extends SurfaceView {
	public Bitmap[] paodan,fire_smoke,paodan2;
	public Bitmap background,paodan3;
	public Context myContext;
	public RelativeLayout end_game_UI;
	public ImageButton back_to_button;
	
	private MapDrawRunning mapDrawRunning;

	/**
	 * Holds 480 until creatBackGround stores another value.
	 */
	public int width = 480;
	
	public int shipWillFireIndex = 0;
	/**
	 * 0 means no target, 1 means indexOfTarget points into boatEnemyAnimationDraws, and 2 means it
	 * points into animationDraws.
	 */
	public int targetType = 0;
	public int indexOfTarget = 0;
	
	Paint little_text ;
	
	SurfaceHolder myholder;
	
	MediaPlayer bgSound ;
	
	private Typeface mFace1;
	
	public MapSurfaceAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;

		mFace1=Typeface.createFromAsset(myContext.getAssets(), "fonts/primitive.ttf");
		
		little_text = new Paint();//文字画笔
		little_text.setTypeface(mFace1);
		// Text size is scaled by GameUtil.beishu.
		little_text.setTextSize(6 * GameUtil.beishu);
		little_text.setColor(Color.WHITE);
		
		getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
				// Pins the surface buffer to the size just reported.
				holder.setFixedSize(width, height);
			}
			
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				myholder = holder;
				// A new drawer is made on each surface creation. The no-argument Handler binds to
				// the looper of the thread calling surfaceCreated, so handleMessage runs there and
				// not on the drawing thread.
				mapDrawRunning = new MapDrawRunning(holder,new Handler(){
					@Override
					public void handleMessage(Message msg) {
						Bundle data = msg.getData();
						// A value of 0 leads to SeaOfClashActivity; any other value stops drawing
						// first and leads to MatouActivity.
						if(data.getInt("war")==0){
							GameUtil.saveParams(myContext);
							Intent intent = new Intent();
							intent.setClass(myContext, SeaOfClashActivity.class);
							myContext.startActivity(intent);
				            // Killing the process right after startActivity is why saveParams must
				            // run before it.
				            android.os.Process.killProcess(android.os.Process.myPid());
						}else{
							mapDrawRunning.stopDrawing();
							GameUtil.saveParams(myContext);
							Intent intent = new Intent();
							intent.setClass(myContext, MatouActivity.class);
							myContext.startActivity(intent);
				            android.os.Process.killProcess(android.os.Process.myPid());
						}

					}

				},myContext);
				
				
				bgSound = MediaPlayer.create(myContext, R.raw.map_main_bg);
				bgSound.setVolume(2.0f, 2.0f);
				
				PlayBgSound();
		
				new Thread(mapDrawRunning).start();
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// Stops drawing and music before the surface goes away.
				mapDrawRunning.stopDrawing();
				StopBgSound();
				// The empty block only waits until no other thread holds the holder's monitor.
				synchronized (holder) {
				}
			}
			
		});
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN is acted on, but returning true consumes every event.
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					boolean isTouchShipOrPoint = false;
					// mapDrawRunning is null until the first surfaceCreated, so early touches do
					// nothing.
					if(mapDrawRunning!=null){
						for(int i = 0;i<mapDrawRunning.boatEnemyAnimationDraws.size();i++){
							// A hit means lying within half of frame 0's size divided by
							// suoxiaoBeishu. For example, a width of 100 with suoxiaoBeishu 2
							// gives 50 / 2 = 25 px on each side of x.
							if(Math.abs(event.getX()-mapDrawRunning.boatEnemyAnimationDraws.get(i).x)<mapDrawRunning.boatEnemyAnimationDraws.get(i).bitmaps[0].getWidth()/2/mapDrawRunning.boatEnemyAnimationDraws.get(i).suoxiaoBeishu
							&&!mapDrawRunning.isHasAddUi
							&&
							Math.abs(event.getY()-mapDrawRunning.boatEnemyAnimationDraws.get(i).y)<mapDrawRunning.boatEnemyAnimationDraws.get(i).bitmaps[0].getHeight()/2/mapDrawRunning.boatEnemyAnimationDraws.get(i).suoxiaoBeishu
									
									){
								targetType = 1;
								indexOfTarget = i;
								mapDrawRunning.addBattleUi();
								isTouchShipOrPoint = true;
								// Setting i to the size ends the loop at the first hit.
								i = mapDrawRunning.boatEnemyAnimationDraws.size();
							}
						}
						// Map points use the same test and are also skipped while the battle UI is
						// up.
						for(int i = 0;i<mapDrawRunning.animationDraws.size();i++){
							if((Math.abs(event.getX()-mapDrawRunning.animationDraws.get(i).x)<mapDrawRunning.animationDraws.get(i).bitmaps[0].getWidth()/2/mapDrawRunning.animationDraws.get(i).suoxiaoBeishu
							&&!mapDrawRunning.isHasAddUi&&
							Math.abs(event.getY()-mapDrawRunning.animationDraws.get(i).y)<mapDrawRunning.animationDraws.get(i).bitmaps[0].getHeight()/2/mapDrawRunning.animationDraws.get(i).suoxiaoBeishu)
									){
								targetType = 2;
								indexOfTarget = i;
								mapDrawRunning.addBattleUi();
								isTouchShipOrPoint = true;
								i = mapDrawRunning.animationDraws.size();
							}
						}
						// UI items can only be hit while isHasAddUi is true.
						for(int i = 0;i<mapDrawRunning.uiAnimationDraws.size();i++){
							if((Math.abs(event.getX()-mapDrawRunning.uiAnimationDraws.get(i).x)<mapDrawRunning.uiAnimationDraws.get(i).bitmaps[0].getWidth()/2/mapDrawRunning.uiAnimationDraws.get(i).suoxiaoBeishu
							&&mapDrawRunning.isHasAddUi&&
							Math.abs(event.getY()-mapDrawRunning.uiAnimationDraws.get(i).y)<mapDrawRunning.uiAnimationDraws.get(i).bitmaps[0].getHeight()/2/mapDrawRunning.uiAnimationDraws.get(i).suoxiaoBeishu)
									){
								// Type 2 marks the remembered target as the fight target, using
								// targetType to choose the list.
								if(mapDrawRunning.uiAnimationDraws.get(i).type==2){
									if(targetType==1){
										mapDrawRunning.boatEnemyAnimationDraws.get(indexOfTarget).isTheFightTarget = true;
									}else if(targetType==2){
										mapDrawRunning.animationDraws.get(indexOfTarget).isTheFightTarget = true;
									}
									
									targetType = 0;
									indexOfTarget = 0;
									mapDrawRunning.isHasAddUi = false;
									mapDrawRunning.removeUI();
									isTouchShipOrPoint = true;
									i = mapDrawRunning.uiAnimationDraws.size();
								}else if (mapDrawRunning.uiAnimationDraws.get(i).type==3) {
									mapDrawRunning.isHasAddUi = false;
									mapDrawRunning.removeUI();
									isTouchShipOrPoint = true;
									i = mapDrawRunning.uiAnimationDraws.size();
									targetType = 0;
									indexOfTarget = 0;
								}
							}
						}
						// Only a touch that hit no boat, point or UI item moves the drawer's
						// target.
						if(!isTouchShipOrPoint){
							mapDrawRunning.target_X = event.getX();
							mapDrawRunning.target_Y = event.getY();
						}
					}
				}
				return true;   
			}
			
		});
	}
	/***********************背景音乐播放************************/
	public void PlayBgSound() {		
		// Any previous player is released so only one plays; the new one loops.
		if (bgSound != null) {
			bgSound.release();
		}
		bgSound = MediaPlayer.create(myContext, R.raw.map_main_bg);
		if (bgSound != null) {
			bgSound.setVolume(2.0f, 2.0f);
			if (!bgSound.isPlaying()) {
				bgSound.setLooping(true);
				bgSound.start();
			}
		} else {
			// Runs when create returned null and tries once more.
			bgSound = MediaPlayer.create(myContext, R.raw.map_main_bg);
			bgSound.setVolume(2.0f, 2.0f);
			if (!bgSound.isPlaying()) {
				bgSound.setLooping(true);
				bgSound.start();
			}
		}
	}

	public void StopBgSound() {
		// Stops only if playing, then releases and clears, so a later PlayBgSound starts fresh.
		if (bgSound != null && bgSound.isPlaying()) {
			bgSound.stop();
		}
		if (bgSound != null) {
			bgSound.release();
			bgSound = null;
		}
	}
	
	public void creatBackGround(int with){
		width = with;
	}
	
	/**
	 * Decodes a raw resource as RGB_565, two bytes per pixel with no alpha, to save memory.
	 */
	public static Bitmap readBitMap(Context context, int resId){
	      BitmapFactory.Options opt = new BitmapFactory.Options();
	      opt.inPreferredConfig = Bitmap.Config.RGB_565; 
	      opt.inPurgeable = true;
	      opt.inInputShareable = true;
	      //获取资源图片
	      InputStream is = context.getResources().openRawResource(resId);
	      Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
	      try {
	          // A failed close is ignored because decoding has already finished.
	          is.close();
	      } catch (IOException e) {
	          // The bitmap is already read.
	      }
	      return bitmap;
	   }
	
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	/**
	 * Returns null before the surface has been created.
	 */
	public MapDrawRunning getThread(){
		return mapDrawRunning;
	}
	public void setBackToMain(RelativeLayout myrela,ImageButton mybutton){
		end_game_UI = myrela;
		// The end panel starts hidden; its button ends the process.
		end_game_UI.setVisibility(View.INVISIBLE);
		back_to_button = mybutton;
		back_to_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	            android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
}
