/*
 * Shows one group of browsing history for selecting and deleting entries. setHistoryItems must be
 * called before the activity starts, because onCreate calls size() on the static list without a
 * null check. setPosition decides which group later reloads read. The adapter reports check
 * changes to SelectionChangeListener, the select-all box goes through SelectAllClickListener, and
 * the delete icon starts DeleteHistoryClickListener, which confirms and reloads.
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
import com.garralia.search.adapter.EditListAdapter;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

public class HistoryActivity extends Activity {
    Context context;

    List selectedUrls;

    /**
     * Static so the caller can hand the list over before the activity exists; only onCreate reads
     * it.
     */
    private static List historyItems;
    public static int position;

    /**
     * Returns element i - 1 of the day histories, so positions are 1-based: position 1 reads
     * element 0, and 0 asks for index -1 and throws.
     */
    public final List getHistory(int i) {
        List list = MainActivity.getDayHistories(this);
        return (List) list.get(i - 1);
    }

    /**
     * Set by DeleteHistoryClickListener and dismissed by ConfirmDeleteClickListener.
     */
    ConfirmDeleteDialog deleteDialog;

    public static void setPosition(int position) {
        HistoryActivity.position = position;
    }

    public static void setHistoryItems(List items) {
        historyItems = items;
    }

    @Override
    public void finish() {
        // Refreshes the main screen's history before closing, so deletions made here show there.
        MainActivity.getInstance().refreshHistory();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View contentView = inflater.inflate(R.layout.editor_history_popwindow, null);
        setContentView(contentView);
        context = this;
        findViewById(R.id.title_back).setOnClickListener(new FinishHistoryClickListener(this));
        ListView historyList = (ListView) findViewById(R.id.ListView);
        final CheckBox checkBox = (CheckBox) findViewById(R.id.all);
        DownloadHelper.applyCheckBoxStyle(this, checkBox);
        final ImageView deleteView = (ImageView) findViewById(R.id.delete);
        DownloadHelper.setViewWhiteBackground((RelativeLayout) findViewById(R.id.title_layout));
        final EditListAdapter adapter = new EditListAdapter(this, historyItems, new SelectionChangeListener(this, checkBox, deleteView));
        historyList.setAdapter(adapter);
        if (historyItems.size() > 0) {
            checkBox.setEnabled(true);
            deleteView.setBackground(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        } else {
            checkBox.setEnabled(false);
            deleteView.setBackground(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
        checkBox.setOnClickListener(new SelectAllClickListener(this, adapter));
        deleteView.setOnClickListener(new DeleteHistoryClickListener(this, adapter, deleteView, checkBox));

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
