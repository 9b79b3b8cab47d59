/*
 * Handler whose handleMessage passes each message to the base class, then builds a MessageLogger
 * for it.
 */
package com.garralia.search.util;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    @Override
    final public void handleMessage(Message msg) {
        super.handleMessage(msg);
        new MessageLogger(this, msg);
    }

}
