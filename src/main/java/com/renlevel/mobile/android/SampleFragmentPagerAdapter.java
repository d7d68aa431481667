/*
 * Pager adapter over three parallel arrays. Page i is a new PageFragment whose arguments carry
 * url[i] as "URL" and id[i] as "id", and its tab shows title[i]. The page count is the title
 * array's length.
 */
package com.renlevel.mobile.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
	private String[]  Title;
	private String[] url;
	private String[] id;
	
	public SampleFragmentPagerAdapter(FragmentManager fm,String[] title,String[] url,String[] id) {
	      super(fm);
	      this.Title=title;
	      this.url=url;
	      this.id=id;
	}
	@Override
	public int getCount() {
	      // The url and id arrays must be at least this long, or getItem goes out of bounds.
	      return Title.length;
	}
	@Override
	public Fragment getItem(int position) {
		 PageFragment myFragment = new PageFragment();
		 Bundle args=new Bundle();
		 args.putString("URL", url[position]);
		 args.putString("id",id[position]);
		 myFragment.setArguments(args);
		 return myFragment;
	}
	 @Override
	 public CharSequence getPageTitle(int position) {
	  return Title[position];
	 }
	 

	 
}
