package com.sydaNo;

/**
 * Image addresses. DrawRunning keeps the first as imageUrl; nothing downloads it.
 */
public class ImagesUrl {
	public static String[] Urls = { "http://localhost/images/1.png" };
}
