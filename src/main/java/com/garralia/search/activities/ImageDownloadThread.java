/*
 * Background thread that downloads an image into a PNG under the ijoysoft folder of external
 * storage and makes it the last entry of MainActivity.iconPaths. The list is reloaded from
 * storage, its final path replaced, saved back, and the home page refreshed. Errors, including an
 * empty list, are printed and dropped.
 */
package com.garralia.search.activities;

import com.garralia.search.util.DeviceInfo;
import com.garralia.search.util.DownloadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class ImageDownloadThread extends Thread {

    private final String url;
    private final String fileName;

    ImageDownloadThread(MainActivity mainActivity, String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public final void run() {
        File file = new File(DeviceInfo.externalStorageDir + "/ijoysoft/" + fileName + ".png");
        try (InputStream inputStream = new URL(url).openStream(); OutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                // A read of -1 marks the end of the stream and goes to the else branch.
                int read = inputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    inputStream.close();
                    fileOutputStream.close();
                    DownloadHelper.loadHomePageIcons(MainActivity.iconPaths);
                    // Removing the last element and then appending keeps the size the same. For
                    // example, [a, b, c] becomes [a, b, file].
                    MainActivity.iconPaths.remove(MainActivity.iconPaths.size() - 1);
                    MainActivity.iconPaths.add(file.toString());
                    DownloadHelper.saveHomePageIcons(MainActivity.iconPaths);
                    MainActivity.refreshHomePage();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
