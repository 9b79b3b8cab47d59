/*
 * Loads whatever text the address bar holds into the current web view.
 */
package com.garralia.search.activities;

final class LoadUrlRunnable implements Runnable {
    @Override
    public final void run() {
        MainActivity.currentWebView.loadUrl(MainActivity.urlEdit.getText().toString());
    }
}
