package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.search.util.DeviceInfo;
import com.garralia.search.util.DownloadHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.privateweb.browser_pro.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/** The home panel's shortcut grid: opening, adding, dragging, removing tiles and their icons. */
@RunWith(RobolectricTestRunner.class)
// A phone tall enough to show three rows of tiles below the drop strip.
@Config(qualifiers = "h640dp")
public class HomeShortcutsTest {

    /**
     * The six shortcuts a first start fills, in grid order; position 0 is the app wall.
     */
    private static final List<String> DEFAULTS = Arrays.asList("Top Apps", "Google", "Facebook", "Twitter", "YouTube", "Amazon");

    private MainActivity activity;

    @Before
    public void startApp() {
        // A finger's window is in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // Each test starts from a freshly built activity. The grid state the tests read lives in
        // MainActivity's static fields.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the setup posted, so the grid holds its tiles before any test looks at
        // them.
        idle();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static View tile(int position) {
        // Idles first so a layout posted by a refresh has placed the children.
        idle();
        // getChildAt counts on-screen children, not adapter positions, so the first visible
        // position is subtracted. A cell scrolled off screen gives null.
        return MainActivity.shortcutGridView.getChildAt(position - MainActivity.shortcutGridView.getFirstVisiblePosition());
    }

    /** A finger down and up on the tile. */
    private static void tap(int position) {
        View view = tile(position);
        touch(MotionEvent.ACTION_DOWN, centerX(view), centerY(view));
        touch(MotionEvent.ACTION_UP, centerX(view), centerY(view));
        // The up comes well before the long-press delay, so no drag starts. The idle lets the
        // click handling that follows the up run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    private static float centerX(View view) {
        return view.getLeft() + view.getWidth() / 2f;
    }

    private static float centerY(View view) {
        return view.getTop() + view.getHeight() / 2f;
    }

    /** The picture inside a tile's frame. */
    private static Bitmap thumbnail(int position) {
        // This throws if the image holds anything but a BitmapDrawable. It returns null where that
        // drawable has no bitmap.
        return ((BitmapDrawable) ((ImageView) tile(position).findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    private static String loaded() {
        return shadowOf(MainActivity.currentWebView).getLastLoadedUrl();
    }

    private static List<String> names() {
        List<String> list = new ArrayList<String>();
        DownloadHelper.loadHomePageNames(list);
        return list;
    }

    private static List<String> paths() {
        List<String> list = new ArrayList<String>();
        DownloadHelper.loadHomePagePaths(list);
        return list;
    }

    private static List<String> icons() {
        List<String> list = new ArrayList<String>();
        DownloadHelper.loadHomePageIcons(list);
        return list;
    }

    /** A local port nothing listens on: icon fetches of shortcuts added there fail at once. */
    private static int closedPort() throws Exception {
        // Port 0 asks the system for any free port. Once the socket closes, nothing listens there,
        // so connections are refused at once instead of timing out.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        return socket.getLocalPort();
    }

    /** The grid's last cell opens the add dialog; the name and address are typed and OK tapped. */
    private void addThroughDialog(String name, String address) {
        // The add cell sits one past the last shortcut, so its position equals the number of
        // titles.
        tap(MainActivity.titles.size());
        assertTrue(activity.homepageDialog.isShowing());
        ((EditText) activity.homepageDialog.findViewById(R.id.name)).setText(name);
        ((EditText) activity.homepageDialog.findViewById(R.id.address)).setText(address);
        activity.homepageDialog.findViewById(R.id.OK).performClick();
        idle();
        assertFalse(activity.homepageDialog.isShowing());
    }

    /**
     * MotionEvent.obtain takes the gesture's down time. Keeping it here makes every move and up
     * carry the time of the down that began the gesture.
     */
    private static long downTime;

    private static void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        // Sent straight to the grid in grid coordinates, bypassing any window on top.
        MainActivity.shortcutGridView.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
    }

    /** A finger down at (x, y), held past the long-press delay: the drag starts. */
    private static void hold(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // 1000 ms is longer than the long-press timeout, so the drag has begun by the time this
        // returns.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(View.VISIBLE, MainActivity.dropTargetView.getVisibility());
    }

    /**
     * Holds a tile for the long-press delay, so the drag starts, then moves to (x, y) and lifts;
     * says whether the drop target was lit under the finger.
     */
    private static boolean drag(int position, float x, float y) {
        View view = tile(position);
        // Counted before the drag, so the floating picture shows as exactly one extra window.
        int windows = windows().size();
        touch(MotionEvent.ACTION_DOWN, centerX(view), centerY(view));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The drag shows the drop target, hides the tile and floats its picture in a window.
        assertEquals(View.VISIBLE, MainActivity.dropTargetView.getVisibility());
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(windows + 1, windows().size());
        idle();
        touch(MotionEvent.ACTION_MOVE, x, y);
        // Read before the up, because lifting the finger hides the target.
        boolean targetLit = MainActivity.dropTargetView.isSelected();
        touch(MotionEvent.ACTION_UP, x, y);
        idle();
        assertEquals(View.GONE, MainActivity.dropTargetView.getVisibility());
        assertEquals(windows, windows().size());
        return targetLit;
    }

    /** The windows the activity's window manager holds; a popup just shown is the last. */
    private static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(MainActivity.context.getWindowManager())).getViews();
    }

    private static void assertGrid(List<String> expected) {
        assertEquals(expected, names());
        assertEquals(expected, MainActivity.titles);
        // The one extra adapter item is the add cell after the shortcuts.
        assertEquals(expected.size() + 1, MainActivity.shortcutAdapter.getCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), ((TextView) tile(i).findViewById(R.id.text)).getText().toString());
            // A dragged tile is hidden while it floats. Every tile being visible here shows that
            // no drag left one hidden.
            assertEquals(View.VISIBLE, tile(i).getVisibility());
        }
    }

    @Test
    public void tilesOpenTheirPageTheAppWallAndTheGiftPage() {
        tap(1);
        assertEquals("http://www.google.com", loaded());

        // Tile 0 is the app wall: no page loads and no dialog opens.
        tap(0);
        assertEquals("http://www.google.com", loaded());
        assertNull(activity.homepageDialog);

        // A gift tile loads its page, shows the site in the address bar and loses its gift mark.
        List<String> icons = icons();
        // Index 2 is Facebook among the defaults. The gift asset marks its tile as a gift.
        icons.set(2, "file:///android_asset/gift2.png");
        DownloadHelper.saveHomePageIcons(icons);
        // Makes the grid reread the icons just saved.
        MainActivity.refreshHomePage();
        tap(2);
        assertEquals("http://www.facebook.com", loaded());
        assertEquals("www.facebook.com", MainActivity.urlEdit.getText().toString());
        // After the tap the gift mark is stored as an empty icon.
        assertEquals("", icons().get(2));
    }

    @Test
    public void addTwoShortcutsThenReorderAndRemoveThemByDragging() throws Exception {
        int port = closedPort();
        addThroughDialog("Alpha", "LocalHost:" + port + "/a");
        assertEquals(activity.getString(R.string.add_home_success), ShadowToast.getTextOfLatestToast());
        addThroughDialog("Beta", "localhost:" + port + "/b");
        List<String> expected = new ArrayList<String>(DEFAULTS);
        expected.addAll(Arrays.asList("Alpha", "Beta"));
        assertGrid(expected);
        assertEquals("http://LocalHost:" + port + "/a", paths().get(6));
        // The icon fetch to a closed port fails, so Beta keeps its empty icon.
        assertEquals("", icons().get(7));

        // Alpha (6) dropped on YouTube's cell (4) moves there; the cells between shift right.
        assertFalse(drag(6, centerX(tile(4)), centerY(tile(4))));
        expected = Arrays.asList("Top Apps", "Google", "Facebook", "Twitter", "Alpha", "YouTube", "Amazon", "Beta");
        assertGrid(expected);
        assertEquals("http://LocalHost:" + port + "/a", paths().get(4));
        // The path and icon move together with the name. The three stored lists stay aligned by
        // index.
        assertEquals("http://www.youtube.com", paths().get(5));
        assertEquals("file:///android_asset/youtube.png", icons().get(5));

        // Beta dropped on the drop target is removed from all three lists.
        assertTrue(drag(7, MainActivity.shortcutGridView.getWidth() / 2f, 4));
        expected = Arrays.asList("Top Apps", "Google", "Facebook", "Twitter", "Alpha", "YouTube", "Amazon");
        assertGrid(expected);
        // The removal shortens the names, paths and icons lists alike.
        assertEquals(7, paths().size());
        assertEquals(7, icons().size());
        assertEquals("http://www.amazon.com", paths().get(6));
    }

    @Test
    public void emptyFieldsOrAKnownAddressAddNothing() throws Exception {
        // An address of only spaces counts as empty.
        addThroughDialog("Nameless", " ");
        assertEquals(activity.getString(R.string.input_null), ShadowToast.getTextOfLatestToast());
        addThroughDialog("", "localhost:" + closedPort());
        assertEquals(activity.getString(R.string.input_null), ShadowToast.getTextOfLatestToast());
        // A shortcut to an address already on the grid is not added, even under a new name and
        // without a scheme.
        addThroughDialog("Google again", "www.google.com");
        assertGrid(DEFAULTS);

        // The dialog's close button adds nothing either.
        tap(MainActivity.titles.size());
        ((EditText) activity.homepageDialog.findViewById(R.id.name)).setText("Closed");
        ((EditText) activity.homepageDialog.findViewById(R.id.address)).setText("localhost:1");
        // The close button dismisses the dialog without saving what was typed.
        activity.homepageDialog.findViewById(R.id.close).performClick();
        assertFalse(activity.homepageDialog.isShowing());
        assertGrid(DEFAULTS);
    }

    private static View lastWindow() {
        // Relies on windows() listing the newest window last.
        return windows().get(windows().size() - 1);
    }

    private View openMenuRow(int row) {
        activity.findViewById(R.id.more_button).performClick();
        assertTrue(activity.menuPopup.isShowing());
        return activity.menuPopup.getContentView().findViewById(row);
    }

    @Test
    public void menuAddsTheCurrentPageToHomeOrCancels() throws Exception {
        int port = closedPort();
        // The add popup prefills its address from the current page.
        MainActivity.currentWebView.loadUrl("http://localhost:" + port + "/Page");

        // AD2: the add popup, "home" chosen, adds the page with the typed name.
        openMenuRow(R.id.menu_add_bookmark).performClick();
        assertFalse(activity.menuPopup.isShowing());
        View popup = lastWindow();
        assertEquals("http://localhost:" + port + "/Page", ((EditText) popup.findViewById(R.id.address)).getText().toString());
        popup.findViewById(R.id.radio_home).performClick();
        ((EditText) popup.findViewById(R.id.name)).setText(" My page ");
        popup.findViewById(R.id.OK).performClick();
        idle();
        assertEquals(activity.getString(R.string.add_home_success), ShadowToast.getTextOfLatestToast());
        assertEquals("My page", names().get(6));
        assertEquals("http://localhost:" + port + "/Page", paths().get(6));
        assertEquals("My page", ((TextView) tile(6).findViewById(R.id.text)).getText().toString());
        // The popup dims the activity window; closing it must restore full alpha.
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);

        // AD5: cancel closes the popup and adds nothing.
        MainActivity.currentWebView.loadUrl("http://localhost:" + port + "/other");
        openMenuRow(R.id.menu_add_bookmark).performClick();
        popup = lastWindow();
        popup.findViewById(R.id.radio_home).performClick();
        popup.findViewById(R.id.close).performClick();
        idle();
        // Still six defaults plus the one page added above.
        assertEquals(7, names().size());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0);

        // AD4: the quick row adds the current page under its title and closes the menu.
        openMenuRow(R.id.menu_add_home).performClick();
        idle();
        assertFalse(activity.menuPopup.isShowing());
        assertEquals(activity.getString(R.string.add_home_success), ShadowToast.getTextOfLatestToast());
        assertEquals(8, names().size());
        // The quick row names the shortcut after the web view's title.
        assertEquals(MainActivity.currentWebView.getTitle(), names().get(7));
        assertEquals("http://localhost:" + port + "/other", paths().get(7));
        // Eight shortcuts plus the add cell.
        assertEquals(9, MainActivity.shortcutAdapter.getCount());
    }

    @Test
    public void tilesRenderTheirStoredThumbnails() throws Exception {
        File file = new File(activity.getFilesDir(), "icon.png");
        FileOutputStream out = new FileOutputStream(file);
        // A real 16x16 PNG on disk, so the tile can decode it.
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        DownloadHelper.saveHomePageNames(Arrays.asList("Top Apps", "Google", "Mine", "Bare"));
        DownloadHelper.saveHomePagePaths(Arrays.asList("", "http://www.google.com", "http://mine", "http://bare"));
        // Only three icons for four shortcuts: Bare has no entry and is drawn as having no icon.
        DownloadHelper.saveHomePageIcons(Arrays.asList("file:///android_asset/top_apps.png",
                "file:///android_asset/google.png", file.toString()));
        MainActivity.refreshHomePage();
        idle();

        // Four shortcuts plus the add cell.
        assertEquals(5, MainActivity.shortcutGridView.getCount());
        // Phone screens use the compact tile: a 64dp thumbnail frame.
        float density = activity.getResources().getDisplayMetrics().density;
        // 64dp in pixels, rounded, at the test display's density.
        assertEquals(Math.round(64 * density), tile(1).findViewById(R.id.image_layout).getLayoutParams().width);
        // A default site's asset fills the tile.
        assertTrue(tile(1).findViewById(R.id.image_layout).getBackground() instanceof BitmapDrawable);
        // Asset icons draw as the frame's background, which leaves the image view without a
        // bitmap.
        assertNull(thumbnail(1));
        // Another shortcut's file shows inside the frame.
        assertNotNull(thumbnail(2));
        assertEquals(R.drawable.homepage_item_background,
                shadowOf(tile(2).findViewById(R.id.image_layout).getBackground()).getCreatedFromResId());
        // No icon: the no-picture frame; the last cell: the add image with no title.
        assertEquals(R.drawable.homepage_nopic,
                shadowOf(tile(3).findViewById(R.id.image_layout).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.add_homepage_item_img,
                shadowOf(tile(4).findViewById(R.id.image_layout).getBackground()).getCreatedFromResId());
        assertEquals("", ((TextView) tile(4).findViewById(R.id.text)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void largeScreensUseTheLargeTile() {
        float density = activity.getResources().getDisplayMetrics().density;
        // Under w800dp the tile frame is 96dp wide instead of 64dp.
        assertEquals(Math.round(96 * density), tile(1).findViewById(R.id.image_layout).getLayoutParams().width);
    }

    @Test
    public void gridReloadsFromStorageWhenRefreshedFromAWorkerThread() throws Exception {
        DownloadHelper.saveHomePageNames(Arrays.asList("Top Apps", "News"));
        DownloadHelper.saveHomePagePaths(Arrays.asList("", "http://news.example"));
        DownloadHelper.saveHomePageIcons(Arrays.asList("", ""));
        // The refresh is called off the main thread. The tiles change only once the posted update
        // runs, hence the idle after the join.
        Thread worker = new Thread(new Runnable() {
            public void run() {
                MainActivity.refreshHomePage();
            }
        });
        worker.start();
        // Bounded, so a refresh that never returns fails the test instead of hanging it.
        worker.join(5000);
        idle();
        assertGrid(Arrays.asList("Top Apps", "News"));
        assertEquals(Arrays.asList("", "http://news.example"), MainActivity.urls);
        tap(1);
        assertEquals("http://news.example", loaded());
    }

    @Test
    public void suggestedSitesOpenTheirPageOrTheAppWall() {
        MainActivity.searchIcon.performClick();
        idle();
        ListView list = (ListView) MainActivity.searchPanel;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(DEFAULTS.size(), list.getCount());
        assertEquals("Twitter", ((TextView) list.getChildAt(3)).getText().toString());

        // Position 3 is Twitter, as the row's text above shows.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals("http://www.twitter.com", loaded());
        assertEquals(View.GONE, list.getVisibility());

        // Row 0 is the app wall: it closes the list and loads nothing.
        MainActivity.searchIcon.performClick();
        idle();
        // The app wall row leaves the last loaded page as it was.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("http://www.twitter.com", loaded());
    }

    @Test
    public void firstStartFillsTheDefaultShortcutsOnce() throws Exception {
        assertGrid(DEFAULTS);
        // The fill clears the first-start flag, so it runs only once.
        assertFalse(DownloadHelper.isFirstTimeInApp());
        assertEquals("file:///android_asset/google.png", icons().get(1));
        assertNotNull(((BitmapDrawable) tile(1).findViewById(R.id.image_layout).getBackground()).getBitmap());

        // A later start keeps what the user changed.
        MainActivity.onItemDropped(1);
        idle();
        // A second start must read the stored list, not fill the defaults again.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertGrid(Arrays.asList("Top Apps", "Facebook", "Twitter", "YouTube", "Amazon"));
    }

    @Test
    public void dragNearTheBottomScrollsTheGrid() {
        List<String> many = new ArrayList<String>();
        // Forty tiles are far more than the three rows on screen, so the grid can scroll.
        for (int i = 0; i < 40; i++) {
            many.add("Site " + i);
        }
        DownloadHelper.saveHomePageNames(many);
        DownloadHelper.saveHomePagePaths(many);
        // An empty icons list leaves every tile without a picture.
        DownloadHelper.saveHomePageIcons(new ArrayList<String>());
        MainActivity.refreshHomePage();
        View view = tile(4);
        touch(MotionEvent.ACTION_DOWN, centerX(view), centerY(view));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // A finger 2 px above the grid's bottom edge makes it scroll while dragging.
        touch(MotionEvent.ACTION_MOVE, view.getLeft(), MainActivity.shortcutGridView.getHeight() - 2);
        // Gives the scroll steps time to run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(MainActivity.shortcutGridView.getFirstVisiblePosition() > 0);
        touch(MotionEvent.ACTION_UP, view.getLeft(), MainActivity.shortcutGridView.getHeight() - 2);
        idle();
        assertEquals(View.GONE, MainActivity.dropTargetView.getVisibility());
    }

    /** DG1: a tile held and let go where it was picked up stays. */
    @Test
    public void tileHeldAndLetGoInPlaceStays() {
        View view = tile(3);
        hold(centerX(view), centerY(view));
        touch(MotionEvent.ACTION_UP, centerX(view), centerY(view));
        idle();
        assertGrid(DEFAULTS);
    }

    /** DG1: a touch the system cancels starts no drag; a drag it cancels over the drop target ends, removing nothing. */
    @Test
    public void cancelledTouchOrDragLeavesTheTilesAndNoFloatingPicture() {
        View view = tile(3);
        int windows = windows().size();
        touch(MotionEvent.ACTION_DOWN, centerX(view), centerY(view));
        touch(MotionEvent.ACTION_CANCEL, centerX(view), centerY(view));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, MainActivity.dropTargetView.getVisibility());
        hold(centerX(view), centerY(view));
        touch(MotionEvent.ACTION_MOVE, MainActivity.shortcutGridView.getWidth() / 2f, 4);
        touch(MotionEvent.ACTION_CANCEL, MainActivity.shortcutGridView.getWidth() / 2f, 4);
        idle();
        assertEquals(View.GONE, MainActivity.dropTargetView.getVisibility());
        assertEquals(windows, windows().size());
        assertGrid(DEFAULTS);
    }

    /** DG3: a top-row tile held by its picture and let go after a 2 px move stays. */
    @Test
    public void topRowTileHeldByItsPictureStays() {
        View view = tile(1);
        // The frame's centre is relative to the tile, so adding the tile's top gives a grid
        // coordinate.
        float y = view.getTop() + centerY(view.findViewById(R.id.image_layout));
        hold(centerX(view), y);
        touch(MotionEvent.ACTION_MOVE, centerX(view), y + 2);
        touch(MotionEvent.ACTION_UP, centerX(view), y + 2);
        idle();
        assertGrid(DEFAULTS);
    }

    /** DG4: the tiles the grid scrolls in while a tile is dragged are all shown. */
    @Test
    public void tilesScrolledInDuringADragAreShown() {
        List<String> many = new ArrayList<String>();
        for (int i = 0; i < 40; i++) {
            many.add("Site " + i);
        }
        DownloadHelper.saveHomePageNames(many);
        DownloadHelper.saveHomePagePaths(many);
        // Icons equal to names are paths that point at no file.
        DownloadHelper.saveHomePageIcons(many);
        MainActivity.refreshHomePage();
        GridView grid = MainActivity.shortcutGridView;
        View view = tile(4);
        float x = centerX(view);
        hold(x, centerY(view));
        // The finger at the grid's foot scrolls it a row at a time, then rests in the middle.
        touch(MotionEvent.ACTION_MOVE, x, grid.getHeight() - 2);
        // Runs one task at a time, at most 200, so scrolling stops once position 12 is first. A
        // plain idle would run every step to the end.
        for (int t = 0; t < 200 && grid.getFirstVisiblePosition() < 12; t++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // With the finger back in the middle no further steps are queued, so this idle leaves the
        // first visible position at 12.
        touch(MotionEvent.ACTION_MOVE, x, grid.getHeight() / 2);
        idle();
        assertEquals(12, grid.getFirstVisiblePosition());
        // The dragged tile at position 4 is now above the screen, so every child shown must be
        // visible.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(View.VISIBLE, grid.getChildAt(i).getVisibility());
        }
        touch(MotionEvent.ACTION_UP, x, grid.getHeight() / 2);
        idle();
    }

    @Test
    public void newShortcutGetsItsIconFromTheServerOrKeepsItsPlaceholder() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 binds any free local port; the backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The new shortcut's icon is fetched from this path on its host. Every request gets the
        // same PNG bytes.
        server.createContext("/favicon.ico", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int port = server.getAddress().getPort();
        try {
            addThroughDialog("Served", "localhost:" + port + "/home");
            // The fetch runs on its own thread, outside the main looper, so it is waited for
            // before idling.
            waitForIconThreads();
            idle();
            // The icon is saved under the external storage folder, named after the host and port.
            File icon = new File(DeviceInfo.externalStorageDir + "/ijoysoft/localhost:" + port + ".png");
            assertEquals(icon.toString(), icons().get(6));
            assertEquals(icon.toString(), MainActivity.iconPaths.get(6));
            // The saved file is exactly as long as the body sent.
            assertEquals(body.length, icon.length());
            assertNotNull(thumbnail(6));
        } finally {
            server.stop(0);
        }

        // With nothing answering, the new shortcut keeps its empty placeholder.
        addThroughDialog("Offline", "localhost:" + closedPort() + "/x");
        waitForIconThreads();
        idle();
        assertEquals("", icons().get(7));
        assertEquals(R.drawable.homepage_nopic,
                shadowOf(tile(7).findViewById(R.id.image_layout).getBackground()).getCreatedFromResId());
    }

    private static void waitForIconThreads() throws InterruptedException {
        // Only threads still alive are listed, so a fetch that already ended is not waited on.
        // Each join is bounded at 10 s.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof FaviconDownloadThread) {
                thread.join(10000);
            }
        }
    }
}
