package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

/**
 * Switches the dialog to the bookmark page and shows bookmark's pressed-state images.
 */
final class BookmarkTabClickListener implements View.OnClickListener {
    private MainActivity activity;
    private final TextView titleView;

    /**
     * Constructor, pass in activity instance
     *
     * @param mainActivity MainActivity instance
     * @param titleView    The title of the history bookmark dialog
     */
    BookmarkTabClickListener(MainActivity mainActivity, TextView titleView) {
        activity = mainActivity;
        this.titleView = titleView;
    }

    /**
     * Description: This method is the callback of onClick event of bookmark tab
     *
     * @param v The view that is clicked
     */
    @Override
    public final void onClick(View v) {
        // Page 1 is bookmarks.
        MainActivity.viewPager.setCurrentItem(1);
        titleView.setText(activity.getResources().getString(R.string.cl_bookmark));
        // The history tab is set to its unpressed images, so only one tab looks selected at a
        // time.
        MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_up));
        MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history));
        MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_down));
        MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark_down));
    }
}
