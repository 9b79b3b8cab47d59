/*
 * Lets the user pick one search engine from eight checkboxes. onCreate styles all of them, checks
 * the one matching DownloadHelper.getSearchEngine(), and then gives each box its own click
 * listener built with this activity. uncheckAll clears every box and leaves the caller to check
 * the chosen one.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

public class SearchEngineActivity extends Activity {
    private ImageView backButton;

    CheckBox googleCheckBox;

    CheckBox bingCheckBox;

    CheckBox yahooCheckBox;

    CheckBox startpageCheckBox;

    CheckBox duckduckgoCheckBox;

    CheckBox baiduCheckBox;

    CheckBox yandexCheckBox;

    CheckBox duckduckgoLiteCheckBox;

    private RelativeLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.search_engine_setting);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        DownloadHelper.setViewWhiteBackground(titleLayout);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new CloseSearchEngineClickListener(this));
        // The lookups assume the layout holds all eight ids; a missing one gives null, which fails
        // at the styling call.
        googleCheckBox = (CheckBox) findViewById(R.id.google_cb);
        bingCheckBox = (CheckBox) findViewById(R.id.bing_cb);
        yahooCheckBox = (CheckBox) findViewById(R.id.yahoo_cb);
        startpageCheckBox = (CheckBox) findViewById(R.id.startpage_cb);
        duckduckgoCheckBox = (CheckBox) findViewById(R.id.duckduckgo_cb);
        baiduCheckBox = (CheckBox) findViewById(R.id.baidu_cb);
        yandexCheckBox = (CheckBox) findViewById(R.id.yandex_cb);
        duckduckgoLiteCheckBox = (CheckBox) findViewById(R.id.duckduckgolite_cb);
        DownloadHelper.applyCheckBoxStyle(this, googleCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, bingCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, yahooCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, startpageCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, duckduckgoCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, baiduCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, yandexCheckBox);
        DownloadHelper.applyCheckBoxStyle(this, duckduckgoLiteCheckBox);

        // Values 0 to 7 map in order to the boxes as declared, google first and duckduckgoLite
        // last. Any other value, for example 8, leaves all eight boxes unchecked.
        switch (DownloadHelper.getSearchEngine()) {
            case 0:
                googleCheckBox.setChecked(true);
                break;

            case 1:
                bingCheckBox.setChecked(true);
                break;

            case 2:
                yahooCheckBox.setChecked(true);
                break;

            case 3:
                startpageCheckBox.setChecked(true);
                break;

            case 4:
                duckduckgoCheckBox.setChecked(true);
                break;

            case 5:
                baiduCheckBox.setChecked(true);
                break;

            case 6:
                yandexCheckBox.setChecked(true);
                break;

            case 7:
                duckduckgoLiteCheckBox.setChecked(true);
                break;
        }
        // Listeners are attached after the starting box is checked, and setChecked does not fire
        // click listeners in any case.
        googleCheckBox.setOnClickListener(new GoogleEngineClickListener(this));
        bingCheckBox.setOnClickListener(new BingEngineClickListener(this));
        yahooCheckBox.setOnClickListener(new YahooEngineClickListener(this));
        startpageCheckBox.setOnClickListener(new StartPageEngineClickListener(this));
        duckduckgoCheckBox.setOnClickListener(new DuckDuckGoEngineClickListener(this));
        baiduCheckBox.setOnClickListener(new BaiduEngineClickListener(this));
        yandexCheckBox.setOnClickListener(new YandexEngineClickListener(this));
        duckduckgoLiteCheckBox.setOnClickListener(new DuckDuckGoLiteEngineClickListener(this));

    }

    /**
     * Sets all eight boxes to unchecked and checks none, so calling it alone shows no engine as
     * selected.
     */
    public final void uncheckAll() {
        googleCheckBox.setChecked(false);
        bingCheckBox.setChecked(false);
        yahooCheckBox.setChecked(false);
        startpageCheckBox.setChecked(false);
        duckduckgoCheckBox.setChecked(false);
        baiduCheckBox.setChecked(false);
        yandexCheckBox.setChecked(false);
        duckduckgoLiteCheckBox.setChecked(false);
    }

}
