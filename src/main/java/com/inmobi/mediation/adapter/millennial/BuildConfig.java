package com.inmobi.mediation.adapter.millennial;

public final class BuildConfig {

    public static final boolean DEBUG = false;

}
