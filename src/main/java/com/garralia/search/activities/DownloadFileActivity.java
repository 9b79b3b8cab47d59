/*
 * Screen listing downloads. onCreate wires the title, bottom-window and list controls to listener
 * classes, which read and write this activity's package-visible fields. The list is filled by a
 * LoadDownloadsTask posted to a Handler, so adapter and downloads stay null until that task runs
 * after onCreate returns. A long press enters selection mode and CancelSelectionListener leaves
 * it. The delete path confirms through dialog, and reloadFiles re-reads the list.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.tracker.AnalyticsTracker;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

import java.util.List;

public class DownloadFileActivity extends Activity {
    /**
     * Created by LoadDownloadsTask, not in onCreate, so any listener that touches it before that
     * task runs meets null.
     */
    com.garralia.search.adapter.DownloadFileAdapter adapter;

    /**
     * Points at this instance; LoadDownloadsTask uses it as the context for the query and for the
     * adapter.
     */
    DownloadFileActivity activity;

    private ImageView titleBack;

    TextView titleOk;

    /**
     * Set by LongClickSelectListener and cleared by CancelSelectionListener.
     */
    boolean selectionMode = false;

    LinearLayout bottomWindow;

    private LinearLayout okLayout;

    private LinearLayout closeLayout;

    TextView clearText;

    TextView deleteText;

    /**
     * Dismissed by DeleteDownloadsListener once the chosen rows are removed.
     */
    ConfirmDeleteDialog dialog;


    ListView fileList;

    TextView noDataText;


    /**
     * Rows are maps with url, status and id keys. This is the list handed to the adapter, and
     * DeleteDownloadsListener removes entries from it by index.
     */
    List downloads;


    /**
     * Replaces downloads with a fresh query and hands it to the adapter, so the adapter must
     * already exist from LoadDownloadsTask.
     */
    public final void reloadFiles() {
        downloads = DownloadHelper.getDownloads(this);
        adapter.setItems(downloads);
        adapter.notifyDataSetChanged();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflate = LayoutInflater.from(this);
        final View popView = inflate.inflate(R.layout.download_file_activity, null);

        activity = this;

        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        sharedPreferences.getString("download", Environment.DIRECTORY_DOWNLOADS);

        setContentView(popView);

        DownloadHelper.setViewWhiteBackground((RelativeLayout) findViewById(R.id.title_layout));

        clearText = (TextView) findViewById(R.id.clear_text);
        bottomWindow = (LinearLayout) findViewById(R.id.bottom_window);
        okLayout = (LinearLayout) findViewById(R.id.ok);
        okLayout.setOnClickListener(new DownloadNoopListener(this));
        closeLayout = (LinearLayout) findViewById(R.id.close);
        closeLayout.setOnClickListener(new DownloadHideListener(this));
        clearText = (TextView) findViewById(R.id.clear_text);
        clearText.setVisibility(View.VISIBLE);
        clearText.setOnClickListener(new ClearDownloadsClickListener(this));
        deleteText = (TextView) findViewById(R.id.delete_text);
        deleteText.setVisibility(View.GONE);
        deleteText.setOnClickListener(new DeleteDownloadsClickListener(this));
        titleOk = (TextView) findViewById(R.id.title_ok);
        titleOk.setVisibility(View.GONE);
        titleOk.setOnClickListener(new CancelSelectionListener(this));
        fileList = (ListView) findViewById(R.id.file_list);
        noDataText = (TextView) findViewById(R.id.no_data_text);

        Handler handler = new Handler();
        // Posting runs the load on the main thread after onCreate returns instead of inside it.
        handler.post(new LoadDownloadsTask(this));
        fileList.setOnItemClickListener(new DownloadItemClickListener(this));
        fileList.setOnItemLongClickListener(new LongClickSelectListener(this));

        titleBack = (ImageView) findViewById(R.id.title_back);
        titleBack.setOnClickListener(new FinishDownloadClickListener(this));

    }

    @Override protected void onDestroy() {
        bottomWindow.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes reach here and hide the bottom window.
        bottomWindow.setVisibility(View.GONE);
        return super.onTouchEvent(event);
    }

    @Override protected void onPause() {
        super.onPause();

        AnalyticsTracker.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();

        AnalyticsTracker.onResume(this);
    }
}
