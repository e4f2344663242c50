/*
 * Runs the sea-battle screen: it loads the sprites, fonts and sounds, starts a DrawRunning thread
 * when the surface appears, and turns taps into attacks. A tap on the left half selects a friendly
 * ship, and a later tap on the right half makes that ship fire at an enemy through addPaoDan. The
 * fields paoDanBegin_X/Y and shipWillFireIndex carry the selection from the first tap to the
 * second. A Handler built in surfaceCreated gets win or loss messages from the draw thread and
 * swaps the end-game layouts. setEndUi and setUI_Button must be called before those messages or
 * clicks arrive, since the handler and listeners use the fields they fill.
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
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/*
 * 该类为游戏海战的SurfaceView类
 * 该类主要实现了与用户交互以及控制所有动画绘制类，并启动运行各个动画绘制类的Thread线程（具体见DrawRunning类）
 * 
 * API1：由用户选择发动攻击的舰船单位，并选择攻击某个单位 通过运行动画绘制类中的addPaoDanAnimationDraw()函数实现发动攻击
 * API2：获知游戏结束还是胜利，来切换相关界面 API3：使用音效功能（调用音效池来播放音乐）
 */
public class SurfaceAnimationView extends SurfaceView{

  //背景音乐播放器
  MediaPlayer bgSound;
  
  //正在运行的SurfaceHolder及其动画绘制线程Thread变量的封装
  SurfaceHolder myholder;
  /**
   * Stays null until the first surfaceCreated; after that the same instance is reused and only its
   * running flag is set again.
   */
  private DrawRunning drawRunning;

  /**
   * Only written by creatBackGround; nothing in this class reads it.
   */
  public int width = 480; // 初始参数
  public Bitmap background;
	
  //安卓应用上下文，炮弹绘制数据数组，燃烧烟尘的绘制数据数组
  public Bitmap[] paodan;
  /**
   * paodan, paodan2 and paodan3 each hold a single frame and are picked by paoDanType 1, 2 and 3
   * in addPaoDan; fire_smoke holds the three frames of the muzzle smoke.
   */
  public Bitmap[] paodan2;
  public Bitmap[] paodan3;
  public Bitmap[] fire_smoke;
  public Context myContext;

  //关于标志炮弹发射的坐标位置以及攻击坐标位置变量，炮弹的杀伤力，开炮的数量，每次开炮需要的ap值，炮弹的种类
  public float paoDanBegin_X = 0;
  /**
   * Start point of the next salvo, copied from the selected ship; while both are still 0 the
   * right-half tap handler refuses to fire.
   */
  public float paoDanBegin_Y = 0;
  public float paoDanTarget_X = 0;
  public float paoDanTarget_Y = 0;
  public int paoDanDamage = 10;
  /**
   * Used as the loop bound for shells per salvo, so 5 shells per attack.
   */
  public float paoDanNumber = 5;
  /**
   * AP a friendly ship spends per salvo, and the threshold for deciding whether any ship can still
   * act this turn.
   */
  public float NeedAp = 15;
  /**
   * Set to 1, 2 or 3 by the left buttons; any other value makes addPaoDan add no shell.
   */
  public float paoDanType = 1;
  
  //安卓应用主Activity声明
  public SeaOfClashActivity maritimeHegemonyActivity;
	
  //用户点击界面，UI上的按钮封装点
  public ImageButton loose_btn;
  public ImageButton win_btn;
  public RelativeLayout win_game_UI;
  public RelativeLayout end_game_UI;
  public ImageButton button_left1;
  public ImageButton button_left2;
  public ImageButton button_left3;
  public ImageButton button_right1;
  public ImageButton button_right2;
  public ImageButton button_right3;
  public ImageButton icon_left;
  public ImageButton icon_right;
  
  //正要发射的舰船单位的index
  public int shipWillFireIndex = 0;
  
  //音效池，播放开炮音效
  public SoundPool soundPool;
  /**
   * Maps the game's own sound keys to SoundPool ids; only key 1 (the ship_fire sound) is put in,
   * so play with another key unboxes null and throws.
   */
  public HashMap<Integer, Integer> soundPoolMap;
  /**
   * Media stream volume read once in the constructor and passed as both left and right volume in
   * play.
   */
  int streamVolume;

