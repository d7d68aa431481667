package com.inmobi.mediation;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
