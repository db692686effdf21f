package com.sydaNo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
