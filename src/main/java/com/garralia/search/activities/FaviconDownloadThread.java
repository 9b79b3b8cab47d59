/*
 * Background thread that downloads an image into a PNG named after the host, under the ijoysoft
 * folder of external storage. It then stores that file's path at the given index of
 * MainActivity.iconPaths, saves the list and refreshes the home page. Any failure, including an
 * out-of-range index, is printed and dropped.
 */
package com.garralia.search.activities;

import com.garralia.search.util.DeviceInfo;
import com.garralia.search.util.DownloadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

final class FaviconDownloadThread extends Thread {

    private final String url;
    private final String fileName;
    private final int index;

    FaviconDownloadThread(MainActivity mainActivity, String url, String host, int index) {
        this.url = url;
        // The host is the file name, so two downloads for the same host write the same file.
        this.fileName = host;
        this.index = index;
    }

    public final void run() {
        File file = new File(DeviceInfo.externalStorageDir + "/ijoysoft/" + fileName + ".png");
        try (InputStream inputStream = new URL(url).openStream(); OutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, which takes the else branch and finishes the
                // download.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    inputStream.close();
                    fileOutputStream.close();
                    DownloadHelper.loadHomePageIcons(MainActivity.iconPaths);
                    // Removing and then adding at one index replaces the entry in place. For
                    // example, index 2 of [a, b, c] gives [a, b, file].
                    MainActivity.iconPaths.remove(index);
                    MainActivity.iconPaths.add(index, file.toString());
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
