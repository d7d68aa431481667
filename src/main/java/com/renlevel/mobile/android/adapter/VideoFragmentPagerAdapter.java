/*
 * Creates one VideoFragment per tab, handing it the URL and id at that position under the keys
 * "URL" and "id". Tab labels come from the titles array. FragmentPagerAdapter calls getItem only
 * when a position's fragment is first needed, then reuses it.
 */
package com.renlevel.mobile.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renlevel.mobile.android.VideoFragment;

public class VideoFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] Title;
    private String[] url;
    private String[] id;
    public VideoFragmentPagerAdapter(FragmentManager fm,String[] titles,String urls[],String ids[] ) {
        super(fm);
        Title = titles;
        url=urls;
        id=ids;
    }
    @Override
    public int getCount() {
        // The count comes from the titles array, so the urls and ids arrays must be at least as
        // long.
        return Title.length;

    }
    @Override
    public Fragment getItem(int position) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putString("URL", url[position]);
        args.putString("id", id[position]);
        videoFragment.setArguments(args);
        return videoFragment;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return Title[position];
    }
}
