/*
 * Builds the privacy settings screen. Each of the three checkboxes is styled, set from a value
 * read through DownloadHelper, and then given its change listener. The cache row, cookies row and
 * back arrow get click listeners built with this activity.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

public class PrivacyActivity extends Activity {
    Context context;

    private ImageView backButton;


    private CheckBox clearCheckBox;


    private CheckBox savePasswordCheckBox;


    private CheckBox enableCookiesCheckBox;


    private RelativeLayout cookiesLayout;


    private RelativeLayout cacheLayout;


    private RelativeLayout titleLayout;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        DownloadHelper.setViewWhiteBackground(titleLayout);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new ClosePrivacyClickListener(this));
        context = this;
        clearCheckBox = (CheckBox) findViewById(R.id.clear_cb);
        DownloadHelper.applyCheckBoxStyle(this, clearCheckBox);
        savePasswordCheckBox = (CheckBox) findViewById(R.id.save_password_cb);
        DownloadHelper.applyCheckBoxStyle(this, savePasswordCheckBox);
        cookiesLayout = (RelativeLayout) findViewById(R.id.cookies);
        cacheLayout = (RelativeLayout) findViewById(R.id.cache);
        cacheLayout.setOnClickListener(new ClearCacheClickListener(this));
        // setChecked runs before setOnCheckedChangeListener, so restoring the stored value fires
        // no change handling.
        clearCheckBox.setChecked(DownloadHelper.isClearCacheOnExitEnabled());
        clearCheckBox.setOnCheckedChangeListener(new ClearCacheOnExitSwitchListener(this));
        savePasswordCheckBox.setChecked(DownloadHelper.isSavePasswordEnabled());
        savePasswordCheckBox.setOnCheckedChangeListener(new SavePasswordSwitchListener(this));
        cookiesLayout.setOnClickListener(new ClearCookiesClickListener(this));
        // The cookies checkbox is found after the cookies row, but keeps the same style, value,
        // then listener order.
        enableCookiesCheckBox = (CheckBox) findViewById(R.id.enable_cookies_cb);
        DownloadHelper.applyCheckBoxStyle(this, enableCookiesCheckBox);
        enableCookiesCheckBox.setChecked(DownloadHelper.isCookiesEnabled());
        enableCookiesCheckBox.setOnCheckedChangeListener(new CookiesSwitchListener(this));

    }

}
