package com.garralia.search.activities;

import android.os.Handler;
import android.os.Message;

final class WebMessageHandler extends Handler {

    WebMessageHandler() {
    }

    /**
     * What 1 loads the URL typed into urlEdit; what 3 redraws the web view. Other codes do
     * nothing.
     */
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                MainActivity.currentWebView.loadUrl(MainActivity.urlEdit.getText().toString());
                break;
            case 3:
                MainActivity.currentWebView.invalidate();
                break;
        }
        super.handleMessage(message);
    }
}
