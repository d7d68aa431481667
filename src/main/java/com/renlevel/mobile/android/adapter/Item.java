package com.renlevel.mobile.android.adapter;

/**
 * A menu item; the screens only declare lists of it.
 */
public class Item {
}
