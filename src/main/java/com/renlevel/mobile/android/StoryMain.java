/*
 * Shows a single story. It is opened with "storyurl" and "storyid" extras, adds a StoryContent
 * fragment to a vertical LinearLayout built in code, and 1.5 seconds later adds a StoryListView to
 * the same layout below it. The sections icon opens MenuScreen.
 */
package com.renlevel.mobile.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StoryMain extends FragmentActivity  {
	
	public String story_url,story_id;
	ProgressDialog pDialog;
	Boolean isInternetPresent = false;	
	LinearLayout ll;	
	LinearLayout fragContainer;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_display_type);				
		
		// getExtras() must be non-null. StoryListView passes only "storyurl", so story_id is null
		// when the story is opened from that list.
		story_url = getIntent().getExtras().getString("storyurl");
		
		story_id = getIntent().getExtras().getString("storyid");
		
		ImageView img = (ImageView) findViewById(R.id.sectionsview);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StoryMain.this,MenuScreen.class);
				startActivity(intent);
			}
		});
		
		fragContainer = (LinearLayout) findViewById(R.id.llFragmentContainer);
		ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);
		// The id lets the fragment transactions name this layout as their container. commit() is
		// asynchronous, so adding ll to fragContainer after the commits still gives the container
		// a view before the transaction runs.
		ll.setId(1234);
		
		try {
			
			getFragmentManager().beginTransaction().add(ll.getId(),StoryContent.newInstance(story_url,story_id),"someTag1").commit();
			
			// add the linked stories list after a short delay
			new Handler().postDelayed(new Runnable() {
				public void run() {
					try {
						// Runs on the main thread 1500 ms later; both fragments go into the same
						// vertical layout, so the content comes first and the list follows.
						getFragmentManager().beginTransaction().add(ll.getId(),StoryListView.newInstance(story_url),"someTag2").commit();
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
								StoryMain.this));
					}
			    }
			}, 1500);  //milisecond	
			
			fragContainer.addView(ll, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
					StoryMain.this));
		}
		
	}	
	
	/**
	 * Shows a blocking progress dialog, does nothing in the background, and on completion
	 * dismisses the dialog, adds StoryListView and attaches ll.
	 */
	@SuppressWarnings("deprecation")
	private class AllAsyn extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(StoryMain.this);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			pDialog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			
			pDialog.dismiss();
			super.onPostExecute(aVoid);
			try {
				getFragmentManager().beginTransaction().add(ll.getId(),StoryListView.newInstance(story_url),"someTag2").commit();
				fragContainer.addView(ll);
			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						StoryMain.this));
			}
			
		}
		
	}
}
