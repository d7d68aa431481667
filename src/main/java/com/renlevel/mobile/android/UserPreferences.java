package com.renlevel.mobile.android;

/** Class to hold values of various user preferences. */
public class UserPreferences {
    /** Font size of article titles. */
    public static float articleTitleSize = 20;

    /** Font size of article descriptions. */
    public static float articleDescriptionSize = 16;

    /** Font size of article comments . */
    public static float articleCommentsSize = 16;
}
