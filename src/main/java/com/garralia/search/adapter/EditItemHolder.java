/*
 * Holds the checkbox, icon, title and URL views of one edit row, filled once per inflated view.
 */
package com.garralia.search.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView View Holder
 */
final class EditItemHolder {
	CheckBox checkBox;
	ImageView icon;
	TextView title;
	TextView url;
}
