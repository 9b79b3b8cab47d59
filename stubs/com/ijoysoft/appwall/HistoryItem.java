/*
 * Stand-in for the maker's app-wall SDK entry (show/open open nothing), which the project also
 * uses as its history row bean; as a bean it does nothing more than hold url, title, time and
 * visit count.
 */
package com.ijoysoft.appwall;

import android.app.Activity;

/**
 * Two roles under one name: the static show/open calls stand for the app wall, and an instance is
 * one row of the history table (url, title, time in milliseconds, visit count).
 */
public class HistoryItem {

	private String url;
	private String title;
	private long time;
	private int visitCount;

	public HistoryItem() {
	}

	/**
	 * Would show the app wall; the stand-in opens nothing.
	 */
	public static void show(Activity activity) {
	}

	/**
	 * Would open the app wall; the stand-in opens nothing.
	 */
	public static void open(Activity activity) {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getVisitCount() {
		return visitCount;
	}

	public void setVisitCount(int visitCount) {
		this.visitCount = visitCount;
	}
}
