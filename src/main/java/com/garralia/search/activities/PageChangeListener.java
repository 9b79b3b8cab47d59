/*
 * Keeps the history and bookmark popup's header in step with the view pager. Whenever a page is
 * selected, it sets the title text, swaps the background and icon of both tab buttons, and sets
 * which bottom delete buttons are visible. Page 1 counts as bookmarks, and every other position,
 * the no-data pages included, counts as history.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import org.privateweb.browser_pro.R;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final TextView titleView;
	private final TextView deleteButton;
	private final TextView deleteAllButton;

	PageChangeListener(HistoryBookmarkClickListener owner, TextView titleView, TextView deleteButton, TextView deleteAllButton) {
		this.titleView = titleView;
		this.deleteButton = deleteButton;
		this.deleteAllButton = deleteAllButton;
	}

	public final void onPageSelected(int position) {
		// On the bookmark page the bookmark tab gets its pressed icon and the left_down
		// background, and the history tab shows its plain icon; the else branch mirrors this for
		// history.
		if (position == 1) {
			titleView.setText(MainActivity.context.getResources().getString(R.string.cl_bookmark));
			MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_up));
			MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history));
			MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_down));
			MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark_down));
		} else {
			titleView.setText(MainActivity.context.getResources().getString(R.string.cl_history));
			MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down));
			MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_down));
			MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up));
			MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark));
		}
		// Both delete buttons are hidden on the bookmark page. On any other page only delete-all
		// is shown; the per-item delete button appears only once a long click starts selection.
		if (position == 1) {
			deleteButton.setVisibility(View.GONE);
			deleteAllButton.setVisibility(View.GONE);
		} else {
			deleteButton.setVisibility(View.GONE);
			deleteAllButton.setVisibility(View.VISIBLE);
		}
	}
}
