/*
 * Builds a dialog that adds the current page under a choice between a bookmark radio button and a
 * home radio button. The name and address fields are prefilled from MainActivity.currentWebView.
 * The constructor dims the activity, inflates and styles the layout, wires the radio, cancel and
 * OK listeners, and sizes the inner window. show() must be called afterward to display it. addType
 * follows the checked radio. normalizeUrl is a static helper that gives a typed address a scheme
 * and pairs it with its domain.
 */
package com.garralia.search.View.draglistview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

@SuppressWarnings("deprecation")
public final class AddBookmarkPopup extends PopupWindow {

	Activity activity;
	/**
	 * Package-private so the listeners in this package can reach the inputs and the window.
	 */
	EditText nameInput, addressInput;
	PopupWindow popup;
	private int screenHeight;
	private int screenWidth;
	int addType;

	@SuppressWarnings("deprecation")
	public AddBookmarkPopup(MainActivity activity) {
		super(activity);
		this.activity = activity;
		// Dimming starts here in the constructor, before show() is called.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		lp.alpha = 0.3F;
		activity.getWindow().setAttributes(lp);
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View popupView = layoutInflater.inflate(R.layout.add_to_pop, null);
		RadioGroup radioGroup = (RadioGroup) popupView.findViewById(R.id.radioGroup);
		RadioButton radioBookmark = (RadioButton) popupView.findViewById(R.id.radio_bookmark);
		DownloadHelper.applyBookmarkRadioStyle(activity, radioBookmark);
		RadioButton radioHome = (RadioButton) popupView.findViewById(R.id.radio_home);
		DownloadHelper.applyHomeRadioStyle(activity, radioHome);
		Button close = (Button) popupView.findViewById(R.id.close);
		Button ok = (Button) popupView.findViewById(R.id.OK);
		LinearLayout titleLayout = (LinearLayout) popupView.findViewById(R.id.title_layout);
		DownloadHelper.setViewWhiteBackground(titleLayout);
		nameInput = (EditText) popupView.findViewById(R.id.name);
		DownloadHelper.applyEditTextStyle(activity, nameInput);
		addressInput = (EditText) popupView.findViewById(R.id.address);
		DownloadHelper.applyEditTextStyle(activity, addressInput);
		// For a tab titled "New Tab" both fields stay empty; otherwise they get the page's title
		// and URL.
		if (!MainActivity.currentWebView.getTitle().equals("New Tab")) {
			String title = MainActivity.currentWebView.getTitle();
			nameInput.setText(title);
			String address = MainActivity.currentWebView.getUrl();
			addressInput.setText(address);
		}
		// addType = 1 matches the bookmark radio being checked at the start, before any change
		// event fires.
		radioBookmark.setChecked(true);
		addType = 1;
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, radioBookmark));
		close.setOnClickListener(new CancelClickListener (this));
		ok.setOnClickListener(new AddConfirmClickListener (this, activity));
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// minWH is the shorter screen side. Example: on a 1080x1920 phone the dialog is 945 wide
		// and 1080 minus the status bar high.
		int minWH = screenWidth;
		if (screenWidth > screenHeight)
			minWH = screenHeight;
		if (MainActivity.isPhone) {
			popup = new PopupWindow(popupView, minWH * 7 / 8, minWH - DownloadHelper.getStatusBarHeight(activity), true);

		} else {
			int halfWH = minWH / 2;
			if (MainActivity.isFullScreen(activity)) {
				// halfWH * 4 / 3 is 4/3 of half the short side. Example: short side 1080, half
				// 540, width 720, height 540; without full screen the height is 648 minus the
				// status bar.
				popup = new PopupWindow(popupView, halfWH * 4 / 3, halfWH, true);
			} else {
				popup = new PopupWindow(popupView, halfWH * 4 / 3, (int) (halfWH * 1.2) - DownloadHelper.getStatusBarHeight(activity), true);
			}
		}

	}

	public static String[] normalizeUrl(String url) {
		boolean hasScheme = false;
		url = url.replace(" ", "");
		String lower = url.toLowerCase();
		String[] result = new String[2];
		boolean isNumeric = TextUtils.isDigitsOnly(url.replace(".", "")) && url.replace(".", "").length() >= 4;
		if (lower.startsWith("ftp://") || lower.startsWith("http://") || lower.startsWith("file://") || lower.startsWith("https://") || isNumeric)
			hasScheme = true;
		if (lower.startsWith("www.")) {
			url = "http://" + url;
			hasScheme = true;
		} else if (lower.startsWith("ftp.")) {
			url = "ftp://" + url;
			hasScheme = true;
		}
		if (!hasScheme)
			url = "http://" + url;
		// result[1] is whatever getDomain returns for the final URL, scheme included.
		String domain = MainActivity.getDomain(url);
		result[0] = url;
		result[1] = domain;
		return result;
	}

	public final void show() {
		// popup was built in the constructor, so show() only configures it and displays it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		// Only a landscape phone shows the dialog at the bottom.
		if (screenHeight > screenWidth || !MainActivity.isPhone)
			popup.showAtLocation(MainActivity.rootView, Gravity.CENTER, 0, 0);
		
		else
			popup.showAtLocation(MainActivity.rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		popup.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * Dismisses the same inner window that CancelClickListener closes.
	 */
	public final void closePopup() {
		popup.dismiss();
	}
}
