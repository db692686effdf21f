/*
 * Keeps screen-wide scale values and moves the per-level best results between the static fields of
 * Setting and a private SharedPreferences file named ArcheryMaster. setScreen must run before any
 * code that sizes bitmaps from w, h and beishu, since those stay 0 until then. getParams and
 * saveParams use the same key for each field, which is the field's own name.
 */
package com.sydaNo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class GameUtil {
	public static Context context;
	/**
	 * Screen size in pixels and its width relative to 320 pixels; the sizes and offsets in
	 * EntryDrawRunning are multiplied by beishu.
	 */
	public static float w, h,beishu;

	/** Takes w and h from the display; the HUD banner is 320 * beishu wide. */
	public static void setScreen(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		w = dm.widthPixels;
		h = dm.heightPixels;
		// This is float division because w is a float: a 480-pixel-wide screen gives 1.5, and a
		// 720-pixel one gives 2.25.
		beishu = w / 320;
	}
	 
	  
	/**
	 * Overwrites all twenty Setting fields, discarding any unsaved values held in memory.
	 */
	public static void getParams(Context context) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences("ArcheryMaster", Context.MODE_PRIVATE);
		// A key that was never saved reads as 0, so with no saved file every level loads as score
		// 0 and arrowNumber 0.
		Setting.level5_score = mySharedPreferences.getInt("level5_score", 0);
		Setting.level5_arrowNumber = mySharedPreferences.getInt("level5_arrowNumber", 0);
		Setting.level10_score = mySharedPreferences.getInt("level10_score", 0);
		Setting.level10_arrowNumber = mySharedPreferences.getInt("level10_arrowNumber", 0);
		Setting.level15_score = mySharedPreferences.getInt("level15_score", 0);
		Setting.level15_arrowNumber = mySharedPreferences.getInt("level15_arrowNumber", 0);
		Setting.level20_score = mySharedPreferences.getInt("level20_score", 0);
		Setting.level20_arrowNumber = mySharedPreferences.getInt("level20_arrowNumber", 0);
		Setting.level25_score = mySharedPreferences.getInt("level25_score", 0);
		Setting.level25_arrowNumber = mySharedPreferences.getInt("level25_arrowNumber", 0);
		Setting.level30_score = mySharedPreferences.getInt("level30_score", 0);
		Setting.level30_arrowNumber = mySharedPreferences.getInt("level30_arrowNumber", 0);
		Setting.level35_score = mySharedPreferences.getInt("level35_score", 0);
		Setting.level35_arrowNumber = mySharedPreferences.getInt("level35_arrowNumber", 0);
		Setting.level40_score = mySharedPreferences.getInt("level40_score", 0);
		Setting.level40_arrowNumber = mySharedPreferences.getInt("level40_arrowNumber", 0);
		Setting.level45_score = mySharedPreferences.getInt("level45_score", 0);
		Setting.level45_arrowNumber = mySharedPreferences.getInt("level45_arrowNumber", 0);
		Setting.level50_score = mySharedPreferences.getInt("level50_score", 0);
		Setting.level50_arrowNumber = mySharedPreferences.getInt("level50_arrowNumber", 0);

		
		 

	}
	public static void saveParams(Context context) {
		// Uses the context argument; the static context field is not read here.
		SharedPreferences mySharedPreferences = context.getSharedPreferences("ArcheryMaster", Context.MODE_PRIVATE);

		// Each line opens its own editor and commits synchronously, so this is twenty separate
		// writes. The returned booleans are ignored, and if one write fails, the keys before it
		// stay written.
		mySharedPreferences.edit().putInt("level5_score", Setting.level5_score).commit();
		mySharedPreferences.edit().putInt("level5_arrowNumber", Setting.level5_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level10_score", Setting.level10_score).commit();
		mySharedPreferences.edit().putInt("level10_arrowNumber", Setting.level10_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level15_score", Setting.level15_score).commit();
		mySharedPreferences.edit().putInt("level15_arrowNumber", Setting.level15_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level20_score", Setting.level20_score).commit();
		mySharedPreferences.edit().putInt("level20_arrowNumber", Setting.level20_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level25_score", Setting.level25_score).commit();
		mySharedPreferences.edit().putInt("level25_arrowNumber", Setting.level25_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level30_score", Setting.level30_score).commit();
		mySharedPreferences.edit().putInt("level30_arrowNumber", Setting.level30_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level35_score", Setting.level35_score).commit();
		mySharedPreferences.edit().putInt("level35_arrowNumber", Setting.level35_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level40_score", Setting.level40_score).commit();
		mySharedPreferences.edit().putInt("level40_arrowNumber", Setting.level40_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level45_score", Setting.level45_score).commit();
		mySharedPreferences.edit().putInt("level45_arrowNumber", Setting.level45_arrowNumber).commit();
		mySharedPreferences.edit().putInt("level50_score", Setting.level50_score).commit();
		// These keys must stay identical to those in getParams, or saved values come back as 0.
		mySharedPreferences.edit().putInt("level50_arrowNumber", Setting.level50_arrowNumber).commit();

	 
 

	}

}
