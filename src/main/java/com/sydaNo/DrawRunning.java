/*
 * Runs the frame loop of a target-shooting game on a SurfaceView. It shows a level-select row of
 * circles, then levels in which the player pulls a bow, aims by panning the scene with touch,
 * fires at a target and gets a score popup, followed by a next-stage or game-over panel. Each
 * frame draws four animation lists in a fixed order (scene, bow, score popups, panels) and then
 * the HUD. New entries always go into buffer lists under a lock on this object, and each draw
 * method merges its buffer at the start of its pass. A java.util.Timer thread counts down each aim
 * and can force the shot, and panel events are posted to a Handler.
 */
package com.sydaNo;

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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.LruCache;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The constructor loads sounds and bitmaps and queues the level-select screen. run() then draws
 * until stopDrawing() clears running. GameBegin and toNextStage build levels, and the draw methods
 * move the bow, arrows and panels along from frame to frame.
 */
public class DrawRunning implements Runnable {

	/**
	 * Nothing in this class moves state from 1 to 2, and only the timer moves it from 3 to 4.
	 * Those steps depend on writes to this public field. drawSheJianAnimation reads it to leave
	 * the idle and hold bows and writes the other values as each bow animation ends.
	 */
	public int state = 1;//画面处于那种状态，1:未瞄准，2：已发射样状态，3：已瞄准状态，4,发射已死,5,射击动画,6.上箭，7.获取弓箭
	/**
	 * Only the countdown timer writes this, setting 2 when it expires while state is 2. While it
	 * is not 1, drawSheJianAnimation stops the bow-draw sound on every frame. When the rising bow
	 * ends, it also goes back to the idle bow instead of the hold.
	 */
	public int state2_state=1;//画面处于那种状态，1:未瞄准，2：已发射样状态
	/**
	 * This pan is added to the drawn position of the background, target, flying arrow and landed
	 * marks (types 2, 99 and 1). It is not added to the bow, banners or HUD. doDraw changes it
	 * every frame from the touch point and clamps it to ±w/2 horizontally and ±h/4 vertically.
	 */
	public float now_offset_x = 0;//当前手机屏幕中弓箭瞄的x方向的偏移
	public float now_offset_y = 0;//当前手机屏幕中弓箭瞄的y方向的偏移
	/**
	 * Field initializers run before the constructor body, so touch_x and touch_y read GameUtil.w
	 * and h as they stand before the constructor calls GameUtil.getParams. (w/2, 3h/4) is the rest
	 * point at which doDraw leaves the pan unchanged, and the timer puts the touch back there when
	 * it expires.
	 */
	public float touch_x = GameUtil.w/2;//当前手触摸的点x坐标
	public float touch_y = GameUtil.h*3/4;//当前手触摸的点y坐标
	/**
	 * This is the upper bound of the random wind. addTarget sets it per level, between 0 and 5,
	 * and addRandomFengsu draws a strength in [0, this). A base of 0 makes the wind always zero.
	 */
	private float fengxiang_jishu = 0;//风的基数
	/**
	 * This is the signed wind. Each frame a flying arrow's x moves by fengxiang*beishu/10. Its
	 * sign picks the HUD arrow bitmap, while fengxiangTextString holds only the magnitude.
	 */
	private float fengxiang = 0*GameUtil.beishu;//当前风的大小
	private int gameLevel = 1;//当前游戏的等级
	private int score = 0;//当前游戏累计得分
	/**
	 * This is passed as the fourth constructor argument of the flying arrow when it is fired.
	 * addTarget overwrites it per level, so one value applies to every shot of that level.
	 */
	private int arrowFlyTime = 50;//飞箭的速度，速度越高，时间越小
	/**
	 * This counts arrows left in the whole game. Each shot takes one, and hits near the centre
	 * give one or two back. When it is 0 or less after a landing, the game-over panel is queued.
	 * GameBegin replaces this default with the value it is given.
	 */
	private int arrow_number = 5;//累计拥有的箭数量
	/**
	 * This counts shots left in the current level, and each shot takes one. When a score popup
	 * ends with this at 0 or less, drawUIAnimation queues the next-stage panel. addTarget and
	 * addNextStageUI set it back to 3.
	 */
	private int level_totalArrowNumber = 3;//当前关卡可用的箭数量
	
	private Context gameContext;
	private Handler mHandler;
	
	/**
	 * This turns on the HUD in doDraw. GameBegin sets it only after addSheJianTu has created the
	 * sight bitmap that the HUD draws, so the HUD never runs before sight exists.
	 */
	public boolean isGameStart = false;//游戏准备是否开始
	public boolean isGameComplete = false;//游戏是否已经结束过，用于游戏结束弹框点击事件的过滤
	/**
	 * drawUI2Animation sets this once a next-stage or game-over panel has reached its target y.
	 * toNextStage clears it again.
	 */
	public boolean allUiSetDone = false;//界面动画效果是否已经满足弹框效果
	/**
	 * This is set true when a level is built, when a score popup ends, and in toNextStage. The
	 * timer sets it false when it fires the shot itself on expiry.
	 */
	public boolean isNextShot = true;//是否可以射击
	public boolean isGameOver = false;//游戏是否已经结束，直到文字全部移动完成才认为游戏已经结束
	/**
	 * This holds the stream id of the last bow-draw sound (key 1) so stopSound can end it on
	 * release or timeout. The ids of the other sounds are not kept.
	 */
	private int soundID = 0;
	
	/**
	 * startTime creates a new Timer for each aim. It is cancelled when it expires, when a release
	 * or a timed-out rise finishes, and in toNextStage.
	 */
	Timer  timer;
	/**
	 * The countdown is kept in hundredths of a second. The timer takes 1 off every 10 ms, so 1000
	 * lasts about ten seconds.
	 */
	private long time = 1000;
	/**
	 * This is the countdown as shown in the HUD. This initial form turns 1000 into "10.0". The
	 * timer task pads the hundredths to two digits, for example 905 becomes "9.05".
	 */
	private String timeText = time/100+"."+time%100;
	/**
	 * This is the wind magnitude as text. doDraw shows its first three characters, so "1.2345"
	 * appears as "1.2".
	 */
	private String fengxiangTextString = "0.0";
	
	private Typeface mFace;
	
	String imageUrl = ImagesUrl.Urls[0];
	
	/**
	 * This is the loop flag for run(). The constructor sets it true as its last step, and
	 * stopDrawing clears it, which ends the loop after the frame in progress.
	 */
	public boolean running;// 是否在运行的标志
	private SurfaceHolder surfaceHolder; // surface的控制器
	/**
	 * 背景图片
	 */
	private static Bitmap[] bg;
	/**
	 * 背景图片
	 */
	private static Bitmap[] firstbg;
	/**
	 * 靶子
	 */
	private static Bitmap[] target;
	/**
	 * 设箭动画参数
	 */
	private static Bitmap[] not_ready_hold;
	/**
	 * These are the bow frame sets. The animation constructors take frame arrays, so each is an
	 * array. All of them except ready_to_shot_done hold the single frame cross_bow_1. Being
	 * static, they are shared by all instances and replaced whenever a new instance runs
	 * prepareImage.
	 */
	private static Bitmap[] ready_to_shot_hold;
	private static Bitmap[] ready_to_shot_done;
	private static Bitmap[] load_bow;
	private static Bitmap[] ready_to_shot;
	/**
	 * arrow_fly and arrow_fly_hold are the same image at two sizes. arrow_fly (16×9 beishu) is the
	 * arrow in flight. arrow_fly_hold (4×2 beishu) is both the mark left where an arrow lands and
	 * the frame array given to score popups. drawUIAnimation never draws a popup's frame and uses
	 * it only to detect the popup's end.
	 */
	private static Bitmap[] arrow_fly_hold;
	private static Bitmap[] arrow_fly;
	
	/**
	 * These are eight frames shrinking from 90 to 20 beishu in steps of 10. They are queued at the
	 * aim point when the bow enters the hold state.
	 */
	private static Bitmap[] sight_ready;
	private static Bitmap[] ready_to_shot_done_shou;
	/**
	 * 瞄准点
	 */
	private static Bitmap sight;
	
	/**
	 * These are digit images indexed by their value, 0 to 9. drawUI2Animation builds numbers up to
	 * 99 from them: white digits for scores and arrow counts, black for level numbers.
	 */
	private static Bitmap[] whiteNumber;
	private static Bitmap[] blackNumber;
	private static Bitmap btn_next;
	private static Bitmap bowIcon;
	private static Bitmap[] blackNextbg;
	private static Bitmap blackShortbg;
	private static Bitmap blackLongbg;
	private static Bitmap blackLine;
	/**
	 * These are one-frame arrays so they can serve as UIAnimationDraw frames. The blue circle
	 * marks a level reached before and the grey one a level not yet reached.
	 */
	private static Bitmap[] blueCicleBitmap;
	private static Bitmap[] huiseCicleBitmap;
	private static Bitmap blueBgBitmap;
	
	/**
	 * These are the HUD wind arrows. doDraw uses fengxiangbiao only for a positive wind and
	 * fengxiangbiao_left for zero or negative wind.
	 */
	private static Bitmap fengxiangbiao;
	private static Bitmap fengxiangbiao_left;
	
	private static Bitmap[] banner_bg;
	private static Bitmap[] banner_bg2;
	private static Bitmap[] icon_biao;
	private static Bitmap[] icon_jiantou;
	
