/*
 * Sets up the full-screen game screen. It stores the display size in GameUtil, hands the layout's
 * buttons and win/lose panels to the SurfaceAnimationView, and fills a header with cargo, money
 * and WP read from Setting. The activity's Handler is published through Setting.topHandler, so
 * Setting.addMoney and Setting.addWp can have it redraw the money or WP text. An interstitial ad
 * is requested at the end of onCreate and shown as soon as it loads, and the back key opens a quit
 * dialog.
 */
package com.TelsaVia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SeaOfClashActivity extends Activity {
    private DisplayMetrics dm;//屏幕参数
    private InterstitialAd interstitialAd;
    private TextView main_cargo_id, main_money_id, main_wp_id;//货舱，金币，威望显示
    private SurfaceAnimationView newSurface;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        // Like the no-title request above, these window flags are set before setContentView, so
        // the layout is inflated into a window with no title bar and no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //不应该锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.main);

        // This lookup only works after setContentView, and the cast requires seaOfClashView in the
        // main layout to be a SurfaceAnimationView.
        newSurface = (SurfaceAnimationView)findViewById(R.id.seaOfClashView);
		/*显示ui*/
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        GameUtil.w = dm.widthPixels;
        GameUtil.h = dm.heightPixels;
        // beishu scales against a 320-pixel-tall reference: a display 720 pixels high gives 720 /
        // 320 = 2.25. The size is stored before the view setup calls below run.
        GameUtil.beishu = GameUtil.h / 320.0F;
        // The eight buttons go in a fixed order (three left, three right, then the two icons),
        // which must match setUI_Button's parameter order.
        newSurface.setUI_Button(
                (ImageButton)findViewById(R.id.left_btn1),
                (ImageButton)findViewById(R.id.left_btn2),
                (ImageButton)findViewById(R.id.left_btn3),
                (ImageButton)findViewById(R.id.right_btn1),
                (ImageButton)findViewById(R.id.right_btn2),
                (ImageButton)findViewById(R.id.right_btn3),
                (ImageButton)findViewById(R.id.left_icon),
                (ImageButton)findViewById(R.id.right_icon)
        );
        newSurface.setEndUi(
                (RelativeLayout)findViewById(R.id.win_bg),
                (RelativeLayout)findViewById(R.id.loose_bg),
                (ImageButton)findViewById(R.id.win_btn),
                (ImageButton)findViewById(R.id.loose_btn)
        );
        // The Handler field is built with the activity object before onCreate runs, so a non-null
        // handler is published here. From this point on, addMoney and addWp in Setting refresh the
        // header.
        Setting.topHandler = topHandler;
		/*设置货舱*/
        main_cargo_id = (TextView)findViewById(R.id.main_cargo_id);
        main_money_id = (TextView)findViewById(R.id.main_money_id);
        main_wp_id = (TextView)findViewById(R.id.main_wp_id);
        // The Setting values shown in the header are read only after this call.
        GameUtil.getParams(this);
        int cargo_sum = Setting.getCargoSum();
        int cargo_num = Setting.getCargoNum();
        // Shows held/capacity, e.g. "Cargo:4/6" when the eight huowu counts total 4 and the owned
        // ships' cargo slots total 6. The cargo text is set only here; the handler refreshes only
        // money and WP.
        main_cargo_id.setText("Cargo:" + cargo_num + "/" + cargo_sum);
        main_money_id.setText("$" + Setting.money);
        main_wp_id.setText("WP:" + Setting.wp);

        interstitialAd = new InterstitialAd(this);
        // 设置广告单元ID
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.setAdListener(new AdListener() {
                 @Override
                 public void onAdClosed() {
                     super.onAdClosed();
                     Log.e("SeabaTTLEActivity---", "onAdClosed");
                 }
                 @Override
                 public void onAdFailedToLoad(int errorCode) {
                     super.onAdFailedToLoad(errorCode);
                     Log.e("SeabaTTLEActivity---", "onAdFailedToLoad");
                 }
                 @Override
                 public void onAdLeftApplication() {
                     super.onAdLeftApplication();
                     Log.e("SeabaTTLEActivity---", "onAdLeftApplication");
                 }
                 @Override
                 public void onAdLoaded() {
                     // Showing from onAdLoaded puts the interstitial on screen as soon as the
                     // single request below completes. No further load follows a close or a
                     // failure, since those callbacks only log.
                     interstitialAd.show();
                     super.onAdLoaded();
                     Log.e("SeabaTTLEActivity---", "onAdLoaded");
                 }
                 @Override
                 public void onAdOpened() {
                     super.onAdOpened();
                     Log.e("SeabaTTLEActivity---", "onAdOpened");
                 }
             });

        // 创建广告请求。
        AdRequest adRequest = new AdRequest.Builder().build();
        // One ad request is made per onCreate call.
        interstitialAd.loadAd(adRequest);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread, so header updates run on the UI thread whichever thread calls addMoney or addWp.
     */
    private Handler topHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Code 1 redraws money and code 2 redraws WP, matching what Setting.addMoney and
            // Setting.addWp send; other codes are ignored.
            switch(msg.what){
                case 1:
                    main_money_id.setText("$"+Setting.money);
                    break;
                case 2:
                    main_wp_id.setText("WP:"+Setting.wp);
                    break;

            }
        };
    };


    // 返回键弹出退出确认框
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only the first down event of a press opens the dialog, so holding back does not stack
        // dialogs.
        if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
            // The positive button, labelled "No", only dismisses the dialog. "Exit" kills this
            // process directly, so onPause and onDestroy do not run.
            new AlertDialog.Builder(this).setTitle("Do You Want Quit Now").setMessage("Do You Want Quit Now")
                    .setPositiveButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                        }
                    }).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                    android.os.Process.killProcess(android.os.Process.myPid()); // 结束进程
                }
            }).show();
        }
        // Returns false for every key, including back, so no key event is reported as consumed.
        return false;
    }
}
