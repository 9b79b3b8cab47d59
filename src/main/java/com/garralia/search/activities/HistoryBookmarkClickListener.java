/*
 * Builds and shows the full-screen history and bookmark popup. It loads the saved history and
 * bookmarks into two-column rows (title, URL) and puts each set behind its own
 * SelectableListAdapter. Both lists go into a view pager, which is published through
 * MainActivity's static fields. Many small listeners then share those statics, the adapters and
 * the two bottom delete buttons: selection, deletion, tab switching and closing all act on the
 * same lists and on the static selectionMode flag. The method ends by closing the activity's
 * loading dialog.
 */
package com.garralia.search.activities;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.search.Dialog.MyViewPager;
import com.garralia.search.adapter.HomePagerAdapter;
import com.garralia.search.adapter.SelectableListAdapter;

import org.privateweb.browser_pro.R;

import java.util.ArrayList;
import java.util.List;

final class HistoryBookmarkClickListener implements View.OnClickListener {

	final MainActivity activity;

	HistoryBookmarkClickListener(final MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// The new pager replaces MainActivity.viewPager; the listeners created below reach the
		// popup through these statics, so they have to be set before the popup is used.
		View contentView = LayoutInflater.from(MainActivity.context).inflate(
				R.layout.history_bookmark_popwindow, null);
		MainActivity.viewPager = (MyViewPager) contentView.findViewById(R.id.viewpage);
		MainActivity.viewPager.setSwipeEnabled(true);
		// Pages are kept in this order: history list at 0, bookmark list at 1, and the two no-data
		// views at 2 and 3. Other listeners test getCurrentItem() against 0 and 1.
		activity.pageViews = new ArrayList<View>();

		View historyLayout = activity.getLayoutInflater().inflate(R.layout.viewpager_list, null);
		View bookmarkLayout = activity.getLayoutInflater().inflate(R.layout.viewpager_list, null);
		final ListView history = (ListView) historyLayout.findViewById(R.id.myList);
		final ListView bookmark = (ListView) bookmarkLayout.findViewById(R.id.myList);
		activity.noHistoryView = activity.getLayoutInflater().inflate(R.layout.no_data_history, null);
		activity.noBookmarkView = activity.getLayoutInflater().inflate(R.layout.no_data_bookmarks, null);

		MainActivity.historyTab = (RelativeLayout) contentView.findViewById(R.id.history_tab);
		MainActivity.bookmarkTab = (RelativeLayout) contentView.findViewById(R.id.bookmark_tab);
		MainActivity.historyTabImage = (ImageView) contentView.findViewById(R.id.history_tab_image);
		MainActivity.bookmarkTabImage = (ImageView) contentView.findViewById(R.id.bookmark_tab_image);
		final TextView title = (TextView) contentView.findViewById(R.id.title_text);
		MainActivity.historyTab.setEnabled(true);
		MainActivity.bookmarkTab.setEnabled(true);
		// Every opening of the popup starts outside selection mode, with both tabs enabled.
		MainActivity.selectionMode = false;
		MainActivity.historyTab.setOnClickListener(new PopupHistoryTabClickListener(this, title));
		MainActivity.bookmarkTab.setOnClickListener(new PopupBookmarkTabClickListener(this, title));
		MainActivity.titleOk = (TextView) contentView.findViewById(R.id.title_ok);
		final List<String[][]> historyItems = new ArrayList<String[][]>();
		final List<String[][]> bookmarkItems = new ArrayList<String[][]>();
		// Column 0 of a history row is the URL and column 1 the title; they are swapped into the
		// title-then-URL layout, and any entry with a null URL is skipped. The third column is
		// left unused.
		String[][] historyRows = MainActivity.loadHistory(MainActivity.context);
		for (int i = 0; i < historyRows.length; i++) {
			if (historyRows[i][0] != null) {
				String[][] row = new String[1][3];
				row[0][0] = historyRows[i][1];
				row[0][1] = historyRows[i][0];
				historyItems.add(row);
			}
		}
		// This runs before the loop reads the static bookmarkTitles and bookmarkUrls arrays; slots
		// with a null title are skipped.
		MainActivity.loadBookmarks(MainActivity.context);
		for (int i = 0; i < MainActivity.bookmarkTitles.length; i++) {
			if (MainActivity.bookmarkTitles[i] != null) {
				String[][] row = new String[1][3];
				row[0][0] = MainActivity.bookmarkTitles[i];
				row[0][1] = MainActivity.bookmarkUrls[i];
				bookmarkItems.add(row);
			}
		}
		final SelectableListAdapter historyAdapter = new SelectableListAdapter(activity, historyItems);
		final SelectableListAdapter bookmarkAdapter = new SelectableListAdapter(activity, bookmarkItems);
		history.setAdapter(historyAdapter);
		bookmark.setAdapter(bookmarkAdapter);
		activity.pageViews.add(history);
		activity.pageViews.add(bookmark);
		activity.pageViews.add(activity.noHistoryView);
		activity.pageViews.add(activity.noBookmarkView);
		activity.pagerAdapter = new HomePagerAdapter(activity.pageViews);
		MainActivity.viewPager.setAdapter(activity.pagerAdapter);
		// The popup opens on page 1, the bookmarks. Both delete buttons are hidden below to match
		// that page.
		MainActivity.viewPager.setCurrentItem(1);

		ImageView back = (ImageView) contentView.findViewById(R.id.title_back);
		final TextView delete = (TextView) contentView.findViewById(R.id.history_bookmark_bottom_delete);
		final TextView deleteAll = (TextView) contentView.findViewById(R.id.history_bookmark_bottom_delete_all);
		delete.setVisibility(View.GONE);
		deleteAll.setVisibility(View.GONE);

		MainActivity.viewPager.setOnPageChangeListener(new PageChangeListener(this, title, delete, deleteAll));
		activity.popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		// An empty BitmapDrawable is set as the background because, on older platform versions, a
		// PopupWindow without a background does not close on back or on an outside touch.
		activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setAnimationStyle(R.style.AnimationFade);
		activity.popupWindow.showAtLocation(MainActivity.rootView, Gravity.CENTER, 0, 0);
		back.setOnClickListener(new PopupCloseClickListener(this));

		history.setOnItemClickListener(new HistoryItemClickListener(this, historyAdapter, historyItems));

		history.setOnItemLongClickListener(new HistorySelectionLongClickListener(this, historyAdapter, delete, deleteAll));

		bookmark.setOnItemClickListener(new SelectionItemClickListener(this, bookmarkAdapter, bookmarkItems));

		bookmark.setOnItemLongClickListener(new BookmarkSelectionLongClickListener(this, bookmarkAdapter, delete, deleteAll));
		MainActivity.titleOk.setOnClickListener(new TitleOkClickListener(this, historyAdapter, delete, deleteAll, bookmarkAdapter));
		// The same delete and deleteAll views are passed to the long-click, title and page
		// listeners; each of them shows or hides these two buttons as selection mode and the page
		// change.
		delete.setOnClickListener(new PopupDeleteSelectedClickListener(this, historyAdapter, bookmarkAdapter, historyItems, historyRows, bookmarkItems));
		deleteAll.setOnClickListener(new PopupClearHistoryClickListener(this, historyItems, historyAdapter));
		// An empty list gets a no-data drawable as its background, and the pager adapter is
		// notified so the pages redraw.
		if (historyItems.size() == 0) {
			history.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.no_data_history));
			activity.pagerAdapter.notifyDataSetChanged();
		}
		if (bookmarkItems.size() == 0) {
			bookmark.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.no_data_bookmarks));
			activity.pagerAdapter.notifyDataSetChanged();
		}
		// The loading dialog shown before this popup was built is closed only after everything is
		// wired up.
		activity.loadingDialog.dismiss();
	}
}
