/*
 * Shows one bookmarked story stored on the device. The launching intent supplies a numeric id
 * string and an HTML body. The HTML is loaded into a WebView, and the story image is read from
 * DataHelper by the parsed id. The back icon finishes the activity and the sections icon opens
 * MenuScreen. The favourite icon runs DeleteBookmarkURL, which deletes the stored story and opens
 * BookmarkList. The font icon opens a seek-bar dialog that changes the WebView text zoom, placed
 * using the icon position that the layout listener saves in location.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

public class BookmarkStory extends Activity {

	/**
	 * story_id must be a decimal integer string, because both the image lookup and the delete call
	 * pass it to Integer.parseInt.
	 */
	String story_id, story_list;

	WebView myWebView;
	WebSettings settings;
	public DataHelper dbHelper;
	ImageView im, im_favourite, im_font, images;
	/**
	 * Window x and y of the font icon, written once by the layout listener and read by ShowDialog;
	 * both stay 0 until the first layout pass.
	 */
	int location[] = new int[2];
	/**
	 * The last seek-bar progress, from 0 to 5, written only in onProgressChanged.
	 */
	int pro = 0;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.bookmarkstory);

		dbHelper = new DataHelper(this);

		im = (ImageView) findViewById(R.id.back);
		im_favourite = (ImageView) findViewById(R.id.icontwo);
		im_font = (ImageView) findViewById(R.id.iconfive);
		im.setScaleType(ImageView.ScaleType.FIT_START);

		// getExtras() returns null when the intent carries no extras, so both keys are required to
		// launch this screen.
		story_id = getIntent().getExtras().getString("storyid");
		story_list = getIntent().getExtras().getString("storylist");

		myWebView = (WebView) findViewById(R.id.id_web_view_browser);

		images = (ImageView) findViewById(R.id.story_image);

		im.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ImageView img = (ImageView) findViewById(R.id.sectionsview);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BookmarkStory.this, MenuScreen.class);
				startActivity(intent);

			}
		});

		im_favourite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The actual delete runs in the task's onPostExecute, back on the UI thread.
				new DeleteBookmarkURL().execute(story_id);

			}
		});

		// Kept final so the anonymous listener can use it to unregister itself.
		final ViewTreeObserver viewTreeObserver = getWindow().getDecorView()
				.getViewTreeObserver();

		// Records the font icon's position once layout is done, so the font dialog can be placed next to it
		viewTreeObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						im_font = (ImageView) findViewById(R.id.iconfive);
						if (im_font != null) {
							im_font.getLocationInWindow(location);
							System.out.println("x=" + location[0] + " y="
									+ location[1]);

							// A dead observer throws on removal, hence the isAlive check; once
							// removed, location keeps the first measured position.
							if (viewTreeObserver.isAlive()) {
								try {
									viewTreeObserver
											.removeGlobalOnLayoutListener(this);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				});

		im_font.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ShowDialog();
			}
		});
		settings = myWebView.getSettings();

		// The parsed id keys the bitmap lookup in DataHelper.
		images.setImageBitmap(dbHelper.getBitmap(Integer.parseInt(story_id)));
		settings.setDefaultTextEncodingName("utf-8");
		// story_list is rendered as markup itself, not fetched as a URL.
		myWebView.loadData(story_list, "text/html; charset=utf-8", null);

	}

	/**
	 * Builds a new dialog on each click with a five-step seek bar, positioned just below and to
	 * the right of the font icon.
	 */
	public void ShowDialog() {
		AlertDialog.Builder popDialog = new AlertDialog.Builder(this);

		SeekBar seek = new SeekBar(this);
		seek.setMax(5);
		seek.setPadding(30, 20, 30, 20);

		popDialog.setIcon(android.R.drawable.btn_star_big_on);
		popDialog.setView(seek);

		// Copied when the dialog is built, so later layout changes do not move an open dialog.
		int xy = location[0];
		int yx = location[1];
		seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int p = 0;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// setTextSize(NORMAL) first sets the zoom back to 100, so each step gives 100 plus
				// 10 × progress: moving to 1 and then to 2 gives 110 and then 120.
				pro = progress;

				if (pro == 0) {
					settings.setTextSize(WebSettings.TextSize.NORMAL);
					settings.setTextZoom(settings.getTextZoom() + 0);
				} else if (pro == 1) {
					settings.setTextSize(WebSettings.TextSize.NORMAL);
					settings.setTextZoom(settings.getTextZoom() + 10);
				} else if (pro == 2) {
					settings.setTextSize(WebSettings.TextSize.NORMAL);
					settings.setTextZoom(settings.getTextZoom() + 20);
				} else if (pro == 3) {
					settings.setTextSize(WebSettings.TextSize.NORMAL);
					settings.setTextZoom(settings.getTextZoom() + 30);
				} else if (pro == 4) {
					settings.setTextSize(WebSettings.TextSize.NORMAL);
					settings.setTextZoom(settings.getTextZoom() + 40);
				} else if (pro == 5) {
					settings.setTextSize(WebSettings.TextSize.NORMAL);
					settings.setTextZoom(settings.getTextZoom() + 50);
				}

			}
		});

		AlertDialog dialog = popDialog.create();

		// Must run before show(), since window features cannot be requested after the dialog
		// window is shown.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

		// With TOP|LEFT, x and y become offsets from the top-left corner, so an icon at (600, 40)
		// puts the dialog at (610, 50).
		wmlp.gravity = Gravity.TOP | Gravity.LEFT;
		wmlp.x = xy + 10;
		wmlp.y = yx + 10;
		dialog.show();
	}

	/**
	 * The background step only returns an empty string; the delete, toast and navigation all
	 * happen in onPostExecute.
	 */
	private class DeleteBookmarkURL extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... strings) {
			StringBuffer chaine = new StringBuffer("");

			return chaine.toString();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
			// This deletes by the activity's own story_id, then opens BookmarkList without
			// finishing this screen, so it stays on the back stack.
			dbHelper.deleteStory(Integer.parseInt(story_id));

			Toast.makeText(BookmarkStory.this, "Story Deleted ",
					Toast.LENGTH_LONG).show();

			Intent intent = new Intent(BookmarkStory.this, BookmarkList.class);
			startActivity(intent);

		}
	}
}
