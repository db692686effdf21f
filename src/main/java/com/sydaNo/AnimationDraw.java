/*
 * Holds a sprite's position and frames and picks the frame to draw from wall-clock time. A caller
 * polls nextFrame once per drawn frame and drops the sprite when it returns null. The constructors
 * differ only in which optional fields they fill.
 */
package com.sydaNo;

import android.graphics.Bitmap;

import java.util.Date;

public class AnimationDraw {
protected Bitmap[] bitmaps;//位图数组
    protected float x,y;//动画的位置
    protected long duration;//每帧的持续时间
    protected boolean repeat;//是否重复
    protected Long lastBitmapTime;//上一次切换帧的时间
    protected int step;//当前帧的序号
    protected boolean isRemove;//是否移除
    protected int type;
    protected float degree;
    protected int drawTime;
    /**
     * Scale factor; it stays 1 unless the eight-argument constructor sets it, and type 1 shrinks
     * it on each nextFrame call.
     */
    protected float beishu=1f;
    protected String itStr;
    public AnimationDraw(float x, float y,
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
	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
 
	}
	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType,float itde,float itbeishu) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
		this.degree=itde;
		this.beishu=itbeishu;
 
	}
	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,boolean repeat,int myType,String itoStr) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
		this.itStr=itoStr;
 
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
		// Past the last frame, a repeating animation clears the timer so the branch below restarts
		// at frame 0, while a one-shot animation returns null.
		if(step >=bitmaps.length) {
			if(repeat) {
				this.lastBitmapTime = null;
			}
			else{
				return bitmap;
			}
		}
		
		// Type 1 changes on each call, not on each frame switch: from beishu 1 and degree 0, three
		// calls give about 0.614 and 150.
		if (type==1) {
			drawTime++;
			beishu=(float) (beishu*0.85);
			degree=degree+50;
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
				// Returns the frame being left, then advances step: with 3 frames, the switch at
				// step 2 yields frame 2 and leaves step at 3, which the check above resolves on
				// the next call.
				bitmap = this.bitmaps[step++];
			}

		}
		
		return bitmap;
	}
	
}
