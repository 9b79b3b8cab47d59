package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DownloadHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.privateweb.browser_pro.R;

/** Tabs: open, switch, close, close all, the tab list, the strip, and the session. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Builds, starts and resumes a fresh MainActivity, which resets the static tab state to one
     * tab.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tapping the tab counter opens the tab popup, and its content view holds the list and the
     * buttons.
     */
    private View popup(MainActivity activity) {
        activity.findViewById(R.id.tab_count).performClick();
        return activity.tabsPopup.getContentView();
    }

    @Test
    public void openSwitchAndCloseTabs() {
        MainActivity activity = start();
        popup(activity).findViewById(R.id.tabs_new).performClick();
        assertEquals(2, MainActivity.tabIds.size());
        assertEquals("2", MainActivity.tabCountView.getText().toString());
        // Tapping New tab also dismisses the popup.
        assertFalse(activity.tabsPopup.isShowing());
        int second = MainActivity.currentTab;
        // With false, the tab opens in the background and the current tab stays the same.
        MainActivity.newTab("http://example.com/third", false);
        assertEquals("a background tab stays behind", second, MainActivity.currentTab);
        // Tab ids are one more than their index in webViews, so this id 3 gives index 2.
        int third = MainActivity.tabIds.get(2) - 1;
        assertEquals("http://example.com/third", shadowOf(MainActivity.webViews[third]).getLastLoadedUrl());

        // Switch from the strip, then from the tab list.
        MainActivity.tabViews[third].performClick();
        assertEquals(third, MainActivity.currentTab);
        assertEquals(MainActivity.webViews[third], MainActivity.currentWebView);
        assertEquals(third + 1, MainActivity.currentWebViewId);
        // The container shows only the current tab's web view, always as child 0.
        assertEquals(MainActivity.currentWebView, MainActivity.webViewContainer.getChildAt(0));
        ListView list = (ListView) popup(activity).findViewById(R.id.tab_list);
        shadowOf(list).performItemClick(0);
        assertEquals(MainActivity.tabIds.get(0) - 1, MainActivity.currentTab);
        assertEquals(View.GONE, MainActivity.tabScrollView.getVisibility());

        // Close the middle tab from the strip: the other two stay.
        int first = MainActivity.currentTab;
        MainActivity.tabViews[second].findViewById(R.id.tab_close).performClick();
        // Closing a tab posts its work to the main looper, so the looper must run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MainActivity.tabIds.size());
        // The closed slot is nulled, not compacted, and the surviving tabs keep their ids.
        assertNull(MainActivity.webViews[second]);
        assertEquals(first + 1, (int) MainActivity.tabIds.get(0));
        assertEquals(third + 1, (int) MainActivity.tabIds.get(1));
        assertEquals(2, MainActivity.tabStripLayout.getChildCount());
        assertEquals("2", MainActivity.tabCountMenuView.getText().toString());
    }

    @Test
    public void closingFromTheListRemovesThatRow() {
        MainActivity activity = start();
        // Seven new tabs plus the starting one make eight tabs.
        for (int i = 0; i < 7; i++) {
            MainActivity.newTab("http://example.com/" + i, true);
        }
        ListView list = (ListView) popup(activity).findViewById(R.id.tab_list);
        // A ListView creates no rows until it has been measured and laid out.
        layout(list);
        // One row per tab, titled with its page; a blank tab reads about:blank.
        assertEquals("about:blank", ((TextView) list.getChildAt(0).findViewById(R.id.pop_list_item_text)).getText().toString());
        // Scrolled down, the row's view is not the row's position.
        list.setSelection(3);
        layout(list);
        assertEquals(3, list.getFirstVisiblePosition());
        // With the first visible position at 3, on-screen child 1 is position 4, so this is the
        // tab that gets closed.
        int closed = MainActivity.tabIds.get(4) - 1;
        list.getChildAt(1).findViewById(R.id.pop_list_item_close).performClick();
        // Advances a second of looper time so any delayed work from the close also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(MainActivity.webViews[closed]);
        // Eight tabs minus the closed one leave seven.
        assertEquals(7, MainActivity.tabIds.size());
        assertFalse(MainActivity.tabIds.contains(closed + 1));
        assertEquals(7, MainActivity.tabAdapter.getCount());
    }

    /**
     * Gives the view a fixed 480 by 300 pixel size, because the test has no window to lay it out.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 300);
    }

    @Test
    public void closeAllLeavesOneTabOnTheHomePage() {
        MainActivity activity = start();
        for (int i = 0; i < 4; i++) {
            MainActivity.newTab("http://example.com/" + i, true);
        }
        // Four new tabs plus the starting one make five.
        assertEquals(5, MainActivity.tabIds.size());
        popup(activity).findViewById(R.id.tabs_close_all).performClick();
        assertEquals(1, MainActivity.tabIds.size());
        assertEquals(MainActivity.homePage, shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
        // Back with no history closes the last tab, which a blank one replaces.
        activity.findViewById(R.id.back_button).performClick();
        assertEquals(1, MainActivity.tabIds.size());
    }

    @Test
    public void sessionIsSavedAndRestoredAcrossStarts() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Remembering open tabs must be on before the save, or the next start opens one blank tab.
        DownloadHelper.setRememberWindowsEnabled(true);
        MainActivity.search("http://example.com/one");
        MainActivity.newTab("http://example.com/two", true);
        // A long press on back saves the session and closes the screen.
        assertTrue(controller.get().findViewById(R.id.back_button).performLongClick());
        assertTrue(controller.get().isFinishing());
        // Takes the old activity through teardown so the next start reads only the saved session.
        controller.pause().stop().destroy();

        start();
        assertEquals(2, MainActivity.tabIds.size());
        // Restored tabs keep the order in which they were opened.
        assertEquals("http://example.com/one", shadowOf(MainActivity.webViews[MainActivity.tabIds.get(0) - 1]).getLastLoadedUrl());
        assertEquals("http://example.com/two", shadowOf(MainActivity.webViews[MainActivity.tabIds.get(1) - 1]).getLastLoadedUrl());
    }

    @Test
    public void longPressReopensTheLastClosedPageOnce() {
        MainActivity activity = start();
        MainActivity.newTab("http://example.com/closed", true);
        // Closing the tab records its page, so the counter's long press can reopen it.
        activity.closeTab(MainActivity.currentTab);
        View counter = activity.findViewById(R.id.tab_count);
        counter.performLongClick();
        assertEquals("http://example.com/closed", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
        int tabs = MainActivity.tabIds.size();
        // The closed page has already been reopened, so a second long press adds no tab.
        counter.performLongClick();
        assertEquals(tabs, MainActivity.tabIds.size());
    }

    @Test
    public void atTheTabLimitNewTabOpensNothingAndKeepsThePage() {
        MainActivity activity = MainScreenTest.startInTouchMode();
        // Together with the starting tab this loop reaches MAX_TABS tabs. Its last pass opens /11,
        // so the check on the page below holds only while MAX_TABS is 12.
        for (int i = 1; i < MainActivity.MAX_TABS; i++) {
            MainActivity.newTab("http://example.com/" + i, true);
        }
        MainScreenTest.tap(MainActivity.tabCountView);
        MainScreenTest.tap(activity.tabsPopup.getContentView().findViewById(R.id.tabs_new));
        assertEquals(MainActivity.MAX_TABS, MainActivity.tabIds.size());
        assertEquals("http://example.com/11", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
    }

    @Test
    public void openTabsAreRememberedOnlyWithTheBoxOnAndSurviveARotation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.newTab("http://example.com/kept", true);
        IjoysoftWebView kept = MainActivity.currentWebView;
        // Copies the current configuration and changes only the orientation and size, so the
        // change looks like a real rotation.
        Configuration rotated = new Configuration(controller.get().getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        rotated.screenWidthDp = 800;
        rotated.screenHeightDp = 400;
        controller.configurationChange(rotated);
        assertEquals(2, MainActivity.tabIds.size());
        // The same web view object survives the rotation, so the tabs were kept and not rebuilt.
        assertEquals(kept, MainActivity.currentWebView);

        // The Back key leaves the app; with the box off the next start has one blank tab.
        leaveWithTheBackKey(controller);
        // This test has not turned on remembering tabs, so the saved session is ignored.
        start();
        assertEquals(1, MainActivity.tabIds.size());
        assertEquals(MainActivity.homePage, shadowOf(MainActivity.currentWebView).getLastLoadedUrl());

        DownloadHelper.setRememberWindowsEnabled(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.newTab("http://example.com/kept", true);
        leaveWithTheBackKey(controller);
        start();
        assertEquals(2, MainActivity.tabIds.size());
        assertEquals("http://example.com/kept", shadowOf(MainActivity.webViews[MainActivity.tabIds.get(1) - 1]).getLastLoadedUrl());
    }

    /**
     * Sends both key down and key up, as a real Back press does. The activity must be finishing
     * before it is torn down.
     */
    static void leaveWithTheBackKey(ActivityController<MainActivity> controller) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
