/*
 * Menu click handler that toggles full screen using the flag in DownloadHelper. Entering full
 * screen hides the top bar, bottom bar and tab strip, sizes the content to the screen height minus
 * the status bar, and shows the exit button. Leaving it restores the bars and a full-height
 * content layout. Both paths set rootView as the content view again, swap the menu icon, store the
 * new flag and close the menu popup.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

final class FullScreenClickListener implements View.OnClickListener {

    private final ImageView imageView;
    private MainActivity mainActivity;

    FullScreenClickListener(MainActivity mainActivity, ImageView imageView) {
        this.mainActivity = mainActivity;
        this.imageView = imageView;
    }

    public final void onClick(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MainActivity.contentLayout.getLayoutParams();
        if (DownloadHelper.isFullScreenEnabled()) {
            // Leaving full screen shows the top bar again, and the bottom bar only when
            // bottomBarEnabled.
            MainActivity.topBar.setVisibility(View.VISIBLE);
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            if (MainActivity.bottomBarEnabled) {
                MainActivity.bottomBar.setVisibility(View.VISIBLE);
            } else {
                MainActivity.bottomBar.setVisibility(View.GONE);
            }
            // The tab strip stays hidden after leaving full screen, whatever its state before.
            MainActivity.tabScrollView.setVisibility(View.GONE);
            MainActivity.exitFullScreenButton.setVisibility(View.GONE);
            mainActivity.setContentView(MainActivity.rootView);
            imageView.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.full_screen));
            DownloadHelper.setFullScreenEnabled(false);
        } else {
            MainActivity.topBar.setVisibility(View.GONE);
            MainActivity.bottomBar.setVisibility(View.GONE);
            MainActivity.tabScrollView.setVisibility(View.GONE);
            // For example, a screen height of 1920 and a status bar of 75 give a content height of
            // 1845 pixels.
            layoutParams.height = MainActivity.screenHeight - MainActivity.getStatusBarHeight();
            MainActivity.exitFullScreenButton.setVisibility(View.VISIBLE);
            mainActivity.setContentView(MainActivity.rootView);
            imageView.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.full_screen_night));
            DownloadHelper.setFullScreenEnabled(true);
        }
        this.mainActivity.menuPopup.dismiss();
    }
}
