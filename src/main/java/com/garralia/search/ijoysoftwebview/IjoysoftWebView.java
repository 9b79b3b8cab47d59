package com.garralia.search.ijoysoftwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of one tab; settings holds its WebSettings so the menus can change them directly.
 */
public class IjoysoftWebView extends WebView {

    /**
     * Set right after super in both constructors, so it is never null once the view is built.
     */
    public WebSettings settings;

    public IjoysoftWebView(Context context) {
        super(context);
        settings = getSettings();
        // TabListAdapter reads the drawing cache for the tab thumbnails.
        setDrawingCacheEnabled(true);
    }

    /**
     * Used when the view is inflated from a layout; it must repeat the other constructor's setup.
     */
    public IjoysoftWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settings = getSettings();
        setDrawingCacheEnabled(true);
    }
}
