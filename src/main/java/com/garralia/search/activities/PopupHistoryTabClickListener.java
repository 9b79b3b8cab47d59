package com.garralia.search.activities;

import android.view.View;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

/**
 * Selects page 0 of the pager, the history page of the history and bookmark popup.
 */
final class PopupHistoryTabClickListener implements View.OnClickListener {
	private HistoryBookmarkClickListener owner;

	private final TextView titleView;

	PopupHistoryTabClickListener(HistoryBookmarkClickListener owner, TextView titleView) {
		this.owner = owner;

		this.titleView = titleView;
	}

	/**
	 * Switches to the history page and shows the history tab as selected and the bookmark tab as
	 * not selected.
	 */
	public final void onClick(View v) {
		MainActivity.viewPager.setCurrentItem(0);
		// The title text is set here because selecting the tab does not update it by itself.
		titleView.setText(owner.activity.getResources().getString(R.string.cl_history));
		// These drawable states are the reverse of PopupBookmarkTabClickListener, so the two
		// handlers must be changed together to stay consistent.
		MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down));
		MainActivity.historyTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_down));
		MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up));
		MainActivity.bookmarkTabImage.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_bookmark));
	}
}
