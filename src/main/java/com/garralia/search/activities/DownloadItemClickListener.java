package com.garralia.search.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;

import com.garralia.search.util.DownloadHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * Handles a tap on a download row. In selection mode the tap toggles the row's check, and
 * otherwise it opens the downloaded file in another app.
 */
final class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    private DownloadFileActivity activity;


    DownloadItemClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectionMode) {
            // getView flips the check of the selected position every time it binds that row, so
            // the tapped row is bound once here and the position is cleared at once; later
            // redraws then leave the check as it is.
            activity.adapter.setSelectedPosition(position);
            activity.adapter.getView(position, view, parent);
            activity.adapter.setSelectedPosition(-1);
        } else {
            // The row's "url" is the local path of the downloaded file.
            String path = (String) ((HashMap) activity.adapter.getItem(position)).get("url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(path)), getMimeType(new File(path).getName()));
            try {
                // When no app opens the type, the failure is only logged and the user sees no
                // message.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("DownloadItemClick", "No app opens " + path, e);
            }
        }
    }

    /**
     * Looks the extension up in the platform's table first; for an unknown extension the type
     * comes from the file-type groups of DownloadHelper.
     */
    private static String getMimeType(String fileName) {
        // lastIndexOf takes the last extension: "a.tar.gz" gives "gz". A name with no dot skips
        // the table.
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileName.substring(dot + 1).toLowerCase(Locale.US));
            if (mimeType != null) {
                return mimeType;
            }
        }
        // Groups 0 to 4 map to broad types. Any other group lets any app offer to open the file.
        switch (DownloadHelper.getFileType(fileName)) {
            case 0:
                return "text/plain";
            case 1:
                return "audio/*";
            case 2:
                return "video/*";
            case 3:
                return "application/vnd.android.package-archive";
            case 4:
                return "image/*";
            default:
                return "*/*";
        }
    }
}
