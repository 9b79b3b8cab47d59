/*
 * Bookmark editor screen. It turns MainActivity's bookmark table into one-row entries for a
 * draggable list and wires reordering, renaming, per-item checking, select-all, delete and close
 * to listener objects that share the adapter and title views. finish refreshes MainActivity's
 * bookmarks so edits are visible there after closing, and pause and resume are reported to the
 * analytics tracker.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.analytics.tracker.AnalyticsTracker;
import com.garralia.search.View.draglistview.DragListAdapter;
import com.garralia.search.View.draglistview.DragListView;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.privateweb.browser_pro.R;

public class BookMarkEditActivity extends Activity {
	List selectedUrls;
	ConfirmDeleteDialog confirmDialog;
	/**
	 * Keeps only rows whose first cell is non-null and swaps the two cells into a 1x3 array with
	 * the third slot null; e.g. source row {a, b} becomes {{b, a, null}}, matching the
	 * [0][0]/[0][1] reads of the list adapters.
	 */
	public static ArrayList loadBookmarkItems() {
		ArrayList<String[][]> bookmarksList = new ArrayList<String[][]>();
		String[][] bookmarks = MainActivity.getBookmarks();
		for (int i = 0; i < bookmarks.length; i++) {
			if (bookmarks[i][0] != null) {
				String[][] bookmark = new String[1][3];
				bookmark[0][0] = bookmarks[i][1];
				bookmark[0][1] = bookmarks[i][0];
				bookmarksList.add(bookmark);
			}
		}
		return bookmarksList;
	}
	@Override
	public void finish() {
		// Runs before super.finish so MainActivity has reloaded the edited bookmarks by the time
		// it is shown again.
		MainActivity.getInstance().refreshBookmarks();
		super.finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(this);
		View contentView = inflater.inflate(
				R.layout.editor_bookmark_popwindow, null, false);
		setContentView(contentView);
		ArrayList bookmarks = loadBookmarkItems();

		ImageView close = (ImageView) findViewById(R.id.title_back);
		CheckBox selectAll = (CheckBox) findViewById(R.id.all);
		ImageView delete = (ImageView) findViewById(R.id.delete);

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		DownloadHelper.setViewWhiteBackground(titleLayout);
		DownloadHelper.applyCheckBoxStyle(this,selectAll);
		
		DragListView dragListView = (DragListView) findViewById(R.id.DragListView);
		dragListView
				.setOnSwapListener(new BookMarkSwapListener(this));

		final DragListAdapter adapter = new DragListAdapter(this,
				bookmarks, new BookMarkCheckStateListener(this,
						selectAll, delete));
		dragListView.setAdapter(adapter);
		dragListView.setOnItemClickListener(new BookMarkRenameClickListener(this, adapter));
		// Select-all is enabled only when there is at least one bookmark to select.
		if(bookmarks.size()>0){
			selectAll.setEnabled(true);
			delete.setBackground(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
		}else{
			selectAll.setEnabled(false);
			delete.setBackground(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
		}
		selectAll.setOnClickListener(new BookMarkSelectAllListener(this,adapter));
		delete.setOnClickListener(new BookMarkDeleteClickListener(this,adapter,delete,selectAll));

		close.setOnClickListener(new BookMarkEditCloseListener(this));

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsTracker.onResume(this);
	}

}
