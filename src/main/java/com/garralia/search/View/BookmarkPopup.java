/*
 * Builds and drives a side panel that switches between bookmarks, date-grouped history and
 * often-visited history inside one inflated layout. show() dims the activity, sizes and inflates
 * the panel, looks up its views, then calls hideAll() and showBookmarks(). Each show* method makes
 * its own views visible, fills bookmarkList and wires fresh listeners that hold this object. The
 * tab and back listeners switch screens by calling hideAll() and then the next show* method. Item
 * and edit listeners load a URL or start an activity and then dismiss popupWindow, whose dismiss
 * listener restores the activity window.
 */
package com.garralia.search.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.adapter.PageListAdapter;
import com.garralia.search.adapter.SelectableListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.privateweb.browser_pro.R;

@SuppressWarnings("deprecation")
public final class BookmarkPopup extends PopupWindow {

	/**
	 * Package-private, like popupWindow, so the listener classes in this package can start
	 * activities from it and close the panel.
	 */
	Activity activity;
	/**
	 * The window that show() creates and displays; every listener here dismisses this one.
	 */
	PopupWindow popupWindow;
	private View anchorView;
	private ImageView backButton, editButton;
	private ListView bookmarkList;
	private RelativeLayout centerLayout;
	private Context context;
	private RelativeLayout nearHistoryLayout;
	private RelativeLayout historyLayout;
	private RelativeLayout earlierLayout;
	private RelativeLayout yesterdayLayout;
	private RelativeLayout todayLayout;
	/**
	 * Shared across instances: each constructor replaces it with a new empty list and show() adds
	 * its window, so dismissAll() reaches only windows shown since the latest construction.
	 */
	private static List openPopups;
	private TextView titleText;

	public BookmarkPopup(Activity activity, View anchorView, Context context) {
		super(activity);
		this.activity = activity;
		this.anchorView = anchorView;
		this.context = context;
		openPopups = new ArrayList();
	}

	public static void dismissAll() {
		// Dismissed windows stay in the list, and the isShowing() check skips them on later calls.
		for (Object item : openPopups) {
			PopupWindow popup = (PopupWindow) item;
			if (popup != null && popup.isShowing())
				popup.dismiss();
		}
	}


