/*
 * Holds the views of one download row, which are looked up once when the row is inflated and kept
 * in the view's tag for reuse.
 */
package com.garralia.search.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

final class DownloadViewHolder
{
    TextView nameText;
    ImageView iconView;
    ProgressBar progressBar;
    TextView sizeText;
    TextView statusText;
    ImageView removeButton;
    RadioButton checkBox;
}
