/*
 * PagerAdapter for the home slider: each page inflates vp_image and has Picasso load that
 * product's image URL into it, destroyItem removes the page again, and the page count is the size
 * of the product list.
 */
package com.renlevel.mobile.android.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.bean.Product;
import com.renlevel.mobile.android.fragment.HomeFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Slider pages: one image per product.
 */
public class ImageSlideAdapter extends PagerAdapter {

	FragmentActivity activity;
	/**
	 * Read on every getCount and instantiateItem call, so a change to this list needs
	 * notifyDataSetChanged on the adapter.
	 */
	List<Product> products;

	public ImageSlideAdapter(FragmentActivity activity, List<Product> products, int width, HomeFragment homeFragment) {
		this.activity = activity;
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = activity.getLayoutInflater().inflate(R.layout.vp_image, container, false);
		ImageView mImageView = (ImageView) view.findViewById(R.id.image_display);
		Picasso.with(activity).load(products.get(position).getImageUrl()).into(mImageView);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so identity is the match test.
		return view == object;
	}
}
