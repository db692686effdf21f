/*
 * Frame timing works as in AnimationDraw, with drawTime counting frame switches. nextFrameDaotui
 * walks step downward to play the frames in reverse.
 */
package com.sydaNo;

import android.graphics.Bitmap;

import java.util.Date;

public class SheJianAnimationDraw {
    protected Bitmap[] bitmaps;//位图数组
    protected float x,y ;//动画的位置
    protected long duration;//每帧的持续时间
    protected boolean repeat;//是否重复
    protected Long lastBitmapTime;//上一次切换帧的时间
    protected int step;//当前帧的序号
	protected   boolean isRemove=false;//是否移除
	protected int type;
	protected float degree;
	protected int drawTime;
	
	public SheJianAnimationDraw(float x, float y,
			Bitmap bitmap,
			long duration,
			int myType) {
		this.x = x;
		this.y = y;
		this.bitmaps = new Bitmap[]{bitmap};
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
	}
	public SheJianAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
		
	}
	public SheJianAnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,
			boolean repeat,int myType,float degr) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
		this.degree=degr;
	}
	public float getX(){
		 
		return x;
	}
	public float getY(){
		 
		return y;
	}
    //获取当前帧图片，不需要矩阵
	public Bitmap nextFrame() {
		Bitmap bitmap = null;
		
		// Same end-of-run rule as AnimationDraw.nextFrame: restart when repeating, otherwise
		// return null.
		if(step >=bitmaps.length) {
			if(repeat) {
				this.lastBitmapTime = null;
			}
			else{
				return bitmap;
			}
		}
		if(this.lastBitmapTime == null) {
			this.lastBitmapTime = new Date().getTime();
			step = 0;
			bitmap = this.bitmaps[step];
		} else {
			//获取当前时间
 			long nowTime = System.currentTimeMillis();
			//判断lastBitmapTime和nowTime的时间差
			if(nowTime-this.lastBitmapTime <= this.duration) {
				//不需要更换图片
				bitmap = this.bitmaps[step];
			} else {
				//需要更换下一张图片，更新lastBitmapTime
				this.lastBitmapTime = nowTime;
                // Counts frame switches only, unlike AnimationDraw's type 1, which counts calls.
                drawTime++;
				bitmap = this.bitmaps[step++];
			}

		}
		
		return bitmap;
	}
	public Bitmap nextFrameDaotui() {
		Bitmap bitmap = null;
		// Once step drops below 1, it is clamped to 0. Without repeat the call returns null, so
		// frame 0 is not returned on the way back; with repeat, every later call lands here again,
		// restarts the timer and returns frame 0.
		if(step <1) {
				step=0;
				if(repeat) {
				this.lastBitmapTime = null;
			}
			else{
				return bitmap;
			}
		}
		if(this.lastBitmapTime == null) {
			this.lastBitmapTime = new Date().getTime();
			step = 0;
			bitmap = this.bitmaps[step];
		} else {
			//获取当前时间
 			long nowTime = System.currentTimeMillis();
			//判断lastBitmapTime和nowTime的时间差
			if(nowTime-this.lastBitmapTime <= this.duration) {
				//不需要更换图片
				if (step!=12) {
					bitmap = this.bitmaps[step];
				}else {
					step--;
					bitmap = this.bitmaps[step];
				}
				
			} else {
				//需要更换下一张图片，更新lastBitmapTime
				this.lastBitmapTime = nowTime;
                drawTime++;
				if (step!=12) {
					// Post-decrement returns the current frame and moves one back: from 11, the
					// switches yield frames 11, 10, and so on down to 1, leaving step at 0.
					bitmap = this.bitmaps[step--];
				}else {
					step--;
					bitmap = this.bitmaps[step];
				} 
			}

		}
		
		return bitmap;
	}
}
