/*
 * Handler that, for each message, starts a new thread that fetches the favicon for the host held
 * in the message's "url" extra.
 */
package com.garralia.search.activities;

import android.os.Handler;
import android.os.Message;

final class FaviconHandler extends Handler {

    FaviconHandler() {
    }

    public final void handleMessage(Message message) {
        new Thread(new FaviconFetchRunnable(this, message.getData().getString("url"))).start();
    }
}
