/*
 * Runnable holding one Message; when run, it logs that message's what value followed by a percent
 * sign.
 */
package com.garralia.search.util;

import android.os.Message;
import android.util.Log;

final class MessageLogger implements Runnable {
    private final Message message;

    MessageLogger(MessageHandler handler, Message message) {
        this.message = message;
    }

    @Override
    final public void run() {
        Log.i("devlog-download:", message.what + "%");
    }

}
