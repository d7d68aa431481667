/*
 * Shows the "linked stories" list under a story. A background task fetches JSON from the URL
 * passed to newInstance and reads the second entry of "blist", whose "clist" holds the stories. It
 * fills parallel lists, copies them into arrays, and on the UI thread shows the header and a
 * title-and-image list. Tapping a row opens StoryMain for that story. The fragment must be built
 * through newInstance, because onCreateView reads its URL from the arguments.
 */
package com.renlevel.mobile.android;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoryListView extends Fragment {
	
	/**
	 * The *_list fields hold the current item's values while the parse loop runs; the other
	 * single-value fields are only read from the first "blist" entry or logged.
	 */
	String atitle,aimg,aid,akind,adate,aurl,acontent,acontent_n,adate_list,atitle_list,aimg_list,aid_list,aurl_list;
	String story_url,bStoryPath;
	
		
	/**
	 * Parallel lists: index i in each refers to the same linked story, and aurlist holds the full
	 * URL that a row tap opens.
	 */
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	public ArrayList<String> aidlist = new ArrayList<String>();
	public ArrayList<String> adatelist = new ArrayList<String>();
	public ArrayList<String> aurlist = new ArrayList<String>();
	
	
	JSONArray headerList = null;

	ListView list_linked; // Listview 
	
	/**
	 * Array copies of the lists, rebuilt while parsing; only the title and image arrays go to the
	 * adapter.
	 */
	String[] mTitleArray;
	String[] mImageArray;
	String[] mIdArray;	
	String[] mDateArray;
	String[] mUrlArray;
	
	LazyAdapterTab adapter; //adapter
	public ImageLoader imageLoader; // To load images

	/**
	 * Stores the URL under "weburl", the key onCreateView reads back; a fragment made with the
	 * bare constructor has no arguments, and getArguments() would return null there.
	 */
	public static StoryListView newInstance(String storyurl) {
		StoryListView fragment = new StoryListView();
	    Bundle args = new Bundle();
	    args.putString("weburl", storyurl);
	    fragment.setArguments(args);
	    return fragment;
	}
	
	TextView txtlinkheader;
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.story_listview, container, false);
			
		story_url = getArguments().getString("weburl");
			
		txtlinkheader = (TextView) view.findViewById(R.id.txt_link_header);
		// Hidden until the data has loaded; onPostExecute gives it text and makes it visible.
		txtlinkheader.setVisibility(View.GONE);
		list_linked = (ListView) view.findViewById(R.id.list_stories);
		list_linked.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {				
				// Position indexes aurlist, which is filled in the same order as mTitleArray, so
				// row i opens story i.
				String storyurl = aurlist.get(position);
				Intent newActivity1 = new Intent(getActivity(), StoryMain.class);
				newActivity1.putExtra("storyurl",storyurl);
				startActivity(newActivity1);
			}
		});
		  
		// Started after the views are looked up, because onPostExecute uses list_linked and
		// txtlinkheader.
		new GetStoryData().execute();			
		return view;
	}	

	
	/** Async Task to get the linked stories from the server */
	private class GetStoryData extends AsyncTask<Void, Void, Void> {
		
		String url = "http://img.news.example/testing/News_Detail.asp?Nid=163917"; // URL to JSON.		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();			 
		}
			
		@Override
		protected Void doInBackground(Void... arg0) {
			Log.i("am in do in bg","am in do in bg");
			// Creating service handler class instance			
			ServiceHandler sh = new ServiceHandler();
			
			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(story_url, 1);		
			
		    // Clearing first makes a repeated run replace the lists rather than append to them.
		    atitlelist.clear(); //clear previous values in titlelist
		    aimglist.clear();
		    aidlist.clear();		   
		    adatelist.clear();
		    aurlist.clear();
		    // One zero-length array is shared by all five fields until items are parsed; each
		    // field is then replaced by its own array.
		    mImageArray = mTitleArray = mIdArray = mDateArray = mUrlArray = new String[0];
			
			// On a null response nothing is parsed, and the arrays stay empty.
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);		
					
					// Getting JSON Base node 	
					bStoryPath = jsonObj.getString("bstorypath");		        
			        // "blist" needs at least two entries: entry 0 is the header with "Kind" and
			        // "clist", and entry 1 is the body whose "clist" holds the stories. With
			        // fewer, a JSONException is thrown and the arrays stay empty.
			        JSONArray arrTitle = jsonObj.getJSONArray("blist");
			       
			        JSONObject obj = arrTitle.getJSONObject(0);
			        akind = obj.getString("Kind");		        
			        // To read startHeaders
			        JSONArray startHeaders = obj.getJSONArray("clist");
			        JSONObject strtHead = startHeaders.getJSONObject(0);			        
			        
			        // To read body
			        JSONObject objBody = arrTitle.getJSONObject(1);
			        JSONArray j_linkStories = objBody.getJSONArray("clist");
		
			         for (int i = 0; i < j_linkStories.length(); i++) {
			        		JSONObject c = j_linkStories.getJSONObject(i);
			                   
					        // Every item needs all five keys; a missing key throws, ends the loop,
					        // and keeps the items already added.
					        adate_list = c.getString("adate");
					        atitle_list = c.getString("atitle");
					        aimg_list = c.getString("aimg");
					        aid_list = c.getString("aid");
					        aurl_list = c.getString("jsonurl");
					        
					        atitlelist.add(atitle_list);
					        Log.i(atitle,"atitle value");
					        aimglist.add(aimg_list);
					        adatelist.add(adate_list);
					        aidlist.add(aid_list);
					        aurlist.add(bStoryPath+aurl_list);
					        
					        // Rebuilt after every item, so after n items each array has length n,
					        // even when a later item throws.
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

					Log.i(aimg,"aimg value");
					Log.i(atitle,"atitle value");					

				} catch (JSONException e) {
					e.printStackTrace();
					// Installs an UnCaughtException handler for the app's later uncaught
					// exceptions; the parse error itself is only printed.
					Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
							getActivity()));
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {		
			super.onPostExecute(result);
			try {
								
				// Runs on the UI thread after doInBackground, so the views can be touched here.
				Common.setCustomFontBold(getActivity(), txtlinkheader, "fonts/vijaya.ttf");
				txtlinkheader.setText("மேலும்  செய்திகள்");
				txtlinkheader.setVisibility(View.VISIBLE);				
				
				// The adapter gets only titles and images; ids and dates are collected but not
				// shown.
				adapter = new LazyAdapterTab(getActivity(), mTitleArray,mImageArray);
				list_linked.setAdapter(adapter);				
				
			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						getActivity()));
			}				
			
		}		
		
	}
	
	
}
