/*
 * Supplies PagerViewFragment pages to a ViewPager. Each page receives the title, image and story
 * id found at its position, under the keys "title", "image" and "storyid".
 */
package com.renlevel.mobile.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renlevel.mobile.android.PagerViewFragment;

public class MyPageAdapter extends FragmentPagerAdapter {

	private String[] image;
	private String[] txtTitle;
	private final String[] imgId;

	public MyPageAdapter(FragmentManager fm, String[] title, String[] img,String[] imgid) {
		super(fm);
		image = img;
		txtTitle = title;
		imgId=imgid;

	}

	@Override
	public Fragment getItem(int position) {
		PagerViewFragment f = new PagerViewFragment();
		Bundle args = new Bundle();
		args.putString("title", txtTitle[position]);
		args.putString("image", image[position]);
		args.putString("storyid",imgId[position]);
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		// The page count comes from the image array, so the title and id arrays must be at least
		// as long.
		return image.length;
	}
	

}
