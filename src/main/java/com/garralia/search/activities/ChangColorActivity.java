/*
 * Colour and theme picker. onCreate fills a grid with six built-in style names through
 * ColorAdapter, choosing the layout by MainActivity.smallScreen. Picking an image returns through
 * onActivityResult, which resolves the image's file path, appends it to the style list saved by
 * DownloadHelper and adds a matching custom name to the grid. Grid clicks, reset and back are
 * handled by listener objects given this activity.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.analytics.tracker.AnalyticsTracker;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.privateweb.browser_pro.R;

public class ChangColorActivity extends Activity {
	private GridView colorGrid;
	private ImageView editButton;
	private List colorNames;
	RelativeLayout titleLayout;
	private ImageView backButton;

	com.garralia.search.adapter.ColorAdapter colorAdapter;

	/**
	 * Resolves a picked image's Uri to a file path: a scheme-less or file Uri gives its path
	 * directly, a content Uri is queried for the media DATA column, and a null Uri, other schemes,
	 * an empty cursor or a missing column all yield null.
	 */
	private String getPathFromUri(Uri uri) {
		String path = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null) {
				path = uri.getPath();
			}
			else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				path = uri.getPath();
			}
			else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
				Cursor cursor = getContentResolver()
					.query(uri, new String[] { 
							MediaStore.Images.ImageColumns.DATA }, 
							null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if (columnIndex >= 0) {
							path = cursor.getString(columnIndex);
						}
					}
					// Closed whether or not a row was found, so the cursor never stays open.
					cursor.close();
				}
			}
		}
		return path;
	}
    @Override
    public void finish() {
       super.finish();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
		List<String> styleList;
		String path;
    	// Request codes 1 and 2 are handled identically; other codes and a null result Intent
    	// change nothing.
    	switch (requestCode) {
		case 1: 
			if (data != null) {
				styleList = new ArrayList<String>();
				path = getPathFromUri(data.getData());
				// The saved list is loaded first and the new path appended, so earlier custom
				// styles survive when it is saved back.
				DownloadHelper.loadStyleList(styleList);
				styleList.add(path);
				DownloadHelper.saveStyleList(styleList);
				// Numbering counts past the six built-ins: with six names the first custom entry
				// gets suffix 1, then 2, and so on.
				this.colorNames.add("自定义" + (this.colorNames.size() - 5));
				this.colorAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			if (data != null) {
				styleList = new ArrayList<String>();
				path = getPathFromUri(data.getData());
				DownloadHelper.loadStyleList(styleList);
				styleList.add(path);
				DownloadHelper.saveStyleList(styleList);
				this.colorNames.add("自定义" + (this.colorNames.size() - 5));
				this.colorAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		} 
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(MainActivity.smallScreen){
			setContentView(R.layout.change_color_activity);
		}else{
			setContentView(R.layout.change_color_activity_large);
		}
		
		titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		colorGrid = (GridView) findViewById(R.id.gridview);
		editButton = (ImageView) findViewById(R.id.title_edit);
		editButton.setOnClickListener(new ColorPaletteResetListener(this));
		colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
		backButton = (ImageView) this
				.findViewById(R.id.title_back);
		backButton.setOnClickListener(new ChangColorCloseListener(this));

		// Six fixed names come first; the custom-entry numbering in onActivityResult depends on
		// this count.
		colorNames = new ArrayList();
		colorNames.add("Blue");
		colorNames.add("Black");
		colorNames.add("Green");
		colorNames.add("Pink");
		colorNames.add("Orange");
		colorNames.add("Cyan");
		// Called for its effect only, before getStyle supplies the current style to the adapter.
		DownloadHelper.getDefaultStyle();
		DownloadHelper.setViewWhiteBackground(titleLayout);
		this.colorAdapter = new com.garralia.search.adapter.ColorAdapter(this,
				this.colorNames, DownloadHelper.getStyle(), true);
		this.colorGrid.setAdapter(this.colorAdapter);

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
