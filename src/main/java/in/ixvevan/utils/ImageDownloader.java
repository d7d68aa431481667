package in.ixvevan.utils;

import android.widget.ImageView;

import com.renlevel.mobile.android.ImageLoader;

/**
 * Downloads an image in the background into the given view, through ImageLoader.
 */
public class ImageDownloader {

	public void download(String url, ImageView imageView) {
		new ImageLoader(imageView.getContext()).DisplayImage(url, imageView);
	}
}
