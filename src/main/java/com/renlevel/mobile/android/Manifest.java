/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.renlevel.mobile.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.renlevel.mobile.android.permission.C2D_MESSAGE";
    }
}
