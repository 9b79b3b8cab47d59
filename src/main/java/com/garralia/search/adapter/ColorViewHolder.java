/*
 * Caches the five subviews of one colour cell so ColorAdapter looks them up once per view; the
 * adapter argument is not stored.
 */
package com.garralia.search.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View Holder */
final class ColorViewHolder {
    TextView label;
    ImageView image;
    ImageView deleteIcon;
    ImageView currentIcon;
    RelativeLayout bottomLayout;

    ColorViewHolder(ColorAdapter adapter) {
    }

}
