/*
 * Runnable whose run method does nothing, usable wherever a Runnable must be supplied.
 */
package com.garralia.search.activities;

final class NoOpRunnable implements Runnable {
    NoOpRunnable(MainActivity mainActivity) {
    }

    @Override
    public final void run() {
    }
}
