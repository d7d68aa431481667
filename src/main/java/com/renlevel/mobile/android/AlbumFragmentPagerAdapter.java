/*
 * Supplies the pages of an album ViewPager: one AlbumFragment per title, each given the url and id
 * at the same index as its "URL" and "id" arguments.
 */
package com.renlevel.mobile.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Provides the fragments to ViewPager
 */
public class AlbumFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] Title;
    private String[] url,id;
    public AlbumFragmentPagerAdapter(FragmentManager fm, String[] mPageTitles, String[] surl, String[] sid) {
        super(fm);
        this.Title = mPageTitles;


        this.url = surl;
        this.id = sid;

    }

    @Override
    public int getCount() {
        // The page count comes from the titles alone, so url and id must each have at least as
        // many entries, or getItem throws ArrayIndexOutOfBoundsException.
        return Title.length;
    }

    @Override
    public Fragment getItem(int position) {
        final AlbumFragment fragment = new AlbumFragment();
        final Bundle args = new Bundle();
        args.putString("URL", url[position]);
        args.putString("id", id[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //Generate title based on item position
        return Title[position];
    }
}
