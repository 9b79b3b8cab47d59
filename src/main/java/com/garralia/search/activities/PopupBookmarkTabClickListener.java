package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

/**
 * Selects page 1 of the pager, the bookmark page of the history and bookmark popup, while page 0
 * is history.
 */
final class PopupBookmarkTabClickListener implements View.OnClickListener {
	private HistoryBookmarkClickListener owner;

	private final TextView titleView;

	PopupBookmarkTabClickListener(HistoryBookmarkClickListener owner, TextView titleView) {
		this.owner = owner;
		this.titleView = titleView;
	}

	/**
	 * Switches to the bookmark page and shows the bookmark tab as selected.
	 */
	public final void onClick(View v) {
		MainActivity.viewPager.setCurrentItem(1);
		// The title text is set here because selecting the tab does not update it by itself.
		titleView.setText(owner.activity.getResources().getString(R.string.cl_bookmark));
		// The history tab is drawn in its up state and the bookmark tab down, the reverse of
		// PopupHistoryTabClickListener.
		MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_up));
		MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history));
		MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_down));
		MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark_down));
	}
}
