/*
 * Menu click handler that saves the current page as a home-page shortcut. It does nothing when the
 * page title equals homePage. It skips titles already in MainActivity.titles and the "New Tab"
 * title. In every other case it closes the menu popup.
 */
package com.garralia.search.activities;

import android.view.View;
import android.widget.Toast;

import org.privateweb.browser_pro.R;

import java.util.Iterator;

final class AddHomeShortcutClickListener implements View.OnClickListener {

    private MainActivity mainActivity;

    AddHomeShortcutClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public final void onClick(View view) {
        if (!MainActivity.currentWebView.getTitle().equals(MainActivity.homePage)) {
            String title = MainActivity.currentWebView.getTitle();
            String url = MainActivity.currentWebView.getUrl();
            String domainName = MainActivity.getDomain(MainActivity.currentWebView.getUrl());
            Iterator<String> it = MainActivity.titles.iterator();
            while (it.hasNext()) {
                // Only titles are compared, so a page whose title matches an existing shortcut is
                // never added, even when its URL differs.
                if (it.next().equals(title)) {
                    mainActivity.menuPopup.dismiss();
                    return;
                }
            }
            // A "New Tab" page gets no shortcut and no toast, but the popup still closes below.
            if (!title.equals("New Tab")) {
                mainActivity.addHomeShortcut(title, url, domainName);
                Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.add_home_success), Toast.LENGTH_SHORT).show();
            }
            mainActivity.menuPopup.dismiss();
        }
    }
}
