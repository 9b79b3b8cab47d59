/*
 * Deletes the checked downloads after confirmation. For each position it reads the row's map,
 * deletes the file on disk or cancels the transfer, and removes the row from the activity's list.
 * If the list ends empty, the title button and list are hidden and the empty text is shown. Every
 * run then clears the checks, redraws the adapter and dismisses the dialog.
 */
package com.garralia.search.activities;

import android.view.View;

import com.garralia.search.util.DownloadHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

final class DeleteDownloadsListener implements View.OnClickListener {

    private DeleteDownloadsClickListener clickListener;
    /**
     * Row indices to delete. The index shift in onClick needs ascending order without duplicates:
     * for example, [1, 3] removes row 1, then removes old row 3 at its new index 2.
     */
    private final List positions;


    DeleteDownloadsListener(DeleteDownloadsClickListener clickListener, List positions) {
        this.clickListener = clickListener;
        this.positions = positions;
    }




    @Override
    public final void onClick(View v) {
        for (int i = 0; i < positions.size(); i++) {
            // Each earlier removal shifts the remaining positions left by one.
            HashMap map = (HashMap) clickListener.activity.downloads.get(
                (Integer) positions.get(i) - i);
            String url = (String) map.get("url");
            String state = (String) map.get("status");
            String id = (String) map.get("id");
            // A status of "0" skips the completion query and deletes the file. Any other status
            // parses id as a long, which throws if id is not numeric.
            if (state.equals("0")) {
                File file = new File(url);
                if (file.exists()) {
                    file.delete();
                }

            } else if (DownloadHelper.isDownloadComplete(clickListener.activity, Long.parseLong(id))) {
                File file = new File(url);
                if (file.exists()) {
                    file.delete();
                }
            } else {
                // A row that is neither status "0" nor complete gets its progress cancelled; this
                // branch deletes no file itself.
                clickListener.activity.adapter.getDownloadProgress(id).cancel();
            }

            clickListener.activity.downloads.remove((int) (Integer) positions.get(i) - i);
        }
        if (clickListener.activity.downloads.size() == 0) {
            clickListener.activity.titleOk.setVisibility(View.GONE);
            clickListener.activity.fileList.setVisibility(View.GONE);
            clickListener.activity.noDataText.setVisibility(View.VISIBLE);
        }
        // The checks are kept by position, so after the removals they would point at other rows.
        clickListener.activity.adapter.checkedItems.clear();
        clickListener.activity.adapter.notifyDataSetChanged();
        clickListener.activity.dialog.dismiss();
    }
}
