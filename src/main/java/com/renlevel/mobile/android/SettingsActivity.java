/*
 * Builds a settings screen. onCreate fills a ListView from the inner SettingsAdapter, which
 * inflates a separator or item row for each position and labels it with text passed through
 * UnicodeUtils.unicode2tsc in an asset font. The click listener maps the same positions to
 * actions: an email chooser, a store page, bundled HTML pages in SettingsWebViewActivity, or
 * SettingsCadgraf. onStart and onStop pair the Flurry and EasyTracker session calls. A Facebook
 * logout dialog and a login listener share the adapter's status text view and SessionStore, and
 * isOnline with showError checks and reports connectivity.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlevel.mobile.android.sociaintegration.facebook.DialogError;
import com.renlevel.mobile.android.sociaintegration.facebook.Facebook;
import com.renlevel.mobile.android.sociaintegration.facebook.FacebookError;
import com.renlevel.mobile.android.sociaintegration.facebook.SessionStore;
import com.renlevel.mobile.android.sociaintegration.facebook.Util;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import in.ixvevan.utils.UnicodeUtils;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;

public class SettingsActivity extends Activity {
	/**
	 * Kept as a field so the logout dialog and the Facebook listener can reach the status view
	 * through getFacebookStatusView.
	 */
	private SettingsAdapter adapter;
	private ListView settings_list;
	Typeface timesroman;
	Typeface tf;
	/**
	 * Created in onCreate and read by the adapter's notification row, which opens it before the
	 * read and closes it after.
	 */
	SettingsDataStructure source = null;
	ImageView mImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity_layout);
		source = new SettingsDataStructure(this);
		settings_list = (ListView) findViewById(R.id.settings_screen_settings_list);

		mImageView = (ImageView) findViewById(R.id.sectionsview);

		// Tapping the sections image opens MenuScreen on top of this screen and leaves this
		// activity on the back stack.
		mImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SettingsActivity.this,
						MenuScreen.class);
				startActivity(intent);
			}

		});
		// 0 marks a separator row, 1 an item row
		adapter = new SettingsAdapter(this,
				new byte[] { 0, 1, 1, 0, 1, 1, 1 });
		// getCount uses only this array's length, so the list asks getView for positions 0 to 6,
		// and getView picks each row's layout by position.
		settings_list.setAdapter(adapter);
		settings_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {

				// Cases follow the adapter's row positions. Positions 0 and 3 are separator rows
				// and have no case, so tapping them does nothing.
				switch (pos) {
				case 1:
					// ACTION_SEND with a recipient array and a subject, wrapped in a chooser so
					// the user picks which app sends it.
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					emailIntent.setType("plain/text");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
							new String[] { "sales@publisher.example" });

					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"Renlevel 1.0.1.0 Feedback");

					startActivity(Intent.createChooser(emailIntent, "Email Us"));

					break;
				case 2:
					Intent market = new Intent(Intent.ACTION_VIEW);
					// The market: scheme is resolved by whichever installed app handles it, opened
					// on this package's details page.
					market.setData(Uri.parse("market://details?id=com.renlevel.mobile.android"));
					startActivity(market);
					break;
				case 4:
					Intent dmt = new Intent(SettingsActivity.this,
							SettingsWebViewActivity.class);
					// The page and its heading travel as the "url" and "title" extras, so these
					// keys must match what SettingsWebViewActivity reads; case 6 uses the same
					// pair.
					dmt.putExtra("url", "file:///android_asset/client.html");
					dmt.putExtra("title", "Renlevel");
					startActivity(dmt);
					break;
				case 5:
					Intent cad = new Intent(SettingsActivity.this,
							SettingsCadgraf.class);
					startActivity(cad);
					break;
				case 6:
					Intent tnc = new Intent(SettingsActivity.this,
							SettingsWebViewActivity.class);
					tnc.putExtra("url",
							"file:///android_asset/termsandconditions.html");
					tnc.putExtra("title", "Terms And Conditions");
					startActivity(tnc);
					break;
				}

			}

		});

		// The font path comes from R.string.font. getView loads the same asset again for every row
		// it builds.
		tf = Typeface.createFromAsset(getAssets(), getString(R.string.font));
		TextView title = (TextView) findViewById(R.id.titleView);
		title.setVisibility(View.VISIBLE);
		title.setTypeface(tf);
		String t[] = {
				"\u0b85\u0bae\u0bc8\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd" };

		// The heading is converted with unicode2tsc and drawn in tf, the same treatment the
		// adapter gives its row labels.
		title.setText(UnicodeUtils.unicode2tsc(t[0]));

	}

	public void onStart() {
		super.onStart();
		// The Flurry session is keyed by R.string.flurry. Each start here is matched by
		// onEndSession and activityStop in onStop.
		FlurryAgent.onStartSession(this, getString(R.string.flurry));
		EasyTracker.getInstance(this).activityStart(this);

	}

	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		EasyTracker.getInstance(this).activityStop(this);
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();

	}

	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Shows a confirm dialog that cannot be dismissed with Back. Yes logs out, clears the stored
	 * session and resets the status text, in that order; any exception is printed and swallowed,
	 * so steps after a failing one are skipped. No only cancels the dialog.
	 */
	private void showLogoutDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you want to logout?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								try {

									Main.myFacebook.facebook.logout(SettingsActivity.this);
						            SessionStore.clear(SettingsActivity.this);
									adapter.getFacebookStatusView().setText(
											"Join with Facebook");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();

		alert.show();
	}

	/**
	 * Supplies the rows for settings_list. The row count is the length of the byte array, and each
	 * row's layout, label, icon and widgets are chosen by its position in getView.
	 */
	private class SettingsAdapter extends BaseAdapter {
		private byte[] items;
		private TextView facebook_status_tag;

		/**
		 * Holds one row's view lookups. findViewById returns null for an id the inflated layout
		 * lacks, so each case below touches only the fields its own layout carries.
		 */
		public class ViewHolder {
			public TextView separator_title;
			public TextView setting_title_tag;
			public ImageView settings_icon;
			public ImageView settings_more_btn;
			public CheckBox cBox;
		}

		public SettingsAdapter(Context c, byte[] items) {

			this.items = items;
		}

		public TextView getFacebookStatusView() {
			return facebook_status_tag;
		}

		@Override
		public int getCount() {
			return this.items.length;
		}

		@Override
		public Object getItem(int position) {
			
			// Rows carry no data object; callers identify a row by its position alone.
			return null;
		}

		@Override
		public long getItemId(int position) {
			
			// The id equals the position, the same value the click listener switches on.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Every listed position inflates a fresh view over this one, so a recycled convertView
			// is kept only for a position with no case.
			View v = convertView;
			Typeface type = Typeface.createFromAsset(SettingsActivity.this.getAssets(),
					getString(R.string.font));

			LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Positions 0, 3 and 7 use the separator layout and the others use the item layout.
			// Both switches must agree with this split.
			switch (position) {
			case 0:
				v = vi.inflate(R.layout.settings_separator_layout, null);
				break;
			case 1:
				v = vi.inflate(R.layout.settings_item_layout, null);
				break;
			case 2:
				v = vi.inflate(R.layout.settings_item_layout, null);
				break;
			case 3:
				v = vi.inflate(R.layout.settings_separator_layout, null);
				break;
			case 4:
				v = vi.inflate(R.layout.settings_item_layout, null);
				break;
			case 5:
				v = vi.inflate(R.layout.settings_item_layout, null);
				break;
			case 6:
				v = vi.inflate(R.layout.settings_item_layout, null);
				break;
			case 7:
				v = vi.inflate(R.layout.settings_separator_layout, null);
				break;
			case 8:
				v = vi.inflate(R.layout.settings_item_layout, null);
				break;

			}
			// A new holder is built on every call and is not attached to the view as a tag.
			ViewHolder holder = new ViewHolder();

			holder.separator_title = (TextView) v
					.findViewById(R.id.settings_separator_title);
			holder.setting_title_tag = (TextView) v
					.findViewById(R.id.settings_title_tag);
			holder.settings_icon = (ImageView) v
					.findViewById(R.id.settings_icon);
			holder.settings_more_btn = (ImageView) v
					.findViewById(R.id.settings_more_btn);
			 
			holder.cBox = (CheckBox) v.findViewById(R.id.push);

			// Sets the content for each position: separators get only a title, and item rows get a
			// label, icon and arrow while the checkbox is GONE.
			switch (position) {
			case 0:
				
				holder.separator_title.setTypeface(type);
				String s[] = { "\u0b89\u0ba4\u0bb5\u0bbf" };
				holder.separator_title.setText(UnicodeUtils
						.unicode2tsc(s[0])); // "Support" has
																			// been converted
																			// into tsc unicode
				break;
			case 1:
				
				holder.setting_title_tag.setTypeface(type);
				String s1[] = { "\u0bae\u0bbf\u0ba9\u0bcd\u0ba9\u0b9e\u0bcd\u0b9a\u0bb2\u0bcd \u0b89\u0ba4\u0bb5\u0bbf" };
				holder.setting_title_tag.setText(UnicodeUtils
						.unicode2tsc(s1[0])); 
				holder.settings_icon.setImageResource(R.drawable.email);
				// INVISIBLE keeps the arrow's space, so rows 1 and 2 line up with rows 4 to 6,
				// whose arrows are VISIBLE.
				holder.settings_more_btn.setVisibility(View.INVISIBLE);
				
				holder.cBox.setVisibility(View.GONE);
				break;
			case 2:
				
				holder.setting_title_tag.setTypeface(type);
				String s2[] = { "\u0bae\u0bbe\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bc6\u0b9f\u0bcd\u0b9f\u0bbf\u0bb2\u0bcd \u0bb5\u0bbf\u0bae\u0bb0\u0bcd\u0b9a\u0ba9\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf" };
				holder.setting_title_tag.setText(UnicodeUtils
						.unicode2tsc(s2[0])); 
				holder.settings_icon.setImageResource(R.drawable.review);
				holder.settings_more_btn.setVisibility(View.INVISIBLE);
				
				holder.cBox.setVisibility(View.GONE);
				break;
			case 3:
				
				holder.separator_title.setTypeface(type);
				String s3[] = { "\u0b8e\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0bb1\u0bcd\u0bb1\u0bbf" };
				holder.separator_title.setText(UnicodeUtils
						.unicode2tsc(s3[0])); 
				break;
			case 4:
				
				holder.setting_title_tag.setTypeface(type);
				String s4[] = { "\u0ba4\u0bbf\u0ba9\u0b95\u0bb0\u0ba9\u0bcd" };
				holder.setting_title_tag.setText(UnicodeUtils
						.unicode2tsc(s4[0])); 
				holder.settings_icon.setImageResource(R.drawable.btn_renlevel);
				holder.settings_more_btn.setVisibility(View.VISIBLE);
				
				holder.cBox.setVisibility(View.GONE);
				break;
			case 5:
				
				// This row uses its own font helper and a fixed 18sp size. Its Latin label still
				// goes through unicode2tsc like every other label.
				Common.setTimesRoman(SettingsActivity.this,
						holder.setting_title_tag, "fonts/timeroman.ttf"); 
				holder.setting_title_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						18);
				String s5[] = { "Cadgraf Digital" };
				holder.setting_title_tag.setText(UnicodeUtils
						.unicode2tsc(s5[0])); 
				holder.settings_icon.setImageResource(R.drawable.cadicon);
				holder.settings_more_btn.setVisibility(View.VISIBLE);
				
				holder.cBox.setVisibility(View.GONE);
				break;
			case 6:
				
				holder.setting_title_tag.setTypeface(type);
				String s6[] = { "\u0bb5\u0bbf\u0ba4\u0bbf\u0bae\u0bc1\u0bb1\u0bc8\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0ba8\u0bbf\u0baa\u0ba8\u0bcd\u0ba4\u0ba9\u0bc8\u0b95\u0bb3\u0bc1\u0bae\u0bcd" };
				holder.setting_title_tag.setText(UnicodeUtils
						.unicode2tsc(s6[0]));
				holder.settings_icon.setImageResource(R.drawable.terms);
				holder.settings_more_btn.setVisibility(View.VISIBLE);
				
				holder.cBox.setVisibility(View.GONE);
				break;
				
			case 7:
				
				holder.separator_title.setTypeface(type);
				String s7[] = { "Notification Messages" };
				holder.separator_title.setText(UnicodeUtils
						.unicode2tsc(s7[0])); 
				break;
				
			case 8:
				
				    // The notification row hides the label, icon and arrow and uses the checkbox's
				    // own text as its label.
				    holder.setting_title_tag.setVisibility(View.GONE);
					holder.settings_icon.setVisibility(View.GONE);
					holder.settings_more_btn.setVisibility(View.GONE);

					    holder.cBox.setTypeface(type);
					    holder.cBox.setVisibility(View.VISIBLE);
						String s8[] = { "Enable Notification Messages"};
						holder.cBox.setText(UnicodeUtils
								.unicode2tsc(s8[0]));
						// getSetting returns "" when no push_notification row exists, so an unset
						// value shows as unchecked. Only the exact string "yes" checks the box.
						source.open();
						if (source.getSetting("push_notification").equals("yes")) {
							holder.cBox.setChecked(true);
						} else {
							holder.cBox.setChecked(false);
						}
						source.close();
					
					break;
				
         }
			
			 
			return v;
		}
		     
	}



	/**
	 * Handles the Facebook login dialog. onComplete stores the session, fetches the "me" profile,
	 * saves its name and shows it in the status view. Errors on either path end in a printed stack
	 * trace or a short toast, and a cancel does nothing.
	 */
	private final class FbLoginDialogListener implements Facebook.DialogListener {

		@Override
		public void onComplete(Bundle values) {
			// The session is saved before the profile request, so it persists even when the name
			// lookup below fails.
			SessionStore.save(Main.myFacebook.facebook, SettingsActivity.this);
			
			String name;
			try {
				// The response is parsed as JSON and its "name" field is read. A missing field
				// throws JSONException, which lands in the catch below.
				name = Util.parseJson(Main.myFacebook.facebook.request("me"))
						.getString("name");
				SessionStore.saveName(name, SettingsActivity.this);
				
				adapter.getFacebookStatusView().setText("Connected as " + name);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (FacebookError e) {
				e.printStackTrace();
			}
		}
		

		@Override
        public void onFacebookError(FacebookError e) {
            Toast.makeText(SettingsActivity.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
		}

		

		@Override
		public void onError(DialogError e) {
			Toast.makeText(SettingsActivity.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();

		}

		@Override
		public void onCancel() {
			
		}

	}

	/**
	 * Uses a long toast; it is the message paired with a false result from isOnline.
	 */
	protected void showError() {
		    	
			Toast.makeText(this, "You must be connected to the internet.",Toast.LENGTH_LONG).show();
			 
		    }
		    /**
		     * Returns true only when an active network exists and is connected or connecting. A
		     * null NetworkInfo, meaning no active network, returns false.
		     */
		    public boolean isOnline() {
		    	ConnectivityManager cm = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
		    	NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    	if (netInfo != null && netInfo.isConnectedOrConnecting()) {
		    		return true;
		    		}
		    	return false;
		    	    }
}
