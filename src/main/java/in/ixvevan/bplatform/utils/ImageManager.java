package in.ixvevan.bplatform.utils;

import android.content.Context;

/**
 * Base image helper: subclasses name the placeholder drawables for icons and images.
 */
public abstract class ImageManager {

	public ImageManager(Context cxt) {
	}

	protected abstract int getPlaceholderIcon();

	protected abstract int getPlaceholderImage();
}
