/*
 * Takes an image URL from an EditText and downloads it off the main thread. downloadImage and
 * showImage do the same thing: each starts a new BackTask when the trimmed text is not empty. The
 * task shows a wait message, fetches the image over HttpURLConnection in doInBackground, and
 * decodes it at reduced size. onPostExecute then hides the message and puts the bitmap into
 * imgview.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Sqlite extends Activity {
	private EditText et;
	private DataHelper dbHelper;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dummy);
		et = (EditText) findViewById(R.id.txtedit);
		dbHelper = new DataHelper(this);

	}

	public void downloadImage(View v) {
		BackTask bt = new BackTask();
		String imgURL = et.getText().toString();
		// Blank or whitespace-only input starts no task, so the screen stays unchanged.
		if (!imgURL.trim().equals(""))
			bt.execute(imgURL);
	}

	public void showImage(View v) {

		BackTask bt = new BackTask();
		String imgURL = et.getText().toString();
		if (!imgURL.trim().equals(""))
			bt.execute(imgURL);

	}

	/**
	 * An AsyncTask instance can execute only once, which is why each click builds a new one.
	 * onPreExecute and onPostExecute run on the main thread and share tv.
	 */
	private class BackTask extends AsyncTask<String, Void, Bitmap> {
		TextView tv;

		protected void onPreExecute() {
			tv = (TextView) findViewById(R.id.txtview);
			tv.setText("Downloading the image. Please wait...");
		}

		protected Bitmap doInBackground(String... urls) {
			InputStream is = null;
			Bitmap bmp = null;
			try {
				URL imgURL = new URL(urls[0]);
				HttpURLConnection conn = (HttpURLConnection) imgURL
						.openConnection();

				conn.setDoInput(true);
				conn.connect();
				is = conn.getInputStream();

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				// With a sample size of 4, a 2000x1600 image decodes to 500x400, which is one
				// sixteenth of the pixels.
				options.inSampleSize = 4; // Shrink it down otherwise we will
											// use too much memory
				Bitmap bmp1 = BitmapFactory.decodeStream(is, null, options);
				is.close();
				bmp = bmp1;

			} catch (IOException e) {
			}
			// Any IOException, including MalformedURLException for a bad URL, leaves bmp null.
			// onPostExecute then sets a null bitmap and the image view is left empty.
			return bmp;
		}

		protected void onPostExecute(Bitmap bidmap) {
			// The wait message is hidden whether or not the download succeeded.
			tv.setVisibility(View.GONE);
			ImageView iv = (ImageView) findViewById(R.id.imgview);
			iv.setImageBitmap(bidmap);
		}
	}

}