	public final void showBookmarks() {
		// This only turns views on, so views from the previous screen stay visible unless
		// hideAll() ran first. It needs show() to have looked up the views.
		centerLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		bookmarkList.setVisibility(View.VISIBLE);
		historyLayout.setVisibility(View.VISIBLE);
		nearHistoryLayout.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.VISIBLE);
		titleText.setText(context.getResources().getString(R.string.cl_bookmark));
		List list = new ArrayList();
		String[][] bookmarks = MainActivity.getBookmarks();
		for (int i = 0; i < bookmarks.length; i++) {
			// Rows with a null URL in column 0 are skipped. The columns are swapped: a source row
			// {url, title} becomes item[0][0] = title and item[0][1] = url, with item[0][2] left
			// null.
			if (bookmarks[i][0] == null)
				continue;
			// Each entry keeps the title at [0][0] and the URL at [0][1]
			String item[][] = new String[1][3];
			item[0][0] = bookmarks[i][1];
			item[0][1] = bookmarks[i][0];
			list.add(item);
		}
		// The same list goes to the adapter and to the click listener, so a tapped row's position
		// picks its own entry.
		SelectableListAdapter adapter =  new SelectableListAdapter(
				(MainActivity) activity, list);
		bookmarkList.setAdapter(adapter);
		bookmarkList.setOnItemClickListener(new BookmarkItemClickListener(this, list));
		// New listeners are made on each call and replace those left by the previous screen.
		historyLayout.setOnClickListener(new DateHistoryTabListener(this));
		nearHistoryLayout.setOnClickListener(new OftenHistoryTabListener(this));
		editButton.setOnClickListener(new BookmarkEditOpenListener(this));
	}

	/**
	 * day is 1-based: day = 1 reads day bucket 0. day must be between 1 and the number of
	 * buckets, or get() throws.
	 */
	public final void showHistory(int day) {
		backButton.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		bookmarkList.setVisibility(View.VISIBLE);
		centerLayout.setVisibility(View.VISIBLE);
		titleText.setText(context.getResources().getString(R.string.cl_history));
		PageListAdapter adapter;
		// dayHistory is shared by the adapter, the row listener and HistoryOpenListener, so all
		// three work on the same list.
		List dayHistories = MainActivity.getDayHistories(activity);
		List dayHistory = (List) dayHistories.get(day - 1);
		bookmarkList.setOnItemClickListener( new UrlItemClickListener(this, dayHistory));
		// Passes day on unchanged, so the history screen gets the same 1-based index.
		editButton.setOnClickListener(new HistoryOpenListener(this, dayHistory, day));
		backButton.setOnClickListener(new DayHistoryBackListener(this));
		adapter =  new PageListAdapter((MainActivity) activity, dayHistory);
		bookmarkList.setAdapter(adapter);

	}

	public final void showDateHistory() {
		centerLayout.setVisibility(View.VISIBLE);
		earlierLayout.setVisibility(View.VISIBLE);
		yesterdayLayout.setVisibility(View.VISIBLE);
		todayLayout.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.GONE);
		// Clearing the adapter leaves the list empty while the earlier, yesterday and today tabs
		// are shown, and edit is hidden on this screen.
		bookmarkList.setAdapter(null);
		bookmarkList.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(context.getResources().getString(R.string.cl_history));
		earlierLayout.setOnClickListener(new EarlierClickListener(this));
		yesterdayLayout.setOnClickListener(new YesterdayClickListener(this));
		todayLayout.setOnClickListener(new TodayClickListener(this));
		backButton.setOnClickListener(new DateHistoryBackListener(this));
	}

	public final void showOftenHistory() {
		centerLayout.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		editButton.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		bookmarkList.setVisibility(View.VISIBLE);
		List list = new ArrayList();
		String[][] oftenHistory = MainActivity.getOftenHistory(activity);
		// Uses the same null filtering and column swap as showBookmarks, building a new list on
		// each call.
		for (int i = 0; i < oftenHistory.length; i++) {
			if (oftenHistory[i][0] == null)
				continue;
			String item[][] = new String[1][3];
			item[0][0] = oftenHistory[i][1];
			item[0][1] = oftenHistory[i][0];
			list.add(item);
		}
		bookmarkList.setOnItemClickListener(new OftenItemClickListener(this, list));
		SelectableListAdapter adapter = new SelectableListAdapter((MainActivity) activity, list);
		bookmarkList.setAdapter(adapter);
		// Back returns to the bookmark screen, and edit opens CommonHistoryActivity.
		backButton.setOnClickListener(new OftenHistoryBackListener(this));
		titleText.setText(context.getResources().getString(R.string.item_often_history));
		editButton.setOnClickListener(new CommonHistoryOpenListener(this));

	}

	public final void hideAll() {
		// Sets all ten looked-up views to GONE so the next show* call starts from a blank panel.
		centerLayout.setVisibility(View.GONE);
		nearHistoryLayout.setVisibility(View.GONE);
		historyLayout.setVisibility(View.GONE);
		earlierLayout.setVisibility(View.GONE);
		yesterdayLayout.setVisibility(View.GONE);
		todayLayout.setVisibility(View.GONE);
		editButton.setVisibility(View.GONE);
		titleText.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);
		bookmarkList.setVisibility(View.GONE);
	}

	/**
	 * Builds and shows the popup. It dims the activity through FLAG_DIM_BEHIND at alpha 0.3,
	 * and PopupDismissListener undoes this.
	 */
	public final void show() {
		// The activity is dimmed before the panel exists. The alpha change takes effect only when
		// setAttributes writes lp back.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.3F;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
		WindowManager wm = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		// The display's width and height swap with orientation, and that comparison picks the 5/6
		// or the 5/9 width below.
		int screenWidth = wm.getDefaultDisplay().getWidth();
		int screenHeight = wm.getDefaultDisplay().getHeight();
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View popupView = layoutInflater.inflate(R.layout.bookmark_popwindow, null);
		// Width is 5/6 of the screen in portrait and 5/9 in landscape.
		// Example: 1080 wide gives 900.
		if (screenWidth < screenHeight)
			popupWindow = new PopupWindow(popupView, screenWidth * 5 / 6, WindowManager.LayoutParams.MATCH_PARENT, true);
		else
			popupWindow = new PopupWindow(popupView, screenWidth * 5 / 9, WindowManager.LayoutParams.MATCH_PARENT, true);
		// Registers the window for dismissAll().
		openPopups.add(popupWindow);
		// The views must be found before hideAll() and showBookmarks() run, since both methods use
		// these fields.
		centerLayout = (RelativeLayout) popupView.findViewById(R.id.center_layout);
		nearHistoryLayout = (RelativeLayout) popupView.findViewById(R.id.near_history_layout);
		historyLayout = (RelativeLayout) popupView.findViewById(R.id.history_layout);
		earlierLayout = (RelativeLayout) popupView.findViewById(R.id.earlier);
		yesterdayLayout = (RelativeLayout) popupView.findViewById(R.id.yesterday);
		todayLayout = (RelativeLayout) popupView.findViewById(R.id.today);
		editButton = (ImageView) popupView.findViewById(R.id.title_edit);
		titleText = (TextView) popupView.findViewById(R.id.title_text);
		backButton = (ImageView) popupView.findViewById(R.id.title_back);
		bookmarkList = (ListView) popupView.findViewById(R.id.bookmark_list);
		hideAll();
		showBookmarks();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.AnimationFadeleft);
		// The panel opens at the lower left of the anchor's window.
		popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		// This covers every way of closing, including the dismiss() calls in the item and edit
		// listeners.
		popupWindow.setOnDismissListener(new PopupDismissListener (this));
	}
}
