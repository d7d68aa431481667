/*
 * Shows the comment feed for an article and lets the user post a new comment to a remote comment
 * service. onCreate reads the article id, URL and title from the launching intent, wires the post
 * button and starts GetCommentData. That task fetches the feed, URL-decodes each comment and name,
 * and fills three parallel lists whose array copies back a CommentAdapter. Pressing the button
 * builds an encoded request URL in posturl and starts PostComment, which sends it and reports the
 * outcome with a toast.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.renlevel.mobile.android.adapter.CommentAdapter;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoryComment extends Activity {

	/**
	 * Values read from the intent plus the last-typed name, email and comment; posturl is written
	 * on the UI thread before PostComment starts and read by that task.
	 */
	String article_id, api_key, secret_key, host, aname, acomment, ats, article_url, article_title, kg, name, email, comment, posturl;
	String beforeDecode, afterDecode;
	Button btnPost;
	EditText txtComment, txtName, txtEmail;
	ListView listComments;
	CommentAdapter commentAdapter;
	/**
	 * Start as empty arrays so the adapter can be built even when no feed has been parsed yet.
	 */
	String[] mCommentArray = {}, mNameArray = {}, mTsArray = {};

	public ArrayList<String> acommentlist = new ArrayList<String>();
	public ArrayList<String> anamelist = new ArrayList<String>();
	public ArrayList<String> atslist = new ArrayList<String>();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.story_comment);
		
		api_key = "YOUR_API_KEY";		
		secret_key = "YOUR_SECRET_KEY";
		host = "news-portal.example";
		
		article_id = getIntent().getExtras().getString("storyid");
		article_url = getIntent().getExtras().getString("article_url");
		article_title = getIntent().getExtras().getString("article_title");

		listComments = (ListView) findViewById(R.id.list_comments);
		btnPost = (Button) findViewById(R.id.btnPost);
		txtComment = (EditText) findViewById(R.id.txtComment);
		txtName = (EditText) findViewById(R.id.txtName);
		txtEmail = (EditText) findViewById(R.id.txtEmail);

		// Each value is URL-encoded as UTF-8, so characters such as '&' in the typed text stay
		// inside their own parameter; the article title is sent twice, as tags and as title.
		btnPost.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				name = txtName.getText().toString();
				comment = txtComment.getText().toString();
				email = txtEmail.getText().toString();

				try {

					posturl = "https://vuukle.com/api.asmx/postComment?api_key="
							+ URLEncoder.encode(api_key, "UTF-8")
							+ "&secret_key=" + URLEncoder.encode(secret_key, "UTF-8") + "&article_id="
							+ URLEncoder.encode(article_id, "UTF-8") + "&name="
							+ URLEncoder.encode(name, "UTF-8") + "&email="
							+ URLEncoder.encode(email, "UTF-8") + "&comment="
							+ URLEncoder.encode(comment, "UTF-8") + "&url="
							+ URLEncoder.encode(article_url, "UTF-8")+ "&tags="
							+ URLEncoder.encode(article_title, "UTF-8") + "&title="
							+ URLEncoder.encode(article_title, "UTF-8") + "&host="
							+ URLEncoder.encode(host, "UTF-8");					
					

					// Posting the comment asynchronously

					new PostComment().execute();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();					
					// If encoding fails, the post is not started; instead an UnCaughtException for
					// this activity becomes the default handler for uncaught exceptions on all
					// threads.
					Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(StoryComment.this));
				}
			}
		});

					// The feed is loaded once when the screen is created; posting does not reload
					// it.
					new GetCommentData().execute();
	}

	private class PostComment extends AsyncTask<Void, Void, Void> {
		/**
		 * Stays null when makeServiceCall returns null or throws, which onPostExecute treats as a
		 * failed post.
		 */
		String response;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			Log.i("am in do in bg", "am in do in bg");

			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url
			try {
				// The response body is not read. A null response means the call failed, which
				// onPostExecute reports.
				response = sh.makeServiceCall(posturl, 1);

			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(StoryComment.this));
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// A failed post keeps what was typed, so it can be sent again.
				if (response == null) {
					Toast.makeText(StoryComment.this, "Your comments could not be posted", Toast.LENGTH_LONG)
					.show();
					return;
				}
				// Fields are cleared only after a non-null response.
				txtName.setText("");
				txtComment.setText("");
				txtEmail.setText("");
				
				Toast.makeText(StoryComment.this, "Your comments posted successfully", Toast.LENGTH_LONG)
				.show();
								
			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(StoryComment.this));
			}
			

		}

	}

	private class GetCommentData extends AsyncTask<Void, Void, Void> {

		/**
		 * Built when the task object is created, so it uses the field values at that moment;
		 * unlike the post URL, the values are not encoded. The query asks for from_count=0 to
		 * to_count=10 with a fixed time zone.
		 */
		String url = "https://vuukle.com/api.asmx/getCommentFeed?api_key="
				+ api_key + "&article_id=" + article_id + "&secret_key="
				+ secret_key + "&time_zone=Asia/Kolkata&host=" + host
				+ "&from_count=0&to_count=10";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();						
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			Log.i("am in do in bg", "am in do in bg");

			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(url, 1);
			// A failed request leaves the list as it was, empty on the first load.
			if (jsonStr == null)
				return null;

			try {
				// Parsing below uses the raw jsonStr; the decoded copy is only kept in
				// afterDecode.
				afterDecode = URLDecoder.decode(jsonStr, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();

			}

			// The lists are rebuilt from scratch; the arrays are replaced only where items are
			// added below.
			acommentlist.clear();
			anamelist.clear();
			atslist.clear();

			// A body of the literal text null means no comments: one placeholder row is shown,
			// with "." for its name and time.
			if (jsonStr.equals("null")) {
				acommentlist.add("No Comments Found");
				anamelist.add(".");
				atslist.add(".");

				mCommentArray = new String[acommentlist.size()];
				mCommentArray = acommentlist.toArray(mCommentArray);
				mNameArray = new String[anamelist.size()];
				mNameArray = anamelist.toArray(mNameArray);
				mTsArray = new String[atslist.size()];
				mTsArray = atslist.toArray(mTsArray);

			} else {

					try {
						JSONObject jsonObj = new JSONObject(jsonStr);

						JSONArray arrTitle = jsonObj
								.getJSONArray("comment_feed");

						for (int i = 0; i < arrTitle.length(); i++) {
							JSONObject c = arrTitle.getJSONObject(i);

							 try{
							 // Comment text and name arrive URL-encoded and are decoded one by
							 // one; the timestamp is used as sent.
							 acomment = URLDecoder.decode(c.getString("comment"), "UTF-8");
							 aname = URLDecoder.decode(c.getString("name"),"UTF-8");
							 } catch (UnsupportedEncodingException e) {
								e.printStackTrace();
								
							}
							
							ats = c.getString("ts");
							

							acommentlist.add(acomment);
							anamelist.add(aname);
							atslist.add(ats);

							// Arrays are recopied after each item, so they match the lists as of
							// the last item added.
							mCommentArray = new String[acommentlist.size()];
							mCommentArray = acommentlist.toArray(mCommentArray);
							mNameArray = new String[anamelist.size()];
							mNameArray = anamelist.toArray(mNameArray);
							mTsArray = new String[atslist.size()];
							mTsArray = atslist.toArray(mTsArray);

						}

					} catch (JSONException e) {
						// If "comment_feed" is missing or malformed, the arrays keep the previous
						// load's rows, or the items parsed before the error, and the adapter shows
						// those.
						e.printStackTrace();						
						Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(StoryComment.this));
					}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			try {
				// Also runs when doInBackground returned early, so a failed fetch rebinds the
				// arrays already held.
				commentAdapter = new CommentAdapter(StoryComment.this,
						mCommentArray, mNameArray, mTsArray);
				listComments.setAdapter(commentAdapter);		
			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(StoryComment.this));
			}

		}

	}

}
