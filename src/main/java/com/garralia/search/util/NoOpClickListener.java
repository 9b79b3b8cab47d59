/*
 * Dialog button listener whose onClick does nothing; AlertDialog still closes itself.
 */
package com.garralia.search.util;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No Op!
    }

}
