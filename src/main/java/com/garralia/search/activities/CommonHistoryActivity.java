/*
 * Editor for frequently visited history. It converts MainActivity's history table for this context
 * into list rows, shows them through SwappedEditListAdapter, and hands select-all, per-item
 * checking and delete to listener objects sharing the adapter, checkbox and delete button. finish
 * asks MainActivity to refresh its history so deletions show after the editor closes.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.analytics.tracker.AnalyticsTracker;
import com.garralia.search.adapter.SwappedEditListAdapter;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.privateweb.browser_pro.R;

public class CommonHistoryActivity extends Activity {
	List selectedUrls;
	ConfirmDeleteDialog confirmDialog;
	Context context;
	/**
	 * Skips rows whose first cell is null and swaps the first two cells into a 3-slot array, third
	 * left null; e.g. {a, b} becomes {b, a, null}. Unlike the bookmark editor, each row is a flat
	 * String[].
	 */
	public final List getHistoryItems() {
		List historyItems = new ArrayList();
		String[][] historyArray = MainActivity.getOftenHistory(context);
		for (int i = 0; i < historyArray.length; i++) {
			if (historyArray[i][0] != null) {
				String[] historyItem = new String[3];
				historyItem[0] = historyArray[i][1];
				historyItem[1] = historyArray[i][0];
				historyItems.add(historyItem);
			}
		}
		return historyItems;
	}
	@Override
	public void finish() {
		MainActivity.getInstance().refreshHistory();
		super.finish();
	}
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LayoutInflater inflater = LayoutInflater.from(this);

		final View contentView = inflater.inflate(
				R.layout.editot_common_history_popwindow, null, false);
		setContentView(contentView);
		// Must be set before getHistoryItems runs, since that method passes it to
		// MainActivity.getOftenHistory.
		context = this;
		final List historyItems = getHistoryItems();

		final ImageView close = (ImageView) findViewById(R.id.title_back);
        final RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		DownloadHelper.setViewWhiteBackground(titleLayout);
		
		close.setOnClickListener(new CommonHistoryCloseListener(this));
		final ListView listView = (ListView) findViewById(R.id.ListView);
		final CheckBox selectAll = (CheckBox) findViewById(R.id.all);
		DownloadHelper.applyCheckBoxStyle(this,selectAll);
		final ImageView delete = (ImageView) findViewById(R.id.delete);
		SwappedEditListAdapter adapter = new SwappedEditListAdapter(this,
				historyItems, new CommonHistoryCheckStateListener(this,
						selectAll, delete));
		listView.setAdapter(adapter);
		// Select-all is enabled only when at least one history row exists.
		if (historyItems.size() > 0) {
			selectAll.setEnabled(true);
			delete.setBackground(getResources().getDrawable(
					R.drawable.title_bookmark_delete_enable));
		} else {
			selectAll.setEnabled(false);
			delete.setBackground(getResources().getDrawable(
					R.drawable.title_bookmark_delete_enable));
		}
		selectAll.setOnClickListener(new CommonHistorySelectAllListener(this,
				adapter));
		delete.setOnClickListener(new CommonHistoryDeleteClickListener(this, adapter,
				delete, selectAll));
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
