/*
 * Fragment that shows one story: onCreateView binds the views, sets up the two icon handlers and
 * starts GetStoryData. That task downloads the story JSON from the "storyurl" argument and reads
 * the header entry's fields and image on a background thread, then fills the title, date, image
 * and HTML body on the UI thread. The fields aid, atitle, acontent and storyImage are shared
 * between the task and the icon handlers, so comments and bookmarking use whatever the task has
 * loaded by the time of the tap.
 */
package com.renlevel.mobile.android;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlevel.mobile.android.json.ServiceHandler;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * The story itself on the story page: title, date, image and HTML text of the header entry
 * (blist[0].clist[0]) of the story JSON, with icons for the story's comments and for
 * bookmarking it.
 */
public class StoryContent extends Fragment {

	/**
	 * Set only by GetStoryData.doInBackground; they all stay null when the request returns
	 * nothing.
	 */
	String story_url, aid, atitle, adate, aimg, acontent;
	Bitmap storyImage;
	TextView txt_header, txt_date;
	ImageView img_story;
	WebView web_content;

	/**
	 * The values go into the arguments Bundle so they are kept when the system recreates the
	 * fragment.
	 */
	public static StoryContent newInstance(String storyurl, String storyid) {
		StoryContent fragment = new StoryContent();
		Bundle args = new Bundle();
		args.putString("storyurl", storyurl);
		args.putString("storyid", storyid);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.story_content, container, false);
		story_url = getArguments().getString("storyurl");
		txt_header = (TextView) view.findViewById(R.id.txt_header);
		txt_date = (TextView) view.findViewById(R.id.txt_date);
		img_story = (ImageView) view.findViewById(R.id.img_story);
		web_content = (WebView) view.findViewById(R.id.web_content);

		// The story's own aid is used, as StoryListView opens a story without "storyid".
		view.findViewById(R.id.img_comments).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), StoryComment.class);
				intent.putExtra("storyid", aid);
				intent.putExtra("article_url", story_url);
				intent.putExtra("article_title", atitle);
				startActivity(intent);
			}
		});
		view.findViewById(R.id.img_bookmark).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// aid must parse as a decimal int, and it holds a value only after GetStoryData
				// has read the story.
				new DataHelper(getActivity()).insertStory(Integer.parseInt(aid), atitle, storyImage, acontent);
				Toast.makeText(getActivity(), "Story Bookmarked", Toast.LENGTH_LONG).show();
			}
		});

		new GetStoryData().execute();
		return view;
	}

	private class GetStoryData extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... arg0) {
			String jsonStr = new ServiceHandler().makeServiceCall(story_url, 1);
			if (jsonStr != null) {
				try {
					// Only the first clist entry of the first blist entry is read; a missing key
					// or an empty array throws, is caught below and leaves the later fields unset.
					JSONObject head = new JSONObject(jsonStr).getJSONArray("blist").getJSONObject(0)
							.getJSONArray("clist").getJSONObject(0);
					aid = head.getString("aid");
					atitle = head.getString("atitle");
					adate = head.getString("adate");
					aimg = head.getString("aimg");
					acontent = head.getString("acontent");
					// The image is fetched here as well, because network reads cannot run on the
					// UI thread where onPostExecute runs.
					InputStream is = new URL(aimg).openStream();
					storyImage = BitmapFactory.decodeStream(is);
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			txt_header.setText(atitle);
			txt_date.setText(adate);
			img_story.setImageBitmap(storyImage);
			// With a null encoding the HTML is taken as plain, not base64, text; the charset in
			// the MIME type sets how it is read.
			web_content.loadData(acontent, "text/html; charset=utf-8", null);
		}
	}
}
