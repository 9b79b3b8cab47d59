package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Browser;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garralia.search.View.BookmarkPopup;
import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowUiAutomation;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.privateweb.browser_pro.R;

import java.time.Duration;

/** The main screen: address bar, navigation, page modes, the menus, the link menu, share and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Each build points MainActivity's static views at the newest activity.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String loaded() {
        return shadowOf(MainActivity.currentWebView).getLastLoadedUrl();
    }

    private static View moreMenu(MainActivity activity) {
        activity.findViewById(R.id.more_button).performClick();
        return activity.menuPopup.getContentView();
    }

    private static View mainMenu(MainActivity activity) {
        activity.findViewById(R.id.menu_button).performClick();
        // The main menu is found as the latest popup window the application recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** The app as a phone runs it: its windows are in touch mode. */
    static MainActivity startInTouchMode() {
        // Set before the build, so the new window starts in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A finger tap on the middle of the view, delivered to the window that is on top there. */
    static void tap(View view) {
        // Idles first so the view is laid out and its screen position is real.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Screen coordinates let the injected event reach whichever window is on top at that
        // point, such as a popup.
        tapAt(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    static void tapAt(float x, float y) {
        long now = SystemClock.uptimeMillis();
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down and shares its down time, making a single tap.
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Down time 0 for every event; sent straight to the view, bypassing the window.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
    }

    @Test
    public void addressFieldsLoadUrlsOrSearchAndIgnoreAnEmptyField() {
        MainActivity activity = start();
        MainActivity.urlEdit.setText("example.com");
        MainActivity.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.com/", loaded());
        assertEquals("example.com", activity.recentSearches.get(0));
        assertEquals(View.GONE, MainActivity.homePanel.getVisibility());

        // Search terms are encoded; URLs are not.
        MainActivity.secondaryUrlEdit.setText("rock & roll c++");
        activity.findViewById(R.id.secondary_search_button).performClick();
        // Terms are percent-encoded: space becomes %20, & becomes %26 and + becomes %2B.
        assertEquals("https://www.google.com/search?q=rock%20%26%20roll%20c%2B%2B", loaded());
        MainActivity.urlEdit.setText("cats");
        MainActivity.urlEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://www.google.com/search?q=cats", loaded());
        // The key-up of the same press searches no second time.
        MainActivity.urlEdit.setText("dogs");
        // Only the key-down runs the search; this up leaves the cats search as the last load.
        MainActivity.urlEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://www.google.com/search?q=cats", loaded());
        MainActivity.secondaryUrlEdit.setText("owls");
        MainActivity.secondaryUrlEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        MainActivity.secondaryUrlEdit.setText("dogs");
        MainActivity.secondaryUrlEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://www.google.com/search?q=owls", loaded());
        // A keyboard action the fields do not list comes without a key event.
        MainActivity.urlEdit.onEditorAction(EditorInfo.IME_ACTION_NONE);
        MainActivity.secondaryUrlEdit.onEditorAction(EditorInfo.IME_ACTION_NONE);

        MainActivity.urlEdit.setText(" ");
        // A field of only spaces loads nothing.
        MainActivity.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://www.google.com/search?q=owls", loaded());
    }

    @Test
    public void visitedPagesAreSuggestedExceptInIncognito() throws Exception {
        // An empty cursor, so the bookmarks query answers with no rows.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Browser.BOOKMARKS_URI, new RoboCursor());
        MainActivity activity = start();
        // The web view reports the page as loaded, as a real one does when it finishes.
        shadowOf(MainActivity.currentWebView).performSuccessfulPageLoadClientCallbacks();
        MainActivity.search("http://example.com/page");
        shadowOf(Looper.getMainLooper()).idle();
        // Suggestions fill on a background thread. This polls up to 100 times 50 ms, about 5 s.
        for (int i = 0; i < 100 && (MainActivity.urlEdit.getAdapter() == null || MainActivity.urlEdit.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, MainActivity.urlEdit.getAdapter().getCount());
        assertTrue("the bookmarks provider answered", MainActivity.bookmarksAvailable);
        // Both address fields share one suggestions adapter.
        assertEquals(MainActivity.urlEdit.getAdapter(), MainActivity.secondaryUrlEdit.getAdapter());
        View row = MainActivity.urlEdit.getAdapter().getView(0, null, MainActivity.webViewContainer);
        MainActivity.search("http://example.com/other");
        // The row loads its own address, not the page current at the click.
        MainActivity.urlEdit.getOnItemClickListener().onItemClick(null, row, 0, 0);
        assertEquals("http://example.com/page", loaded());

        activity.toggleIncognito();
        // Incognito drops the adapter, and the refresh below must not bring it back.
        assertNull(MainActivity.urlEdit.getAdapter());
        activity.refreshHistory();
        // Leaves time for any background refresh to post its result before the check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MainActivity.urlEdit.getAdapter());
    }

    @Test
    public void focusShowsTheClearIconAndTheButtonReloadsTheHomePage() {
        MainActivity activity = start();
        MainActivity.urlEdit.requestFocus();
        assertEquals(View.VISIBLE, MainActivity.clearIcon.getVisibility());
        assertEquals(View.GONE, MainActivity.searchIcon.getVisibility());
        activity.findViewById(R.id.reload_stop).performClick();
        assertEquals(1, shadowOf(MainActivity.currentWebView).getReloadInvocations());
        moreMenu(activity).findViewById(R.id.menu_reload).performClick();
        // The menu row reloads as well, making a second call, and closes the menu.
        assertEquals(2, shadowOf(MainActivity.currentWebView).getReloadInvocations());
        assertFalse(activity.menuPopup.isShowing());
    }

    @Test
    public void backForwardAndEdgeFlings() {
        MainActivity activity = start();
        MainActivity.newTab("http://example.com/a", true);
        ShadowWebView page = shadowOf(MainActivity.currentWebView);
        page.setCanGoBack(true);
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(1, page.getGoBackInvocations());

        // A fast fling from the left edge to the right goes back too.
        long now = SystemClock.uptimeMillis();
        // From x=2 at the left edge to x=300 in 20 ms: 298 px, about 15 px per ms.
        touch(MainActivity.currentWebView, MotionEvent.ACTION_DOWN, 2, 300, now);
        touch(MainActivity.currentWebView, MotionEvent.ACTION_MOVE, 150, 305, now + 10);
        touch(MainActivity.currentWebView, MotionEvent.ACTION_UP, 300, 310, now + 20);
        assertEquals(2, page.getGoBackInvocations());

        // With no history left, back closes the tab.
        page.setCanGoBack(false);
        activity.findViewById(R.id.back_button).performClick();
        // With no history left, back closes the tab, leaving one.
        assertEquals(1, MainActivity.tabIds.size());
    }

    @Test
    public void topBarHidesWhenThePageScrollsDownAndComesBack() {
        start();
        long now = SystemClock.uptimeMillis();
        touch(MainActivity.currentWebView, MotionEvent.ACTION_DOWN, 200, 500, now);
        // The finger moves up 100 px, so the page scrolls down and the bar starts hiding.
        touch(MainActivity.currentWebView, MotionEvent.ACTION_MOVE, 200, 400, now + 100);
        assertEquals(MainActivity.hideAnimation, MainActivity.topBar.getAnimation());
        // After the animation has run, the bar is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, MainActivity.topBar.getVisibility());
        touch(MainActivity.currentWebView, MotionEvent.ACTION_UP, 200, 400, now + 200);
        touch(MainActivity.currentWebView, MotionEvent.ACTION_DOWN, 200, 400, now + 300);
        touch(MainActivity.currentWebView, MotionEvent.ACTION_MOVE, 200, 500, now + 400);
        assertEquals(MainActivity.showAnimation, MainActivity.topBar.getAnimation());
    }

    @Test
    public void fullScreenNoImagesIncognitoAndClearDataFromTheMenus() {
        MainActivity activity = start();
        MainActivity.newTab("http://example.com/a", true);
        mainMenu(activity).findViewById(R.id.full_screen).performClick();
        assertEquals(View.GONE, MainActivity.topBar.getVisibility());
        assertEquals(View.GONE, MainActivity.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.exitFullScreenButton.getVisibility());
        // It is remembered at the next start; the exit button leaves it.
        activity = start();
        assertEquals(View.GONE, MainActivity.topBar.getVisibility());
        MainActivity.exitFullScreenButton.performClick();
        assertEquals(View.VISIBLE, MainActivity.topBar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());
        assertFalse(DownloadHelper.isFullScreenEnabled());

        MainActivity.newTab("http://example.com/b", true);
        moreMenu(activity).findViewById(R.id.menu_no_image).performClick();
        // Every open web view gets the setting; the array holds null for closed slots.
        for (IjoysoftWebView webView : MainActivity.webViews) {
            if (webView != null) {
                assertFalse(webView.settings.getLoadsImagesAutomatically());
            }
        }
        assertFalse(DownloadHelper.isPicEnabled());

        View incognito = mainMenu(activity).findViewById(R.id.incognito_mode);
        incognito.performClick();
        assertTrue(DownloadHelper.isIncognitoEnabled());
        assertEquals(activity.getString(R.string.open_traceless), ShadowToast.getTextOfLatestToast());
        mainMenu(activity);
        // Reopening the menu shows the stored incognito state on its checkbox.
        assertTrue(((android.widget.CheckBox) incognito.findViewById(R.id.inzognito_cb)).isChecked());

        moreMenu(activity).findViewById(R.id.menu_clear_data).performClick();
        assertTrue(shadowOf(MainActivity.currentWebView).wasClearCacheCalled());
        // Clearing data leaves the history empty.
        assertEquals(0, MainActivity.loadHistory(activity).length);

        moreMenu(activity).findViewById(R.id.menu_downloads).performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mainMenuOpensTabsScreensShareAndExit() {
        MainActivity activity = start();
        mainMenu(activity).findViewById(R.id.new_tab).performClick();
        assertEquals(2, MainActivity.tabIds.size());
        mainMenu(activity).findViewById(R.id.download).performClick();
        assertEquals(DownloadFileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mainMenu(activity).findViewById(R.id.settings).performClick();
        assertEquals(BaseSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        mainMenu(activity).findViewById(R.id.history).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        BookmarkPopup.dismissAll();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        MainActivity.search("http://example.com/shared");
        mainMenu(activity).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps the send intent in a chooser.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://example.com/shared", send.getStringExtra(Intent.EXTRA_TEXT));

        mainMenu(activity).findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
        // Exit saves the open tabs' addresses under "memory" in the preferences.
        assertTrue(MainActivity.preferences.getString("memory", "").contains("http://example.com/shared"));
    }

    @Test
    public void longPressOnALinkOrAnImageOffersItsMenu() {
        MainActivity activity = start();
        MainActivity.search("http://example.com/start");
        int current = MainActivity.currentTab;
        ShadowWebView page = shadowOf(MainActivity.currentWebView);
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://example.com/link"));
        touch(MainActivity.currentWebView, MotionEvent.ACTION_DOWN, 200, 300, SystemClock.uptimeMillis());
        // A 2 s hold passes the long-press timeout, so the link menu opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a background tab", 2, MainActivity.tabIds.size());
        assertEquals(current, MainActivity.currentTab);
        // Tab ids are 1-based, so id - 1 indexes webViews. The current tab stays in front.
        assertEquals("http://example.com/link", shadowOf(MainActivity.webViews[MainActivity.tabIds.get(1) - 1]).getLastLoadedUrl());

        activity.handleLongPress(MainActivity.currentWebView);
        // On a link the neutral button copies the address; on an image it starts a download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://example.com/link", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.handleLongPress(MainActivity.currentWebView);
        // The negative button opens the link in the current tab.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://example.com/link", loaded());

        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://example.com/a.png"));
        activity.handleLongPress(MainActivity.currentWebView);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, ((ShadowDownloadManager) Shadow.extract(manager)).getRequestCount());
    }

    @Test
    public void adAndAppWallRunThroughTheirStandInsAndGoOn() {
        MainActivity activity = start();
        MainActivity.search("http://example.com/kept");
        MainActivity.newTab("http://example.com/second", true);
        moreMenu(activity).findViewById(R.id.menu_app_wall).performClick();
        assertFalse(activity.menuPopup.isShowing());
        moreMenu(activity).findViewById(R.id.menu_gift).performClick();
        // After the ad the tabs are saved and opened again.
        assertFalse(activity.menuPopup.isShowing());
        assertEquals(2, MainActivity.tabIds.size());
        // The first tab, reopened after the saving, loads its kept address again.
        assertEquals("http://example.com/kept", shadowOf(MainActivity.webViews[MainActivity.tabIds.get(0) - 1]).getLastLoadedUrl());
        assertTrue(MainActivity.preferences.getString("memory", "").contains("http://example.com/second"));
    }

    @Test
    public void aTapOnAMoreMenuRowRunsItAndATapOutsideClosesTheMenu() {
        MainActivity activity = startInTouchMode();
        tap(activity.findViewById(R.id.more_button));
        tap(activity.menuPopup.getContentView().findViewById(R.id.menu_no_image));
        assertFalse(DownloadHelper.isPicEnabled());
        assertFalse(activity.menuPopup.isShowing());
        tap(activity.findViewById(R.id.more_button));
        tap(activity.menuPopup.getContentView().findViewById(R.id.menu_traceless));
        assertTrue(DownloadHelper.isIncognitoEnabled());
        tap(activity.findViewById(R.id.more_button));
        // 5 px from the left at mid screen height is outside the menu popup.
        tapAt(5, MainActivity.screenHeight / 2f);
        assertFalse(activity.menuPopup.isShowing());
    }

    @Test
    public void afterGoTheAddressFieldsGiveUpTheFocus() {
        MainActivity activity = startInTouchMode();
        tap(MainActivity.urlEdit);
        assertTrue(MainActivity.urlEdit.hasFocus());
        MainActivity.urlEdit.setText("example.com");
        MainActivity.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertFalse(MainActivity.urlEdit.hasFocus());
        assertEquals(View.GONE, MainActivity.clearIcon.getVisibility());

        MainActivity.newTab(MainActivity.homePage, true);
        tap(MainActivity.secondaryUrlEdit);
        assertTrue(MainActivity.secondaryUrlEdit.hasFocus());
        MainActivity.secondaryUrlEdit.setText("cats");
        MainActivity.secondaryUrlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertFalse(MainActivity.secondaryUrlEdit.hasFocus());
    }

    @Test
    public void modesStoredAsOnShowTheirMoreMenuRowsAsOn() {
        // The modes are stored before the activity starts, so it reads them when it builds the
        // menu.
        DownloadHelper.initPreferences(RuntimeEnvironment.getApplication());
        DownloadHelper.setPicEnabled(false);
        DownloadHelper.setIncognitoEnabled(true);
        View menu = moreMenu(start());
        int blue = RuntimeEnvironment.getApplication().getColor(R.color.style_blue);
        assertEquals(blue, ((TextView) menu.findViewById(R.id.menu_no_image_text)).getCurrentTextColor());
        assertEquals(blue, ((TextView) menu.findViewById(R.id.menu_traceless_text)).getCurrentTextColor());
        assertEquals(R.drawable.no_pic_down_blue, shadowOf(((ImageView) menu.findViewById(R.id.menu_no_image_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.no_trace_down_blue, shadowOf(((ImageView) menu.findViewById(R.id.menu_traceless_icon)).getDrawable()).getCreatedFromResId());
    }
}
