package com.renlevel.mobile.android;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renlevel.mobile.android.parsers.RSSReader;

import in.ixvevan.bplatform.appmanagement.MicroAppConfiguration;
import in.ixvevan.utils.UnicodeUtils;

import java.util.ArrayList;

/**
 * List form of a feed collection (tt://rsscollection/): the title and one row per secondary feed; a
 * tap runs RSSReader on that feed's "rssUrl". Main fills the static fields before starting it.
 */
public class RSSFeedListViewDisplay extends ListActivity {

	static String title;
	static int id;
	static String name;
	static ArrayList<MicroAppConfiguration.SecondaryFeed> rssFeedMap = new ArrayList<MicroAppConfiguration.SecondaryFeed>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(UnicodeUtils.unicode2tsc(title));
		ArrayList<String> titles = new ArrayList<String>();
		for (MicroAppConfiguration.SecondaryFeed secondaryFeed : rssFeedMap)
			titles.add(UnicodeUtils.unicode2tsc(secondaryFeed.title));
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, RSSReader.class);
		intent.putExtra("rssUrl", rssFeedMap.get(position).url);
		startActivity(intent);
	}
}
