/*
 * Main menu shown as a popup anchored at the top right of MainActivity.rootView, just below the
 * top bar. The first show inflates the layout, wires each entry to its own listener class and
 * creates the inner PopupWindow, sized by screen size and orientation; later calls reuse it. Each
 * entry's listener closes the menu through the public popupWindow field. The incognito check box
 * is refreshed from the stored setting on each show. The class extends PopupWindow, but it shows
 * and dismisses only the inner popupWindow.
 */
package com.garralia.search.View;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

/***
 * 主界面菜单页面
 *
 */
public final class MainMenuPopup extends PopupWindow {

	//负责不跟踪历史记录checkbox
	CheckBox				incognitoCheckBox;
	/**
	 * Created by the first call to show and reused after that; dismiss allows it to be null.
	 */
	public PopupWindow popupWindow;
	
	private RelativeLayout	incognitoLayout;
	private TextView        newTabView;
	private TextView		downloadView;
	private TextView	fullScreenView;
	private TextView		shareView;
	private TextView		settingsView;
	private TextView		exitView;
	private TextView		historyView;
	
	public final void show(MainActivity activity) {
		
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// The display size at the first show decides which size branch below is taken.
		int screen_width = wm.getDefaultDisplay().getWidth();
		int screen_height = wm.getDefaultDisplay().getHeight();
		// Views, listeners and the popup are built only once, so the size chosen here stays the
		// same even if the screen later rotates.
		if (popupWindow == null) {
			// 获取自定义布局文件menu_popwindow.xml的视图
			View menuPopupView = LayoutInflater.from(activity).inflate(R.layout.menu_popwindow, null);
			newTabView = (TextView) menuPopupView.findViewById(R.id.new_tab);
			incognitoLayout = (RelativeLayout) menuPopupView.findViewById(R.id.incognito_mode);
			incognitoCheckBox = (CheckBox) menuPopupView.findViewById(R.id.inzognito_cb);
			downloadView = (TextView) menuPopupView.findViewById(R.id.download);
			shareView = (TextView) menuPopupView.findViewById(R.id.share);
			historyView = (TextView) menuPopupView.findViewById(R.id.history);
			fullScreenView = (TextView) menuPopupView.findViewById(R.id.full_screen);
			settingsView = (TextView) menuPopupView.findViewById(R.id.settings);
			exitView = (TextView) menuPopupView.findViewById(R.id.exit);
			
			DownloadHelper.applyCheckBoxStyle(activity, incognitoCheckBox);
			
			newTabView.setOnClickListener(new NewTabClickListener(this, activity));
			
			incognitoLayout.setOnClickListener(new IncognitoClickListener(this, activity));
			
			//设置内置监听
			downloadView.setOnClickListener(new DownloadClickListener(this, activity));
			
			shareView.setOnClickListener(new ShareClickListener(this));
			
			//设置内置监听
			historyView.setOnClickListener(new HistoryClickListener(this, activity));
			
			fullScreenView.setOnClickListener(new FullScreenClickListener(this, activity));

			settingsView.setOnClickListener(new SettingsClickListener(this, activity));
			//设置内置监听
			exitView.setOnClickListener(new ExitClickListener(this, activity));

			// Large screens in portrait get half the width plus 40 px, so a width of 800 gives
			// 440. In landscape the width is half the height plus 40, and the height fills the
			// space below the top bar minus 20. Other screens get a fixed width of 400 px.
			if (MainActivity.isLargeScreen) {
				if (screen_width < screen_height) {
					popupWindow = new PopupWindow(menuPopupView, screen_width / 2 + 40, WindowManager.LayoutParams.WRAP_CONTENT, true);
				} else {
					popupWindow = new PopupWindow(menuPopupView, screen_height / 2 + 40, screen_height - MainActivity.getTopBarHeight() - 20, true);
				}
				
			} else {
				popupWindow = new PopupWindow(menuPopupView, 400, WindowManager.LayoutParams.WRAP_CONTENT, true);
			}

		}
		
		// Read on every show, so changes made elsewhere appear in the check box.
		incognitoCheckBox.setChecked(DownloadHelper.isIncognitoEnabled());

		// 设置popupWindow弹出窗体可点击
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
		popupWindow.setFocusable(true);
		// 显示popupWindow弹出窗体
		popupWindow.showAtLocation(MainActivity.rootView, Gravity.RIGHT | Gravity.TOP, 8, MainActivity.getTopBarHeight());
		// The dismiss listener is replaced on every show.
		popupWindow.setOnDismissListener(new MenuDismissListener(this));
	}

	/**
	 * Closes the inner popup instead of this window, and does nothing before the first show.
	 */
	public final void dismiss(){
		if(popupWindow != null){
			popupWindow.dismiss();
		}
	}
}
