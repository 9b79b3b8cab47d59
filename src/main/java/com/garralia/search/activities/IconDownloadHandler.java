package com.garralia.search.activities;

import android.os.Handler;
import android.os.Message;

public final class IconDownloadHandler extends Handler {

    /**
     * Reads the "url" extra and arg1 as the id, then starts an icon download for them.
     */
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        String url = message.getData().getString("url");
        int id = message.arg1;
        // addHomeShortcut sends arg1 as the new shortcut's index and "url" as its favicon address.
        MainActivity.downloadIcon(url, id);
    }
}