	/**
	 * white_little, which is left-aligned, draws the countdown and arrow count.
	 * white_little_center draws the wind value and the panel captions, and white draws score
	 * popups. All three use the font loaded in the constructor and scale their size by
	 * GameUtil.beishu.
	 */
	Paint white_little;
	Paint white_little_center;
	Paint white;
	/**
	 * 动画
	 */
	private List<AnimationDraw> animationDraws;
	/**
	 * Each active list has a buffer twin. Entries are added only to the buffer, under a lock on
	 * this object, and the matching draw method moves them across at the start of its pass. A draw
	 * method can therefore queue entries while it is iterating its own list, which a direct add
	 * would break with ConcurrentModificationException. Queued entries first appear on the next
	 * frame.
	 */
	private List<AnimationDraw> buffers;
	private List<SheJianAnimationDraw> shejianAnimationDraws;
	private List<SheJianAnimationDraw> shejianBuffers;
	private List<UIAnimationDraw> uiAnimationDraws;
	private List<UIAnimationDraw> uiBuffers;
	/**
	 * These are public, and moveXuanGuanButtonOffSet, GameBegin and toNextStage go through the
	 * active list directly without the lock. Entries still waiting in uiBuffers2 are not reached
	 * by those loops.
	 */
	public List<UIAnimationDraw> uiAnimationDraws2;
	public List<UIAnimationDraw> uiBuffers2;
	private SoundPool soundPool;
	/**
	 * This maps the keys 1 to 4 used by play() to the ids SoundPool.load returned. The keys stand
	 * for the bow-draw, bow-release, bell and impact resources in that order.
	 */
	private HashMap<Integer, Integer> soundPoolMap; 
	private int streamVolume;
	
	private HashSet<DownloadBitmapAsyncTask> mDownloadBitmapAsyncTaskHashSet;
	private LruCache<String, Bitmap> mLruCache;

