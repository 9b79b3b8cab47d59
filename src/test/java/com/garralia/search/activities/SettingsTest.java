package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.privateweb.browser_pro.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings, privacy, search engine, text size and colour screens, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Rebuilt before every test; most state is read back through MainActivity's static fields
     * rather than through this controller.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startApp() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Main menu → Settings: the main screen pauses and the settings screen starts from the intent. */
    private ActivityController<BaseSettingsActivity> openSettings() {
        main.get().findViewById(R.id.menu_button).performClick();
        // The menu is a popup window, so it is found through the application shadow's latest
        // popup, not the activity's view tree.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.settings).performClick();
        // Pausing matches what Android does when another screen opens; the tests call
        // main.resume() before checking that tabs took the new settings.
        main.pause();
        // Robolectric only records started activities, so the recorded intent is used to build and
        // set up the next screen.
        return Robolectric.buildActivity(BaseSettingsActivity.class, nextStarted(main.get(), BaseSettingsActivity.class)).setup();
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        // This takes the intent off the recorded queue; a second call returns the next started
        // activity, not this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Expects an explicit intent; for an implicit one getComponent() would be null.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A row of the settings screen: the settings screen pauses while the sub-screen is up. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<BaseSettingsActivity> from, int row, Class<T> screen) {
        from.get().findViewById(row).performClick();
        from.pause();
        return Robolectric.buildActivity(screen, nextStarted(from.get(), screen)).setup();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private static void back(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The back control must finish the screen rather than just hide views.
        assertTrue(activity.isFinishing());
    }

    private void openSecondTab() {
        main.get().findViewById(R.id.tab_count).performClick();
        main.get().tabsPopup.getContentView().findViewById(R.id.tabs_new).performClick();
        // The app starts with one tab, so a single new tab brings the count to two.
        assertEquals(2, MainActivity.tabIds.size());
    }

    @Test
    public void javascriptImagesAndTextSizeShowOnOpenTabsAfterComingBack() {
        IjoysoftWebView firstTab = MainActivity.currentWebView;
        ActivityController<BaseSettingsActivity> controller = openSettings();
        BaseSettingsActivity settings = controller.get();
        assertTrue(checked(settings, R.id.java_cb));
        assertFalse(checked(settings, R.id.no_pic_cb));
        assertEquals("Normal", ((TextView) settings.findViewById(R.id.text_size)).getText().toString());
        assertEquals("Google", ((TextView) settings.findViewById(R.id.search_engine)).getText().toString());

        settings.findViewById(R.id.java_cb).performClick();
        settings.findViewById(R.id.no_pic_cb).performClick();
        assertFalse(DownloadHelper.isJavaScriptEnabled());
        assertFalse(DownloadHelper.isPicEnabled());

        ActivityController<TextSizeActivity> textSize = open(controller, R.id.text_size_layout, TextSizeActivity.class);
        assertTrue(checked(textSize.get(), R.id.normal_cb));
        textSize.get().findViewById(R.id.smallest_cb).performClick();
        textSize.get().findViewById(R.id.largest_cb).performClick();
        // Only one size box stays checked; choosing largest after smallest clears smallest.
        for (int id : new int[]{R.id.large_cb, R.id.normal_cb, R.id.small_cb, R.id.smallest_cb}) {
            assertFalse(checked(textSize.get(), id));
        }
        assertTrue(checked(textSize.get(), R.id.largest_cb));
        // Largest is stored as 0, and open tabs show it as a text zoom of 200.
        assertEquals(0, DownloadHelper.getTextSize());
        back(textSize.get(), R.id.back);
        // The settings screen refreshes the text size label only on resume.
        controller.resume();
        assertEquals("Largest", ((TextView) settings.findViewById(R.id.text_size)).getText().toString());
        back(settings, R.id.back);

        // Open tabs receive changed settings only once the main screen resumes.
        main.resume();
        WebSettings web = firstTab.settings;
        assertFalse(web.getJavaScriptEnabled());
        assertFalse(web.getLoadsImagesAutomatically());
        assertEquals(200, web.getTextZoom());
        openSecondTab();
        // A tab opened after the change also starts with the stored settings.
        assertFalse(MainActivity.currentWebView.settings.getJavaScriptEnabled());
        assertEquals(200, MainActivity.currentWebView.settings.getTextZoom());
    }

    @Test
    public void windowFlashAndDefaultBrowserBoxes() {
        BaseSettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.window_cb).performClick();
        assertTrue(DownloadHelper.isRememberWindowsEnabled());

        // Without the player the box turns itself off again with a warning.
        settings.findViewById(R.id.enable_flash_cb).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_dialog_adobe_not_installed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(checked(settings, R.id.enable_flash_cb));
        assertEquals(0, DownloadHelper.getFlash());
        // With it installed the box stays on, and the warning says Flash is not supported here.
        PackageInfo player = new PackageInfo();
        // Installing a package with this name is what makes the player count as present.
        player.packageName = "com.adobe.flashplayer";
        shadowOf(settings.getPackageManager()).installPackage(player);
        settings.findViewById(R.id.enable_flash_cb).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set_dialog_adobe_unsupported),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(checked(settings, R.id.enable_flash_cb));
        // A stored value of 1 is what tabs show as PluginState.ON.
        assertEquals(1, DownloadHelper.getFlash());

        settings.findViewById(R.id.default_browser_cb).performClick();
        List<IntentFilter> filters = new ArrayList<IntentFilter>();
        List<ComponentName> components = new ArrayList<ComponentName>();
        // The checkbox registers a preferred activity for this package; the first entry must be
        // MainActivity with an http filter.
        settings.getPackageManager().getPreferredActivities(filters, components, settings.getPackageName());
        assertEquals(MainActivity.class.getName(), components.get(0).getClassName());
        assertTrue(filters.get(0).hasDataScheme("http"));
        back(settings, R.id.back);

        main.resume();
        // With the remember-windows box on, tabs report no support for multiple windows.
        assertFalse(MainActivity.currentWebView.settings.supportMultipleWindows());
        assertEquals(WebSettings.PluginState.ON, MainActivity.currentWebView.settings.getPluginState());
        // "Clear cache on exit" is off: leaving the app clears nothing.
        TabsTest.leaveWithTheBackKey(main);
        assertFalse(shadowOf(MainActivity.currentWebView).wasClearCacheCalled());
    }

    @Test
    public void clearingTheCacheClearsEveryOpenTab() {
        openSecondTab();
        PrivacyActivity privacy = open(openSettings(), R.id.privacy_layout, PrivacyActivity.class).get();
        privacy.findViewById(R.id.cache).performClick();
        // Slots 0 and 1 hold the two open tabs.
        for (int slot : new int[]{0, 1}) {
            assertTrue(shadowOf(MainActivity.webViews[slot]).wasClearCacheCalled());
            // Disk files must be included, not only the in-memory cache.
            assertTrue(shadowOf(MainActivity.webViews[slot]).didClearCacheIncludeDiskFiles());
        }
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyBoxesAndClearingCookies() {
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("http://example.com", "id=1");
        PrivacyActivity privacy = open(openSettings(), R.id.privacy_layout, PrivacyActivity.class).get();

        privacy.findViewById(R.id.cookies).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any work posted to the main looper by the button before the cookie is read.
        ShadowLooper.idleMainLooper();
        // The negative button must leave cookies in place.
        assertEquals("id=1", cookies.getCookie("http://example.com"));
        privacy.findViewById(R.id.cookies).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(cookies.getCookie("http://example.com"));
        assertEquals("Cookies cleared", ShadowToast.getTextOfLatestToast());

        // Clear cache on exit is off by default.
        assertFalse(checked(privacy, R.id.clear_cb));
        privacy.findViewById(R.id.clear_cb).performClick();
        privacy.findViewById(R.id.save_password_cb).performClick();
        privacy.findViewById(R.id.enable_cookies_cb).performClick();
        assertTrue(DownloadHelper.isClearCacheOnExitEnabled());
        assertFalse(DownloadHelper.isSavePasswordEnabled());
        assertFalse(DownloadHelper.isCookiesEnabled());
        back(privacy, R.id.back);

        main.resume();
        // With clear-on-exit enabled, tabs still use their normal cache mode; clearing happens
        // only when the app is left.
        assertNotEquals(WebSettings.LOAD_NO_CACHE, MainActivity.currentWebView.settings.getCacheMode());
        assertFalse(MainActivity.currentWebView.settings.getSavePassword());
        assertFalse(cookies.acceptCookie());
        // The box reads "Clear cache on exit".
        TabsTest.leaveWithTheBackKey(main);
        assertTrue(shadowOf(MainActivity.currentWebView).wasClearCacheCalled());
    }

    @Test
    public void chosenSearchEngineIsUsedByTheMainSearch() {
        ActivityController<BaseSettingsActivity> controller = openSettings();
        BaseSettingsActivity settings = controller.get();
        ActivityController<SearchEngineActivity> engines = open(controller, R.id.search_engine_layout, SearchEngineActivity.class);
        SearchEngineActivity screen = engines.get();
        assertTrue(checked(screen, R.id.google_cb));
        screen.findViewById(R.id.bing_cb).performClick();
        screen.findViewById(R.id.duckduckgo_cb).performClick();
        // Listed in stored-index order, so DuckDuckGo sits at index 4.
        int[] boxes = {R.id.google_cb, R.id.bing_cb, R.id.yahoo_cb, R.id.startpage_cb, R.id.duckduckgo_cb,
                R.id.baidu_cb, R.id.yandex_cb, R.id.duckduckgolite_cb};
        for (int i = 0; i < boxes.length; i++) {
            // Only one engine box stays checked; choosing DuckDuckGo after Bing clears Bing.
            assertEquals(i == 4, checked(screen, boxes[i]));
        }
        assertEquals(4, DownloadHelper.getSearchEngine());
        back(screen, R.id.back);
        controller.resume();
        assertEquals("DuckDuckGo", ((TextView) settings.findViewById(R.id.search_engine)).getText().toString());
        back(settings, R.id.back);

        main.resume();
        MainActivity.urlEdit.setText("robolectric");
        MainActivity.urlEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Text with no scheme becomes a query on the chosen engine.
        assertEquals("https://duckduckgo.com/?q=robolectric", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
    }

    @Test
    public void themeRowOpensTheColourScreen() {
        main.get().findViewById(R.id.more_button).performClick();
        main.get().menuPopup.getContentView().findViewById(R.id.menu_theme).performClick();
        // Choosing the item must close the menu.
        assertFalse(main.get().menuPopup.isShowing());
        ChangColorActivity colours = Robolectric.buildActivity(ChangColorActivity.class,
                nextStarted(main.get(), ChangColorActivity.class)).setup().get();
        GridView grid = (GridView) colours.findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());

        // Position 2 is the third colour; the view argument is null because only the position and
        // id are used.
        grid.performItemClick(null, 2, 2);
        // "ijoysoft_style" stores the palette position.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(colours).getInt("ijoysoft_style", -1));
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.current).getVisibility());
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.current).getVisibility());

        back(colours, R.id.title_back);
        // The palette marks the stored colour again, and the main screen's top bar takes it.
        main.pause().resume();
        // Palette position 2 is shown as style_green on the top bar.
        assertEquals(colours.getColor(R.color.style_green), ((ColorDrawable) MainActivity.topBar.getBackground()).getColor());
        // Built without an intent, so the marked colour can only come from the stored preference.
        colours = Robolectric.buildActivity(ChangColorActivity.class).setup().get();
        grid = (GridView) colours.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.current).getVisibility());

        // The edit button marks the first colour, the default, again and stores it.
        colours.findViewById(R.id.title_edit).performClick();
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.current).getVisibility());
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.current).getVisibility());
        // Edit resets the stored style to position 0.
        assertEquals(0, DownloadHelper.getStyle());
    }

    @Test
    public void linksFromOtherAppsOpenInATab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/from-app"));
        // The manifest's VIEW filter for http must resolve to MainActivity, or links from other
        // apps would not reach it.
        assertEquals(MainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, link).setup();
        assertEquals("http://example.com/from-app", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
        int tabs = MainActivity.tabIds.size();
        // A link arriving while the app is running opens an extra tab rather than replacing the
        // current page.
        started.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/while-running")));
        assertEquals(tabs + 1, MainActivity.tabIds.size());
        assertEquals("https://example.com/while-running", shadowOf(MainActivity.currentWebView).getLastLoadedUrl());
    }

    private static View row(GridView grid, int position) {
        // A null convertView makes the adapter build a fresh row that reflects its current state.
        return grid.getAdapter().getView(position, null, grid);
    }
}
