/*
 * ViewPager whose paging by touch can be switched off with setSwipeEnabled. While it is disabled,
 * both touch callbacks return false, so the pager neither takes gestures from its children nor
 * scrolls itself. Swiping is enabled by default.
 */
package com.garralia.search.Dialog;

import android.support.v4.view.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	private boolean	swipeEnabled	= true;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setSwipeEnabled(boolean enabled) {
		this.swipeEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if(!swipeEnabled)
			return false;
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(!swipeEnabled)
			return false;
		return super.onTouchEvent(event);
	}
}
