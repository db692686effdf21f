/*
 * Holds a sprite at a fixed position and returns its current frame on demand: nextFrame keeps a
 * frame for duration milliseconds, then moves on, starting again from frame 0 when repeat is set
 * and returning null after the last frame otherwise. The timing state lives in lastBitmapTime and
 * step, so each call advances the same animation.
 */
package com.sydaNo;

import android.graphics.Bitmap;

import java.util.Date;

public class TargetAnimationDraw {
    protected float x;
    protected float y;
    protected int drawTime;
    protected long duration;
    protected boolean repeat;
    protected Long lastBitmapTime;

    protected Bitmap[] bitmaps;
    protected int step;
    protected float degree;
    protected int type;
    protected String itStr;
    /**
     * Wraps a single bitmap and always repeats, so nextFrame never returns null for it.
     */
    public TargetAnimationDraw(float x, float y, Bitmap bitmap,long duration, int mytype) {
        this.x = x;
        this.y = y;
        this.bitmaps = new Bitmap[]{bitmap};
        this.duration=duration;
        this.repeat = true;
        this.lastBitmapTime = null;
        this.step = 0;
        this.type=mytype;
    }


    public TargetAnimationDraw(float x, float y, Bitmap[] bitmaps,long duration,boolean IsRepeat, int mytype ) {
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration=duration;
        this.repeat = IsRepeat;
        this.lastBitmapTime = null;
        this.step = 0;
        this.type=mytype;
    }

    public TargetAnimationDraw(float x, float y, Bitmap[] bitmaps,long duration,boolean IsRepeat, int mytype,String itoStr ) {
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration=duration;
        this.repeat = IsRepeat;
        this.lastBitmapTime = null;
        this.step = 0;
        this.type=mytype;
        this.itStr=itoStr;
    }

    /**
     * Example with 3 frames and duration 100: the first call sets step 0; calls within 100 ms
     * return frame 0; the next one returns frame 0 and sets step 1, and later calls return frame
     * 1. When step reaches 3, a repeating animation resets the timer and restarts at frame 0, and
     * a non-repeating one returns null from then on. An empty array with repeat set fails on
     * bitmaps[0].
     */
    public Bitmap nextFrame() {
        Bitmap bitmap = null;
        if(step>=bitmaps.length) {
            if(!this.repeat){
                return bitmap;
            }
            // 循环播放时从第一帧重新开始
            lastBitmapTime = null;
        }
        if(lastBitmapTime==null) {
            lastBitmapTime = new Date().getTime();
            bitmap = bitmaps[step=0];
        } else {
            // Date.getTime() and currentTimeMillis() both give epoch milliseconds, so this
            // difference is valid.
            long nowTime=System.currentTimeMillis();
            if(nowTime-lastBitmapTime<=duration){
                bitmap = bitmaps[step];
            }  else {
                lastBitmapTime=nowTime;
                drawTime++;
                bitmap = bitmaps[step++];
            }
        }
        return bitmap;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

}
