/*
 * Holds one homepage cell's title, image and image container views, kept in the view's tag between
 * renders.
 */
package com.garralia.search.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class HomepageViewHolder
{
    TextView titleText;
    ImageView thumbnail;
    RelativeLayout thumbnailLayout;

    HomepageViewHolder(HomepageAdapter adapter)
    {
    }
}
