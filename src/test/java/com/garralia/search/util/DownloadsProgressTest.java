package com.garralia.search.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.garralia.search.activities.DownloadFileActivity;
import com.garralia.search.activities.MainActivity;
import com.garralia.search.adapter.DownloadFileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.privateweb.browser_pro.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The poller behind a running download's row. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsProgressTest {

    @Test
    public void pollerStopsWhenTheDownloadIsRemovedElsewhere() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadHelper.startDownload(main, "http://localhost/big.zip", null, "application/zip");
        // startDownload stores the new download's id under the first list key. Here -1 means no id
        // was stored.
        long id = PreferenceManager.getDefaultSharedPreferences(main).getLong("DownloadlistValue0", -1);
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow's request row lets the test set status and sizes that the real
        // DownloadManager would report.
        ShadowDownloadManager.ShadowRequest row = Shadow.extract(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(id));
        row.setStatus(DownloadManager.STATUS_RUNNING);
        // This is 524288 bytes of 2097152, a quarter of the file.
        row.setBytesSoFar(524288);
        row.setTotalSize(2097152);
        // The file on disk gets the same 524288 bytes, so its size agrees with the reported
        // progress.
        try (RandomAccessFile file = new RandomAccessFile(new File(row.getDestination().getPath()), "rw")) {
            file.setLength(524288);
        }
        DownloadFileActivity screen = Robolectric.buildActivity(DownloadFileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadController controller = ((DownloadFileAdapter) ((ListView) screen.findViewById(R.id.file_list))
                .getAdapter()).getDownloadProgress(String.valueOf(id));
        // Before the removal, the poller must be running.
        assertEquals(AsyncTask.Status.RUNNING, controller.task.getStatus());

        // The system's downloads app removes it; the poller finds no row and ends instead of spinning.
        dm.remove(id);
        // The AsyncTask runs off the main thread, so the test waits up to 5 seconds. Every 20 ms
        // it idles the main looper so the task's posted work runs, and it fails rather than hangs.
        long end = System.currentTimeMillis() + 5000;
        while (controller.task.getStatus() != AsyncTask.Status.FINISHED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(AsyncTask.Status.FINISHED, controller.task.getStatus());
    }

    /** The DownloadManager as usual, but it keeps every cursor it hands out, to see that each gets closed. */
    @Implements(DownloadManager.class)
    public static class KeptCursors extends ShadowDownloadManager {
        /**
         * This list is thread-safe because the poller may query from a worker thread while the
         * test reads the list.
         */
        public static final List<Cursor> cursors = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            Cursor cursor = super.query(query);
            cursors.add(cursor);
            return cursor;
        }

        public static boolean allClosed() {
            return cursors.stream().allMatch(Cursor::isClosed);
        }
    }

    @Test
    @Config(shadows = KeptCursors.class)
    public void pollerClosesTheCursorOfEachRun() {
        // The static list outlives each test, so it starts empty here.
        KeptCursors.cursors.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadHelper.startDownload(main, "http://localhost/big.zip", null, "application/zip");
        // The poller is run once by hand. Removing its callbacks stops any rescheduled run from
        // opening more cursors before the count.
        DownloadHelper.progressPoller.run();
        DownloadHelper.handler.removeCallbacks(DownloadHelper.progressPoller);
        assertEquals(1, KeptCursors.cursors.size());
        assertTrue(KeptCursors.allClosed());
    }

    @Test
    public void mailIntentCarriesTheCcAddressAsAList() {
        Intent mail = DownloadHelper.createEmailIntent("to@a.test", "Hi", "Text", "cc@a.test");
        // EXTRA_CC is read as a String array. A plain String extra would come back as null here.
        assertArrayEquals(new String[]{"cc@a.test"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
    }
}
