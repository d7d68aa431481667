package com.inmobi.mediation.adapter.google;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
