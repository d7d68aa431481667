package com.inmobi.androidsdk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
