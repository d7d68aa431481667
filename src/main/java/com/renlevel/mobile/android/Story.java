/*
 * Shows a story screen whose list of linked stories is filled from a JSON feed fetched off the
 * main thread. onCreate reads the first feed URL from the launching intent, sets up a web view and
 * starts GetStoryData. Tapping a row puts that row's feed URL into story_url and runs the same
 * task again. GetStoryData fills five parallel lists and their array copies in the background,
 * then onPostExecute binds titles and images to the list, which stays disabled while a fetch runs.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Story   extends Activity {

	ListView list_linked ;
	TextView txt_header,txt_date,txt_content;
	/**
	 * Most of these hold the feed path or the last parsed item; story_url is the URL the next
	 * GetStoryData run fetches.
	 */
	String story_url,aimg,atitle,aimg_list,atitle_list,bStoryPath,akind,aid,adate,acontent,acontent_n,aid_list,adate_list,aurl,aurl_list;
	/**
	 * Array copies of the lists below, handed to the adapter; index i in each refers to the same
	 * linked story.
	 */
	String[] mImageArray, mTitleArray, mIdArray, mDateArray,mUrlArray;
	public ImageLoader imageLoader; 
	LazyAdapterTab adapter;
	/**
	 * Parallel lists, one entry per linked story, rebuilt on every fetch.
	 */
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	public ArrayList<String> aidlist = new ArrayList<String>();
	public ArrayList<String> adatelist = new ArrayList<String>();
	public ArrayList<String> aurlist = new ArrayList<String>();
	ImageView img_story;

	JSONArray headerList = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.story);
		 // The launching intent must supply extras with a "storyurl" string; it is the first feed
		 // fetched.
		 story_url = getIntent().getExtras().getString("storyurl");
		
		list_linked = (ListView) findViewById(R.id.list_stories);
		
		
		

		// Row positions index aurlist directly, so adapter rows must keep the order of the lists
		// built by the last fetch.
		list_linked.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Toast toast = Toast.makeText(Story.this,"Its create view"+story_url, Toast.LENGTH_LONG);
				toast.show();
				// entries in aurlist already carry the bStoryPath prefix
				String storyurl =  aurlist.get(position);	
				// Replacing story_url before execute makes the new task fetch the tapped story's
				// feed inside this same activity.
				story_url = storyurl;
				new GetStoryData().execute();
			}
		}); 
		
		
		/*
		 * webview
		 */
		
		WebView myWebView = (WebView) findViewById(R.id.id_web_view_browser);
		
		// The web view loads a fixed page, independent of story_url.
		myWebView.loadUrl("http://www.news-portal.example/Details.asp?Nid=163281");
		
		myWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		
				
		// First fetch, using the URL from the intent.
		new GetStoryData().execute();
	}

	private class GetStoryData extends AsyncTask<Void, Void, Void> {
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// No row can be tapped while the lists behind the rows are being rebuilt.
			list_linked.setEnabled(false);
		}

		
		@Override
		protected Void doInBackground(Void... arg0) {
			
			Log.i("am in do in bg", "am in do in bg");
			
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(story_url, 1);

			// The lists are cleared and the arrays emptied before parsing, even when the response
			// is null, so list positions match the rows of the latest fetch.
			atitlelist.clear();
			aimglist.clear();
			aidlist.clear();
			adatelist.clear();
			aurlist.clear();
			mImageArray = mTitleArray = mIdArray = mDateArray = mUrlArray = new String[0];

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					// Getting JSON Array node

					bStoryPath =  jsonObj.getString("bstorypath");
					// blist needs at least two entries: index 0 gives the kind and header, index 1
					// the linked stories; fewer makes getJSONObject throw a JSONException, which
					// the catch below logs.
					JSONArray arrTitle = jsonObj.getJSONArray("blist");

					JSONObject obj = arrTitle.getJSONObject(0);
					
					akind = obj.getString("Kind");
					
					// header list 
					JSONArray j_header = obj.getJSONArray("clist");
					JSONObject j_heading = j_header.getJSONObject(0);
					
					// linked stories listing
					JSONArray j_linkStories = arrTitle.getJSONObject(1).getJSONArray("clist");
					
					for (int i = 0; i < j_linkStories.length(); i++) {
						JSONObject c = j_linkStories.getJSONObject(i);
						
						adate_list = c.getString("adate");
						atitle_list = c.getString("atitle");;
						aimg_list =  c.getString("aimg");	
						aid_list = c.getString("aid");
						aurl_list = c.getString("jsonurl");
						
					
						atitlelist.add(atitle_list);
						Log.i(atitle, "atitle value");
						aimglist.add(aimg_list);
						adatelist.add(adate_list);
						aidlist.add(aid_list);
						aurlist.add(bStoryPath+aurl_list);
						
						
						
					
						// The arrays are rebuilt after each item, so they match the list sizes. If
						// no item is parsed, they stay empty.
						mImageArray = new String[aimglist.size()];
				        mImageArray = aimglist.toArray(mImageArray);
				        mTitleArray = new String[atitlelist.size()];
				        mTitleArray = atitlelist.toArray(mTitleArray);
				        mIdArray = new String[aidlist.size()];
				        mIdArray = aidlist.toArray(mIdArray);
				        mDateArray = new String[adatelist.size()];
				        mDateArray = adatelist.toArray(mDateArray);
				        mUrlArray = new String[aurlist.size()];
				        mUrlArray = aurlist.toArray(mUrlArray);
						
					}
					Log.i(aimg, "aimg value");
					Log.i(atitle, "atitle value");
					
					
				} catch (JSONException e) {
					// After a parse error the lists and arrays keep the items parsed before it,
					// and onPostExecute still shows them.
					e.printStackTrace();
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
	
			
			// Runs on the UI thread after doInBackground, so the adapter gets the arrays in their
			// final state; only titles and images are passed.
			adapter=new LazyAdapterTab(Story.this, mTitleArray, mImageArray);
			list_linked.setAdapter(adapter);
			list_linked.setEnabled(true);
		


			
		}

	}





}