	/**
	 * 构造函数
	 *
	 * @param surfaceHolder
	 * @param handler
	 */
	public DrawRunning(SurfaceHolder surfaceHolder, Handler handler, Context context) {
		// Setup order matters. GameUtil.getParams runs before any size is computed from
		// GameUtil.beishu, w or h. prepareImage runs after the lists it fills exist, and running
		// is set last.
		this.surfaceHolder = surfaceHolder;
		this.mHandler = handler;
		gameContext = context;
		GameUtil.getParams(gameContext);
		// The font is loaded from the app's assets, and all three paints below share it.
		mFace = Typeface.createFromAsset(gameContext.getAssets(),  
		        "fonts/luckiestguy.ttf");
		
		white = new Paint();//new一个画笔
		white.setColor(Color.WHITE);// 设置颜色为白色
        white.setAntiAlias(true);// 去锯齿
        white.setTextSize(32*GameUtil.beishu);
        white.setTypeface(mFace);
        
		white_little = new Paint();//new一个画笔
		white_little.setColor(Color.WHITE);// 设置颜色为白色
        white_little.setAntiAlias(true);// 去锯齿
        white_little.setTextSize(13*GameUtil.beishu);
        white_little.setTypeface(mFace);
        white_little.setTextAlign(Paint.Align.LEFT);
        
        white_little_center = new Paint();//new一个画笔
        white_little_center.setColor(Color.WHITE);// 设置颜色为白色
        white_little_center.setAntiAlias(true);// 去锯齿
        white_little_center.setTextSize(13*GameUtil.beishu);
        white_little_center.setTypeface(mFace);
        white_little_center.setTextAlign(Paint.Align.CENTER);

		animationDraws = new ArrayList<AnimationDraw>();
		buffers = new ArrayList<AnimationDraw>();
		shejianAnimationDraws = new ArrayList<SheJianAnimationDraw>();
		shejianBuffers = new ArrayList<SheJianAnimationDraw>();
		uiAnimationDraws = new ArrayList<UIAnimationDraw>();
		uiBuffers = new ArrayList<UIAnimationDraw>();
		uiAnimationDraws2 = new ArrayList<UIAnimationDraw>();
		uiBuffers2 = new ArrayList<UIAnimationDraw>();
		
		// The pool allows up to 100 simultaneous streams. The third argument is the sample-rate
		// quality parameter of this SoundPool constructor.
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);//最多同时播放100个音频流
		//按序号保存加载的音效，play时用序号取出
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	    // The music stream's current volume index is read once here. It is passed as both left and
	    // right volume on every play call.
	    streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		// load returns a sound id for each resource, which is kept under the fixed keys that
		// play() takes.
		soundPoolMap.put(1, soundPool.load(gameContext, R.raw.sounds_bowdraw2snd, 1));
		soundPoolMap.put(2, soundPool.load(gameContext, R.raw.sounds_bowrelease3snd, 1));
		soundPoolMap.put(3, soundPool.load(gameContext, R.raw.sounds_bell1snd, 1));
		soundPoolMap.put(4, soundPool.load(gameContext, R.raw.sounds_impact, 1));
		// prepareImage decodes every fixed bitmap and queues the level-select screen, so the first
		// frames drawn show level selection.
		prepareImage(gameContext);
		running = true; 
	}
	/**
	 * This plays one of the keys 1 to 4 from soundPoolMap, once when uLoop is 0. A key outside 1
	 * to 4 gives null from the map, which fails when unboxed. Only the stream id of key 1 is kept,
	 * because that is the sound stopped later.
	 */
	private void play(int sound,int uLoop){  
	   if (sound==1) {
			soundID=soundPool.play(soundPoolMap.get(sound), streamVolume,streamVolume, 1, uLoop, 1);
		} else {
			soundPool.play(soundPoolMap.get(sound), streamVolume,streamVolume, 1, uLoop, 1);
		}
	}
	/**
	 * drawSheJianAnimation calls this on every frame after a timeout and again on release, in both
	 * cases with the last bow-draw stream id.
	 */
	private void stopSound(int id){
		soundPool.stop(id);
	}
	@Override
	public void run() {

		// The loop draws as fast as lockCanvas allows, with no sleep. Each frame holds the
		// surfaceHolder lock, the same lock setState takes, so a setState call from another thread
		// waits for the frame to finish. When setState is called from doDraw on this thread it
		// re-enters the lock, which Java monitors allow.
		while (this.running) {

			synchronized (surfaceHolder) {
				Canvas c = null;
				try {
					//获得canvas，这里是整个surface的canvas
					c = this.surfaceHolder.lockCanvas(null);
					// lockCanvas gives null while the surface is not ready. continue skips the
					// frame, and the finally block sees c as null and posts nothing.
					if (c == null) {
						continue;
					}
					
					//开启抗锯齿和位图过滤
					c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG      
							   |Paint.FILTER_BITMAP_FLAG));
					
					doDraw(c);
				} finally {
					if (c != null) {
						// The canvas is posted even when doDraw throws, because unlocking is in
						// the finally block.
						this.surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}

		}

	}
	private void doDraw(Canvas c) {
		
		
		// The call order is the paint order: scene and arrows, then the bow, then score popups,
		// then panels, then the HUD below. Each later layer covers the earlier ones.
		drawBasicAnimation(c);//绘制所有动画
		drawSheJianAnimation(c);//绘制所有动画
		drawUIAnimation(c);//绘制所有动画
		drawUI2Animation(c);//绘制所有动画
		
		// The HUD sits in a strip about 20 beishu from the top, with the wind arrow and value in
		// the middle, the countdown at the left and the arrow count right of centre. The sight
		// stays fixed at (w/2, 3h/5) while the scene pans beneath it.
		if (isGameStart) {
			
			if(fengxiang > 0){
				c.drawBitmap(fengxiangbiao,GameUtil.w/2-fengxiangbiao.getWidth()/2,20*GameUtil.beishu-fengxiangbiao.getHeight()/2,null); 
			}else{
				c.drawBitmap(fengxiangbiao_left,GameUtil.w/2-fengxiangbiao_left.getWidth()/2,20*GameUtil.beishu-fengxiangbiao_left.getHeight()/2,null); 
			}
			
			// The wind text comes from a non-negative float, whose string form has at least three
			// characters (the shortest is "0.0"), so substring(0,3) stays in range.
			c.drawText(fengxiangTextString.substring(0,3), GameUtil.w/2,26*GameUtil.beishu, white_little_center);
			c.drawText(timeText, 30*GameUtil.beishu,26*GameUtil.beishu, white_little);
			c.drawText("x"+arrow_number, GameUtil.w/2+80*GameUtil.beishu,26*GameUtil.beishu, white_little);
			c.drawBitmap(sight,GameUtil.w/2-sight.getWidth()/2,GameUtil.h*3/5-sight.getHeight()/2,null); 
		}
		
		
		
		
		

		// The pan speed is proportional to how far the touch is from the rest point, because the
		// beishu factors cancel and each frame moves the pan by distance/50. For example, a touch
		// 100 px left of centre adds 2 to now_offset_x per frame, shifting the scene right. A
		// touch to the right shifts it left.
		if (touch_x<GameUtil.w/2) {
			now_offset_x += (Math.abs(touch_x - GameUtil.w/2)/(50*GameUtil.beishu))*GameUtil.beishu;
		} else if (touch_x>GameUtil.w/2) {
			now_offset_x -= (Math.abs(touch_x - GameUtil.w/2)/(50*GameUtil.beishu))*GameUtil.beishu;
		}

		// The vertical rule works the same way around 3h/4, so a touch above that line moves the
		// scene down. With the touch exactly at 3h/4 the second branch runs but subtracts 0, so
		// the rest point causes no drift.
		if (touch_y<GameUtil.h*3/4) {
			now_offset_y += (Math.abs(touch_y - GameUtil.h*3/4)/(50*GameUtil.beishu))*GameUtil.beishu;
		} else if (touch_y>GameUtil.h/2) {
			now_offset_y -= (Math.abs(touch_y - GameUtil.h*3/4)/(50*GameUtil.beishu))*GameUtil.beishu;
		}
		// The pan is clamped after it is updated. The background from addTarget is 3w by 1.5h and
		// drawn centred at (w/2, h/2) plus the pan. At the limit of w/2 it spans -0.5w to 2.5w,
		// and at h/4 it spans 0 to 1.5h, so it still covers the screen.
		if (now_offset_x>GameUtil.w/2) {
			now_offset_x = GameUtil.w/2;
		} else if (now_offset_x<-GameUtil.w/2) {
			now_offset_x = -GameUtil.w/2;
		}
		if (now_offset_y>GameUtil.h/4) {
			now_offset_y = GameUtil.h/4;
		}
		if (now_offset_y<-GameUtil.h/4) {
			now_offset_y = -GameUtil.h/4;
		}
	}

	/**
	 * 绘制所有动画
	 * 
	 * @param c
	 */
	public void drawUIAnimation(Canvas c) {
		// 如果缓存动画中有数据先取出
		synchronized (this) {
			// This merge runs under the same lock that addUIAnimationDraw takes. A popup queued
			// while the previous frame was iterating therefore joins here, one frame later.
			if (!uiBuffers.isEmpty()) {
				uiAnimationDraws.addAll(uiBuffers);
				uiBuffers.clear();
			}
		}

		// These are score popups. Each rises from 100 beishu below the screen centre to the centre
		// and draws its text with the white paint. Its frames only decide when it ends.
		if (!uiAnimationDraws.isEmpty()) {

			// 逐个绘制动画
			for (Iterator<UIAnimationDraw> aniIt = uiAnimationDraws.iterator(); aniIt.hasNext();) {
				UIAnimationDraw ani = aniIt.next();
				// 画一帧
				Bitmap bmp = ani.nextFrame();

				if (bmp == null) { // 如果返回空则说明动画结束删除它
					
					// The end of a score popup re-arms shooting. After the level's last shot, with
					// level_totalArrowNumber at 0 or below, it also queues the next-stage panel.
					// addNextStageUI itself does nothing once the game is over.
					if (ani.type == 1) {
						isNextShot = true;
						if (level_totalArrowNumber<=0) {
							addNextStageUI();
						}
					}
					
					aniIt.remove();
					continue;
				}
				
				// The popups queued in drawBasicAnimation have an x step of 0 and a y step of -5
				// beishu, so each frame lifts the text by 5 beishu until the snap below holds it.
				ani.x += ani.x_everymove;
				ani.y += ani.y_everymove;

				// The bound is included, so a popup rising exactly 5*beishu a frame stops at its target.
				if (Math.abs(ani.x - ani.target_x)<=5 * GameUtil.beishu) {
					ani.x = ani.target_x;
				}
				if (Math.abs(ani.y - ani.target_y)<=5 * GameUtil.beishu) {
					ani.y = ani.target_y;
				}
				if (ani.type == 1) {
					c.drawText(ani.itStr, ani.x, ani.y, white);
				}

				// Entries flagged by toNextStage are still moved and drawn in this frame and are
				// dropped right after.
				if (ani.isRemove) {
					aniIt.remove();

				}
			}
		}
	}
	/**
	 * 绘制所有动画
	 * 
	 * @param c
	 */
	public void drawUI2Animation(Canvas c) {
		// 如果缓存动画中有数据先取出
		synchronized (this) {
			if (!uiBuffers2.isEmpty()) {
				uiAnimationDraws2.addAll(uiBuffers2);
				uiBuffers2.clear();
			}
		}

		// This list holds the level-select backdrop and circles plus the next-stage and game-over
		// panels. The panels reach the lock-free part below only after the merge above.
		if (!uiAnimationDraws2.isEmpty()) {

			// 逐个绘制动画
			for (Iterator<UIAnimationDraw> aniIt = uiAnimationDraws2.iterator(); aniIt.hasNext();) {
				UIAnimationDraw ani = aniIt.next();
				// 画一帧
				Bitmap bmp = ani.nextFrame();

				if (bmp == null) { // 如果返回空则说明动画结束删除它
					aniIt.remove();
					continue;
				}
				
				// Unlike the popups, x moves toward target_x from either side.
				// moveXuanGuanButtonOffSet can therefore slide circles both ways just by changing
				// target_x. y always moves by y_everymove without checking direction.
				if (ani.x>ani.target_x) {
					ani.x -= ani.x_everymove;
				} else {
					ani.x += ani.x_everymove;
				}
				
				ani.y += ani.y_everymove;
				// The 11 beishu snap window is wider than the largest step used here, 10 beishu
				// for panel x and 5 for circles and panel y. An entry reaches the window before it
				// could step past its target, and once snapped the next step is undone by the same
				// snap. For example, at beishu 1 a panel moving down 5 a frame from y 0 toward 240
				// snaps after 46 frames, with 10 left.
				if (Math.abs(ani.x - ani.target_x)<11 * GameUtil.beishu) {
					ani.x = ani.target_x;
				}
				if (Math.abs(ani.y - ani.target_y)<11 * GameUtil.beishu) {
					ani.y = ani.target_y;
				}
				
				
				// Types 1 and 2 are level circles and differ only in where the score and arrow
				// panel goes. Type 1 hangs it above the circle, with the line rising from the
				// centre and the boards 100 and 70 beishu up. Type 2 puts it below, at 100 and 130
				// beishu down. prepareImage alternates the two, so adjacent circles show their
				// panels on opposite sides.
				if (ani.type == 1) {
					// A circle whose score and arrow count are both 0, such as a level not yet
					// reached, draws no line or boards, only the circle and its level number.
					if (ani.score != 0||ani.bownumber!=0) {
						
						c.drawBitmap(blackLine,ani.x - blackLine.getWidth() / 2, ani.y - blackLine.getHeight(), null);
						c.drawBitmap(blueBgBitmap,ani.x - blueBgBitmap.getWidth()/2, ani.y-blueBgBitmap.getHeight()/2 - 100*GameUtil.beishu, null);
						c.drawBitmap(blackLongbg,ani.x - blackLongbg.getWidth()/2, ani.y-blackLongbg.getHeight()/2 - 100*GameUtil.beishu, null);
						// Numbers are built from digit images. A value below 10 is one digit
						// centred on x. A value from 10 to 99 puts the tens digit just left of x
						// and the units digit starting at x, so 47 draws whiteNumber[4] at x minus
						// the digit width and whiteNumber[7] at x. A value of 100 or more draws no
						// digits, and a negative one would index outside the array.
						if (ani.score<10) {
							c.drawBitmap(whiteNumber[ani.score],ani.x - whiteNumber[0].getWidth()/2, ani.y-whiteNumber[0].getHeight()/2 - 100*GameUtil.beishu, null);
						}else if(ani.score>=10 && ani.score<100){
							c.drawBitmap(whiteNumber[ani.score/10],ani.x - whiteNumber[0].getWidth(), ani.y-whiteNumber[0].getHeight()/2 - 100*GameUtil.beishu, null);
							c.drawBitmap(whiteNumber[ani.score%10],ani.x, ani.y-whiteNumber[0].getHeight()/2 - 100*GameUtil.beishu, null);
						}
						
						c.drawBitmap(blackShortbg,ani.x - blackShortbg.getWidth()/2, ani.y-blackShortbg.getHeight()/2 - 70*GameUtil.beishu, null);
						if (ani.bownumber<10) {
							c.drawBitmap(whiteNumber[ani.bownumber],ani.x - whiteNumber[0].getWidth()/2, ani.y-whiteNumber[0].getHeight()/2 - 70*GameUtil.beishu, null);
						}else if(ani.bownumber>=10 && ani.bownumber<100){
							c.drawBitmap(whiteNumber[ani.bownumber/10],ani.x - whiteNumber[0].getWidth(), ani.y-whiteNumber[0].getHeight()/2 - 70*GameUtil.beishu, null);
							c.drawBitmap(whiteNumber[ani.bownumber%10],ani.x, ani.y-whiteNumber[0].getHeight()/2 - 70*GameUtil.beishu, null);
						}
						// The small bow icon sits 35 beishu left of the arrow-count board, on the
						// same row.
						c.drawBitmap(bowIcon,ani.x - bowIcon.getWidth()/2 - 35*GameUtil.beishu, ani.y-blackShortbg.getHeight()/2 - 70*GameUtil.beishu, null);
						
						
						
					}
					
					// The circle is drawn after the panel, so it covers the end of the connecting
					// line that starts at its centre.
					c.drawBitmap(bmp, ani.x - bmp.getWidth()/2, ani.y-bmp.getHeight()/2, null);
					
					// The level number inside the circle uses the black digits with the same one-
					// and two-digit placement as the panel numbers.
					if (ani.level<10) {
						c.drawBitmap(blackNumber[ani.level],ani.x - blackNumber[0].getWidth()/2, ani.y-blackNumber[0].getHeight()/2, null);
					}else if(ani.level>=10 && ani.level<100){
						c.drawBitmap(blackNumber[ani.level/10],ani.x - blackNumber[0].getWidth(), ani.y-blackNumber[0].getHeight()/2, null);
						c.drawBitmap(blackNumber[ani.level%10],ani.x, ani.y-blackNumber[0].getHeight()/2, null);
					}
				} else if (ani.type == 2) {
					if (ani.score != 0||ani.bownumber!=0) {

						c.drawBitmap(blackLine,ani.x - blackLine.getWidth() / 2, ani.y, null);
						c.drawBitmap(blueBgBitmap,ani.x - blueBgBitmap.getWidth()/2, ani.y-blueBgBitmap.getHeight()/2 + 100*GameUtil.beishu, null);
						c.drawBitmap(blackLongbg,ani.x - blackLongbg.getWidth()/2, ani.y-blackLongbg.getHeight()/2 + 100*GameUtil.beishu, null);
						if (ani.score<10) {
							c.drawBitmap(whiteNumber[ani.score],ani.x - whiteNumber[0].getWidth()/2, ani.y-whiteNumber[0].getHeight()/2 + 100*GameUtil.beishu, null);
						}else if(ani.score>=10 && ani.score<100){
							c.drawBitmap(whiteNumber[ani.score/10],ani.x - whiteNumber[0].getWidth(), ani.y-whiteNumber[0].getHeight()/2 + 100*GameUtil.beishu, null);
							c.drawBitmap(whiteNumber[ani.score%10],ani.x, ani.y-whiteNumber[0].getHeight()/2 + 100*GameUtil.beishu, null);
						}
						
						c.drawBitmap(blackShortbg,ani.x - blackShortbg.getWidth()/2, ani.y-blackShortbg.getHeight()/2 + 130*GameUtil.beishu, null);
						if (ani.bownumber<10) {
							c.drawBitmap(whiteNumber[ani.bownumber],ani.x - whiteNumber[0].getWidth()/2, ani.y-whiteNumber[0].getHeight()/2 + 130*GameUtil.beishu, null);
						}else if(ani.bownumber>=10 && ani.bownumber<100){
							c.drawBitmap(whiteNumber[ani.bownumber/10],ani.x - whiteNumber[0].getWidth(), ani.y-whiteNumber[0].getHeight()/2 + 130*GameUtil.beishu, null);
							c.drawBitmap(whiteNumber[ani.bownumber%10],ani.x, ani.y-whiteNumber[0].getHeight()/2 + 130*GameUtil.beishu, null);
						}
						c.drawBitmap(bowIcon,ani.x - bowIcon.getWidth()/2 - 35*GameUtil.beishu, ani.y-blackShortbg.getHeight()/2 + 130*GameUtil.beishu, null);
					}
					
					c.drawBitmap(bmp, ani.x - bmp.getWidth() / 2, ani.y - bmp.getHeight()/2, null);
					if (ani.level<10) {
						c.drawBitmap(blackNumber[ani.level],ani.x - blackNumber[0].getWidth()/2, ani.y-blackNumber[0].getHeight()/2, null);
					}else if(ani.level>=10 && ani.level<100){
						c.drawBitmap(blackNumber[ani.level/10],ani.x - blackNumber[0].getWidth(), ani.y-blackNumber[0].getHeight()/2, null);
						c.drawBitmap(blackNumber[ani.level%10],ani.x, ani.y-blackNumber[0].getHeight()/2, null);
					}
				} else if (ani.type == 6) {
					
					
					// y equals target_y exactly only after the snap has assigned it, so this block
					// runs on every frame once the panel has arrived. isShowAd limits the setState
					// call to once per panel, and only when gameLevel is a multiple of 5.
					if (ani.y == ani.target_y) {
						allUiSetDone = true;
						if (!ani.isShowAd && gameLevel%5==0) {
							ani.isShowAd = true;
							setState(1, "");
						}
					}
					
					c.drawBitmap(bmp, ani.x - bmp.getWidth()/2, ani.y-bmp.getHeight()/2, null);
					// This shows ani.level + 1. addNextStageUI passes gameLevel as the level.
					c.drawText("Next Stage:"+(ani.level+1), ani.x, ani.y - 60*GameUtil.beishu, white_little_center);
					// The next button sits 60 beishu below the panel centre, mirroring the caption
					// 60 beishu above.
					c.drawBitmap(btn_next, ani.x - btn_next.getWidth()/2, ani.y-btn_next.getHeight()/2+60*GameUtil.beishu, null);
				} else if (ani.type == 7) {
					
					
					// The game-over panel marks arrival the same way but calls setState(1) once
					// whatever the level.
					if (ani.y == ani.target_y) {
						allUiSetDone = true;
						if (!ani.isShowAd) {
							ani.isShowAd = true;
							setState(1, "");
						}
					}
					
					c.drawBitmap(bmp, ani.x - bmp.getWidth()/2, ani.y-bmp.getHeight()/2, null);
					c.drawText("GAMEOVER TRY AGAIN", ani.x, ani.y - 60*GameUtil.beishu, white_little_center);
					c.drawBitmap(btn_next, ani.x - btn_next.getWidth()/2, ani.y-btn_next.getHeight()/2+60*GameUtil.beishu, null);
				} else {
					
					c.drawBitmap(bmp, ani.x - bmp.getWidth()/2, ani.y-bmp.getHeight()/2, null);
				}
				if (ani.isRemove) {
					aniIt.remove();

				}
			}
		}
	}

	
	/**
	 * This draws the scene list: background (2), target (99), HUD banners and the shrinking sight
	 * (101), flying arrows (1) and landed marks (2). Background, target, marks and arrows get the
	 * pan added, while other types are drawn where they stand. When an arrow is flagged, it is
	 * scored against the targets, a popup and a fresh wind are queued, and a small mark is left
	 * where it landed.
	 */
	public void drawBasicAnimation(Canvas c) {
		// 如果缓存动画中有数据先取出
		synchronized (this) {
			if (!buffers.isEmpty()) {
				animationDraws.addAll(buffers);
				buffers.clear();
			}
		}

		if (!animationDraws.isEmpty()) {

			// 逐个绘制动画
			for (Iterator<AnimationDraw> aniIt = animationDraws.iterator(); aniIt.hasNext();) {
				AnimationDraw ani = aniIt.next();
				// 画一帧
				Bitmap bmp = ani.nextFrame();

				if (bmp == null) { // 如果返回空则说明动画结束删除它
					aniIt.remove();
					continue;
				}
				if (ani.type == 1) {
					// An arrow drifts with the wind on every frame it is drawn. With fengxiang
					// -1.5 and beishu 1, it moves 0.15 px left per frame. Because the stored x
					// changes, the drift also moves the point that is scored.
					ani.x += fengxiang*GameUtil.beishu/10;
					c.save();
					// The rotation pivots on the arrow's drawn centre, and the destination
					// rectangle scales the bitmap by ani.beishu around that centre. save and
					// restore keep the rotation from reaching later draws.
					c.rotate(ani.degree, ani.x+now_offset_x, ani.y+now_offset_y);
					c.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), 
							new Rect((int)(ani.x+now_offset_x-bmp.getWidth()/2*ani.beishu), (int)(ani.y+now_offset_y-bmp.getHeight()/2*ani.beishu), 
									(int)(ani.x+now_offset_x+bmp.getWidth()/2*ani.beishu), (int)(ani.y+now_offset_y+bmp.getHeight()/2*ani.beishu)), null);
					c.restore();
					
					// The arrow rises one beishu per frame while ani.drawTime is below 10 and
					// sinks afterwards. Once drawTime passes 19 the arrow is flagged, and the flag
					// is handled at the end of this same pass.
					if (ani.drawTime< 10) {
						ani.y-=GameUtil.beishu;
					}else {
						ani.y+=GameUtil.beishu;
					}
					if (ani.drawTime > 19) {
						ani.isRemove = true;
					}
				} else if (ani.type == 2) {
					c.drawBitmap(bmp, ani.x - bmp.getWidth() / 2+now_offset_x, ani.y - bmp.getHeight()/2+now_offset_y, null);
				}else if (ani.type == 99) {
					c.drawBitmap(bmp, ani.x - bmp.getWidth()/2+now_offset_x, ani.y - bmp.getHeight()/2+now_offset_y, null);
				}else {
					c.drawBitmap(bmp, ani.x - bmp.getWidth()/2, ani.y - bmp.getHeight()/2, null);
				}
				if (ani.isRemove) {
					
					// 箭落下时计算与靶心的距离并计分
					if (ani.type == 1) {
						for (int i = 0; i < animationDraws.size(); i++) {
							if (animationDraws.get(i).type == 99) {
								int myjuli = (int) Math.sqrt((ani.x - animationDraws.get(i).x) * (ani.x - animationDraws.get(i).x) + 
										(ani.y - animationDraws.get(i).y) * (ani.y - animationDraws.get(i).y));
								// Let r be half the target bitmap's width; any distance below r is
								// a hit. Points are 10 minus myjuli/(r/10), both truncated to int.
								// For a 100 px target r is 50 and r/10 is 5, so a distance of 12
								// scores 10 - 2 = 8. The step r/10 must be at least 1, which needs
								// a target at least 20 px wide.
								if (myjuli<animationDraws.get(i).bitmaps[0].getWidth()/2) {
									
									// The wind is rerolled after every landing, so each shot of a
									// level may face a different wind.
									addRandomFengsu();
									
									addUIAnimationDraw(new UIAnimationDraw(GameUtil.w / 2, GameUtil.h/2+100*GameUtil.beishu,
											arrow_fly_hold, 1500, false, 1, 0, (int) (-5*GameUtil.beishu),(int) (GameUtil.w / 2), (int) (GameUtil.h/2), (10 - myjuli / (animationDraws.get(i).bitmaps[0].getWidth()/2/10))+""));
									score += 10 - myjuli / (animationDraws.get(i).bitmaps[0].getWidth()/2/10);
									// Bonus arrows come from distance. Within r/20, which is 0 or
									// 1 px when r is 50, the bell plays and 2 arrows are added.
									// Any other 10 (2 to 4 px) or a 9 (5 to 9 px) adds one. With a
									// 20 px target r/20 is 0, so the bell case cannot occur there.
									if (myjuli<animationDraws.get(i).bitmaps[0].getWidth()/2/20) {
										play(3, 0);
										arrow_number +=2;
									} else if(10 - myjuli / (animationDraws.get(i).bitmaps[0].getWidth()/2/10) == 10 
											&& myjuli >= (animationDraws.get(i).bitmaps[0].getWidth()/2/20)){
										arrow_number +=1;
									}else if(10 - myjuli / (animationDraws.get(i).bitmaps[0].getWidth()/2/10) == 9){
										arrow_number +=1;
									}
									// The impact sound plays on every hit, including those that
									// already played the bell.
									play(4, 0);
								} else {
									// A miss still rerolls the wind and queues a "0" popup, so the
									// level continues exactly as it would after a hit.
									addRandomFengsu();
									
									addUIAnimationDraw(new UIAnimationDraw(GameUtil.w / 2, GameUtil.h/2+100*GameUtil.beishu,
											arrow_fly_hold, 1500, false, 1, 0, (int) (-5*GameUtil.beishu),(int) (GameUtil.w / 2), (int) (GameUtil.h/2), "0"));
								}
							}
						}
						
						// This is checked after any bonus is added. A shot that spends the last
						// arrow but earns one back therefore does not end the game.
						if (arrow_number<=0) {
							addGameOverUI();
						}
						
						// This leaves the small mark as type 2, which gets the pan like the
						// background, so it stays at the spot the arrow reached.
						addAnimationDraw(new AnimationDraw(ani.x, ani.y, arrow_fly_hold, 2000, false, 2));
					}

					// Flagged entries of any type leave the list only here, after being drawn once
					// more this frame.
					aniIt.remove();

				}
			}
		}
	}

