/*
 * Holds one page row's title, icon, url and radio button views, kept in the row's tag.
 */
package com.garralia.search.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

final class PageListViewHolder
{
    TextView title;
    ImageView icon;
    TextView url;
    RadioButton checkBox;
}
