/*
 * Gives the shared platform image manager this app's placeholder drawables by overriding its two
 * placeholder hooks; all other behaviour comes from the base class.
 */
package in.ixvevan.utils;

import android.content.Context;

import com.renlevel.mobile.android.R;

public class ImageManager extends in.ixvevan.bplatform.utils.ImageManager {

    public ImageManager(Context cxt) {
        super(cxt);
    }

    @Override
    protected int getPlaceholderIcon() {
        return R.drawable.icon;
    }

    @Override
    protected int getPlaceholderImage() {
        return R.drawable.noimg;
    }
}
