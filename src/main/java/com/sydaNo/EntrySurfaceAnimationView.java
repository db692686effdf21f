/*
 * Hosts the entry screen. When the surface is created, it starts an EntryDrawRunning thread on it
 * and feeds that thread touch coordinates; it acts on the thread's messages through a Handler and
 * stops the thread when the surface goes away. A play message opens ArcheryMasterActivity and ends
 * the process, while a more-games message shows a dialog whose OK button opens the store page.
 */
package com.sydaNo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class EntrySurfaceAnimationView extends SurfaceView {
	 
	public int width = 480;  
	SurfaceHolder myholder;
	public Context myContext;  
	MediaPlayer BigSound;
	public Bitmap background;
	private EntryDrawRunning drawRunning;
	public EntryPageActivity entryPageActivity;
	public EntrySurfaceAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
			myContext = context;
			//得到activity
			entryPageActivity = (EntryPageActivity)context;
			this.getHolder().addCallback(new SurfaceHolder.Callback() {
				@Override
				public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
					holder.setFixedSize(width, height);  
				}  
				@Override 
				public void surfaceCreated(final SurfaceHolder holder) {  
					myholder = holder;
					// The Handler is built inside surfaceCreated, which runs on the UI thread, so
					// handleMessage can start activities and show dialogs there.
					drawRunning = new EntryDrawRunning(holder, new Handler() {				
						@Override	
						public void handleMessage(Message m) {	
							if(m.getData().getInt("letusplay") == 1)
							{
								Intent intent = new Intent();  	
								intent.setClass(myContext,  ArcheryMasterActivity.class);
								myContext.startActivity(intent);
								drawRunning.stopDrawing();
								//结束java虚拟机，完全退出
								android.os.Process.killProcess(android.os.Process.myPid());
							}
							if (m.getData().getInt("moregame")==1) {
								new AlertDialog.Builder(myContext)
								.setTitle("Rate me in the market")
								.setIcon(android.R.drawable.ic_dialog_info)
								.setMessage("Hello users,if you like me.Your sustained support is the source of our improvement!Thank you!")
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										Log.i("dialogName","OK");
										Uri uri = Uri.parse("market://details?id=com.sydaNo");  
										Intent it = new Intent(Intent.ACTION_VIEW, uri);  
										myContext.startActivity(it);
									}
								}).setNegativeButton("Cannel", null).show();
							}
						}
					},myContext); 
					  
					new Thread(drawRunning).start();				
				} 

				//surface中的内容被销毁时
				@Override 
				public void surfaceDestroyed(SurfaceHolder holder) {  
					drawRunning.stopDrawing();
				//音乐停止
					StopBgSound();

					// The empty block waits until the drawing thread leaves its
					// synchronized(surfaceHolder) frame, so no frame is still drawing when this
					// callback returns.
					synchronized (holder) {
					}			
				}  
			});
			setOnTouchListener(new View.OnTouchListener() { 
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN){
				        // Touches can arrive before surfaceCreated has built drawRunning, hence
				        // the null checks.
				        if(drawRunning != null){
				        	drawRunning.touch_x = event.getX(); 
							drawRunning.touch_y = event.getY();
				        }
					}else if(event.getAction() == MotionEvent.ACTION_MOVE){
						 
					}else if(event.getAction() == MotionEvent.ACTION_UP){
						if(drawRunning != null){
							// Zero is the idle value; EntryDrawRunning clears the point the same
							// way after a hit.
							drawRunning.touch_x=0;
							drawRunning.touch_y=0;
				        }
					}
					// Consuming every event, ACTION_DOWN included, is what lets this listener
					// receive the matching ACTION_UP.
					return true;
				}
			});
	
		} 
		//下面是播放大背景音乐
		public void PlayBgSound(){
			// Only a non-null player is affected; when BigSound is null, both checks in the else
			// branch fail and the call does nothing.
			if(BigSound != null){
				BigSound.setVolume(2.0f, 2.0f);
				if(!BigSound.isPlaying()){
					BigSound.setLooping(true);
					BigSound.start();
				}
			}else{
				if(BigSound != null){
					BigSound.setVolume(2.0f, 2.0f);
				}
				if(BigSound != null && !BigSound.isPlaying()){
					BigSound.setLooping(true);
					BigSound.start();
				}
			}
		}
		//停止播放大背景音乐
		public void StopBgSound(){
			if(BigSound != null && BigSound.isPlaying()){
				BigSound.stop();
			}
		}
		
	    
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	 
		
		 

		public void creatBackGround(int with){
			width = with;  
					
		}
		
	public EntryDrawRunning getThread() {
		return drawRunning;
	}

}
