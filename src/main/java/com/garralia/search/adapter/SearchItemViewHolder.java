/*
 * Holds the title, icon, url text and radio button view references for one list row.
 */
package com.garralia.search.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class SearchItemViewHolder
{
    TextView title;
    ImageView icon;
    TextView url;
    RadioButton checkBox;
}
