package in.ixvevan.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Downloads an image in the background (Picasso, with its cache) into the given view.
 */
public class ImageDownloader {

	public void download(String url, ImageView imageView) {
		Picasso.with(imageView.getContext()).load(url).into(imageView);
	}
}
