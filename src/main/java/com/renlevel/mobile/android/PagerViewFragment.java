/*
 * Shows one pager page with an image and a title taken from the fragment's arguments; tapping the
 * image opens Story for that page's story id.
 */
package com.renlevel.mobile.android;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class PagerViewFragment extends Fragment {
    String txtTitle, image, imgId;
    private ImageView imgViewPager;
    private TextView txtViewPager;
    public ImageLoader imageLoader;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.pager_view_fragment,
                container, false);
        // Built for each view from the application context, then used below to load the "image"
        // argument into the pager image.
        imageLoader = new ImageLoader(getActivity().getApplicationContext());
        Bundle args = getArguments();
        // Arguments must be set. A missing key keeps the field's value, which is null on a fresh
        // fragment.
        txtTitle = args.getString("title", txtTitle);
        image = args.getString("image", image);
        imgId = args.getString("storyid", imgId);
        imgViewPager = (ImageView) rootView.findViewById(R.id.img_viewpager);
        txtViewPager = (TextView) rootView.findViewById(R.id.txt_viewpager);
        imgViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Story.class);
                intent.putExtra("storyid", imgId);
                // The detail URL is the fixed detail address plus imgId; a null imgId is joined as
                // the text "null".
                intent.putExtra("storyurl", "http://img.news.example/testing/News_Detail.asp?Nid=" + imgId);
                startActivity(intent);
            }
        });
        imageLoader.DisplayImage(image, imgViewPager);

        txtViewPager.setText(txtTitle);

        return rootView;
    }
}