  private Typeface mFace1;
  Paint little_text;
	
	
  /**
   * number is the SoundPool loop count, so play(1, 0) plays the firing sound once.
   */
  public void play(int sound, int number) {
    soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1,
        number, 1f);
  }
  
  //播放背景音效
  public void PlayBgSound() {
    // Releases any earlier player so only one background track exists at a time.
    if (bgSound != null) {
      bgSound.release();
    }
    bgSound = MediaPlayer.create(myContext, R.raw.war_main_bg);
    // MediaPlayer.create returns null when it cannot prepare the resource; the else branch then
    // tries one more create.
    if (bgSound != null) {
      bgSound.setVolume(2, 2);
      if (!bgSound.isPlaying()) {
        bgSound.setLooping(true);
        bgSound.start();
      }
    } else {
      bgSound = MediaPlayer.create(myContext, R.raw.war_main_bg);
      bgSound.setVolume(2, 2);
      if (!bgSound.isPlaying()) {
        bgSound.setLooping(true);
        bgSound.start();
      }
    }
  }

  //关闭背景音效
  public void StopBgSound() {
    // Stops only a playing player, then always releases and nulls it so the next PlayBgSound
    // starts from a fresh instance.
    if (bgSound != null && bgSound.isPlaying()) {
      bgSound.stop();
    }
    if (bgSound != null) {
      bgSound.release();
      bgSound = null;
    }
  }
	
  //设置背景宽度
  public void creatBackGround(int with) {
    // Only stores the value; no bitmap is created here.
    width = with;
  }
	
  /**
   * 读取图片资源
   */
  public static Bitmap readBitMap(Context context, int resId) {
    BitmapFactory.Options opt = new BitmapFactory.Options();
    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so these sprites decode at half
    // the memory of ARGB_8888.
    opt.inPreferredConfig = Bitmap.Config.RGB_565;
    opt.inPurgeable = true;
    opt.inInputShareable = true;
    // 获取资源图片
    InputStream is = context.getResources().openRawResource(resId);
    Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
    try {
      // The stream is closed after decoding; a close failure is ignored because the bitmap is
      // already in memory.
      is.close();
    } catch (IOException e) {
      // The bitmap is already read.
    }
    return bitmap;
  }
	
  //用于获取正在播放，线程方式的动画线程Thread
  public DrawRunning getThread() {
    // Returns null until the surface has been created once.
    return drawRunning;
  }
	
  //用于构造，初始化SurfaceHolder，以及安卓应用上下文
  public SurfaceAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    myContext = context;
    // The cast requires the view to be inflated inside SeaOfClashActivity; any other context
    // throws ClassCastException here.
    maritimeHegemonyActivity = (SeaOfClashActivity) context;
    // Up to 100 sounds may play at once on the music stream.
    soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
    soundPoolMap = new HashMap<Integer, Integer>();
    AudioManager mgr = (AudioManager) context
        .getSystemService(Context.AUDIO_SERVICE);
    streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

    // Loading is asynchronous, so a play call made before loading ends may be silent.
    soundPoolMap.put(1, soundPool.load(myContext, R.raw.ship_fire, 1));

    mFace1 = Typeface
        .createFromAsset(myContext.getAssets(), "fonts/primitive.ttf");
    little_text = new Paint();
    little_text.setTypeface(mFace1);
    // Text size is scaled by GameUtil.beishu, the same factor used for all on-screen offsets in
    // this class.
    little_text.setTextSize(6 * GameUtil.beishu);
    little_text.setColor(Color.WHITE);

    paodan = new Bitmap[1];
    paodan[0] = readBitMap(myContext, R.drawable.paodan_normod);

    paodan2 = new Bitmap[1];
    paodan2[0] = readBitMap(myContext, R.drawable.paodan2);

    paodan3 = new Bitmap[1];
    paodan3[0] = readBitMap(myContext, R.drawable.paodan3);

    fire_smoke = new Bitmap[3];
    fire_smoke[0] = readBitMap(myContext, R.drawable.fire_smoke_1);
    fire_smoke[1] = readBitMap(myContext, R.drawable.fire_smoke_2);
    fire_smoke[2] = readBitMap(myContext, R.drawable.fire_smoke_3);

    // Surface callbacks start the draw thread when the surface appears and stop it and the music
    // when it goes away.
    this.getHolder().addCallback(new SurfaceHolder.Callback() {
			
      @Override
      public void surfaceChanged(SurfaceHolder holder, int format,
          int width, int height) {
        holder.setFixedSize(width, height);
      }

      @Override
      public void surfaceCreated(SurfaceHolder holder) {
        myholder = holder;
        // On a second creation the existing DrawRunning is resumed instead of rebuilt, keeping
        // ships and state.
        if (drawRunning != null) {
          drawRunning.running = true;
        } else {
          // The Handler is created in this main-thread callback, so its handleMessage runs on the
          // UI thread and may touch the views.
          drawRunning = new DrawRunning(holder, new Handler(){
            @SuppressWarnings("deprecation")
            public void handleMessage(Message msg) {
              // Bundle.getInt returns 0 for a missing key as well, so a message is treated as a
              // win when win_game is 0 or absent, and end_game is only checked otherwise.
              if (msg.getData().getInt("win_game") == 0) {
                end_game_UI.setVisibility(View.INVISIBLE);
                win_game_UI.setVisibility(View.VISIBLE);
                win_btn.setVisibility(View.VISIBLE);
                loose_btn.setVisibility(View.VISIBLE);
                drawRunning.stopDrawing();
                // A nonzero gangkouIndex is 1-based: for index 3, map[2] becomes 1 and
                // huowu_show_num grows by one; the index is then cleared.
                if (Setting.gangkouIndex != 0) {
                  Setting.map[Setting.gangkouIndex - 1] = 1;
                  ++Setting.huowu_show_num;
                  Log.e("Setting.map[Setting.gangkouIndex-1]",
                      "=" + Setting.map[Setting.gangkouIndex - 1]);
                }
                Setting.gangkouIndex = 0;
                StopBgSound();
                Log.e("win_game", "win_game");
              } else if (msg.getData().getInt("end_game") == 0) {
                // On loss only the loose button is shown; drawing is not stopped here.
                end_game_UI.setVisibility(View.VISIBLE);
                win_game_UI.setVisibility(View.INVISIBLE);
                win_btn.setVisibility(View.INVISIBLE);
                loose_btn.setVisibility(View.VISIBLE);
                StopBgSound();
                Log.e("loose", "loose");
              }
            }
					
          }, myContext);
        }
        // PlayBgSound releases the player made here and creates its own.
        bgSound = MediaPlayer.create(myContext, R.raw.war_main_bg);
        bgSound.setVolume(2, 2);
        PlayBgSound();
        // A new Thread is started on every surface creation, running the same DrawRunning.
        new Thread(drawRunning).start();
      }

      @Override
      public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops drawing and music so neither outlives the surface.
        drawRunning.stopDrawing();
        StopBgSound();
        synchronized (holder) {
        }
      }
    });
		
    setOnTouchListener(new OnTouchListener() {
			
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN does work; move and up are consumed but ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 按下事件
          if (drawRunning != null) {
          
            // Screen halves split the roles: left taps select friendly ships, right taps pick
            // enemy targets.
            if (event.getX() < GameUtil.w / 2) {//用户的点击事件在左侧区域时，判断是否点到友方舰船的位置，点到则选中该舰船
              for (int i = 0; i < drawRunning.warShipsAnimationDraws.size(); i++) {
                // Every ship is deselected first, so a tap on empty water leaves nothing selected,
                // though paoDanBegin keeps its last value.
                drawRunning.warShipsAnimationDraws.get(i).hasChosed = false;
                // Hit box is centred on the ship: for a 200 px bitmap and suoxiaoBeishu 2 the box
                // spans x-50 to x+50; when boxes overlap, the last ship in the list wins.
                if (event.getX() > drawRunning.warShipsAnimationDraws
                    .get(i).x
                    - (drawRunning.warShipsAnimationDraws.get(i).bitmaps[0]
                        .getWidth() / drawRunning.suoxiaoBeishu) / 2
                    && event.getX() < (drawRunning.warShipsAnimationDraws
                        .get(i).x + (drawRunning.warShipsAnimationDraws
                            .get(i).bitmaps[0].getWidth() / drawRunning.suoxiaoBeishu) / 2)
                    && event.getY() > (drawRunning.warShipsAnimationDraws
                        .get(i).y - (drawRunning.warShipsAnimationDraws
                            .get(i).bitmaps[0].getHeight() / drawRunning.suoxiaoBeishu) / 2)
                    && event.getY() < (drawRunning.warShipsAnimationDraws
                        .get(i).y + (drawRunning.warShipsAnimationDraws
                            .get(i).bitmaps[0].getHeight() / drawRunning.suoxiaoBeishu) / 2)) {
                  drawRunning.warShipsAnimationDraws
                      .get(i).hasChosed = true;
                  paoDanBegin_X = drawRunning.warShipsAnimationDraws
                      .get(i).x;
                  paoDanBegin_Y = drawRunning.warShipsAnimationDraws
                      .get(i).y;
                  // The selected ship's index is kept for the right-half tap, which fires from it
                  // or moves the selection on.
                  shipWillFireIndex = i;								
                }
              }
              //点击右侧区域时，判断是否点到未被摧毁的敌方舰船，点到则由选中的友方舰船开炮
            } else {
              // Firing needs a selection made earlier and is blocked while enemyFire is true.
              if (paoDanBegin_X != 0 && paoDanBegin_Y != 0 && drawRunning.enemyFire == false) {

                for (int i = 0; i < drawRunning.warShipsEnemyAnimationDraws
                    .size(); i++) {
                  // Same centred hit box as for friendly ships, but destroyed enemies cannot be
                  // targeted.
                  if (event.getX() > drawRunning.warShipsEnemyAnimationDraws
                      .get(i).x
                      - (drawRunning.warShipsEnemyAnimationDraws
                          .get(i).bitmaps[0].getWidth() / drawRunning.suoxiaoBeishu) / 2
                      && event.getX() < (drawRunning.warShipsEnemyAnimationDraws
                          .get(i).x + (drawRunning.warShipsEnemyAnimationDraws
                              .get(i).bitmaps[0].getWidth() / drawRunning.suoxiaoBeishu) / 2)
                      && event.getY() > (drawRunning.warShipsEnemyAnimationDraws
                          .get(i).y - (drawRunning.warShipsEnemyAnimationDraws
                              .get(i).bitmaps[0].getHeight() / drawRunning.suoxiaoBeishu) / 2)
                      && event.getY() < (drawRunning.warShipsEnemyAnimationDraws
                          .get(i).y + (drawRunning.warShipsEnemyAnimationDraws
                              .get(i).bitmaps[0].getHeight() / drawRunning.suoxiaoBeishu) / 2)
                      && (!drawRunning.warShipsEnemyAnimationDraws
                          .get(i).isDestory)) {
									
                    // Set if any friendly ship still has NeedAp after this salvo; if none does,
                    // the turn passes to the enemy.
                    boolean needAddAp = false;
                    if (drawRunning.warShipsAnimationDraws
                        .get(shipWillFireIndex).hasChosed == true) {
                      // The selected ship fires only with at least NeedAp (15) AP and while not
                      // destroyed; otherwise the else branch moves selection on.
                      if (drawRunning.warShipsAnimationDraws
                          .get(shipWillFireIndex).ap >= NeedAp
						&& (!drawRunning.warShipsAnimationDraws
							.get(shipWillFireIndex).isDestory)) {
                        // AP is spent before the effects: three smoke puffs are placed 20·beishu
                        // below the ship at x and x±10·beishu.
                        drawRunning.warShipsAnimationDraws
                            .get(shipWillFireIndex).ap -= NeedAp;
                        // 播放火焰与翻腾效果
                        drawRunning.addAnimationDraw(new AnimationDraw(
                            paoDanBegin_X, paoDanBegin_Y + (15 + 5) * GameUtil.beishu, fire_smoke, 100L,
                            false, 1,6f));
                        drawRunning
                            .addAnimationDraw(new AnimationDraw(
                                paoDanBegin_X - 10 * GameUtil.beishu,
                                paoDanBegin_Y + (15 + 5) * GameUtil.beishu, fire_smoke, 100L,
                                false, 1,6f));
                        drawRunning
                            .addAnimationDraw(new AnimationDraw(
                                paoDanBegin_X + 10 * GameUtil.beishu,
                                paoDanBegin_Y + (15 + 5) * GameUtil.beishu, fire_smoke, 100L,
                                false, 1,6f));
							
                        // Each selected ship gets offset_x of -10·beishu, giving a recoil shift.
                        for (int q = 0; q < drawRunning.warShipsAnimationDraws
                            .size(); q++) {
                          if (drawRunning.warShipsAnimationDraws
                              .get(q).hasChosed == true)
                            drawRunning.warShipsAnimationDraws
                                .get(q).offset_x = -10
                                * GameUtil.beishu;
                        }
                        // Plays sound key 1 once for the whole salvo.
                        play(1, 0);
                        // Five shells start at x offsets -30, -20, -10, 0 and +10 times beishu
                        // from the ship, all aimed at enemy i.
                        for (int k = 0; k < paoDanNumber; k++) {
                          addPaoDan(
                              paoDanBegin_X - 30 * GameUtil.beishu + k * 10 * GameUtil.beishu,
                              paoDanBegin_Y,
                              drawRunning.warShipsEnemyAnimationDraws
                                  .get(i).x,
                              drawRunning.warShipsEnemyAnimationDraws
                                  .get(i).y, i);
                        }
                        // Checks all friendly ships, including destroyed ones, for enough AP.
                        for (int k = 0; k < drawRunning.warShipsAnimationDraws
                            .size(); k++) {

                          if (drawRunning.warShipsAnimationDraws.get(k).ap >= NeedAp) {
                            needAddAp = true;
                          }
                        }
                        // When no ship can fire again, every enemy gains its ap_everyAdd and
                        // startTime begins the enemy phase.
                        if (needAddAp == false) {
								
                          for (int o = 0; o < drawRunning.warShipsEnemyAnimationDraws
                              .size(); o++) {
                            drawRunning.warShipsEnemyAnimationDraws
                                .get(o).ap += drawRunning.warShipsEnemyAnimationDraws
                                .get(o).ap_everyAdd;
                          }
                          drawRunning.startTime();
                        }
                      } else {
										
                        // The chosen ship cannot fire, so selection passes to the next ship and
                        // the tap fires nothing.
                        drawRunning.warShipsAnimationDraws
                            .get(shipWillFireIndex).hasChosed = false;

                        // Wraps to the first ship: with 3 ships, index 2 becomes 3 and then 0.
                        shipWillFireIndex = shipWillFireIndex + 1;
                        if (shipWillFireIndex == drawRunning.warShipsAnimationDraws
                            .size()) {
                          shipWillFireIndex = 0;
                        }
                        drawRunning.warShipsAnimationDraws
                            .get(shipWillFireIndex).hasChosed = true;
                        paoDanBegin_X = drawRunning.warShipsAnimationDraws
                            .get(shipWillFireIndex).x;
                        paoDanBegin_Y = drawRunning.warShipsAnimationDraws
                            .get(shipWillFireIndex).y;
                        // Here destroyed ships are left out, so only living ships with enough AP
                        // keep the player's turn going.
                        boolean needAddAp2 = false;
                        for (int y = 0; y < drawRunning.warShipsAnimationDraws
                            .size(); y++) {
											
                                        
                          // A ship with exactly NeedAp can still fire, as in the firing branch.
                          if (drawRunning.warShipsAnimationDraws.get(y).ap >= NeedAp
						      && (!drawRunning.warShipsAnimationDraws
							  .get(y).isDestory)) {
											
                            needAddAp2 = true;
                          }
                        }
									
                        // Same hand-over as after a salvo: enemies gain AP and the enemy phase
                        // starts.
                        if (needAddAp2 == false) {
									
                          for (int o = 0; o < drawRunning.warShipsEnemyAnimationDraws
                              .size(); o++) {
                            drawRunning.warShipsEnemyAnimationDraws
                                .get(o).ap += drawRunning.warShipsEnemyAnimationDraws
                                .get(o).ap_everyAdd;
                          }
                          drawRunning.startTime();
                        }
                      }
                    }
                  }
                }

              }
            }
          }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) { // 移动事件
        } else if (event.getAction() == MotionEvent.ACTION_UP) { // 抬起
        }
        // Returns true so the view keeps receiving the rest of the gesture.
        return true;
      }
		
    });
		
  }
	
  //控制每一次开炮并绘制炮弹，炮弹效果的函数
  public void addPaoDan(float itBeginX, float itBeginY, float itEndX,
      float itEndY, int indexShip) {
    // Damage comes from the selected ship, not from the indexShip argument, which names the target
    // enemy.
    paoDanDamage = (int) drawRunning.warShipsAnimationDraws
        .get(shipWillFireIndex).attact_demage;
    // Damage is cut by a random 0–20 % and truncated: for 50 it lands between 40 and 50.
    int testRand = (int) (paoDanDamage - ((float) (paoDanDamage
        * (Math.random() * 0.2f))));

    // The landing point is shifted by 0 to 60·beishu right and down, so the shells of a salvo
    // scatter around the target.
    float offset_EndX = (float) (60 * Math.random() * GameUtil.beishu);
    float offset_EndY = (float) (60 * Math.random() * GameUtil.beishu);
    // Only the sprite array differs between types; start, target, damage and the other arguments
    // are the same.
    if (paoDanType == 1) {

      drawRunning.addPaoDanAnimationDraw(new PaoDanAnimationDraw(itBeginX,
          itBeginY, paodan, 10L, true, 1, itBeginX, itBeginY, itEndX
              + offset_EndX, itEndY + offset_EndY, 7.0f, testRand,
              indexShip, false));
    } else if (paoDanType == 2) {

      drawRunning.addPaoDanAnimationDraw(new PaoDanAnimationDraw(itBeginX,
          itBeginY, paodan2, 10L, true, 1, itBeginX, itBeginY, itEndX
              + offset_EndX, itEndY + offset_EndY, 7.0f, testRand,
              indexShip, false));
    } else if (paoDanType == 3) {

      drawRunning.addPaoDanAnimationDraw(new PaoDanAnimationDraw(itBeginX,
          itBeginY, paodan3, 10L, true, 1, itBeginX, itBeginY, itEndX
              + offset_EndX, itEndY + offset_EndY, 7.0f, testRand,
              indexShip, false));
    }
  }

  /** 传感器精度变化（未使用） */
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
	
  /**
   * Both layouts start hidden until the handler in surfaceCreated reveals one.
   */
  public void setEndUi(RelativeLayout myrela1, RelativeLayout myrela2,
      ImageButton mybutton_left1, ImageButton mybutton_left2) {
    win_game_UI = myrela1;
    win_game_UI.setVisibility(View.INVISIBLE);

    end_game_UI = myrela2;
    end_game_UI.setVisibility(View.INVISIBLE);

    win_btn = mybutton_left1;
    win_btn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // Both buttons save game state, open the map screen and then kill this process.
        GameUtil.saveParams(myContext);
        Intent intent = new Intent();
        intent.setClass(maritimeHegemonyActivity, MapActivity.class);
        maritimeHegemonyActivity.startActivity(intent);
        Process.killProcess(Process.myPid());
      }
    });

    loose_btn = mybutton_left2;
    loose_btn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        GameUtil.saveParams(myContext);
        Intent intent = new Intent();
        intent.setClass(maritimeHegemonyActivity, MapActivity.class);
        maritimeHegemonyActivity.startActivity(intent);
        Process.killProcess(Process.myPid());
      }

    });
  }
	
  /**
   * Left buttons set the shell type used by later attacks and show the matching banner; right
   * buttons change only the right banner.
   */
  public void setUI_Button(ImageButton mybutton_left1,
      ImageButton mybutton_left2, ImageButton mybutton_left3,
      ImageButton mybutton_right1, ImageButton mybutton_right2,
      ImageButton mybutton_right3, ImageButton iticon_left,
      ImageButton iticon_right) {
    icon_left = iticon_left;
    icon_right = iticon_right;
    button_left1 = mybutton_left1;
    button_left1.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        paoDanType = 1;
        icon_left.setBackgroundResource(R.drawable.banner_left_ic);

      }
    });

    button_left2 = mybutton_left2;
    button_left2.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        paoDanType = 2;
        icon_left.setBackgroundResource(R.drawable.banner_left_ic2);
      }
    });

    button_left3 = mybutton_left3;
    button_left3.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        paoDanType = 3;
        icon_left.setBackgroundResource(R.drawable.banner_left_ic3);
      }
    });

    // 右侧按钮
    button_right1 = mybutton_right1;
    button_right1.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        icon_right.setBackgroundResource(R.drawable.banner_right_ic);
      }
    });

    button_right2 = mybutton_right2;
    button_right2.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        icon_right.setBackgroundResource(R.drawable.banner_right_ic2);
      }
    });

    button_right3 = mybutton_right3;
    button_right3.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        icon_right.setBackgroundResource(R.drawable.banner_right_ic3);

        // drawRunning is null until surfaceCreated, so this click before the surface exists throws
        // NullPointerException.
        drawRunning.startTime();
      }
    });

  }
}
