/*
 * Holds one tab row's title, close button and thumbnail views, kept in the row's tag.
 */
package com.garralia.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class WindowListViewHolder
{
    TextView titleText;
    ImageView closeButton;
    ImageView thumbnail;
}
