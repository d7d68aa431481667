package com.renlevel.mobile.android.fragment;

import android.support.v4.app.Fragment;

/**
 * Detail page of a slider item; MainDisplay only declares a field of this type.
 */
public class ProductDetailFragment extends Fragment {
}
