package com.garralia.search.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garralia.search.View.draglistview.DragListAdapter;
import com.garralia.search.adapter.SelectableListAdapter;
import com.garralia.search.database.HistoryDatabase;
import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DownloadHelper;
import com.ijoysoft.appwall.HistoryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.privateweb.browser_pro.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

/** History and bookmarks: visits, the side panel, the history/bookmark pages, the add popup, the three editors. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBookmarksTest {

    /**
     * The .test domain is reserved and never resolves, so no real site is reached.
     */
    private static final String A = "http://a.test/", B = "http://b.test/", C = "http://c.test/";

    // ------------------------------------------------------------ helpers: the app's own paths

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HistoryDatabase db() {
        return new HistoryDatabase(RuntimeEnvironment.getApplication());
    }

    /** Loads the URL in the current tab as the WebView would, and waits for the visit to be stored. */
    private static void visit(String url) {
        int before = db().getVisitCount(url);
        loadPage(url);
        // Storing a visit finishes some time after the load, so the count is polled. Reading the
        // count before loading gives the baseline, so a repeat visit waits for its own increment
        // and not for an earlier one.
        waitFor(() -> db().getVisitCount(url) == before + 1);
    }

    private static void loadPage(String url) {
        IjoysoftWebView view = MainActivity.currentWebView;
        view.loadUrl(url);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Robolectric's WebView shadow only records the URL; the client callbacks are called by
        // hand so the app's page-finished path runs as it would on a device.
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Sleeps 10 ms per round without idling the main looper, so the condition has to come
            // true without main-thread work, or the loop gives up after 5 seconds.
            LockSupport.parkNanos(10_000_000L);
        }
        // Checks once more after the loop, so a timeout fails here instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The second menu's "add bookmark" row, then OK in the add popup. */
    private static PopupWindow addBookmark(MainActivity activity, String name, String url) {
        activity.findViewById(R.id.more_button).performClick();
        activity.menuPopup.getContentView().findViewById(R.id.menu_add_bookmark).performClick();
        PopupWindow popup = latestPopup();
        // A null name leaves the popup's prefilled title and address as they are.
        if (name != null) {
            ((EditText) popup.getContentView().findViewById(R.id.name)).setText(name);
            ((EditText) popup.getContentView().findViewById(R.id.address)).setText(url);
        }
        popup.getContentView().findViewById(R.id.OK).performClick();
        return popup;
    }

    private static List<String> lines(String file) throws Exception {
        // One entry per line in the app's files directory.
        return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), file).toPath());
    }

    private static List<String> urls(String[][] rows) {
        String[] urls = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            urls[i] = rows[i][0];
        }
        // The first column of each row is the URL.
        return Arrays.asList(urls);
    }

    private static ListView list(View root, int id) {
        return laidOut(root.findViewById(id));
    }

    private static ListView laidOut(View view) {
        ListView list = (ListView) view;
        idle();
        // The fixed 480x800 size makes the list create child views, which tap and getChildAt need.
        // The idle first applies any posted adapter changes.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String rowText(ListView list, int position, int id) {
        // A null convertView makes the adapter build a fresh row, so this reads adapter data even
        // for rows that are not laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible one. The row must be on screen, or the clicked view is null.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
    }

    private static void confirm() {
        // In these dialogs bottom_close is the button that confirms: the checks after each
        // confirm() expect the rows gone.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close).performClick();
    }

    /** Opens the side panel from the main menu's history item. */
    private static View openPanel(MainActivity activity) {
        activity.findViewById(R.id.menu_button).performClick();
        latestPopup().getContentView().findViewById(R.id.history).performClick();
        idle();
        // After the click the latest popup is the side panel, not the menu.
        return latestPopup().getContentView();
    }

    /** A finger down on the centre of the view's visible part, moved by dx and lifted ms later, sent to its window (in touch mode). */
    private static void touch(View view, float dx, long ms) {
        idle();
        // Clicks and long presses behave differently outside touch mode, so callers must start the
        // activity in touch mode.
        assertTrue(view.isInTouchMode());
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        // Uses the centre of the visible part so a view partly scrolled out still gets the hit.
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 4 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // x moves by dx/4 per event. For example, dx = 250 gives +62.5, +125, +187.5 and +250
            // at the up.
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * i / 4, y, 0));
            // The three gaps after down and the moves add up to ms, so down to up lasts ms. For
            // example, 1000 is long enough for a long press and 50 is a tap. The 500 ms after up
            // lets posted clicks and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 4 ? ms / 4 : 500));
        }
    }

    private static View bookmarkRow(int position) {
        idle();
        // Page view 1 is the bookmark list.
        return ((ListView) MainActivity.context.pageViews.get(1)).getChildAt(position);
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void visitsAreRecordedWithCountAndDayButNotInIncognito() {
        MainActivity activity = start();
        visit(A);
        visit(B);
        visit(A);

        // One row per URL, newest visit first. A's second visit puts it ahead of B.
        assertEquals(Arrays.asList(A, B), urls(MainActivity.loadHistory(activity)));
        assertEquals(A, MainActivity.loadHistory(activity)[0][1]);
        assertEquals(2, db().getVisitCount(A));
        List<?> days = MainActivity.getDayHistories(activity);
        assertEquals(2, ((List<?>) days.get(0)).size());
        // All visits fall on the same day, so the other day lists stay empty.
        assertEquals(0, ((List<?>) days.get(1)).size() + ((List<?>) days.get(2)).size());
        // A has 2 visits and B has 1, so only A qualifies.
        assertEquals(Arrays.asList(A), urls(MainActivity.getOftenHistory(activity)));

        // Incognito from the second menu: the visit leaves no row; after it visits count again.
        View menu = activity.menuPopup.getContentView();
        menu.findViewById(R.id.menu_traceless).performClick();
        assertTrue(DownloadHelper.isIncognitoEnabled());
        // Plain loadPage here, because visit() would wait for a count that incognito never stores.
        loadPage(C);
        menu.findViewById(R.id.menu_traceless).performClick();
        visit(B);
        assertEquals(0, db().getVisitCount(C));
        // B's new visit puts it before A, and C left no row.
        assertEquals(Arrays.asList(B, A), urls(MainActivity.loadHistory(activity)));
        activity.finish();
    }

    @Test
    public void historyKeptInAnOlderSchemaSurvivesTheUpgrade() {
        // The file name must match the helper's database name, or the app opens a fresh empty
        // database.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("historyManager");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // num holds the visit count, so the 3 stored here has to come back as the count after the
        // upgrade.
        old.execSQL("CREATE TABLE history(id INTEGER PRIMARY KEY,url TEXT,title TEXT,time INT,num BIGINT)");
        old.execSQL("INSERT INTO history(url,title,time,num) VALUES(?,?,?,?)", new Object[]{A, "A", System.currentTimeMillis(), 3});
        // The helper is at version 1, so the only stored version it upgrades from (not creates) is below 0.
        old.setVersion(-1);
        old.close();

        MainActivity activity = start();
        assertEquals(Arrays.asList(A), urls(MainActivity.getOftenHistory(activity)));
        assertEquals(3, db().getVisitCount(A));
        assertEquals(1, ((List<?>) MainActivity.getDayHistories(activity).get(0)).size());
        activity.finish();
    }

    @Test
    public void sidePanelShowsBookmarksHistoryByDayAndMostVisitedAndLoadsRows() {
        MainActivity activity = start();
        addBookmark(activity, "Bm", "http://bm.test/");
        visit(A);
        visit(B);
        visit(A);

        // BP1, BP2: bookmarks first; a tap loads the row in the current tab and closes the dimmed panel.
        View panel = openPanel(activity);
        PopupWindow popup = latestPopup();
        // The panel dims the activity window to 0.3 alpha while shown; closing it must restore 1.
        assertEquals(0.3f, activity.getWindow().getAttributes().alpha, 0.01f);
        ListView rows = list(panel, R.id.bookmark_list);
        assertEquals(1, rows.getCount());
        assertEquals("Bm", rowText(rows, 0, R.id.text));
        tap(rows, 0);
        assertEquals("http://bm.test/", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);

        // BP3, BP4: history by day; today holds both pages, newest first.
        panel = openPanel(activity);
        panel.findViewById(R.id.history_layout).performClick();
        panel.findViewById(R.id.yesterday).performClick();
        assertEquals(0, list(panel, R.id.bookmark_list).getCount());
        panel.findViewById(R.id.title_back).performClick();
        panel.findViewById(R.id.today).performClick();
        rows = list(panel, R.id.bookmark_list);
        assertEquals(2, rows.getCount());
        assertEquals(B, rowText(rows, 1, R.id.url));
        tap(rows, 1);
        assertEquals(B, shadowOf(MainActivity.currentWebView).getLastLoadedUrl());

        // BP5: most visited holds the page seen twice only.
        panel = openPanel(activity);
        panel.findViewById(R.id.near_history_layout).performClick();
        rows = list(panel, R.id.bookmark_list);
        assertEquals(1, rows.getCount());
        tap(rows, 0);
        assertEquals(A, shadowOf(MainActivity.currentWebView).getLastLoadedUrl());

        // BP6: each view's edit button opens its editor and closes the panel.
        openPanel(activity).findViewById(R.id.title_edit).performClick();
        assertEquals(BookMarkEditActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        panel = openPanel(activity);
        panel.findViewById(R.id.history_layout).performClick();
        panel.findViewById(R.id.today).performClick();
        panel.findViewById(R.id.title_edit).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(1, HistoryActivity.position);
        panel = openPanel(activity);
        panel.findViewById(R.id.near_history_layout).performClick();
        panel.findViewById(R.id.title_edit).performClick();
        assertEquals(CommonHistoryActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(latestPopup().isShowing());

        // BP7: back, and a touch outside, close it.
        panel = openPanel(activity);
        panel.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        panel.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(latestPopup().isShowing());
        panel = openPanel(activity);
        // x 2000 lies outside the 480 px panel.
        panel.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 2000, 10, 0));
        assertFalse(latestPopup().isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01f);
        activity.finish();
    }

    @Test
    public void historyBookmarkPagesSwitchLoadSelectDeleteClearAndClose() throws Exception {
        MainActivity activity = start();
        addBookmark(activity, "One", "http://one.test/");
        addBookmark(activity, "Two", "http://two.test/");
        visit(A);
        visit(B);

        // HB1: the loading dialog shows while the pages are built; they open on the bookmarks.
        activity.findViewById(R.id.history_button).performClick();
        // The loading dialog has been shown and already dismissed by the time the click returns.
        assertFalse(activity.loadingDialog.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.loadingDialog));
        View pages = latestPopup().getContentView();
        // Page 1 is bookmarks and page 0 is history.
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        // HB2: a tab, then a swipe, switch pages.
        pages.findViewById(R.id.history_tab).performClick();
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        assertEquals("History", ((TextView) pages.findViewById(R.id.title_text)).getText().toString());
        MainActivity.viewPager.setCurrentItem(1);
        assertEquals("Bookmarks", ((TextView) pages.findViewById(R.id.title_text)).getText().toString());
        // HB3: a bookmark tap loads it and closes the pages.
        ListView bookmarks = laidOut(activity.pageViews.get(1));
        // Bookmarks keep insertion order, so row 1 is "Two".
        tap(bookmarks, 1);
        assertEquals("http://two.test/", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
        assertFalse(latestPopup().isShowing());

        // HB4: a long press selects; taps check rows, swiping and the other tab are off.
        activity.findViewById(R.id.history_button).performClick();
        pages = latestPopup().getContentView();
        pages.findViewById(R.id.history_tab).performClick();
        ListView history = laidOut(activity.pageViews.get(0));
        // The long press only enters selection mode; the tap that follows checks row 0 (B, the
        // newest), which is the row deleted below.
        history.getOnItemLongClickListener().onItemLongClick(history, null, 0, 0);
        tap(history, 0);
        assertTrue(MainActivity.selectionMode);
        assertFalse(MainActivity.bookmarkTab.isEnabled());
        // A false return means the pager takes no swipes while selecting.
        assertFalse(MainActivity.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals(View.VISIBLE, MainActivity.titleOk.getVisibility());
        // HB6: delete the checked row (B, the newest) after the confirm dialog.
        pages.findViewById(R.id.history_bookmark_bottom_delete).performClick();
        confirm();
        assertEquals(0, db().getVisitCount(B));
        assertEquals(Arrays.asList(A), urls(MainActivity.loadHistory(activity)));
        SelectableListAdapter historyAdapter = (SelectableListAdapter) history.getAdapter();
        assertEquals(1, historyAdapter.getCount());
        assertEquals(0, historyAdapter.getCheckedPositions().size());
        MainActivity.titleOk.performClick();
        assertTrue(MainActivity.bookmarkTab.isEnabled());
        tap(history, 0);
        assertEquals(A, shadowOf(MainActivity.currentWebView).getLastLoadedUrl());

        // HB7: delete a checked bookmark.
        activity.findViewById(R.id.history_button).performClick();
        pages = latestPopup().getContentView();
        bookmarks = laidOut(activity.pageViews.get(1));
        bookmarks.getOnItemLongClickListener().onItemLongClick(bookmarks, null, 0, 0);
        tap(bookmarks, 0);
        pages.findViewById(R.id.history_bookmark_bottom_delete).performClick();
        confirm();
        // Titles and URLs live in two line files whose lines pair up by index.
        assertEquals(Arrays.asList("Two"), lines("bookmarks"));
        assertEquals(Arrays.asList("http://two.test/"), lines("bookurl"));
        SelectableListAdapter bookmarkAdapter = (SelectableListAdapter) bookmarks.getAdapter();
        assertEquals(0, bookmarkAdapter.getCheckedPositions().size());
        // HB5: Done leaves selection mode and drops the checks; a tap loads again.
        tap(bookmarks, 0);
        assertEquals(1, bookmarkAdapter.getCheckedPositions().size());
        MainActivity.titleOk.performClick();
        assertFalse(MainActivity.selectionMode);
        assertEquals(0, bookmarkAdapter.getCheckedPositions().size());

        // HB8: clear all history; HB9: close.
        pages.findViewById(R.id.history_tab).performClick();
        pages.findViewById(R.id.history_bookmark_bottom_delete_all).performClick();
        confirm();
        assertEquals(0, MainActivity.loadHistory(activity).length);
        pages.findViewById(R.id.title_back).performClick();
        assertFalse(latestPopup().isShowing());
        activity.finish();
    }

    @Test
    public void addPopupBookmarksTheCurrentPageAndRefusesAnEmptyField() throws Exception {
        MainActivity activity = start();
        visit(A);

        // Prefilled with the page's title and address; OK stores it in both files and the arrays.
        PopupWindow popup = addBookmark(activity, null, null);
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList(A), lines("bookmarks"));
        assertEquals(Arrays.asList(A), lines("bookurl"));
        // A null name keeps the prefilled fields, so the stored entry comes from the page itself.
        assertEquals(A, MainActivity.getBookmarks()[0][0]);

        // A name of spaces, or no address: input_null, nothing added.
        addBookmark(activity, "  ", B);
        assertEquals("Name and address cannot be empty", ShadowToast.getTextOfLatestToast());
        addBookmark(activity, "B", "");
        assertEquals(Arrays.asList(A), lines("bookurl"));
        // The arrays have free slots past the used ones; slot 1 staying null means nothing was
        // added.
        assertEquals(null, MainActivity.bookmarkUrls[1]);
        activity.finish();
    }

    @Test
    public void bookmarkEditorListsChecksDeletesReordersRenamesAndRefreshes() throws Exception {
        MainActivity activity = start();
        for (String name : new String[]{"a", "b", "c"}) {
            addBookmark(activity, name, "http://" + name + ".test/");
        }
        // Indexes 3 to 99 add 97 more, 100 in all. That is more than fits 800 px, and n99 at the
        // end shows that a rename rewrites the whole file, not just the rows on screen.
        for (int i = 3; i < 100; i++) {
            MainActivity.addFavorite("n" + i, "http://n" + i + ".test/");
        }
        // BE1: the panel's edit button opens the editor on all bookmarks.
        openPanel(activity).findViewById(R.id.title_edit).performClick();
        BookMarkEditActivity editor = Robolectric.buildActivity(BookMarkEditActivity.class, nextStarted(activity)).setup().get();
        ListView rows = list(editor.getWindow().getDecorView(), R.id.DragListView);
        assertEquals(100, rows.getCount());

        // BE5: a tap on a row renames it; all 100 bookmarks stay.
        tap(rows, 2);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("C2");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Both files must keep 100 lines, so the rename neither drops nor duplicates entries.
        assertEquals(100, lines("bookmarks").size());
        assertEquals(100, lines("bookurl").size());
        assertEquals("C2", lines("bookmarks").get(2));
        assertEquals("http://n99.test/", MainActivity.bookmarkUrls[99]);
        assertEquals("C2", rowText(rows, 2, R.id.drag_list_item_text));

        // BE4: drag row a by its handle below row b; the files follow the new order.
        View handle = rows.getChildAt(0).findViewById(R.id.drag_list_item_image);
        Rect grip = new Rect();
        // The drawing rect is in the handle's own coordinates. The next line moves it into the
        // list's, which is where the events are sent.
        handle.getDrawingRect(grip);
        rows.offsetDescendantRectToMyCoords(handle, grip);
        // Five pixels into row 1 puts the drop point just below row b's top.
        int x = grip.centerX(), y = grip.centerY(), below = rows.getChildAt(1).getTop() + 5;
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, below, 0));
        // Idles between move and up so the drag's posted updates run before the drop.
        idle();
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, below, 0));
        idle();
        assertEquals(Arrays.asList("b", "a", "C2"), lines("bookmarks").subList(0, 3));
        assertEquals(Arrays.asList("http://b.test/", "http://a.test/"), lines("bookurl").subList(0, 2));
        assertEquals("a", rowText(rows, 1, R.id.drag_list_item_text));

        // BE2, BE3: check row a, delete it after the confirm dialog; select all checks the rest.
        laidOut(rows);
        rows.getChildAt(1).findViewById(R.id.check_del).performClick();
        editor.findViewById(R.id.delete).performClick();
        confirm();
        assertEquals(Arrays.asList("b", "C2"), lines("bookmarks").subList(0, 2));
        assertEquals(99, rows.getCount());
        CheckBox all = (CheckBox) editor.findViewById(R.id.all);
        all.performClick();
        assertTrue(all.isChecked());
        assertFalse(((List<?>) ((DragListAdapter) rows.getAdapter()).getCheckedStates()).contains(false));

        // BE6: closing reloads the main screen's bookmarks.
        MainActivity.bookmarkTitles[0] = null;
        editor.findViewById(R.id.title_back).performClick();
        assertTrue(editor.isFinishing());
        assertEquals("b", MainActivity.bookmarkTitles[0]);
        activity.finish();
    }

    @Test
    public void historyScreenDeletesTheCheckedRowsOfItsDay() {
        MainActivity activity = start();
        visit(A);
        visit(B);
        // Two visits from earlier days, stored as RecordVisitTask stores one.
        for (int days : new int[]{10, 20}) {
            HistoryItem item = new HistoryItem();
            item.setUrl("http://old" + days + ".test/");
            item.setTitle("old");
            // 86400000 ms is one day, so 10 and 20 days back both fall in the earlier list.
            item.setTime(System.currentTimeMillis() - days * 86400000L);
            item.setVisitCount(1);
            db().addEntry(item);
        }

        // HS1: the panel's "earlier" list opens in the history screen.
        View panel = openPanel(activity);
        panel.findViewById(R.id.history_layout).performClick();
        panel.findViewById(R.id.earlier).performClick();
        panel.findViewById(R.id.title_edit).performClick();
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class, nextStarted(activity)).setup().get();
        ListView rows = list(screen.getWindow().getDecorView(), R.id.ListView);
        assertEquals(2, rows.getCount());

        // HS2: select all checks every row, again unchecks them.
        CheckBox all = (CheckBox) screen.findViewById(R.id.all);
        all.performClick();
        assertTrue(all.isChecked());
        all.performClick();
        assertFalse(all.isChecked());
        // HS3: the checked row of this day is deleted, not the row at that index of all history.
        rows.getChildAt(1).findViewById(R.id.check_del).performClick();
        screen.findViewById(R.id.delete).performClick();
        confirm();
        // Earlier holds old10 then old20, so checked row 1 is old20. If the index were applied to
        // all history (B, A, old10, old20), A would have gone instead.
        assertEquals(Arrays.asList(B, A, "http://old10.test/"), urls(MainActivity.loadHistory(activity)));
        assertEquals(1, rows.getAdapter().getCount());

        // HS4: close.
        screen.findViewById(R.id.title_back).performClick();
        assertTrue(screen.isFinishing());
        activity.finish();
    }

    @Test
    public void commonHistoryScreenRemovesCheckedPagesFromMostVisited() {
        MainActivity activity = start();
        // Counts are A 3, B 2, C 1. Only pages with at least two visits are listed as most
        // visited, so C is left out and there are 2 rows.
        for (String url : new String[]{A, A, A, B, B, C}) {
            visit(url);
        }

        // CH1: the most visited pages, most visits first.
        View panel = openPanel(activity);
        panel.findViewById(R.id.near_history_layout).performClick();
        panel.findViewById(R.id.title_edit).performClick();
        CommonHistoryActivity screen = Robolectric.buildActivity(CommonHistoryActivity.class, nextStarted(activity)).setup().get();
        ListView rows = list(screen.getWindow().getDecorView(), R.id.ListView);
        assertEquals(2, rows.getCount());
        assertEquals(B, rowText(rows, 1, R.id.url));

        // CH2, CH3: select all then none; the checked row leaves the list, its history row stays.
        CheckBox all = (CheckBox) screen.findViewById(R.id.all);
        all.performClick();
        assertTrue(all.isChecked());
        all.performClick();
        rows.getChildAt(1).findViewById(R.id.check_del).performClick();
        screen.findViewById(R.id.delete).performClick();
        confirm();
        assertEquals(Arrays.asList(A), urls(MainActivity.getOftenHistory(activity)));
        assertEquals(1, rows.getAdapter().getCount());
        // Removing from most visited leaves all three history rows.
        assertEquals(3, MainActivity.loadHistory(activity).length);

        // CH4: close.
        screen.findViewById(R.id.title_back).performClick();
        assertTrue(screen.isFinishing());
        activity.finish();
    }

    @Test
    public void commonHistoryRemovesTheTickedRowThoughCountsChangeMeanwhile() {
        // touch() asserts touch mode, so this test starts through the touch-mode helper.
        MainActivity activity = MainScreenTest.startInTouchMode();
        for (String url : new String[]{A, A, A, B, B}) {
            visit(url);
        }
        View panel = openPanel(activity);
        panel.findViewById(R.id.near_history_layout).performClick();
        panel.findViewById(R.id.title_edit).performClick();
        CommonHistoryActivity screen = Robolectric.buildActivity(CommonHistoryActivity.class, nextStarted(activity)).setup().get();
        idle();
        ListView rows = (ListView) screen.findViewById(R.id.ListView);
        assertEquals(B, rowText(rows, 1, R.id.url));
        // CH3: B, shown second, is visited twice more (a page finishing behind) and now leads; ticking it removes B.
        visit(B);
        visit(B);
        touch(rows.getChildAt(1).findViewById(R.id.check_del), 0, 50);
        touch(screen.findViewById(R.id.delete), 0, 50);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close), 0, 50);
        assertEquals(Arrays.asList(A), urls(MainActivity.getOftenHistory(activity)));
        activity.finish();
    }

    @Test
    public void pagesReopenedAfterASelectionOpenTheTappedRow() {
        MainActivity activity = MainScreenTest.startInTouchMode();
        addBookmark(activity, "One", "http://one.test/");
        addBookmark(activity, "Two", "http://two.test/");
        // HB3: a long press selects; closed by the back arrow, then by the Back key, the pages open out of it.
        for (int row = 0; row < 2; row++) {
            activity.findViewById(R.id.history_button).performClick();
            // 1000 ms is held long enough to count as a long press; the 50 ms touch below is a
            // tap.
            touch(bookmarkRow(row), 0, 1000);
            View pages = latestPopup().getContentView();
            if (row == 0) {
                touch(pages.findViewById(R.id.title_back), 0, 50);
            } else {
                // Back is sent as a down and up pair, as a key press arrives.
                pages.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                pages.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            assertFalse(latestPopup().isShowing());
            activity.findViewById(R.id.history_button).performClick();
            touch(bookmarkRow(row), 0, 50);
            assertEquals(row == 0 ? "http://one.test/" : "http://two.test/", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
            assertFalse(latestPopup().isShowing());
        }
        activity.finish();
    }

    @Test
    public void bookmarkAndHomeTileKeepTheAddressCase() throws Exception {
        MainActivity activity = MainScreenTest.startInTouchMode();
        // Mixed case in path, query and value shows whether any part gets lowercased on the way to
        // storage.
        String url = "http://localhost:1/Docs/ReadMe.HTML?ID=AbC";
        // AD1-AD3: the add popup's bookmark and the home grid's add dialog store the address as typed.
        addBookmark(activity, "Doc", url);
        assertEquals(Arrays.asList(url), lines("bookurl"));
        GridView grid = MainActivity.shortcutGridView;
        // The add tile comes after the last shortcut, at index titles.size(); scrolling there lets
        // it be laid out.
        grid.setSelection(MainActivity.titles.size());
        idle();
        // The grid child index is shifted by the first visible position.
        touch(grid.getChildAt(MainActivity.titles.size() - grid.getFirstVisiblePosition()), 0, 50);
        ((EditText) activity.homepageDialog.findViewById(R.id.name)).setText("Doc");
        ((EditText) activity.homepageDialog.findViewById(R.id.address)).setText(url);
        touch(activity.homepageDialog.findViewById(R.id.OK), 0, 50);
        assertEquals(url, MainActivity.urls.get(MainActivity.urls.size() - 1));
        activity.finish();
    }

    private static int[] headers() {
        View[] views = {MainActivity.historyTab, MainActivity.historyTabImage, MainActivity.bookmarkTab, MainActivity.bookmarkTabImage};
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            // Even indexes read the tab backgrounds and odd ones the tab images. Resource ids are
            // compared as they are, not against fixed drawables.
            ids[i] = shadowOf(i % 2 == 0 ? views[i].getBackground() : ((ImageView) views[i]).getDrawable()).getCreatedFromResId();
        }
        return ids;
    }

    @Test
    public void headersMarkTheShownPageWhetherTappedOrSwiped() {
        MainActivity activity = MainScreenTest.startInTouchMode();
        // HB2: the pages open on the bookmarks, marked so by the layout; a swipe and a tap mark a page alike.
        activity.findViewById(R.id.history_button).performClick();
        int[] bookmarks = headers();
        // A positive dx drags right, which shows page 0; the -250 below returns to page 1.
        touch(MainActivity.viewPager, 250, 100);
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
        int[] swiped = headers();
        touch(MainActivity.historyTab, 0, 50);
        // A tap on the history tab must mark the header the same way the swipe did.
        assertArrayEquals(swiped, headers());
        touch(MainActivity.viewPager, -250, 100);
        assertEquals(1, MainActivity.viewPager.getCurrentItem());
        assertArrayEquals(bookmarks, headers());
        activity.finish();
    }
}