/**
 * This runs the bow as a chain of one-shot animations, each queueing its successor when it ends:
 * idle (1), rising (2), hold (3), release (4), after-shot (5), reload (6), then idle again.
 * Leaving idle waits for state 2 and leaving hold waits for state 4. The other stages end when
 * nextFrame returns null.
 */
public void drawSheJianAnimation(Canvas c) {
	// 如果缓存动画中有数据先取出
	synchronized (this) {
		if (!shejianBuffers.isEmpty()) {
			shejianAnimationDraws.addAll(shejianBuffers);
			shejianBuffers.clear();
		}
	}

	if (!shejianAnimationDraws.isEmpty()) {

		// 逐个绘制动画
		for (Iterator<SheJianAnimationDraw> aniIt = shejianAnimationDraws.iterator(); aniIt.hasNext();) {
			SheJianAnimationDraw ani = aniIt.next();
			Bitmap bmp;
			// 画一帧
			if (state2_state==1) {
				bmp = ani.nextFrame();
			} else {
				stopSound(soundID);
				bmp = ani.nextFrame();
			}

			if (bmp == null) { // 如果返回空则说明动画结束删除它
				
				if (ani.type == 2) {
					// The rise ended with the aim still open. The countdown starts, the repeating
					// hold bow is queued at the bottom of the screen, and the shrinking sight is
					// queued at the aim point. State 3 then lets a release happen.
					if (state2_state==1) {
						c.drawBitmap(ready_to_shot_hold[0], ani.x - ready_to_shot_hold[0].getWidth()/2, ani.y-ready_to_shot_hold[0].getHeight(), null);
						state = 3;
						
						this.startTime();
						
						addSheJianAnimationDraw(new SheJianAnimationDraw(ani.x, GameUtil.h,
								ready_to_shot_hold, 50, true, 3));
						
						addAnimationDraw(new AnimationDraw(GameUtil.w/2, GameUtil.h*3/5,
								sight_ready, 50, false, 101));
					} else {
						// The aim timed out during the rise. State, countdown and timer are reset
						// and the idle bow is queued again.
						c.drawBitmap(ready_to_shot_done_shou[0], ani.x - ready_to_shot_done_shou[0].getWidth()/2, ani.y-ready_to_shot_done_shou[0].getHeight(), null);
						state = 1;
						this.time=1000;
						this.timeText = time/100+"."+time%100;
						if (timer != null) {
							timer.cancel();
						}
						addSheJianAnimationDraw(new SheJianAnimationDraw(ani.x, GameUtil.h,
								not_ready_hold, 50, true, 1, 0));
					}
				} else if (ani.type == 4) {
					// The release frames have finished. The countdown is reset to 1000 and its
					// timer cancelled before the after-shot frames play.
					c.drawBitmap(ready_to_shot_done_shou[0], ani.x - ready_to_shot_done_shou[0].getWidth()/2, ani.y-ready_to_shot_done_shou[0].getHeight(), null);
					state = 5;
					this.time=1000;
					this.timeText = time/100+"."+time%100;
					if (timer != null) {
						timer.cancel();
					}
					addSheJianAnimationDraw(new SheJianAnimationDraw(ani.x, ani.y,
							ready_to_shot_done_shou, 50, false, 5, 0));
				} else if (ani.type == 5) {
					c.drawBitmap(ready_to_shot_done_shou[0], ani.x - ready_to_shot_done_shou[0].getWidth()/2, ani.y-ready_to_shot_done_shou[0].getHeight(), null);
					// The after-shot frames end by queueing the reload frames at the same spot.
					state = 1;
					
					addSheJianAnimationDraw(new SheJianAnimationDraw(ani.x, ani.y,
							load_bow, 50, false, 6, 0));
				} else if (ani.type == 6) {
					c.drawBitmap(ready_to_shot_done_shou[0], ani.x - ready_to_shot_done_shou[0].getWidth()/2, ani.y-ready_to_shot_done_shou[0].getHeight(), null);
					state = 1;
					
					// Reload ends by going back to the repeating idle bow, which completes the
					// cycle.
					addSheJianAnimationDraw(new SheJianAnimationDraw(ani.x, ani.y,
							not_ready_hold, 50, true, 1, 0));
				}
				aniIt.remove();
				continue;
			}
			// Bow frames are anchored at their bottom centre: x is the middle and y the bottom
			// edge. y equal to h therefore puts the bow on the bottom of the screen.
			c.drawBitmap(bmp, ani.x - bmp.getWidth() / 2, ani.y-bmp.getHeight(), null); // 把它画到cavans中
			// 加载准备射击状态
			if (ani.type == 1) {
				// When state reaches 2, the idle bow is flagged and a rising bow is queued 100
				// beishu below the screen, and the draw sound starts with its id kept in soundID.
				if (state == 2) {
					ani.isRemove = true;
					state = 2;
					play(1, 0);
					addSheJianAnimationDraw(new SheJianAnimationDraw(GameUtil.w/2, GameUtil.h+100*GameUtil.beishu,
							ready_to_shot, 50, true, 2));
				}
			} else if (ani.type == 3) {
				// On release (state 4), one game arrow and one level shot are taken, the release
				// sound plays and the draw sound stops. The arrow is created at scene position
				// (w/2 - now_offset_x, 3h/5 - now_offset_y). Because the pan is added back when
				// drawing, it first appears exactly under the sight.
				if (state == 4) {
					ani.isRemove = true;
					state = 4;
					
					addSheJianAnimationDraw(new SheJianAnimationDraw(GameUtil.w/2, GameUtil.h,
							ready_to_shot_done, 50, false, 4));
					
					arrow_number-=1;
					level_totalArrowNumber--;
					play(2, 0); //播放放箭声音
					stopSound(soundID);
					
					
					addAnimationDraw(new AnimationDraw(GameUtil.w/2-now_offset_x, GameUtil.h*3/5-now_offset_y,
							arrow_fly, arrowFlyTime, true, 1));
				}
			} else if (ani.type == 2) {

				// The rising bow climbs 5 beishu a frame. Starting from h plus 100 beishu, it is
				// above h after 21 frames, and switching repeat off then lets its frames run out.
				ani.y -= 5*GameUtil.beishu;
				if (ani.y<GameUtil.h) {
					ani.repeat = false;
				}
			}

			// Flagged bows are dropped after being drawn once more this frame.
			if (ani.isRemove) {
				aniIt.remove();
			}
		}
	}
}
	// 添加缓冲动画
	private void addAnimationDraw(AnimationDraw ani) {
		// Each of the four add methods touches only its buffer, under the same lock that the
		// matching draw method takes when it merges.
		synchronized (this) {
			buffers.add(ani);
		}
	}
	// 添加缓冲画箭动画
		private void addSheJianAnimationDraw(SheJianAnimationDraw ani) {
			// The size logged is that of the active list, read outside the lock, so it leaves out
			// entries still waiting in the buffer.
			Log.e("shejian", "size="+shejianAnimationDraws.size());
			synchronized (this) {
				shejianBuffers.add(ani);
			}
		}
	private void addUIAnimationDraw(UIAnimationDraw ani) {
		synchronized (this) {
			uiBuffers.add(ani);
		}
	}
	private void addUI2AnimationDraw(UIAnimationDraw ani) {
		synchronized (this) {
			uiBuffers2.add(ani);
		}
	}
	// To stop this thread
	public void stopDrawing() {
		// This only clears the flag. run() exits after finishing its current frame, and nothing
		// here waits for the thread.
		this.running = false;
	}

	/**
	 * 根据模式向Handler发送游戏状态消息
	 * 
	 * @param mode
	 *            游戏状态
	 * @param message
	 *            描述
	 */
	public void setState(int mode, CharSequence message) {

		// The surface lock is held while the message is built and sent, the same lock a frame
		// holds. Mode 1 sends level_up 0 and end_game 0, mode 2 sends level_up 4 and end_game 0,
		// and any other mode sends nothing.
		synchronized (surfaceHolder) {

			CharSequence str = "";

			// A null message is allowed and leaves str as the empty string.
			if (message != null) {

				str = message + "\n" + str;
			}

			if (mode == 1) {
				
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("level_up", 0);
				b.putInt("end_game", 0);
		        msg.setData(b);
		        mHandler.sendMessage(msg);

			} else if (mode == 2) {
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("end_game", 0);
				b.putInt("level_up", 4);
		        msg.setData(b);
		        mHandler.sendMessage(msg);
			}

		}
	}

	/**
	 * 初始化图片资源
	 */
	private void prepareImage(Context context) {
		
		// Every bitmap here is a fixed size times GameUtil.beishu, or the full screen for firstbg,
		// so GameUtil must already hold the screen values. The method ends by queueing the
		// level-select screen.
		firstbg = new Bitmap[1];
		firstbg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.xuanguan_bg),
				(int)(GameUtil.w), (int)(GameUtil.h), true);
		
		blueBgBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.score_board1),
				(int)(100*GameUtil.beishu), (int)(110*GameUtil.beishu), true);

		blueCicleBitmap = new Bitmap[1];
		blueCicleBitmap[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.blue_yuan),
				(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
		
		huiseCicleBitmap = new Bitmap[1];
		huiseCicleBitmap[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.yuanxing_huise),
				(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
		
		not_ready_hold = new Bitmap[1];
		// readBitMap only subsamples by a power of two and does not scale to 320 beishu, so the
		// final size depends on the resource itself.
		not_ready_hold[0] = readBitMap(gameContext,R.drawable.cross_bow_1,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		
		blackLongbg = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_borad1),
				(int)(70*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		
		blackShortbg = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_borad1),
				(int)(40*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		
		blackNextbg = new Bitmap[1];
		blackNextbg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_next),
				(int)(200*GameUtil.beishu), (int)(200*GameUtil.beishu), true);
		
		btn_next = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_play),
				(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
		
		bowIcon = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.bow_little_icon),
				(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		
		blackLine = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_shixian),
				(int)(6*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
		
		// The array index equals the digit shown, which the number drawing in drawUI2Animation
		// depends on.
		whiteNumber = new Bitmap[10];
		whiteNumber[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_0),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_1),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_2),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_3),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_4),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_5),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_6),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_7),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[8] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_8),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		whiteNumber[9] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.white_9),
				(int)(12*GameUtil.beishu), (int)(18*GameUtil.beishu), true);
		
		blackNumber = new Bitmap[10];
		blackNumber[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_0),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_1),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_2),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_3),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_4),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_5),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_6),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_7),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[8] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_8),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		blackNumber[9] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.black_number_9),
				(int)(16*GameUtil.beishu), (int)(26*GameUtil.beishu), true);
		
		ready_to_shot = new Bitmap[1];
		ready_to_shot[0] = readBitMap(gameContext,R.drawable.cross_bow_1,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		
		ready_to_shot_hold = new Bitmap[1];
		ready_to_shot_hold[0] = readBitMap(gameContext,R.drawable.cross_bow_1,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		
		// This is the only multi-frame bow set: five frames, cross_bow_1 to cross_bow_5, used for
		// the release.
		ready_to_shot_done = new Bitmap[5];
		ready_to_shot_done[0] = readBitMap(gameContext,R.drawable.cross_bow_1,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		ready_to_shot_done[1] = readBitMap(gameContext,R.drawable.cross_bow_2,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		ready_to_shot_done[2] = readBitMap(gameContext,R.drawable.cross_bow_3,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		ready_to_shot_done[3] = readBitMap(gameContext,R.drawable.cross_bow_4,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		ready_to_shot_done[4] = readBitMap(gameContext,R.drawable.cross_bow_5,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		
		ready_to_shot_done_shou = new Bitmap[1];
		ready_to_shot_done_shou[0] = readBitMap(gameContext,R.drawable.cross_bow_1,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		
		load_bow = new Bitmap[1];
		load_bow[0] = readBitMap(gameContext,R.drawable.cross_bow_1,(int)(320*GameUtil.beishu),(int)(320*GameUtil.beishu));
		
		
		
		arrow_fly = new Bitmap[1];
		arrow_fly[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.weiba),
				(int)(16*GameUtil.beishu), (int)(9*GameUtil.beishu), true);
		
		arrow_fly_hold = new Bitmap[1];
		arrow_fly_hold[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.weiba),
				(int)(4*GameUtil.beishu), (int)(2*GameUtil.beishu), true);

		// Index 0 is the largest sight (90 beishu) and index 7 the smallest (20 beishu).
		sight_ready = new Bitmap[8];

		sight_ready[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(90*GameUtil.beishu), (int)(90*GameUtil.beishu), true);
		sight_ready[1] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
		sight_ready[2] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
		sight_ready[3] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
		sight_ready[4] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
		sight_ready[5] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(40*GameUtil.beishu), (int)(40*GameUtil.beishu), true);
		sight_ready[6] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
		sight_ready[7] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		
		fengxiangbiao = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.jiantou),
				(int)(60*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		fengxiangbiao_left = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.jiantou_left),
				(int)(60*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		
		// These two banners, the clock icon and the arrow icon form the HUD strip. addSheJianTu
		// places them about 20 beishu from the top.
		banner_bg = new Bitmap[1];
		banner_bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_bg2),
				(int)(300*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
		
		banner_bg2 = new Bitmap[1];
		banner_bg2[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.banner_bg3),
				(int)(320*GameUtil.beishu), (int)(40*GameUtil.beishu), true);
		
		icon_biao = new Bitmap[1];
		icon_biao[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.miaobiao),
				(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		
		
		
		
		
		
		icon_jiantou = new Bitmap[1];
		icon_jiantou[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.jianicon),
				(int)(40*GameUtil.beishu), (int)(8*GameUtil.beishu), true);
		
		
		
		
		
		// The level-select screen is a full-screen backdrop (type 3) plus a row of circles on the
		// middle line. Targets sit at 100 beishu for level 1 and 80 beishu further for each
		// further five levels, so level 10 is at 260 and level 50 at 900. Circles step 5 beishu a
		// frame toward their target x. The level 1 circle is always blue with score 0 and 5
		// arrows, so its panel always shows.
		addUI2AnimationDraw(new UIAnimationDraw(GameUtil.w/2, GameUtil.h/2,
				firstbg, 3000, true, 3, 0, 0, (int)(GameUtil.w/2), (int)(GameUtil.h/2)));
		addUI2AnimationDraw(new UIAnimationDraw((100*GameUtil.beishu), GameUtil.h/2,
				blueCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(100*GameUtil.beishu), (int)(GameUtil.h/2), 1, 0, 5));
		
		// A level shows as reached when toNextStage stored a non-zero arrow count for it. Reached
		// levels get the blue circle with their saved score and arrows. Other levels get the grey
		// one with zeros, which also hides the panel.
		if (Setting.level5_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((180*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(180*GameUtil.beishu), (int)(GameUtil.h/2), 5, Setting.level5_score, Setting.level5_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((180*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(180*GameUtil.beishu), (int)(GameUtil.h/2), 5, 0, 0));
		}
		
		if (Setting.level10_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((260*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(260*GameUtil.beishu), (int)(GameUtil.h/2), 10,Setting.level10_score, Setting.level10_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((260*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(260*GameUtil.beishu), (int)(GameUtil.h/2), 10, 0, 0));
		}
		
		if (Setting.level15_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((340*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(340*GameUtil.beishu), (int)(GameUtil.h/2), 15, Setting.level15_score, Setting.level15_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((340*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(340*GameUtil.beishu), (int)(GameUtil.h/2), 15, 0, 0));
		}
		
		if (Setting.level20_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((420*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(420*GameUtil.beishu), (int)(GameUtil.h/2), 20, Setting.level20_score, Setting.level20_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((420*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(420*GameUtil.beishu), (int)(GameUtil.h/2), 20, 0, 0));
		}
		
		if (Setting.level25_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((500*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(500*GameUtil.beishu), (int)(GameUtil.h/2), 25, Setting.level25_score, Setting.level25_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((500*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(500*GameUtil.beishu), (int)(GameUtil.h/2), 25, 0, 0));
		}
		
		if (Setting.level30_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(580*GameUtil.beishu), (int)(GameUtil.h/2), 30, Setting.level30_score, Setting.level30_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(580*GameUtil.beishu), (int)(GameUtil.h/2), 30, 0, 0));
		}
		
		if (Setting.level35_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(660*GameUtil.beishu), (int)(GameUtil.h/2), 35, Setting.level35_score, Setting.level35_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(660*GameUtil.beishu), (int)(GameUtil.h/2), 35, 0, 0));
		}
		
		if (Setting.level40_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((740*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(740*GameUtil.beishu), (int)(GameUtil.h/2), 40, Setting.level40_score, Setting.level40_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((740*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(740*GameUtil.beishu), (int)(GameUtil.h/2), 40, 0, 0));
		}
		
		if (Setting.level45_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(820*GameUtil.beishu), (int)(GameUtil.h/2), 45, Setting.level45_score, Setting.level45_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 2, (int)(5*GameUtil.beishu), 0, (int)(820*GameUtil.beishu), (int)(GameUtil.h/2), 45, 0, 0));
		}
		
		if (Setting.level50_arrowNumber != 0) {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					blueCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(900*GameUtil.beishu), (int)(GameUtil.h/2), 50, Setting.level50_score, Setting.level50_arrowNumber));
		} else {
			addUI2AnimationDraw(new UIAnimationDraw((580*GameUtil.beishu), GameUtil.h/2,
					huiseCicleBitmap, 3000, true, 1, (int)(5*GameUtil.beishu), 0, (int)(900*GameUtil.beishu), (int)(GameUtil.h/2), 50, 0, 0));
		}
	}

	/**
	 * This decodes a resource at full size in RGB_565, which stores two bytes per pixel and has no
	 * alpha channel.
	 */
	private static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		opt.inJustDecodeBounds = false;
		return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
	}
	
	private static Bitmap readBitMap(Context context, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		// outWidth and outHeight are set by hand here, not read from the file, so the sample size
		// is worked out for a 1200 by 1200 source. For a request of 320 the result is 2, and the
		// resource is decoded at half its real size, whatever that is.
		opt.outWidth = 1200;
		opt.outHeight = 1200;
		// 这两个属性是设置数值，表示图片大小是原始大小的多少分之一
		// 如为8，则图片长宽为原来的1/8
		opt.inSampleSize = calculateInSampleSize(opt, reqWidth, reqHeight);
		// true：可以动态被回收，false：不可以动态回收
		// 如果inInputShareable为true，inPurgeable就必须是true。
		opt.inPurgeable = true;
		// 使用inInputShareable.inPurgeable来管理内存时要一直成对的出现
		opt.inInputShareable = true;
		// 获取资源图片
		opt.inJustDecodeBounds = false;
		// The stream is closed after decoding, and a failure to close is only printed.
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * This decodes like the four-argument readBitMap, but the sample size is worked out for a
	 * source taken as 60 wide and 600 high.
	 */
	private static Bitmap loadBow(Context context, int resId, int reqWidth, int reqHeight) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.outWidth = 60;
		opt.outHeight = 600;
		// 这两个属性是设置数值，表示图片大小是原始大小的多少分之一
		// 如为8，则图片长宽为原来的1/8
		opt.inSampleSize = calculateInSampleSize(opt, reqWidth, reqHeight);
		// true：可以动态被回收，false：不可以动态回收
		// 如果inInputShareable为true，inPurgeable就必须是true。
		opt.inPurgeable = true;
		// 使用inInputShareable.inPurgeable来管理内存时要一直成对的出现
		opt.inInputShareable = true;
		// 获取资源图片
		opt.inJustDecodeBounds = false;
		return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
	}
	
	/**
	 * This returns the largest power of two that keeps both halves of the source at or above the
	 * requested size, or 1 when the source is not larger. For example, with a 1200 source and 320
	 * requested, 600/1 is at least 320 so the value doubles to 2, then 600/2 = 300 is below 320
	 * and the loop stops. It expects positive requested sizes.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// 源图片的高度和宽度
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// 计算出实际宽高和目标宽高的比率
		if (height > reqHeight || width > reqWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			while (((halfHeight / inSampleSize) >= reqHeight) && ((halfWidth / inSampleSize) >= reqWidth)) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
	
	/**
	 * Sets up one level from gameLevel. It chooses the wind base and gives three shots. It adds a
	 * background of 3w × 1.5h (type 2), sets the flight timing, and adds a target of the given
	 * size and position (type 99). A gameLevel outside 1–50 adds neither background nor target and
	 * keeps the previous wind base.
	 */
	private void addTarget(Context context) {
		// Shooting is re-armed here as well as when a popup ends, so a new level never starts
		// blocked.
		isNextShot = true;
		if (gameLevel == 1) {
			
			fengxiang_jishu = 0;
			level_totalArrowNumber = 3;
			// bg and target are static and rebuilt for every level. The previous level's entries
			// were flagged by toNextStage and leave the list on the next pass.
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg2),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			// The background is queued before the target, so it is painted underneath. The scene
			// list keeps insertion order, and addAll keeps it when the buffer is merged.
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			// arrowFlyTime is only read when a shot is fired, so this value covers every shot of
			// the level.
			arrowFlyTime = 50;
			target = new Bitmap[1];
			// The target's width sets the scoring scale, since points are measured against half of
			// it. At 100 px each point is 5 px of distance.
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(100*GameUtil.beishu), (int)(100*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, target, 100, true, 99));
		} else if(gameLevel == 2){
			
			fengxiang_jishu = 0;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg8),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(90*GameUtil.beishu), (int)(90*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2+50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 3){
			
			fengxiang_jishu = 3;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg7),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 100;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2+50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 4){
			
			fengxiang_jishu = 0;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg5),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 100;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2+50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 5){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg6),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			// At beishu 1 this 20 px target gives r = 10, r/10 = 1 and r/20 = 0. Each pixel of
			// distance then costs a point, and only a distance of 0 scores 10.
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		} else if(gameLevel == 6){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg3),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 7){
			
			fengxiang_jishu = 3;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-50*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 8){
			
			fengxiang_jishu = 4;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg5),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2-50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 9){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg8),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-150*GameUtil.beishu, GameUtil.h/ 2-10*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 10){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 11){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg2),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-70*GameUtil.beishu, GameUtil.h/ 2+20*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 12){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg10),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2-30*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 13){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg11),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 110;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2+80*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 14){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg12),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 15){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg13),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 6;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+100*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 16){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg6),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 17){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg3),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 18){
			
			fengxiang_jishu = 3;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-50*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 19){
			
			fengxiang_jishu = 4;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg5),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2-50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 20){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg8),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-150*GameUtil.beishu, GameUtil.h/ 2-10*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 21){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 22){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg2),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-70*GameUtil.beishu, GameUtil.h/ 2+20*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 23){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg10),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2-30*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 24){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg11),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 110;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2+80*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 25){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg12),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 26){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg13),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 6;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+100*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 27){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg6),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 28){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg3),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 29){
			
			fengxiang_jishu = 3;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-50*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 30){
			
			fengxiang_jishu = 4;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg5),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2-50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 31){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg8),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-150*GameUtil.beishu, GameUtil.h/ 2-10*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 32){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 33){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg2),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-70*GameUtil.beishu, GameUtil.h/ 2+20*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 34){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg10),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2-30*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 35){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg11),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 110;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2+80*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 36){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg12),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 37){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg13),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 6;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+100*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 38){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg6),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(20*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 39){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg3),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 40){
			
			fengxiang_jishu = 3;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(50*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-50*GameUtil.beishu, GameUtil.h/ 2+130*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 41){
			
			fengxiang_jishu = 4;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg5),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 60;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2-50*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 42){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg8),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-150*GameUtil.beishu, GameUtil.h/ 2-10*GameUtil.beishu, target, 100, true, 99));
		} else if(gameLevel == 43){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg9),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 120;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 44){
			
			fengxiang_jishu = 2;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg2),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-70*GameUtil.beishu, GameUtil.h/ 2+20*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 45){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg10),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 90;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2-30*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 46){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg11),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 110;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2+80*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 47){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg12),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		}  else if(gameLevel == 48){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg13),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 6;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(80*GameUtil.beishu), (int)(80*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2+100*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 49){
			
			fengxiang_jishu = 5;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg11),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 110;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-130*GameUtil.beishu, GameUtil.h/ 2+80*GameUtil.beishu, target, 100, true, 99));
		}  else if(gameLevel == 50){
			
			fengxiang_jishu = 1;
			level_totalArrowNumber = 3;
			bg = new Bitmap[1];
			bg[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.gamebg12),
					(int)(GameUtil.w*3), (int)(GameUtil.h*3/2), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2, GameUtil.h/ 2, bg, 2000, true, 2));//背景
			
			arrowFlyTime = 70;
			target = new Bitmap[1];
			target[0] = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.target),
					(int)(70*GameUtil.beishu), (int)(70*GameUtil.beishu), true);
			addAnimationDraw(new AnimationDraw(GameUtil.w / 2-30*GameUtil.beishu, GameUtil.h/ 2, target, 100, true, 99));
		} 
		
		// The first wind of the level is drawn from the base just set. For levels 1, 2 and 4 the
		// base is 0, so the wind stays 0 for the whole level.
		addRandomFengsu();
	}
	/**
	 * This starts a 10 ms repeating countdown on the Timer's own background thread, with the first
	 * tick at once. Each tick updates time and timeText. At zero it forces the pending step: a
	 * held aim (state 3) becomes a release (4) with isNextShot false, and a rising bow (state 2)
	 * sets state2_state so it drops back to idle. It then resets the touch and the countdown and
	 * cancels itself.
	 */
	private void startTime() {
		timer = new Timer();
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
	    		// timeText is time/100, a dot, then time%100 in two digits. For example, 950 gives
	    		// "9.50" and 905 gives "9.05".
	    		time--;
	    		timeText = time/100+"."+(time%100<10 ? "0" : "")+time%100;
	    		if (time == 0) {
	    			time--;
	    			
	    			if (state == 3) {
						state = 4;
						isNextShot = false;
					} else if (state == 1) {
						state = 1;
					} else if (state == 2) {
						state2_state = 2;
					}
	    			
	    			// Putting the touch back at the rest point stops the pan at once, since doDraw
	    			// moves the view only while the touch is away from that point.
	    			touch_x = GameUtil.w/2;
					touch_y = GameUtil.h*3/4;
					time=1000;
		    		timeText = time/100+"."+time%100;
	    			if (timer != null) {
						timer.cancel();
					}
				}
			}
		};
		// Delay 0 and period 10 ms mean 1000 ticks bring the count from 1000 to zero in roughly
		// ten seconds.
		timer.schedule(timerTask, 0, 10);
	}
	
	/**
	 * This picks a side with even odds and a strength in [0, fengxiang_jishu), records the
	 * strength as text, then makes it negative for side 0. For example, with a base of 3 a draw of
	 * 0.5 gives 1.5, shown as "1.5", and side 0 turns fengxiang into -1.5.
	 */
	private void addRandomFengsu() {
		double d = Math.random();
		int dic = (int)(d*2);//随机产生随机数，0为左侧风，1为右侧风
		d = Math.random();
		fengxiang = (float) (d*fengxiang_jishu);
		fengxiangTextString = ""+fengxiang;
		Log.e("fengxiang", "="+fengxiang);
		if (dic == 1) {
			
		} else {
			fengxiang = -fengxiang;
		}
	}
	
	/**
	 * This builds a level: first the idle bow, then the level's background and target, then the
	 * HUD banners, then the small sight bitmap that doDraw needs once isGameStart is true.
	 */
	private void addSheJianTu(Context context) {
		
		//加入设箭动画
		addSheJianAnimationDraw(new SheJianAnimationDraw(GameUtil.w/2, GameUtil.h,not_ready_hold, 50, true, 1, 0));//设箭图片

		addTarget(context);
		
		// The banners are queued after addTarget, so they come later in the scene list and cover
		// the background. Type 101 is drawn without the pan.
		addAnimationDraw(new AnimationDraw(GameUtil.w/2, GameUtil.beishu*20, banner_bg2, 2000, true, 101));
		addAnimationDraw(new AnimationDraw(GameUtil.w/2, GameUtil.beishu*20, banner_bg, 2000, true, 101));
		addAnimationDraw(new AnimationDraw(GameUtil.beishu*20, GameUtil.beishu*20, icon_biao, 2000, true, 101));
		
		addAnimationDraw(new AnimationDraw(GameUtil.w/2+60*GameUtil.beishu, GameUtil.beishu*20, icon_jiantou, 2000, true, 101));
		
		sight = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.sight),
				(int)(10*GameUtil.beishu), (int)(10*GameUtil.beishu), true);
		 //主动回收不用的bitmap
		System.gc();
	}
	
	/**
	 * 选关界面按钮整体平移moveX
	 */
	public void moveXuanGuanButtonOffSet(int moveX){
		Log.e("moveX", "="+moveX);
		for (int i = 0; i < uiAnimationDraws2.size(); i++) {
			if (uiAnimationDraws2.get(i).type != 3) {
				uiAnimationDraws2.get(i).target_x = uiAnimationDraws2.get(i).target_x+moveX;
				uiAnimationDraws2.get(i).isChosed = false;
			} 
			if (uiAnimationDraws2.get(i).type == 2) {
				Log.e("uiAnimationDraws2.get(i).x", "="+uiAnimationDraws2.get(i).x);
				Log.e("uiAnimationDraws2.get(i).targetX", "="+uiAnimationDraws2.get(i).target_x);
			}
		}
	}
	
	/**
	 * This starts a level from the given level, score and arrow count. It builds the level with
	 * addSheJianTu before setting isGameStart, so the sight exists before doDraw draws the HUD.
	 * Every level-select entry is then flagged and dropped on the next panel pass.
	 */
	public void GameBegin(int itLevel,int itScore,int itBowNumber){
		Log.e("GameBegin", "GameBegin");
				gameLevel = itLevel;
				score = itScore;
				arrow_number = itBowNumber;
				Log.e("gameLevel", "="+gameLevel);
				Log.e("score", "="+score);
				Log.e("bowNumber", "="+arrow_number);
				addSheJianTu(gameContext);
				isGameStart = true;
				
				for (int i = 0; i < uiAnimationDraws2.size(); i++) {
					uiAnimationDraws2.get(i).isRemove = true;
				}
	}
	
	/**
	 * This queues the next-stage panel, sliding from the top centre to the screen centre, where
	 * drawUI2Animation captions it with the following level's number. Resetting
	 * level_totalArrowNumber to 3 stops later popup endings from queueing a second panel.
	 */
	public void addNextStageUI(){
		if (!isGameOver) {
			isGameComplete = true;
			addUI2AnimationDraw(new UIAnimationDraw(GameUtil.w/2, 0,
					blackNextbg, 3000, true, 6, (int)(10*GameUtil.beishu), (int)(5*GameUtil.beishu), (int)(GameUtil.w/2), (int)(GameUtil.h/2), gameLevel, 1111, 10));
			level_totalArrowNumber = 3;
		}
	}
	/**
	 * This clears all four lists by flagging their entries, each of which goes after one more
	 * draw. It then cancels the countdown, advances the level and starts it with the current score
	 * and arrows.
	 */
	public void toNextStage(){
		isNextShot = true;
		if (timer != null) {
			timer.cancel();
		}
		for (int i = 0; i < uiAnimationDraws.size(); i++) {
			uiAnimationDraws.get(i).isRemove = true;
		}
		for (int i = 0; i < uiAnimationDraws2.size(); i++) {
			uiAnimationDraws2.get(i).isRemove = true;
		}
		for (int i = 0; i < shejianAnimationDraws.size(); i++) {
			shejianAnimationDraws.get(i).isRemove = true;
		}
		for (int i = 0; i < animationDraws.size(); i++) {
			animationDraws.get(i).isRemove = true;
		}
		gameLevel++;
		
		GameBegin(gameLevel, score, arrow_number);
		isGameComplete = false;
		allUiSetDone = false;
		
		// Each fifth level up to 50 stores the score and arrows it starts with in Setting and
		// saves them, and prepareImage later shows that circle as reached. For example, finishing
		// level 4 stores the values under level 5. A multiple of 5 above 50 matches no branch but
		// still calls saveParams.
		if (gameLevel % 5 == 0) {
			if (gameLevel == 5) {
				Setting.level5_score = score;
				Setting.level5_arrowNumber = arrow_number;
			} else if (gameLevel == 10) {
				Setting.level10_score = score;
				Setting.level10_arrowNumber = arrow_number;
			} else if (gameLevel == 15) {
				Setting.level15_score = score;
				Setting.level15_arrowNumber = arrow_number;
			} else if (gameLevel == 20) {
				Setting.level20_score = score;
				Setting.level20_arrowNumber = arrow_number;
			} else if (gameLevel == 25) {
				Setting.level25_score = score;
				Setting.level25_arrowNumber = arrow_number;
			} else if (gameLevel == 30) {
				Setting.level30_score = score;
				Setting.level30_arrowNumber = arrow_number;
			} else if (gameLevel == 35) {
				Setting.level35_score = score;
				Setting.level35_arrowNumber = arrow_number;
			} else if (gameLevel == 40) {
				Setting.level40_score = score;
				Setting.level40_arrowNumber = arrow_number;
			} else if (gameLevel == 45) {
				Setting.level45_score = score;
				Setting.level45_arrowNumber = arrow_number;
			} else if (gameLevel == 50) {
				Setting.level50_score = score;
				Setting.level50_arrowNumber = arrow_number;
			}
			
			GameUtil.saveParams(gameContext);
		}
	}
	
	/**
	 * isGameOver is set first so that addNextStageUI, which a popup ending in the same frame can
	 * call, stays suppressed.
	 */
	public void addGameOverUI(){
		isGameOver = true;
		isGameComplete = true;
		// The game-over panel follows the same path as addNextStageUI but as type 7, which shows
		// the game-over caption and calls setState(1) when it arrives.
		addUI2AnimationDraw(new UIAnimationDraw(GameUtil.w/2, 0,
				blackNextbg, 3000, true, 7, (int)(10*GameUtil.beishu), (int)(5*GameUtil.beishu), (int)(GameUtil.w/2), (int)(GameUtil.h/2), 5, 1111, 10));
	}
	
	/**
	 * Downloads one bitmap from the URL passed to execute, on the AsyncTask background thread.
	 * imageUrl keeps that URL. onPostExecute only calls the base method.
	 */
	class DownloadBitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {
		private String imageUrl;
		@Override
		protected Bitmap doInBackground(String... params) {
			imageUrl = params[0];
			return downloadBitmap(params[0]);
		}
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
		}
		private Bitmap downloadBitmap(String urlString) {
			Bitmap bitmap = null;
			HttpURLConnection con = null;
			try {
				URL url = new URL(urlString);
				con = (HttpURLConnection) url.openConnection();
				// The connection uses a 5 second connect timeout and a 10 second read timeout.
				con.setConnectTimeout(5 * 1000);
				con.setReadTimeout(10 * 1000);
				con.setDoInput(true);
				con.setDoOutput(true);
				// The response body is decoded straight from the connection's stream. Any
				// exception is printed and leaves the result null.
				bitmap = BitmapFactory.decodeStream(con.getInputStream());

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// The connection is closed in every case, including after a failure.
				if (con != null) {
					con.disconnect();
				}
			}
			return bitmap;
		}
	}
	
}
