/*
 * Reacts to touch gestures on a web view. Flings that start near a screen edge switch pages
 * through MainActivity. Long presses go to MainActivity's long-press handler when its state
 * allows. Scrolls show or hide the top bar using the shared animations. onDown sets a flag that
 * onScroll clears after its first pass, so the bar gets at most one show or hide decision per
 * touch sequence. The bar view and both animations are read from MainActivity's static fields in
 * the constructor, so those fields must be set before the listener is built.
 */
package com.garralia.search.callback;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DeviceInfo;

public final class BrowserGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	private View barView = null;
	private Animation showAnimation = null;
	private Animation hideAnimation = null;
	private Display display;
	private boolean autoHideEnabled = false;
	/**
	 * Set by each onDown and cleared by the first onScroll that follows it.
	 */
	private boolean gestureActive = false;
	private Context context;
	private WindowManager windowManager;
	private DisplayMetrics metrics;
	private IjoysoftWebView webView;
	private Point screenSize;
	private int screenWidth;
	private float deltaY;
	private float deltaX;

	public BrowserGestureListener(IjoysoftWebView webView,
			Context context, boolean autoHideEnabled) {
		// These references are read once here, so later changes to MainActivity's static fields
		// are not seen by this listener.
		this.barView = MainActivity.topBar;
		this.showAnimation = MainActivity.showAnimation;
		this.hideAnimation = MainActivity.hideAnimation;
		this.autoHideEnabled = autoHideEnabled;
		this.context = context;
		this.webView =  webView;
	}

	public final boolean onDown(MotionEvent e) {
		gestureActive = true;
		return super.onDown(e);
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX,float velocityY) {
		try {
			// Below HONEYCOMB_MR2 the width comes from the resource display metrics, and from that
			// level on it comes from the default display's size, since Display.getSize arrived in
			// API 13.
			if (DeviceInfo.sdkVersion < Build.VERSION_CODES.HONEYCOMB_MR2) {
				metrics=context.getResources().getDisplayMetrics();
				screenWidth=metrics.widthPixels;
			} else {
				windowManager=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				display=windowManager.getDefaultDisplay();
				screenSize=new Point();
				display.getSize(screenSize);
				screenWidth=screenSize.x;
			}
			// Only flings that start near the left or right screen edge switch pages
			if (screenWidth-e1.getX()<=screenWidth/15||e1.getX()<=screenWidth/15) {
				// The fling reaches this point only from inside the edge band: on a
				// 1080-pixel-wide screen screenWidth/15 is 72, so the fling must start at x ≤ 72
				// or at x ≥ 1008.
				deltaY=e2.getY()- e1.getY();
				deltaX=e2.getX()- e1.getX();
				// Horizontal travel must be larger than vertical travel, and both the distance and
				// the horizontal speed must be over 100. A positive deltaX (a drag toward the
				// right) goes to swipeRight and a negative one to swipeLeft.
				if (Math.abs(deltaX)>Math.abs(deltaY)){
					if (Math.abs(deltaX)>100&&Math.abs(velocityX)>100){
						if (deltaX>0){
							MainActivity.swipeRight(webView);
						}else {
							MainActivity.swipeLeft(webView);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	public final void onLongPress(MotionEvent e) {

		// A longPressState of -1 stops the long press from being forwarded; a NullPointerException
		// raised by the handler is caught and printed.
		if (MainActivity.longPressState != -1) {
			try {
				MainActivity.onWebLongPress();
			} catch (NullPointerException n) {
				n.printStackTrace();
			}
		}
		super.onLongPress(e);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Acts only on the first scroll after a down, and only if auto-hide was enabled when the
		// listener was built.
		if (autoHideEnabled && gestureActive) {
			// Near the top of the page a hidden bar always comes back; scrolling up shows it and
			// scrolling down hides it.
			if (!barView.isShown() && webView.getScrollY() < 5) {
				barView.startAnimation(showAnimation);
			} else if (distanceY < -5.0f && !barView.isShown()) {
				barView.startAnimation(showAnimation);
			} else if (distanceY > 5.0f && barView.isShown()) {
				barView.startAnimation(hideAnimation);
			}
			gestureActive = false;
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
