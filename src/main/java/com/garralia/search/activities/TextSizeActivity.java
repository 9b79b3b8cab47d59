/*
 * Shows the text-size settings screen, with five checkboxes from largest to smallest and the
 * stored size checked when it opens. onCreate inflates the layout, gives the title bar a white
 * background, and wires the back button to a close listener. It then maps the stored size index
 * onto one checkbox, styles all five boxes, and gives each box its own listener holding this
 * activity. uncheckAll is public and clears all five boxes at once.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

public class TextSizeActivity extends Activity {
    private RelativeLayout titleLayout;
    private ImageView backButton;
    /**
     * These five fields are package-visible rather than private, so other classes in this package
     * can reach the boxes through the activity.
     */
    CheckBox largestCheckBox;
    CheckBox largeCheckBox;
    CheckBox normalCheckBox;
    CheckBox smallCheckBox;
    CheckBox smallestCheckBox;

    /**
     * Description: This method is used to set all text size check boxes unchecked
     */
    public final void uncheckAll() {
        largestCheckBox.setChecked(false);
        largeCheckBox.setChecked(false);
        normalCheckBox.setChecked(false);
        smallCheckBox.setChecked(false);
        smallestCheckBox.setChecked(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups would find
        // no views.
        setContentView(R.layout.textsize_setting);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        DownloadHelper.setViewWhiteBackground(titleLayout);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new TextSizeCloseListener(this));
        // load checkboxes
        largestCheckBox = (CheckBox) findViewById(R.id.largest_cb);
        largeCheckBox = (CheckBox) findViewById(R.id.large_cb);
        normalCheckBox = (CheckBox) findViewById(R.id.normal_cb);
        smallCheckBox = (CheckBox) findViewById(R.id.small_cb);
        smallestCheckBox = (CheckBox) findViewById(R.id.smallest_cb);
        // check selected checkbox
        switch (DownloadHelper.getTextSize()) {
            // Index 0 means largest and 4 means smallest; for example, a stored value of 2 checks
            // only the normal box. A value outside 0 to 4 matches no case, so every box stays
            // unchecked.
            case 0:
                largestCheckBox.setChecked(true);
                break;
            case 1:
                largeCheckBox.setChecked(true);
                break;
            case 2:
                normalCheckBox.setChecked(true);
                break;
            case 3:
                smallCheckBox.setChecked(true);
                break;
            case 4:
                smallestCheckBox.setChecked(true);
                break;
        }
        // set styles of checkboxes
        DownloadHelper.applyCheckBoxStyle(this, largestCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, largeCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, normalCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, smallCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, smallestCheckBox);
        // add listeners
        largestCheckBox.setOnClickListener(new LargestTextSizeListener(this));
        // Each size box gets a separate listener class, each constructed with this activity.
        largeCheckBox.setOnClickListener(new LargeTextSizeListener(this));
        normalCheckBox.setOnClickListener(new NormalTextSizeListener(this));
        smallCheckBox.setOnClickListener(new SmallTextSizeListener(this));
        smallestCheckBox.setOnClickListener(new SmallestTextSizeListener(this));
    }
}
