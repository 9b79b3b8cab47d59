/*
 * Keeps the checkbox, icon, title and URL views of one SwappedEditListAdapter row so they are
 * looked up once.
 */
package com.garralia.search.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView View Holder
 */
final class SwappedEditItemHolder {
	CheckBox checkBox;
	ImageView icon;
	TextView title;
	TextView url;
}
