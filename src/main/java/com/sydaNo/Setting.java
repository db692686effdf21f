/*
 * Process-wide, mutable best results for levels 5 to 50 in steps of 5, each with a score and an
 * arrowNumber. GameUtil loads and saves them under keys equal to these names.
 */
package com.sydaNo;

public class Setting { 
	/**
	 * All start at 0, the same default getParams uses for missing keys.
	 */
	public static int level5_score = 0;
	public static int level5_arrowNumber = 0;
	public static int level10_score = 0;
	public static int level10_arrowNumber = 0;
	public static int level15_score = 0;
	public static int level15_arrowNumber = 0;
	public static int level20_score = 0;
	public static int level20_arrowNumber = 0;
	public static int level25_score = 0;
	public static int level25_arrowNumber = 0;
	public static int level30_score = 0;
	public static int level30_arrowNumber = 0;
	public static int level35_score = 0;
	public static int level35_arrowNumber = 0;
	public static int level40_score = 0;
	public static int level40_arrowNumber = 0;
	public static int level45_score = 0;
	public static int level45_arrowNumber = 0;
	public static int level50_score = 0;
	public static int level50_arrowNumber = 0;
	
}
