package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garralia.search.util.DownloadsProgressTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.privateweb.browser_pro.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

/** Downloads: started from a page or its long-press menu, then listed and managed on the downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private MainActivity main;
    private DownloadManager dm;

    @Before
    public void startApp() {
        // As on a phone used by touch: taps go to the views of a window in touch mode.
        ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        // setup() runs create, start and resume, so currentWebView and its download listener
        // exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric this service records enqueued requests rather than downloading
        // anything.
        dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The page asks to download; the user confirms in the dialog. Returns the kept id. */
    private long downloadFromPage(String url, String mime) {
        // Calling the listener directly stands in for the page; with no disposition, the url and
        // type give the name.
        shadowOf(MainActivity.currentWebView).getDownloadListener().onDownloadStart(url, "UA", null, mime, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Yes enqueues the download; idle lets posted work finish before the id is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return lastKeptId();
    }

    private long lastKeptId() {
        android.content.SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(main);
        // Ids are stored as DownloadlistValue0, 1 and so on; with DownloadListSize 3 the newest is
        // DownloadlistValue2. An empty list reads key -1 and returns the default -1.
        return sp.getLong("DownloadlistValue" + (sp.getInt("DownloadListSize", 0) - 1), -1);
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        // This is the shadow request, which exposes the status, sizes and destination the app set.
        return Shadow.extract(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(id));
    }

    /** What the download service does: the file is written and the row reports its state. */
    private File progress(long id, int status, long bytes, long total) throws Exception {
        ShadowDownloadManager.ShadowRequest r = request(id);
        // Status and sizes are what the screen's progress polling reads back.
        r.setStatus(status);
        r.setBytesSoFar(bytes);
        r.setTotalSize(total);
        File file = new File(r.getDestination().getPath());
        // The real file is sized to bytes, so opening, deleting and size checks find it on disk.
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(bytes);
        }
        return file;
    }

    /** Main menu, then its downloads entry, then the screen that entry starts. */
    private DownloadFileActivity openDownloads() {
        // Each step goes through the real views, as a user's taps would.
        main.findViewById(R.id.menu_button).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.download).performClick();
        // The menu only asks for the screen to start; the test builds that screen from the same
        // intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadFileActivity.class.getName(), started.getComponent().getClassName());
        DownloadFileActivity screen = Robolectric.buildActivity(DownloadFileActivity.class, started).setup().get();
        idle();
        return screen;
    }

    private static void idle() {
        // This runs the main-looper tasks that are due now; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(DownloadFileActivity screen, int position) {
        // Pending adapter changes are laid out first, so the rows read below are current.
        idle();
        ListView list = screen.fileList;
        // A ListView holds children only for shown rows, so the index is made relative to the
        // first one shown.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Presses the confirm button of the screen's latest ConfirmDeleteDialog. */
    private static void confirm() {
        // This takes the latest dialog of any kind; every caller opens the confirm dialog just
        // before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bottom_close).performClick();
        idle();
    }

    @Test
    public void pageDownloadAsksThenQueuesAndKeepsItsIdOnEveryTab() {
        ShadowDownloadManager host = Shadow.extract(dm);
        shadowOf(MainActivity.currentWebView).getDownloadListener().onDownloadStart(
                "http://localhost/files/report.pdf", "UA", null, "application/pdf", 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("report.pdf", shadowOf(dialog).getTitle().toString());
        // The file is not a video, so the play button stays hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // Nothing is queued until the user confirms.
        assertEquals(0, host.getRequestCount());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowDownloadManager.ShadowRequest r = request(lastKeptId());
        assertEquals("report.pdf", r.getTitle().toString());
        assertEquals("http://localhost/files/report.pdf", r.getDescription().toString());
        // The file is saved under the Download folder with the guessed name.
        assertTrue(r.getDestination().getPath().endsWith("/Download/report.pdf"));

        // "No" leaves nothing queued.
        shadowOf(MainActivity.currentWebView).getDownloadListener().onDownloadStart(
                "http://localhost/b.zip", "UA", null, "application/zip", 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // There is still only the one request from the first dialog.
        assertEquals(1, host.getRequestCount());

        // A tab opened later asks the same way, and both ids are kept.
        MainActivity.newTab("about:blank", true);
        long second = downloadFromPage("http://localhost/c.zip", "application/zip");
        assertEquals("c.zip", request(second).getTitle().toString());
        // Ids kept from both tabs count toward the same DownloadListSize.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(main).getInt("DownloadListSize", 0));
    }

    @Test
    public void videoDialogPlaysInAnExternalPlayer() {
        shadowOf(MainActivity.currentWebView).getDownloadListener().onDownloadStart(
                "http://localhost/clip.mp4", "UA", null, "video/mp4", 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.parse("http://localhost/clip.mp4"), play.getData());
        assertEquals("video/mp4", play.getType());
        // Playing a video queues nothing.
        assertEquals(0, ((ShadowDownloadManager) Shadow.extract(dm)).getRequestCount());
    }

    @Test
    public void longPressOnImageOffersDownload() {
        WebView page = MainActivity.currentWebView;
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, "http://localhost/img/cat.png"));
        // Only a down event is sent, with no up, so the finger stays pressed while time passes.
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Two seconds is past the long-press timeout, so the context menu opens.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("http://localhost/img/cat.png", shadowOf(menu).getTitle().toString());
        menu.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("cat.png", request(lastKeptId()).getTitle().toString());
    }

    @Test
    public void screenListsKeptDownloadsNewestFirstOrSaysNone() throws Exception {
        // The screen is opened before anything is kept, so the empty state shows.
        DownloadFileActivity empty = openDownloads();
        assertEquals(View.GONE, empty.fileList.getVisibility());
        assertEquals(View.VISIBLE, empty.noDataText.getVisibility());

        long song = downloadFromPage("http://localhost/song.mp3", "audio/mpeg");
        long doc = downloadFromPage("http://localhost/report.pdf", "application/pdf");
        // This one is queued but never written; the count of 2 below shows it is left out.
        downloadFromPage("http://localhost/never-started.zip", "application/zip");
        // 1572864 bytes is 1.5 × 1048576 and shows as 1.5MB; 2097152 shows as 2.0MB.
        progress(song, DownloadManager.STATUS_SUCCESSFUL, 1572864, 1572864);
        progress(doc, DownloadManager.STATUS_SUCCESSFUL, 2097152, 2097152);
        DownloadFileActivity screen = openDownloads();
        assertEquals(View.VISIBLE, screen.fileList.getVisibility());
        assertEquals(2, screen.fileList.getCount());
        View first = row(screen, 0);
        View second = row(screen, 1);
        // Newest first: report.pdf was kept after song.mp3.
        assertEquals("report.pdf", text(first, R.id.text));
        assertEquals("2.0MB", text(first, R.id.bottom_left_text));
        assertEquals(R.drawable.file_txt, shadowOf(((ImageView) first.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals("song.mp3", text(second, R.id.text));
        assertEquals("1.5MB", text(second, R.id.bottom_left_text));
        assertEquals(R.drawable.file_audio, shadowOf(((ImageView) second.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, first.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.remove).getVisibility());
    }

    /** Runs the main looper until the condition holds; the progress task polls on its own thread. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The wait is bounded at 10 s of real time; each round runs due main-looper work, then
        // sleeps 20 ms so the polling thread can post.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            // This fails only past the deadline, so a slow run still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void runningDownloadShowsProgressUntilDone() throws Exception {
        long id = downloadFromPage("http://localhost/movie.avi", "video/x-msvideo");
        // 524288 of 2097152 bytes shows as 512.0KB/2048.0KB and 25 percent.
        progress(id, DownloadManager.STATUS_RUNNING, 524288, 2097152);
        DownloadFileActivity screen = openDownloads();
        final View row = row(screen, 0);
        await(() -> "512.0KB/2048.0KB".equals(text(row, R.id.bottom_left_text)));
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());
        assertEquals("512.0KB/s", text(row, R.id.bottom_right_text));
        // The remove button shows only while the download runs.
        assertEquals(View.VISIBLE, row.findViewById(R.id.remove).getVisibility());
        assertEquals(R.drawable.file_video, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        // After done, the next poll must hide the bar, the speed and the remove button.
        progress(id, DownloadManager.STATUS_SUCCESSFUL, 2097152, 2097152);
        await(() -> row.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());
        assertEquals("2.0MB", text(row, R.id.bottom_left_text));
        assertEquals(View.GONE, row.findViewById(R.id.bottom_right_text).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.remove).getVisibility());
    }

    @Test
    @Config(shadows = DownloadsProgressTest.KeptCursors.class)
    public void progressIsFollowedWhileTheSizeIsUnknownAndEveryQueryIsClosed() throws Exception {
        // The shadow keeps every cursor opened; clearing it first keeps earlier tests from
        // counting.
        DownloadsProgressTest.KeptCursors.cursors.clear();
        long id = downloadFromPage("http://localhost/movie.avi", "video/x-msvideo");
        // Running, but the server has not told the size yet.
        progress(id, DownloadManager.STATUS_RUNNING, 2048, -1);
        DownloadFileActivity screen = openDownloads();
        final View row = row(screen, 0);
        await(() -> "2.0KB/s".equals(text(row, R.id.bottom_right_text)));
        progress(id, DownloadManager.STATUS_RUNNING, 524288, 2097152);
        await(() -> "512.0KB/2048.0KB".equals(text(row, R.id.bottom_left_text)));
        progress(id, DownloadManager.STATUS_SUCCESSFUL, 2097152, 2097152);
        // This passes only once every cursor the polling opened has been closed.
        await(DownloadsProgressTest.KeptCursors::allClosed);
    }

    @Test
    public void stopAsksThenRemovesTheDownloadAndLaterDeleteHitsTheRightFile() throws Exception {
        long done = downloadFromPage("http://localhost/notes.txt", "text/plain");
        long running = downloadFromPage("http://localhost/big.zip", "application/zip");
        File doneFile = progress(done, DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        progress(running, DownloadManager.STATUS_RUNNING, 524288, 2097152);
        DownloadFileActivity screen = openDownloads();
        // Row 0 is big.zip, the newest download.
        final View row = row(screen, 0);
        // The remove button appears only once a poll marks the row as running.
        await(() -> row.findViewById(R.id.remove).getVisibility() == View.VISIBLE);
        row.findViewById(R.id.remove).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Stop this download?", ((TextView) dialog.findViewById(R.id.center_text)).getText().toString());
        confirm();
        assertFalse(dialog.isShowing());
        // Stopping also removes the request from the download service.
        assertNull(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(running));
        assertEquals(1, screen.fileList.getCount());
        assertEquals("notes.txt", text(row(screen, 0), R.id.text));

        // The list the delete works on is the one shown after the stop.
        screen.fileList.getOnItemLongClickListener().onItemLongClick(screen.fileList, row(screen, 0), 0, 0);
        // The tap that follows the long press checks row 0.
        screen.fileList.performItemClick(row(screen, 0), 0, 0);
        screen.deleteText.performClick();
        confirm();
        assertFalse(doneFile.exists());
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
    }

    private static boolean checked(DownloadFileActivity screen, int position) {
        return ((RadioButton) row(screen, position).findViewById(R.id.radio_btn)).isChecked();
    }

    /** A finger down on the view's middle, held for the given time, then up, sent through its window. */
    private static void press(View view, long millis) {
        int[] at = new int[2];
        // Coordinates are in window space because the events go to the root view.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling while the finger is down lets the long-press timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
        // The 300 ms after the up event lets delayed tap and click callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    private static void tap(View view) {
        // 50 ms stays under the long-press timeout, so this counts as a tap.
        press(view, 50);
    }

    @Test
    public void longPressSelectsRowsTapAndRadioToggleAndDoneLeaves() throws Exception {
        progress(downloadFromPage("http://localhost/a.txt", "text/plain"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        progress(downloadFromPage("http://localhost/b.txt", "text/plain"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        DownloadFileActivity screen = openDownloads();
        // The radio buttons show only in selection mode.
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.radio_btn).getVisibility());
        // A long press enters selection mode and, as the press ends, its tap checks the row.
        screen.fileList.getOnItemLongClickListener().onItemLongClick(screen.fileList, row(screen, 1), 1, 0);
        screen.fileList.performItemClick(row(screen, 1), 1, 0);
        assertEquals(View.VISIBLE, screen.titleOk.getVisibility());
        assertEquals(View.VISIBLE, screen.deleteText.getVisibility());
        assertEquals(View.GONE, screen.clearText.getVisibility());
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.radio_btn).getVisibility());
        assertTrue(checked(screen, 1));
        assertFalse(checked(screen, 0));
        // A radio click and a row tap both toggle: row 0 goes on, row 1 goes off.
        row(screen, 0).findViewById(R.id.radio_btn).performClick();
        screen.fileList.performItemClick(row(screen, 1), 1, 0);
        assertTrue(checked(screen, 0));
        assertFalse(checked(screen, 1));
        assertEquals(java.util.Arrays.asList(0), screen.adapter.getCheckedPositions());
        // In selection mode a tap toggles the row instead of opening the file.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.titleOk.performClick();
        assertEquals(View.GONE, screen.titleOk.getVisibility());
        assertEquals(View.GONE, screen.deleteText.getVisibility());
        assertEquals(View.VISIBLE, screen.clearText.getVisibility());
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.radio_btn).getVisibility());
    }

    @Test
    public void tapOpensTheFileWithAViewerForItsType() throws Exception {
        File file = progress(downloadFromPage("http://localhost/report.pdf", "application/pdf"),
                DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        DownloadFileActivity screen = openDownloads();
        // Outside selection mode, a tap opens the file.
        screen.fileList.performItemClick(row(screen, 0), 0, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The intent carries the file's uri and the row's type, application/pdf.
        assertEquals(Uri.fromFile(file), open.getData());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void deleteRemovesTheCheckedDownloadsAfterConfirming() throws Exception {
        File a = progress(downloadFromPage("http://localhost/a.txt", "text/plain"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        File b = progress(downloadFromPage("http://localhost/b.txt", "text/plain"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        long c = downloadFromPage("http://localhost/c.zip", "application/zip");
        progress(c, DownloadManager.STATUS_RUNNING, 524288, 2097152);
        DownloadFileActivity screen = openDownloads();
        // Newest first: row 0 is c.zip, still running, and row 1 is b.txt.
        screen.fileList.getOnItemLongClickListener().onItemLongClick(screen.fileList, row(screen, 0), 0, 0);
        screen.fileList.performItemClick(row(screen, 0), 0, 0);
        row(screen, 1).findViewById(R.id.radio_btn).performClick();
        screen.deleteText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete the selected downloads?", ((TextView) dialog.findViewById(R.id.center_text)).getText().toString());
        confirm();
        assertFalse(dialog.isShowing());
        // Deleting a running download also drops its request.
        assertNull(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(c));
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, screen.fileList.getCount());
        assertEquals("a.txt", text(row(screen, 0), R.id.text));
        // The checks went with their rows: the row that moved up is not checked, so Delete asks nothing.
        assertFalse(checked(screen, 0));
        screen.deleteText.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.exists());
    }

    @Test
    public void clearAllAfterItsDialogAlsoStopsADownloadScrolledOutOfView() throws Exception {
        long old = downloadFromPage("http://localhost/old.zip", "application/zip");
        progress(old, DownloadManager.STATUS_RUNNING, 524288, 2097152);
        java.util.List<File> files = new java.util.ArrayList<>();
        // Eight later downloads push old.zip to position 8, the bottom of the list.
        for (int n = 0; n < 8; n++) {
            files.add(progress(downloadFromPage("http://localhost/f" + n + ".txt", "text/plain"),
                    DownloadManager.STATUS_SUCCESSFUL, 2048, 2048));
        }
        DownloadFileActivity screen = openDownloads();
        // The oldest download, still running, is below the rows shown, so its row was never bound.
        assertEquals(9, screen.fileList.getCount());
        assertTrue(screen.fileList.getLastVisiblePosition() < 8);
        screen.clearText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Clear all downloads?", ((TextView) dialog.findViewById(R.id.center_text)).getText().toString());
        confirm();
        assertFalse(dialog.isShowing());
        // Clear all reaches the running request even though its row was never shown.
        assertNull(((ShadowDownloadManager) Shadow.extract(dm)).getRequest(old));
        for (File f : files) {
            assertFalse(f.exists());
        }
        assertEquals(View.GONE, screen.fileList.getVisibility());
        assertEquals(View.VISIBLE, screen.noDataText.getVisibility());
        assertEquals(View.GONE, screen.clearText.getVisibility());
        assertEquals(0, screen.adapter.getCount());
        // Both the adapter and the list behind it end up empty.
        assertEquals(0, screen.downloads.size());
    }

    @Test
    public void bottomWindowButtonsAndBack() throws Exception {
        DownloadFileActivity screen = openDownloads();
        // The bar shows as the screen opens; OK leaves it, Close or a touch the views leave hides it.
        assertEquals(View.VISIBLE, screen.bottomWindow.getVisibility());
        tap(screen.findViewById(R.id.ok));
        assertEquals(View.VISIBLE, screen.bottomWindow.getVisibility());
        tap(screen.findViewById(R.id.close));
        assertEquals(View.GONE, screen.bottomWindow.getVisibility());
        // The bar is shown again by hand to test the outside-touch path.
        screen.bottomWindow.setVisibility(View.VISIBLE);
        // noDataText is outside the bar, so a tap on it hides the bar.
        tap(screen.noDataText);
        assertEquals(View.GONE, screen.bottomWindow.getVisibility());

        screen.findViewById(R.id.title_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void imageRowShowsTheGenericFileIcon() throws Exception {
        progress(downloadFromPage("http://localhost/photo.png", "image/png"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        View row = row(openDownloads(), 0);
        assertEquals("photo.png", text(row, R.id.text));
        // Images have no icon of their own and get the generic one.
        assertEquals(R.drawable.file_other, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doneDropsTheChecksSoTheNextDeleteTakesOnlyTheNewPick() throws Exception {
        File song = progress(downloadFromPage("http://localhost/song.mp3", "audio/mpeg"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        File doc = progress(downloadFromPage("http://localhost/report.pdf", "application/pdf"), DownloadManager.STATUS_SUCCESSFUL, 2048, 2048);
        DownloadFileActivity screen = openDownloads();
        // A long press enters selection mode and its release checks the row: report.pdf, then Done.
        press(row(screen, 0), 1000);
        assertTrue(checked(screen, 0));
        // Done leaves selection mode and clears every check.
        tap(screen.titleOk);
        assertEquals(View.GONE, screen.titleOk.getVisibility());
        // Again, picking only song.mp3 this time: report.pdf is no longer checked and is kept.
        press(row(screen, 1), 1000);
        assertTrue(checked(screen, 1));
        // report.pdf is no longer checked, so the checks did not survive Done.
        assertFalse(checked(screen, 0));
        tap(screen.deleteText);
        confirm();
        assertFalse(song.exists());
        assertTrue(doc.exists());
    }
}
