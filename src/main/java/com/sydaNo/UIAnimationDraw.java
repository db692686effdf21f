/*
 * Animates an on-screen UI item frame by frame with the same nextFrame timing as
 * TargetAnimationDraw, and stores the item's movement, target position and level data.
 * SurfaceAnimationView reads x, y, type, bownumber, level and score from these items in its
 * level-select touch handling and sets or clears isChosed on them. Each constructor first sets
 * level, score and bownumber to 0 and the flags to false, then applies its own arguments.
 */
package com.sydaNo;

import android.graphics.Bitmap;

import java.util.Date;

public class UIAnimationDraw{
    protected float x;
    protected float y;
    protected int drawTime;
    protected long duration;
    protected boolean repeat;
    protected Long lastBitmapTime;
    protected int x_everymove;
    protected int y_everymove;

    protected Bitmap[] bitmaps;
    protected int step;
    protected float degree;
    protected int type;
    /**
     * False from every constructor.
     */
    protected boolean isRemove;
    protected int target_x;
    protected int target_y;
    /**
     * level, score and bownumber are 0 unless the constructor that takes them is used;
     * SurfaceAnimationView hands all three to GameBegin.
     */
    protected int level;
    protected int score;
    /**
     * When 0, the touch handler never marks the item chosen, so it cannot start a game.
     */
    protected int bownumber;
    /**
     * Set on a press within the hit radius of a type 1 or 2 item and cleared on a release that
     * starts the game.
     */
    protected boolean isChosed;
    protected String itStr;
    protected boolean isShowAd;
    /**
     * Builds an item with no level data: level, score and bownumber stay 0.
     */
    public UIAnimationDraw(float x, float y, Bitmap[] bitmaps,long duration,boolean IsRepeat, int mytype,int itx_everymove,int ity_everymove
            ,int itTargetX,int itTargetY) {
        isRemove=false;
        this.level=0;
        this.score=0;
        this.bownumber=0;
        this.isChosed=false;
        this.isShowAd =false;
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration=duration;
        this.repeat = IsRepeat;
        this.lastBitmapTime = null;
        this.step = 0;
        this.type=mytype;
        this.x_everymove=itx_everymove;
        this.y_everymove=ity_everymove;
        this.target_x=itTargetX;
        this.target_y=itTargetY;
    }

    /**
     * The zeroes written first are overwritten by itLevel, itScore and itBownumber at the end.
     */
    public UIAnimationDraw(float x, float y, Bitmap[] bitmaps,long duration,boolean IsRepeat, int mytype,int itx_everymove,int ity_everymove
            ,int itTargetX,int itTargetY,int itLevel,int itScore,int itBownumber) {
        isRemove=false;
        this.level=0;
        this.score=0;
        this.bownumber=0;
        this.isChosed=false;
        this.isShowAd =false;
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration=duration;
        this.repeat = IsRepeat;
        this.lastBitmapTime = null;
        this.step = 0;
        this.type=mytype;
        this.x_everymove=itx_everymove;
        this.y_everymove=ity_everymove;
        this.target_x=itTargetX;
        this.target_y=itTargetY;
        this.level=itLevel;
        this.score=itScore;
        this.bownumber=itBownumber;
    }
    /**
     * Same as the first constructor, but also stores itoStr in itStr.
     */
    public UIAnimationDraw(float x, float y, Bitmap[] bitmaps,long duration,boolean IsRepeat, int mytype,int itx_everymove,int ity_everymove
            ,int itTargetX,int itTargetY, String itoStr) {
        isRemove=false;
        this.level=0;
        this.score=0;
        this.bownumber=0;
        this.isChosed=false;
        this.isShowAd =false;
        this.x = x;
        this.y = y;
        this.bitmaps = bitmaps;
        this.duration=duration;
        this.repeat = IsRepeat;
        this.lastBitmapTime = null;
        this.step = 0;
        this.type=mytype;
        this.x_everymove=itx_everymove;
        this.y_everymove=ity_everymove;
        this.target_x=itTargetX;
        this.target_y=itTargetY;
        this.itStr=itoStr;
    }

    /**
     * Returns frame step while less than duration milliseconds have passed; on a switch it returns
     * frame step, then advances step, so the following calls show the next frame. Past the last
     * frame it restarts at 0 if repeat is set, otherwise it returns null.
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
