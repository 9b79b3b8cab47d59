/*
 * Holds the device's SDK level and external storage path, both read once when the class is first
 * loaded.
 */
package com.garralia.search.util;

import android.os.Build;
import android.os.Environment;

public final class DeviceInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
}
