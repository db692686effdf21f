/*
 * Runs the entry screen's render loop on its own thread: each pass locks the surface canvas, draws
 * the full-screen background, then steps, snaps, draws and hit-tests the queued button animations
 * against the last touch point. Other threads queue animations into uiBuffers, and the loop merges
 * them into the live list under the same lock before iterating. A hit on type 1 or 2 becomes a
 * Handler message carrying the letusplay and moregame flags. The constructor already sizes bitmaps
 * from GameUtil.w, h and beishu, so those must be set first.
 */
package com.sydaNo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//绘图线程
public class EntryDrawRunning implements Runnable {
	public Bitmap bg, mainBg, banner, banner_text;
	public Bitmap[] btn_play, btn_more;
	private Context gameContext;
	public float touch_x = 0,touch_y = 0;
	private SurfaceHolder surfaceHolder;
	private Handler mHandler;
	/**
	 * Checked once per pass; stopDrawing clears it, and run returns after the frame in progress.
	 */
	private boolean running;//画面绘制的线程是否正在运行
	private List<UIAnimationDraw> uiAnimationDraws,uiBuffers;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundPoolMap;
	int streamVolume;

	public EntryDrawRunning(SurfaceHolder surfaceHolder, Handler mHandler,Context context) {
		this.surfaceHolder = surfaceHolder;
		this.mHandler = mHandler;
		this.gameContext = context;
		
		uiAnimationDraws = new ArrayList<UIAnimationDraw>();
		uiBuffers = new ArrayList<UIAnimationDraw>();
		//初始化音效池
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap = new HashMap<Integer, Integer>(); 
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		prepareImage(gameContext);

		//开始画
		running = true;
	}
	/**
	 * A sound id with no entry in soundPoolMap makes get return null, and unboxing that null
	 * throws.
	 */
	public void play(int sound, int uLoop) { 
		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1);
	} 
	@Override
	public void run() {
		//不断的进行原地绘制工作
		while (running) {
				// Holding this lock for the whole frame lets setState and the view's
				// surfaceDestroyed wait for the frame to finish; the lock is reentrant, so
				// setState called from doDraw does not block.
				synchronized (surfaceHolder) {
					Canvas c = null;
					try {
						c = surfaceHolder.lockCanvas(null);
						if (c != null) {
							//抗锯齿
							c.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG)); 
							doDraw(c);
						}

					}  finally {
						if (c != null) {
							surfaceHolder.unlockCanvasAndPost(c);
						}

					}
				}

		}

	}

	/**
	 * 1. 绘制bg
	 */
	private void doDraw(Canvas canvas) {
		 
		canvas.drawBitmap(bg,  GameUtil.w/2 - bg.getWidth()/2,  GameUtil.h/2-bg.getHeight()/2, null);

		drawUIAnimation(canvas);

	}
 
	
 
	public void drawUIAnimation(Canvas canvas){
		//synchronized同步锁防止在迭代的过程中添加的情况
		synchronized (this) {
			// Merging under the lock that addUIAnimationDraw takes keeps other threads from
			// changing the list while the iterator walks it.
			if(!uiBuffers.isEmpty()){
				uiAnimationDraws.addAll(uiBuffers);
				uiBuffers.clear();
			}
		}
		if(!uiAnimationDraws.isEmpty()){
			Iterator<UIAnimationDraw> aniIt = uiAnimationDraws.iterator();
			while(aniIt.hasNext()){
				UIAnimationDraw ani = aniIt.next();
				Bitmap bitmap = ani.nextFrame();
				// Null means a one-shot animation has ended; removing through the iterator is the
				// only removal that keeps the loop valid.
				if(bitmap == null){
					aniIt.remove();
					continue;
				}
				ani.x+=ani.x_everymove;
				ani.y+=ani.y_everymove;
				// Snaps to the target once within 5*beishu pixels (7.5 px when beishu is 1.5), the
				// bound included, so a step of exactly 5*beishu (beishu 1) also stays on it. A
				// step that does not divide the distance evenly still ends exactly on the target.
				if (Math.abs(ani.x-ani.target_x)<=5f*GameUtil.beishu) {
					ani.x=ani.target_x;
				}
				if (Math.abs(ani.y-ani.target_y)<=5f*GameUtil.beishu) {
					ani.y=ani.target_y;
				}
				
				canvas.drawBitmap(bitmap, ani.x-bitmap.getWidth()/2, ani.y-bitmap.getHeight()/2,null);
				// Hit test against the drawn rectangle, edges excluded. Clearing the touch point
				// first makes one press send one message, not one per frame while the finger stays
				// down.
				if(touch_x>ani.x-bitmap.getWidth()/2&&touch_x<ani.x+bitmap.getWidth()/2&&touch_y>ani.y-bitmap.getHeight()/2&&touch_y<ani.y+bitmap.getHeight()/2){
					if (ani.type==1) {
						touch_x=0;
						touch_y=0;
						setState(1, "");
						
					}else if (ani.type==2) {
						touch_x=0;
						touch_y=0;
						setState(2, "");
					}
					
				}
			}
		} 
	}
	/**
	 * 2.添加绘图
	 */
	public void addUIAnimationDraw(UIAnimationDraw ani){
		synchronized (this) {
			uiBuffers.add(ani);
		}
	}
 
	/**
	 * 4. 停止绘制线程
	 */
	public void stopDrawing() {
		running = false;
	}
	/**
	 * 5. 设置游戏的状态
	 */
	public void setState(int mode, CharSequence message) {
		synchronized (surfaceHolder) {
			CharSequence str = "";
			if (message != null) {
				str = message + "\n" + str;
			}
			//mode==1 开始游戏       mode==2 更多游戏
			if(mode == 1){		
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("letusplay", 1);
				b.putInt("moregame", 0);
				msg.setData(b);
				mHandler.sendMessage(msg); 			
			}else if(mode == 2){			
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("letusplay", 0);
				b.putInt("moregame", 1);
				msg.setData(b);
				mHandler.sendMessage(msg); 		
			}
		}
	}
	//加载图片资源
	public void prepareImage(Context context){
		//设置游戏背景
		bg= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.firstbg2), (int)GameUtil.w, (int)GameUtil.h, true); 
		
		//加载开始Play	 
		btn_play = new Bitmap[1];
		// Buttons are 200 by 60 at a 320-pixel width; at beishu 1.5 they become 300 by 90.
		btn_play[0]= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.btn_play_2),   (int)(200*GameUtil.beishu),(int)(60*GameUtil.beishu), true); 
 
		
		//加载MoreGame
		 
		btn_more = new Bitmap[1];
		btn_more[0]= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.btn_moregame_2),   (int)(200*GameUtil.beishu),(int)(60*GameUtil.beishu), true); 
		
	 
	 
	 
		// The play button starts 200*beishu left of the screen at mid-height, and the more button
		// starts as far to the right and 80*beishu lower. The value (int)(5*beishu) truncates, so
		// at beishu 1.5 it is 7.
		addUIAnimationDraw(new UIAnimationDraw(-200*GameUtil.beishu, GameUtil.h/2, btn_play, 100,true,1,(int)(5*GameUtil.beishu),0,(int) (GameUtil.w/2),(int)(GameUtil.h/2)));
		addUIAnimationDraw(new UIAnimationDraw(GameUtil.w+200*GameUtil.beishu, GameUtil.h/2+80*GameUtil.beishu, btn_more, 100,true,2,(int)(-5*GameUtil.beishu),0,(int) (GameUtil.w/2),(int)(GameUtil.h/2+80*GameUtil.beishu)));
		
		
		
	}
	public static Bitmap readBitMap(Context context, int resId){	
		BitmapFactory.Options opt = new BitmapFactory.Options();	
		// RGB_565 drops alpha and uses 2 bytes per pixel. A failed close is only logged, and the
		// bitmap is still returned, null if decoding failed.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;	
		opt.inPurgeable = true;	
		opt.inInputShareable = true;	
		//获取资源图片	
		InputStream is = context.getResources().openRawResource(resId);	
		Bitmap bitmap = BitmapFactory.decodeStream(is,null,opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
}
