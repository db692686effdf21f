/*
 * Hosts the game on a SurfaceView: when the surface is created it resumes or builds a DrawRunning
 * worker and starts it on a new thread, and it turns touch events into writes to that worker's
 * public fields. Before a game starts, touches act on the level buttons in
 * drawRunning.uiAnimationDraws2: a press near a button marks it chosen, horizontal drags scroll
 * the buttons, and a release on a still-chosen button calls GameBegin. During play, touches set
 * the aim point and step drawRunning.state; once a stage ends, a tap either opens the entry page
 * or moves on to the next stage. An interstitial ad is loaded at construction and shown when the
 * worker posts to the handler and an ad has loaded, after which another is loaded.
 */
package com.sydaNo;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SurfaceAnimationView extends SurfaceView {

    /**
     * Set by casting the constructor's context, so this view only works inside an
     * ArcheryMasterActivity; any other context throws ClassCastException.
     */
    public ArcheryMasterActivity archeryMasterActivity;
    public Context myContext;
    private DrawRunning drawRunning;
    SurfaceHolder myholder;
    public int width = 480;
    /**
     * X of the last press or of the last applied drag step; each drag offset is measured from here
     * and it is then moved up to the finger.
     */
    public float startX=0;
    /**
     * Set true only by onAdLoaded and cleared just before the ad is shown, so each loaded ad is
     * shown at most once.
     */
    public boolean isCanShowAd=false;

    MediaPlayer BigSound;


    /**
     * Acts only when BigSound has been assigned: it sets looping and starts playback if it is not
     * already playing.
     */
    public void  PlayBgSound(){
        if (BigSound !=null) {
            BigSound.setVolume(2.0f, 2.0f);
            if (!BigSound.isPlaying()) {
                BigSound.setLooping(true);
                BigSound.start();
            }
        }else{
            if(BigSound != null){
                BigSound.setVolume(2.0f, 2.0f);
            }
            if (BigSound != null && !BigSound.isPlaying()) {
                BigSound.setLooping(true);
                BigSound.start();
            }
        }
    }


    /**
     * Called from surfaceDestroyed so the music does not keep playing once the surface is gone.
     */
    public void  StopBgSound(){
        if (BigSound !=null) {
            if (BigSound.isPlaying()) {
                BigSound.stop();
            }
        }
    }

    public void creatBackGround(int with){
        width=with;

    }
    //全屏广告
    private InterstitialAd mInterstitial;
    /**
     * loadAd runs before any callback is registered, so an ad can already be loading by the time
     * the worker first posts to the handler.
     */
    public SurfaceAnimationView(Context context,AttributeSet attrs) {
        super(context,attrs);
        myContext = context;
        archeryMasterActivity = (ArcheryMasterActivity) context;
        loadAd();


        getHolder().addCallback(new SurfaceHolder.Callback() {


            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                holder.setFixedSize(width, height);
            }


            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                // On a later surface creation the existing worker is reused with running set back
                // to true, so its game state survives the surface being lost; a fresh thread is
                // started in both cases.
                myholder = holder;
                if (drawRunning != null) {
                    drawRunning.running = true;
                } else {
                    // The Handler is made on the thread that calls surfaceCreated, the UI thread,
                    // so handleMessage can show the ad from there.
                    drawRunning = new DrawRunning(holder,new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            Log.e("prepareShowAd","prepareShowAd");

                            if( isCanShowAd) {
                                isCanShowAd=false;
                                mInterstitial.show();

                                // loadAd replaces mInterstitial with a new instance, and
                                // isCanShowAd stays false until that one reports loaded.
                                loadAd();
                            }
                        }
                    }, myContext);
                }
                new Thread(drawRunning).start();//启动线程

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // drawRunning is set in surfaceCreated, which runs before this callback.
                drawRunning.stopDrawing();
                StopBgSound();
                synchronized (holder) {
                }
            }
        });


        setOnTouchListener(new OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Level-select screen: record the press X for dragging and look for a button
                    // under the finger.
                    if (drawRunning != null&&(!drawRunning.isGameStart)) {
                        startX=event.getX();
                        for (int i = 0; i < drawRunning.uiAnimationDraws2.size(); i++) {
                            UIAnimationDraw mydraw = drawRunning.uiAnimationDraws2.get(i);// 循环遍历每一个动画
                            // Buttons with bownumber 0 are skipped, so they can never be chosen or
                            // started.
                            if (mydraw.bownumber!=0) {
                                // Squared distance from button centre to touch. Example: button at
                                // (100,200), touch at (115,220) gives 225+400=625, sqrt 25; with
                                // beishu 1 the test 25 < 25 fails, so the hit radius is strictly
                                // less than 25*beishu.
                                float cx = (drawRunning.uiAnimationDraws2.get(i).x - event.getX()) * (drawRunning.uiAnimationDraws2.get(i).x - event.getX()) + (drawRunning.uiAnimationDraws2.get(i).y - event.getY())
                                        * (drawRunning.uiAnimationDraws2.get(i).y - event.getY());
                                if (Math.sqrt(cx) < (25 * GameUtil.beishu)) {// 点击坐标与按钮坐标之间的距离小于 25 * beishu，则视为点击了
                                    if (drawRunning.uiAnimationDraws2.get(i).type == 1 ||
                                            drawRunning.uiAnimationDraws2.get(i).type == 2) {// 点击游戏关卡按钮
                                        drawRunning.uiAnimationDraws2.get(i).isChosed = true;
                                    }
                                }
                            }

                          }
                        return true;
                    } else if (drawRunning != null && drawRunning.isGameStart && !drawRunning.isGameComplete&&drawRunning.isNextShot) {
                        //通关界面点击鼠标不响应控制
                        if (drawRunning.state == 1) {
                            drawRunning.state = 2;
                            drawRunning.state2_state = 1;
                        }

                        drawRunning.touch_x = event.getX();
                        drawRunning.touch_y = event.getY();
                    } else {


                        // Stage-end screen: taps are ignored until allUiSetDone is set.
                        if (drawRunning != null && drawRunning.allUiSetDone) {

                            if (drawRunning.isGameOver) {//游戏结束返回
                                Intent mIntent = new Intent();
                                mIntent.setClass(  myContext, EntryPageActivity.class);
                                myContext.startActivity(mIntent);
                                drawRunning.stopDrawing();
                                // Starts EntryPageActivity and then ends this process.
                                android.os.Process.killProcess(android.os.Process.myPid());    //结束当前进程
                            } else {
                                // running is cleared and later set again around toNextStage, and
                                // the worker is then run on a new thread.
                                drawRunning.running = false;
                                drawRunning.isGameComplete = false;
                                drawRunning.toNextStage();
                                //重新动画绘制
                                drawRunning.running = true;
                                new Thread(drawRunning).start();//启动线程
                            }

                        }


                    }


                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (drawRunning != null&&(!drawRunning.isGameStart)) {
                        // Drags smaller than 10*beishu are ignored. Example with beishu 1 and
                        // startX 300: a move to 315 scrolls by 15 and sets startX to 315; a later
                        // move to 320 (offset 5) does nothing.
                        if(Math.abs((int)(event.getX() - startX))>(10*GameUtil.beishu) ){
                            drawRunning.moveXuanGuanButtonOffSet((int)(event.getX() - startX));
                            startX=event.getX();
                        }
                    }else {
                        if (drawRunning != null && !drawRunning.isGameComplete) {
                            // Adds a random shift in [-5*beishu, 5*beishu) to each axis, since
                            // Math.random() is in [0,1); with beishu 1 a touch at x=200 aims
                            // somewhere in [195,205).
                            drawRunning.touch_x = event.getX() + (float) (Math.random() * (10 * GameUtil.beishu) - (5 * GameUtil.beishu));
                            drawRunning.touch_y = event.getY() + (float) (Math.random() * (10 * GameUtil.beishu) - (5 * GameUtil.beishu));
                        }
                    }
                }
                else if (action == MotionEvent.ACTION_UP) {
                    if (drawRunning != null) {
                        if(!drawRunning.isGameStart){
                            // Applies any drag left over since the last ACTION_MOVE before
                            // checking for a button release.
                            if(Math.abs((int)(event.getX() - startX))>(10*GameUtil.beishu) ){
                                drawRunning.moveXuanGuanButtonOffSet((int)(event.getX() - startX));
                                startX=event.getX();
                            }
                            for (int i = 0; i < drawRunning.uiAnimationDraws2.size(); i++) {
                                UIAnimationDraw mydraw = drawRunning.uiAnimationDraws2.get(i);// 循环遍历每一个动画
                                float cx2 = (drawRunning.uiAnimationDraws2.get(i).x - event.getX()) * (drawRunning.uiAnimationDraws2.get(i).x - event.getX()) + (drawRunning.uiAnimationDraws2.get(i).y - event.getY())
                                        * (drawRunning.uiAnimationDraws2.get(i).y - event.getY());
                                // A game starts only if the finger lifts within the same radius of
                                // a button that was marked chosen on the press; setting i to the
                                // size ends the loop after GameBegin.
                                if ((Math.sqrt(cx2) < (25 * GameUtil.beishu))&& drawRunning.uiAnimationDraws2.get(i).isChosed) {
                                    drawRunning.uiAnimationDraws2.get(i).isChosed=false;
                                    i=  drawRunning.uiAnimationDraws2.size();
                                    drawRunning.GameBegin(mydraw.level, mydraw.score, mydraw.bownumber);//开始游戏
                                }

                            }


                        }else if (drawRunning!=null&&!drawRunning.isGameComplete) {
                            // On release, state 3 with isNextShot set moves to state 4 and clears
                            // isNextShot, state 2 sets state2_state 2, and state 1 is left as is.
                            if (drawRunning.state == 3&&drawRunning.isNextShot) {
                                drawRunning.isNextShot=false;
                                drawRunning.state = 4;

                            } else if (drawRunning.state == 1) {
                                drawRunning.state = 1;
                            } else if (drawRunning.state == 2) {
                                drawRunning.state2_state = 2;
                            }
                            // After any release during play the aim point goes back to the
                            // horizontal centre, three quarters of the way down the screen.
                            drawRunning.touch_x = GameUtil.w / 2.0f;
                            drawRunning.touch_y = GameUtil.h * 3.0f / 4.0f;
                        }
                    }

                }
                // Every touch is consumed, so no other listener sees it.
                return true;
            }
        });

    }

    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Returns null until the surface has been created once.
     */
    public DrawRunning getThread() {
        return drawRunning;
    }

    /**
     * Each call makes a new InterstitialAd and drops the old reference; a failed load only logs,
     * so isCanShowAd stays false until a later load succeeds.
     */
    public void loadAd() {
        //Admob1
        mInterstitial = new InterstitialAd(myContext);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitial.setAdListener(new AdListener() {//监听广告的加载，根据不同的情况做出反应
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("onAdLoaded","onAdLoaded");
                isCanShowAd=true;
            }
            @Override
            public void onAdFailedToLoad(int error) {
                //广告加载出错时回调
                super.onAdFailedToLoad(error);
                Log.e("onAdFailedToLoad","onAdFailedToLoad");
            }
        });
        mInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public  ImageButton back_to_button;
    public   RelativeLayout end_game_UI;
    /**
     * Hides the end-game layout at once; the back button ends the whole process rather than
     * returning to an activity.
     */
    public void setBackToMain(RelativeLayout myrela,ImageButton mybutton){
        end_game_UI=myrela;
        end_game_UI.setVisibility(INVISIBLE);
        back_to_button=mybutton;
        back_to_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

}
