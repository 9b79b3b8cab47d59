package com.garralia.search.View.draglistview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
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

/**
 * Dialog for adding the current page as a bookmark or a home entry. The constructor dims the
 * activity right away, before show() is called.
 */
@SuppressWarnings("deprecation")
public final class AddBookmarkPopup extends PopupWindow {

	Activity activity;
	EditText nameInput, addressInput;
	PopupWindow popup;
	private int screenHeight;
	private int screenWidth;
	int addType;

	@SuppressWarnings("deprecation")
	public AddBookmarkPopup(MainActivity activity) {
		super(activity);
		this.activity = activity;
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		activity.getWindow().addFlags(2);
		lp.alpha = 0.3F;
		activity.getWindow().setAttributes(lp);
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View tabListensView = (View) layoutInflater.inflate(R.layout.add_to_pop, null);
		RadioGroup radioGroup = (RadioGroup) tabListensView.findViewById(R.id.radioGroup);
		RadioButton radioBookmark = (RadioButton) tabListensView.findViewById(R.id.radio_bookmark);
		DownloadHelper.applyBookmarkRadioStyle(activity, radioBookmark);
		RadioButton radioHome = (RadioButton) tabListensView.findViewById(R.id.radio_home);
		DownloadHelper.applyHomeRadioStyle(activity, radioHome);
		Button close = (Button) tabListensView.findViewById(R.id.close);
		Button ok = (Button) tabListensView.findViewById(R.id.OK);
		LinearLayout bookmack_title = (LinearLayout) tabListensView.findViewById(R.id.title_layout);
		DownloadHelper.setViewWhiteBackground(bookmack_title);
		nameInput = (EditText) tabListensView.findViewById(R.id.name);
		DownloadHelper.applyEditTextStyle(activity, nameInput);
		addressInput = (EditText) tabListensView.findViewById(R.id.address);
		DownloadHelper.applyEditTextStyle(activity, addressInput);
		// Fields are prefilled only when the title is not "New Tab". getTitle() must not be null
		// here.
		if (!MainActivity.currentWebView.getTitle().equals("New Tab")) {
			String titile = MainActivity.currentWebView.getTitle();
			nameInput.setText(titile);
			String address = MainActivity.currentWebView.getUrl();
			addressInput.setText(address);
		}
		radioBookmark.setChecked(true);
		// addType 1 means bookmark and 2 means home; it matches the radio button checked by
		// default.
		addType = 1;
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this, radioBookmark));
		close.setOnClickListener(new CancelClickListener (this));
		ok.setOnClickListener(new AddHomeClickListener (this, activity));
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// minWH is the shorter screen side, so the size is the same in either orientation.
		int minWH = screenWidth;
		if (screenWidth > screenHeight)
			minWH = screenHeight;
		if (MainActivity.isPhone) {
			// Phone size: 7/8 of the short side wide, and the short side minus the status bar
			// high. Example: 1080 gives a width of 945.
			popup = new PopupWindow(tabListensView, minWH * 7 / 8, minWH - DownloadHelper.getStatusBarHeight(activity), true);

		} else {
			int halfWH = minWH / 2;
			if (MainActivity.isFullScreen(activity)) {
				// (halfWH << 2) / 3 is 4/3 of half the short side. Example: short side 1080, half
				// 540, width 720, height 540; without full screen the height is 648 minus the
				// status bar.
				popup = new PopupWindow(tabListensView, (halfWH << 1 << 1) / 3, halfWH, true);
			} else {
				popup = new PopupWindow(tabListensView, (halfWH << 1 << 1) / 3, (int) (halfWH * 1.2) - DownloadHelper.getStatusBarHeight(activity), true);
			}
		}

	}

	public static String[] normalizeUrl(String s) {
		boolean flag = false;
		s = s.replace(" ", "");
		String lower = s.toLowerCase();
		String as[] = new String[2];
		boolean flag1 = TextUtils.isDigitsOnly(s.replace(".", "")) && s.replace(".", "").length() >= 4;
		if (lower.startsWith("ftp://") || lower.startsWith("http://") || lower.startsWith("file://") || lower.startsWith("https://") || flag1)
			flag = true;
		if (lower.startsWith("www.")) {
			s = (new StringBuilder("http://")).append(s).toString();
			flag = true;
		} else if (lower.startsWith("ftp.")) {
			s = (new StringBuilder("ftp://")).append(s).toString();
			flag = true;
		}
		if (!flag)
			s = (new StringBuilder("http://")).append(s).toString();
		String s1 = MainActivity.getDomain(s);
		as[0] = s;
		as[1] = s1;
		return as;
	}

	public final void show() {
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		// Gravity 17 is CENTER and 81 is BOTTOM|CENTER_HORIZONTAL, so only a landscape phone shows
		// the dialog at the bottom.
		if (screenHeight > screenWidth || !MainActivity.isPhone)
			popup.showAtLocation(MainActivity.rootView, 17, 0, 0);
		
		else
			popup.showAtLocation(MainActivity.rootView, 81, 0, 0);
			// This runs in both branches and restores the dim.
			popup.setOnDismissListener(new PopupDismissListener(this));
	}

	public final void closePopup() {
		popup.dismiss();
	}
}
