package com.garralia.search.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.tracker.AnalyticsTracker;
import com.garralia.search.Dialog.AddHomepageDialog;
import com.garralia.search.Dialog.MyViewPager;
import com.garralia.search.Dialog.TextDialog;
import com.garralia.search.View.DragGridView;
import com.garralia.search.View.MainMenuPopup;
import com.garralia.search.View.draglistview.AddBookmarkPopup;
import com.garralia.search.adapter.HomePagerAdapter;
import com.garralia.search.adapter.HomepageAdapter;
import com.garralia.search.adapter.TabListAdapter;
import com.garralia.search.callback.BrowserGestureListener;
import com.garralia.search.callback.DownloadDialogHelper;
import com.garralia.search.database.HistoryDatabase;
import com.garralia.search.ijoysoftwebview.IjoysoftWebView;
import com.garralia.search.util.DeviceInfo;
import com.garralia.search.util.DownloadHelper;
import com.garralia.search.util.UrlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.privateweb.browser_pro.R;

/**
 * The browser's main screen: the address bar, the tab strip and the tabs popup, the web views of
 * the tabs, the home panel with its shortcut grid, and the menus. The listener classes of this
 * package reach its state through the static members below.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    /** At most this many tabs are open; SaveTabsRunnable saves the URLs of all of them. */
    static final int MAX_TABS = 12;
    /** Search prefixes in the order BaseSettingsActivity names the engines. */
    private static final String[] SEARCH_ENGINES = {
            "https://www.google.com/search?q=", "https://www.bing.com/search?q=",
            "https://search.yahoo.com/search?p=", "https://www.startpage.com/do/search?query=",
            "https://duckduckgo.com/?q=", "https://www.baidu.com/s?wd=",
            "https://yandex.com/search/?text=", "https://lite.duckduckgo.com/lite/?q="};
    /** The home shortcuts of a first start; tile 0 is the app wall. */
    private static final String[] DEFAULT_TITLES = {"Top Apps", "Google", "Facebook", "Twitter", "YouTube", "Amazon"};
    /**
     * This runs parallel by index to DEFAULT_TITLES and DEFAULT_ICONS. The empty URL at index 0
     * belongs to the app wall tile, which onItemDropped never removes.
     */
    private static final String[] DEFAULT_URLS = {"", "http://www.google.com", "http://www.facebook.com",
            "http://www.twitter.com", "http://www.youtube.com", "http://www.amazon.com"};
    private static final String[] DEFAULT_ICONS = {"top_apps", "google", "facebook", "twitter", "youtube", "amazon"};
    /**
     * Joins tab URLs in the "memory" preference. resetTabs splits on it through Pattern.quote,
     * because | and $ are regex metacharacters.
     */
    static final String SESSION_SEPARATOR = "|$|SEPARATOR|$|";

    public static MainActivity context;
    public static String homePage = "about:blank";
    private static Handler uiHandler;

    // Screen
    static int screenWidth;
    static int screenHeight;
    public static boolean isPhone;
    public static boolean isLargeScreen;
    public static boolean smallScreen;

    // Tabs: one slot per tab; a null web view marks a free slot
    public static IjoysoftWebView[] webViews = new IjoysoftWebView[MAX_TABS];
    static View[] tabViews = new View[MAX_TABS];
    /**
     * Each slot holds a one-element array with the tab's URL. It is null while the slot is free or
     * after its tab closes.
     */
    static String[][] tabUrls = new String[MAX_TABS][1];
    /** Ids of the open web views (slot + 1) in strip order. */
    public static List<Integer> tabIds = new ArrayList<Integer>();
    private static List<IjoysoftWebView> openTabs = new ArrayList<IjoysoftWebView>();
    /**
     * currentTab is a slot index. currentWebViewId is that slot + 1, the id the web view carries.
     */
    public static int currentTab;
    public static IjoysoftWebView currentWebView;
    static View currentTabView;
    public static int currentWebViewId;
    public static int tabCount;
    static int clickCount;
    static TabListAdapter tabAdapter;
    static HorizontalScrollView tabScrollView;
    static LinearLayout tabStripLayout;
    static TextView tabCountView;
    static TextView tabCountMenuView;

    // Screen parts
    public static View rootView;
    public static View topBar;
    static View bottomBar;
    static boolean bottomBarEnabled = true;
    static View contentLayout;
    static ViewGroup webViewContainer;
    static View animationLayout;
    static View homePanel;
    static View exitFullScreenButton;
    static View menuView;
    static View searchPanel;
    static View searchIcon;
    static View clearIcon;
    public static View dropTargetView;
    public static Animation showAnimation;
    public static Animation hideAnimation;
    public static int longPressState;
    static AutoCompleteTextView urlEdit;
    static AutoCompleteTextView secondaryUrlEdit;
    static int suggestionPadding;
    static CookieManager cookieManager;
    static SharedPreferences preferences;
    static SharedPreferences.Editor preferencesEditor;

    // Home shortcuts
    static List<String> titles = new ArrayList<String>();
    static List<String> iconPaths = new ArrayList<String>();
    public static List<String> urls = new ArrayList<String>();
    static HomepageAdapter shortcutAdapter;
    static DragGridView shortcutGridView;

    // Bookmarks, in the files "bookmarks" (titles) and "bookurl" (URLs), line n with line n
    static String[] bookmarkTitles = new String[100];
    /**
     * A null URL ends the list. saveBookmarks and deleteBookmark stop at the first one, so entries
     * are kept packed from index 0, 100 at most.
     */
    static String[] bookmarkUrls = new String[100];
    static int editedBookmarkIndex;

    // History
    static HistoryDatabase historyDbHelper;
    static String[] historyColumns;
    static Uri bookmarksUri;
    static boolean bookmarksAvailable;
    static Handler historyHandler;
    /**
     * This starts empty, and loadHistory replaces it with rows sorted newest first.
     */
    static String[][] pageHistory = new String[0][2];

    // The history and bookmark pages
    static MyViewPager viewPager;
    static RelativeLayout historyTab;
    static RelativeLayout bookmarkTab;
    static ImageView historyTabImage;
    static ImageView bookmarkTabImage;
    static TextView titleOk;
    static boolean selectionMode;

    List<String> recentSearches = new ArrayList<String>();
    String[][] siteLinks;
    PopupWindow menuPopup;
    PopupWindow tabsPopup;
    PopupWindow popupWindow;
    TextDialog confirmDialog;
    Dialog loadingDialog;
    List<View> pageViews;
    HomePagerAdapter pagerAdapter;
    View noHistoryView;
    View noBookmarkView;
    AddHomepageDialog homepageDialog;
    AddBookmarkPopup addBookmarkPopup;
    Handler scrollHandler;
    Runnable scrollRunnable;
    private MainMenuPopup mainMenu;
    private FullScreenClickListener fullScreenListener;
    private TracelessClickListener tracelessListener;
    private List suggestionRows = new ArrayList();
    private Handler iconHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every settings reader goes through DownloadHelper's preferences, so they come first.
        DownloadHelper.initPreferences(this);
        context = this;
        // This handler is bound to the main looper, so refreshHomePage can be called from any
        // thread.
        uiHandler = new Handler(Looper.getMainLooper());
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        cookieManager = CookieManager.getInstance();
        historyDbHelper = new HistoryDatabase(this);
        historyHandler = new SuggestionHandler(this, suggestionRows);
        // Created on the UI thread, so icon messages are handled there.
        iconHandler = new IconDownloadHandler();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // The smallest side in dp. For example, 1200 px at density 2.0 is 600 dp and counts as a
        // large screen.
        isLargeScreen = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density >= 600;
        isPhone = !isLargeScreen;
        smallScreen = isPhone;

        rootView = getLayoutInflater().inflate(R.layout.activity_main, null);
        setContentView(rootView);
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        contentLayout = findViewById(R.id.content_layout);
        webViewContainer = (ViewGroup) findViewById(R.id.web_view_container);
        animationLayout = findViewById(R.id.animation_layout);
        homePanel = findViewById(R.id.home_panel);
        searchPanel = findViewById(R.id.search_panel);
        searchIcon = findViewById(R.id.search_icon);
        clearIcon = findViewById(R.id.clear_icon);
        dropTargetView = findViewById(R.id.drop_target);
        exitFullScreenButton = findViewById(R.id.exit_full_screen);
        tabScrollView = (HorizontalScrollView) findViewById(R.id.tab_scroll);
        tabStripLayout = (LinearLayout) findViewById(R.id.tab_strip);
        tabCountView = (TextView) findViewById(R.id.tab_count);
        menuView = findViewById(R.id.menu_button);
        // Slides in from 100 px above in 300 ms; hideAnimation runs the reverse.
        showAnimation = new TranslateAnimation(0, 0, -100, 0);
        showAnimation.setDuration(300);
        showAnimation.setAnimationListener(new ShowOnAnimationStartListener(this));
        hideAnimation = new TranslateAnimation(0, 0, 0, -100);
        hideAnimation.setDuration(300);
        hideAnimation.setAnimationListener(new HideOnAnimationEndListener(this));

        urlEdit = (AutoCompleteTextView) findViewById(R.id.url_edit);
        secondaryUrlEdit = (AutoCompleteTextView) findViewById(R.id.secondary_url_edit);
        suggestionPadding = urlEdit.getPaddingLeft();
        urlEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        urlEdit.setOnKeyListener(new SearchKeyListener(this));
        urlEdit.setOnClickListener(new SearchBoxClickListener(this));
        urlEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        urlEdit.setOnItemClickListener(new SearchSuggestionClickListener(this));
        secondaryUrlEdit.setOnEditorActionListener(new SecondarySearchEditorActionListener(this));
        secondaryUrlEdit.setOnKeyListener(new SecondarySearchKeyListener(this));
        secondaryUrlEdit.setOnClickListener(new SecondarySearchBoxClickListener(this));
        secondaryUrlEdit.setOnFocusChangeListener(new SecondarySearchFocusChangeListener(this));
        secondaryUrlEdit.setOnItemClickListener(new SecondarySearchSuggestionClickListener(this));
        findViewById(R.id.secondary_search_button).setOnClickListener(new SecondarySearchButtonClickListener(this));
        findViewById(R.id.reload_stop).setOnClickListener(new ReloadStopClickListener(this));
        searchIcon.setOnClickListener(this);
        ((ListView) searchPanel).setOnItemClickListener(new SuggestionItemClickListener(this));
        View back = findViewById(R.id.back_button);
        back.setOnClickListener(new BackButtonClickListener(this));
        back.setOnLongClickListener(new ExitLongClickListener(this));
        findViewById(R.id.forward_button).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.history_button).setOnClickListener(this);
        menuView.setOnClickListener(this);
        findViewById(R.id.more_button).setOnClickListener(this);
        tabCountView.setOnClickListener(this);
        tabCountView.setOnLongClickListener(new RestoreLastPageLongClickListener(this));
        exitFullScreenButton.setOnClickListener(this);

        // This must run before toggleFullScreen at the end of onCreate, which calls the listener
        // created here.
        buildMoreMenu();
        // This sets tabAdapter and tabCountMenuView. updateTabCounts needs both once resetTabs
        // opens tabs.
        buildTabsPopup();
        mainMenu = new MainMenuPopup();
        loadingDialog = new ProgressDialog(this);

        // The shortcut grid: first start fills it with the default shortcuts, once.
        if (DownloadHelper.isFirstTimeInApp()) {
            List<String> icons = new ArrayList<String>();
            for (String name : DEFAULT_ICONS) {
                icons.add("file:///android_asset/" + name + ".png");
            }
            DownloadHelper.saveHomePageNames(new ArrayList<String>(Arrays.asList(DEFAULT_TITLES)));
            DownloadHelper.saveHomePagePaths(new ArrayList<String>(Arrays.asList(DEFAULT_URLS)));
            DownloadHelper.saveHomePageIcons(icons);
            DownloadHelper.markFirstTimeDone(false);
        }
        shortcutGridView = (DragGridView) findViewById(R.id.shortcut_grid);
        shortcutAdapter = new HomepageAdapter(this, isPhone);
        shortcutGridView.setOnItemClickListener(new ShortcutItemClickListener(this));
        shortcutGridView.setMoveListener(new ShortcutMoveListener(this));
        // Run directly rather than posted, so the grid is filled before onCreate returns.
        new RefreshListRunnable().run();

        loadBookmarks(this);
        refreshHistory();
        // Without "Remember open windows" a start opens one blank tab.
        if (!DownloadHelper.isRememberWindowsEnabled()) {
            // commit writes at once, so resetTabs below reads the default "" and opens one blank
            // tab.
            preferencesEditor.remove("memory").commit();
        }
        // The saved tabs open first. A link in the launch intent then adds one more tab in front
        // of them.
        resetTabs();
        openLink(getIntent());
        if (DownloadHelper.isFullScreenEnabled()) {
            // The stored flag says full screen; the toggle reads it, so it is cleared first.
            DownloadHelper.setFullScreenEnabled(false);
            toggleFullScreen();
        }
    }

    /** The second menu ("more"): one row per action, built from its own layout. */
    private void buildMoreMenu() {
        View menu = getLayoutInflater().inflate(R.layout.more_menu, null);
        menu.findViewById(R.id.menu_add_bookmark).setOnClickListener(new AddBookmarkClickListener(this));
        menu.findViewById(R.id.menu_add_home).setOnClickListener(new AddHomeShortcutClickListener(this));
        menu.findViewById(R.id.menu_reload).setOnClickListener(new ReloadDialogClickListener(this));
        ImageView noImageIcon = (ImageView) menu.findViewById(R.id.menu_no_image_icon);
        TextView noImageText = (TextView) menu.findViewById(R.id.menu_no_image_text);
        ImageView tracelessIcon = (ImageView) menu.findViewById(R.id.menu_traceless_icon);
        TextView tracelessText = (TextView) menu.findViewById(R.id.menu_traceless_text);
        menu.findViewById(R.id.menu_no_image).setOnClickListener(new ToggleImagesClickListener(this, noImageIcon, noImageText));
        tracelessListener = new TracelessClickListener(this, tracelessIcon, tracelessText);
        menu.findViewById(R.id.menu_traceless).setOnClickListener(tracelessListener);
        fullScreenListener = new FullScreenClickListener(this, (ImageView) menu.findViewById(R.id.menu_full_screen_icon));
        menu.findViewById(R.id.menu_full_screen).setOnClickListener(fullScreenListener);
        // A mode stored as on shows its row's "on" look from the start.
        if (!DownloadHelper.isPicEnabled()) {
            DownloadHelper.applyNoPicStyle(this, noImageIcon, noImageText);
        }
        if (DownloadHelper.isIncognitoEnabled()) {
            DownloadHelper.applyNoTraceStyle(this, tracelessIcon, tracelessText);
        }
        menu.findViewById(R.id.menu_clear_data).setOnClickListener(new ClearDataClickListener(this));
        menu.findViewById(R.id.menu_downloads).setOnClickListener(new DownloadClickListener(this));
        menu.findViewById(R.id.menu_theme).setOnClickListener(new MenuActionClickListener(this));
        menu.findViewById(R.id.menu_app_wall).setOnClickListener(new AppWallClickListener(this));
        menu.findViewById(R.id.menu_gift).setOnClickListener(new ShowAdClickListener(this));
        menu.findViewById(R.id.menu_close).setOnClickListener(new DismissClickListener(this));
        menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable lets a touch outside the popup dismiss it.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setTouchInterceptor(new DismissOnTouchListener(this));
    }

    /** The tabs popup: the list of open tabs with a new-tab, a close-all and a close button. */
    private void buildTabsPopup() {
        View view = getLayoutInflater().inflate(R.layout.tabs_popup, null);
        ListView list = (ListView) view.findViewById(R.id.tab_list);
        tabAdapter = new TabListAdapter(this, list, null, openTabs);
        tabAdapter.setTabListener(new ItemRemovalAnimator(this, list));
        list.setAdapter(tabAdapter);
        list.setOnItemClickListener(new TabItemClickListener(this));
        tabCountMenuView = (TextView) view.findViewById(R.id.tabs_count);
        view.findViewById(R.id.tabs_new).setOnClickListener(new TabsPopupNewTabClickListener(this));
        view.findViewById(R.id.tabs_close_all).setOnClickListener(new CloseAllClickListener(this));
        view.findViewById(R.id.tabs_close).setOnClickListener(new TabsPopupCloseClickListener(this));
        tabsPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tabsPopup.setBackgroundDrawable(new BitmapDrawable());
        tabsPopup.setOnDismissListener(new TabsPopupDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_button:
                mainMenu.show(this);
                break;
            case R.id.more_button:
                // Placed at the top right, 8 px from the edge, just below the top bar.
                menuPopup.showAtLocation(rootView, android.view.Gravity.RIGHT | android.view.Gravity.TOP, 8, getTopBarHeight());
                break;
            case R.id.tab_count:
                tabScrollView.setVisibility(View.VISIBLE);
                tabAdapter.notifyDataSetChanged();
                // Opens from the bottom, just above the bottom bar.
                tabsPopup.showAtLocation(rootView, android.view.Gravity.BOTTOM, 0, bottomBar.getHeight());
                break;
            case R.id.history_button:
                // HistoryBookmarkClickListener dismisses the loading dialog once the pages are built.
                loadingDialog.show();
                new HistoryBookmarkClickListener(this).onClick(view);
                break;
            case R.id.search_icon:
                showSuggestedSites();
                break;
            case R.id.exit_full_screen:
                toggleFullScreen();
                break;
            default:
                break;
        }
    }

    /** Shows the suggested sites (the home shortcuts) in the search panel; row 0 is the app wall. */
    private void showSuggestedSites() {
        // Row i matches list item i: [i][0] is the URL and [i][1] the title.
        siteLinks = new String[titles.size()][2];
        for (int i = 0; i < titles.size(); i++) {
            siteLinks[i][0] = urls.get(i);
            siteLinks[i][1] = titles.get(i);
        }
        ((ListView) searchPanel).setAdapter(new android.widget.ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, titles));
        searchPanel.setVisibility(View.VISIBLE);
    }

    void hideSearchBar() {
        searchPanel.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------- tabs

    /** Opens a blank tab showing the home panel; the argument is not used (callers pass -1). */
    public void openNewTab(int index) {
        // homePage, so showPage shows the home panel instead of the blank page.
        newTab(homePage, true);
    }

    /**
     * -1 opens a new tab, as the new-tab button does; the grid passes its tapped tile first, which
     * needs nothing here because the tile's page loads in the current tab.
     */
    void setCurrentTab(int position) {
        if (position == -1) {
            openNewTab(position);
        }
    }

    /**
     * Opens the URL in a new tab; in the foreground it becomes the current tab. With all slots in
     * use no tab opens and the current page stays.
     */
    static void newTab(String url, boolean foreground) {
        // Takes the lowest free slot. With slots 0 and 2 in use, the new tab gets slot 1 and id 2.
        int slot = 0;
        while (slot < MAX_TABS && webViews[slot] != null) {
            slot++;
        }
        if (slot == MAX_TABS) {
            return;
        }
        IjoysoftWebView webView = new IjoysoftWebView(context);
        // The id is slot + 1. tabIds, switchTab(int, View) and closeWebView turn it back into a
        // slot by subtracting 1.
        webView.setId(slot + 1);
        webView.setWebViewClient(new PageLoadClient());
        webView.setDownloadListener(new DownloadDialogHelper(context));
        // The gesture detector is kept in the tag, and onTouch reads it back. Any view given this
        // activity as touch listener needs one there.
        webView.setTag(new GestureDetector(context, new BrowserGestureListener(webView, context, true)));
        webView.setOnTouchListener(context);
        webViews[slot] = webView;
        applyWebSettings(webView);
        View tabView = context.getLayoutInflater().inflate(R.layout.tab_strip_item, tabStripLayout, false);
        tabView.setOnClickListener(new TabStripClickListener(slot));
        tabView.findViewById(R.id.tab_close).setOnClickListener(new TabStripClickListener(slot));
        tabViews[slot] = tabView;
        tabStripLayout.addView(tabView);
        // Strip order is the order tabs were opened. removeTabRecord falls back to the previous
        // entry.
        tabIds.add(slot + 1);
        openTabs.add(webView);
        tabUrls[slot][0] = url;
        webView.loadUrl(url);
        updateTabCounts();
        // A background tab still becomes current when no tab is, as for the first tab resetTabs
        // opens.
        if (foreground || currentWebView == null) {
            switchTab(slot, true);
        } else {
            setTabTitle(slot, url);
        }
    }

    /** Makes the tab in the slot current and shows its page (or the home panel). */
    public static void switchTab(int slot, boolean show) {
        // A free slot is ignored and the current tab stays.
        if (webViews[slot] == null) {
            return;
        }
        currentTab = slot;
        currentWebView = webViews[slot];
        currentWebViewId = slot + 1;
        currentTabView = tabViews[slot];
        for (int i = 0; i < MAX_TABS; i++) {
            if (tabViews[i] != null) {
                tabViews[i].setSelected(i == slot);
            }
        }
        if (show) {
            // Only the current web view is attached. The others stay alive off screen.
            webViewContainer.removeAllViews();
            webViewContainer.addView(currentWebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPage(tabUrls[slot][0]);
    }

    /** The tab list passes the web view id of the row (its slot + 1). */
    void switchTab(int tabId, View clicked) {
        switchTab(tabId - 1, true);
    }

    /** The home panel stands in for the home page; any other page shows the web view. */
    static void showPage(String url) {
        // The home panel shows for a null URL or for homePage, and the address bar is then left
        // empty.
        boolean home = url == null || url.equals(homePage);
        homePanel.setVisibility(home ? View.VISIBLE : View.GONE);
        urlEdit.setText(home ? "" : url);
    }

    /** Closes the tab in the slot at once (the strip's close button, back with no history, close all). */
    void closeTab(int slot) {
        // Calls the listener's end step directly, so nothing animates.
        new RemoveViewAnimationListener(this, slot).onAnimationEnd(null);
    }

    /** Called by the tab list once its row has slid out; the flag says no rows are left. */
    public void closeWebView(int webViewId, boolean noTabsLeft) {
        new RemoveTabAnimationListener(this, webViewId - 1, noTabsLeft).onAnimationEnd(null);
    }

    /**
     * Forgets the tab in the slot: its id, its list row and its URL, which is kept as the page a long
     * press on the tab counter reopens. Another tab becomes current; the last tab is replaced by a
     * blank one. The caller then frees the slot's web view.
     */
    static void removeTabRecord(int slot) {
        // A negative position means the slot is not open, for example when the same tab is closed
        // a second time.
        int position = tabIds.indexOf(slot + 1);
        if (position < 0) {
            return;
        }
        tabIds.remove(position);
        openTabs.remove(webViews[slot]);
        // Only a page other than homePage replaces the stored "oldPage".
        if (tabUrls[slot][0] != null && !tabUrls[slot][0].equals(homePage)) {
            preferencesEditor.putString("oldPage", tabUrls[slot][0]);
            preferencesEditor.commit();
        }
        tabUrls[slot][0] = null;
        // webViews[slot] is still set here, so the replacement tab takes another slot. Closing the
        // only tab, in slot 0, opens the new one in slot 1.
        if (tabIds.isEmpty()) {
            currentWebView = null;
            newTab(homePage, true);
        } else if (slot == currentTab) {
            // The tab before it in strip order becomes current. With ids [1, 3, 4], closing id 3
            // selects id 1, and closing the first entry selects the new first.
            switchTab(tabIds.get(Math.max(0, position - 1)) - 1, true);
        }
        updateTabCounts();
    }

    private static void updateTabCounts() {
        tabCountView.setText(String.valueOf(tabIds.size()));
        tabCountMenuView.setText(String.valueOf(tabIds.size()));
        // Both counters and the list always show the same count, the size of tabIds.
        tabAdapter.notifyDataSetChanged();
    }

    static void setTabTitle(int slot, String title) {
        if (tabViews[slot] != null) {
            ((TextView) tabViews[slot].findViewById(R.id.tab_title)).setText(title);
        }
    }

    /** An edge fling to the right goes back in the tab's history, to the left forward. */
    public static void swipeRight(IjoysoftWebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public static void swipeLeft(IjoysoftWebView webView) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /** Saves the URLs of the open tabs in the preference "memory". */
    static void saveSession() {
        new SaveTabsRunnable(context).run();
    }

    /** Closes every tab and opens the ones saved in "memory" again, or one blank tab. */
    void resetTabs() {
        String memory = preferences.getString("memory", "");
        for (int slot = 0; slot < MAX_TABS; slot++) {
            if (webViews[slot] != null) {
                webViews[slot].destroy();
            }
            webViews[slot] = null;
            tabViews[slot] = null;
            tabUrls[slot][0] = null;
        }
        tabStripLayout.removeAllViews();
        webViewContainer.removeAllViews();
        tabIds.clear();
        openTabs.clear();
        currentWebView = null;
        // Empty pieces, as from an empty "memory", are skipped.
        for (String url : memory.split(Pattern.quote(SESSION_SEPARATOR))) {
            if (url.length() > 0) {
                // Only the first saved URL opens in the foreground. The rest load behind it, and
                // any beyond MAX_TABS are not opened.
                newTab(url, currentWebView == null);
            }
        }
        if (currentWebView == null) {
            newTab(homePage, true);
        }
    }

    void reload() {
        currentWebView.reload();
    }

    /** Applies the stored settings to every open tab, and the cookie setting to the cookie store. */
    static void refreshWebSettings() {
        for (IjoysoftWebView webView : webViews) {
            if (webView != null) {
                applyWebSettings(webView);
            }
        }
        cookieManager.setAcceptCookie(DownloadHelper.isCookiesEnabled());
    }

    private static void applyWebSettings(IjoysoftWebView webView) {
        WebSettings settings = webView.settings;
        settings.setJavaScriptEnabled(DownloadHelper.isJavaScriptEnabled());
        settings.setLoadsImagesAutomatically(DownloadHelper.isPicEnabled());
        // Text size 0 is the largest and 4 the smallest.
        int[] zoom = {200, 150, 100, 75, 50};
        // getTextSize must lie in 0..4 to index this table. For example, 2 gives 100, the
        // platform's default zoom.
        settings.setTextZoom(zoom[DownloadHelper.getTextSize()]);
        settings.setSavePassword(DownloadHelper.isSavePasswordEnabled());
        // Any flash setting above 0 turns plugins on.
        settings.setPluginState(DownloadHelper.getFlash() > 0 ? WebSettings.PluginState.ON : WebSettings.PluginState.OFF);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((GestureDetector) view.getTag()).onTouchEvent(event);
        return false;
    }

    // ---------------------------------------------------------------- address bar

    /** Loads the text as a URL, or searches it with the chosen engine, in the current tab. */
    static void search(String query) {
        // Null or blank input changes nothing.
        if (query == null || query.trim().length() == 0) {
            return;
        }
        // The engine index must lie in 0..7, the range of SEARCH_ENGINES.
        String url = UrlUtil.normalizeUrl(query, true, SEARCH_ENGINES[DownloadHelper.getSearchEngine()]);
        currentWebView.loadUrl(url);
        // Recorded so switching back to this tab shows the same URL in the address bar.
        tabUrls[currentTab][0] = url;
        showPage(url);
    }

    /** Puts the history suggestions back after incognito mode ends. */
    void restoreAdapters() {
        refreshHistory();
    }

    /** Reloads the history rows behind the address suggestions. */
    public void refreshHistory() {
        suggestionRows.clear();
        // suggestionRows is emptied here and refilled off the UI thread.
        new Thread(new HistoryLoaderRunnable(this, suggestionRows)).start();
    }

    // ---------------------------------------------------------------- menus and page modes

    public void toggleFullScreen() {
        // The listener receives a null view, so it must not rely on one.
        fullScreenListener.onClick(null);
    }

    public void toggleIncognito() {
        tracelessListener.onClick(null);
    }

    public static boolean isFullScreen(Activity activity) {
        return DownloadHelper.isFullScreenEnabled();
    }

    static void setMenuVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The theme row of the second menu opens the colour screen. */
    void handleMenuAction() {
        startActivity(new Intent(this, ChangColorActivity.class));
    }

    /** Clears history, cache, cookies and the form data of every tab. */
    static void clearData() {
        DownloadHelper.clearHistory(context);
        for (IjoysoftWebView webView : webViews) {
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
            }
        }
        // Passing null asks for no callback when the cookies are gone.
        cookieManager.removeAllCookies(null);
        context.refreshHistory();
    }

    public static void shareCurrentPage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, currentWebView.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, currentWebView.getUrl());
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /** Closes every popup of the main screen. */
    static void dismissPopups() {
        context.menuPopup.dismiss();
        context.tabsPopup.dismiss();
        context.mainMenu.dismiss();
        // popupWindow is the only popup checked for null, since nothing here creates it.
        if (context.popupWindow != null) {
            context.popupWindow.dismiss();
        }
        context.hideSearchBar();
    }

    /** After the ad: no popup stays open and no list stays in selection mode. */
    static void resetState() {
        dismissPopups();
        selectionMode = false;
    }

    /** After the ad the tabs are saved and opened again. */
    void resetView() {
        new ResetTabRunnable(this).run();
    }

    /** Exit: the session is kept for the next start and the web views are freed. */
    public static void releaseResources() {
        saveSession();
        for (IjoysoftWebView webView : webViews) {
            if (webView != null) {
                webView.stopLoading();
            }
        }
    }

    public void exitApp() {
        finish();
    }

    public static int getTopBarHeight() {
        return topBar.getHeight();
    }

    static int getStatusBarHeight() {
        return DownloadHelper.getStatusBarHeight(context);
    }

    /** A long press on a page: links and images get their menu. */
    public static void onWebLongPress() {
        context.handleLongPress(currentWebView);
    }

    void handleLongPress(IjoysoftWebView target) {
        WebView.HitTestResult result = target.getHitTestResult();
        // A press with nothing under it, such as plain text, shows no menu.
        if (result == null || result.getExtra() == null) {
            return;
        }
        int type = result.getType();
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(result.getExtra());
        // An image, or an image inside a link, gets open and download items. A plain link gets
        // open and copy items. Anything else gets no menu.
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            DownloadLinkMenuClickListener listener = new DownloadLinkMenuClickListener(result);
            builder.setPositiveButton(R.string.open_background, listener).setNegativeButton(R.string.open_here, listener)
                    .setNeutralButton(R.string.download, listener);
        } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            LinkClipboardMenuClickListener listener = new LinkClipboardMenuClickListener(result);
            builder.setPositiveButton(R.string.open_background, listener).setNegativeButton(R.string.open_here, listener)
                    .setNeutralButton(R.string.copy_link, listener);
        } else {
            return;
        }
        builder.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the current tab's history. With none left, the key goes to the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentWebView != null && currentWebView.canGoBack()) {
            currentWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings screens store their values; they show in the tabs when the user comes back.
        refreshWebSettings();
        DownloadHelper.applyThemeBackground(topBar, DownloadHelper.getStyle());
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        AnalyticsTracker.onPause(this);
        // The open tabs are kept whenever the main screen leaves the foreground.
        saveSession();
        // The privacy box "Clear cache on exit" stores Cache: leaving the app clears the tabs' cache.
        if (isFinishing() && DownloadHelper.isClearCacheOnExitEnabled()) {
            for (IjoysoftWebView webView : webViews) {
                if (webView != null) {
                    webView.clearCache(true);
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openLink(intent);
    }

    /** A link handed over by another app (this is the default browser) opens in a new tab. */
    private static void openLink(Intent intent) {
        // Only VIEW intents that carry a URI open a tab. Other intents change nothing.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            newTab(intent.getDataString(), true);
        }
    }

    static MainActivity getInstance() {
        return context;
    }

    // ---------------------------------------------------------------- home shortcuts

    /** Reloads the shortcut grid from storage, on the UI thread. */
    public static void refreshHomePage() {
        // Posted to the main looper, so the grid is only touched on the UI thread.
        uiHandler.post(new RefreshListRunnable());
    }

    /** Adds a shortcut at the end of the grid, stores it and asks for its icon. */
    public void addHomeShortcut(String title, String url, String domain) {
        // All three lists are reloaded from storage first, so they agree by index before the new
        // entry is appended.
        DownloadHelper.loadHomePageNames(titles);
        DownloadHelper.loadHomePageIcons(iconPaths);
        DownloadHelper.loadHomePagePaths(urls);
        titles.add(title);
        urls.add(url);
        // The icon path stays empty until onFaviconLoaded stores the file and fills it in by host.
        iconPaths.add("");
        DownloadHelper.saveHomePageNames(titles);
        DownloadHelper.saveHomePagePaths(urls);
        DownloadHelper.saveHomePageIcons(iconPaths);
        refreshHomePage();
        Message message = iconHandler.obtainMessage();
        // The new shortcut is the last one, so its index is size - 1.
        message.arg1 = titles.size() - 1;
        Bundle data = new Bundle();
        data.putString("url", "http://" + domain + "/favicon.ico");
        message.setData(data);
        iconHandler.sendMessage(message);
    }

    /** Downloads the icon of shortcut index into the icon folder; the grid shows it when done. */
    static void downloadIcon(String url, int index) {
        new File(DeviceInfo.externalStorageDir, "ijoysoft").mkdirs();
        new FaviconDownloadThread(context, url, getDomain(url), index).start();
    }

    /** Stores a fetched favicon as the icon of every shortcut on that host. */
    static void onFaviconLoaded(Bitmap icon, String host) {
        if (icon == null) {
            return;
        }
        // One file per host, so host "example.com" is saved as example.com.png in the icon folder.
        File file = new File(DeviceInfo.externalStorageDir + "/ijoysoft/" + host + ".png");
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be written, no shortcut is changed.
            return;
        }
        DownloadHelper.loadHomePagePaths(urls);
        DownloadHelper.loadHomePageIcons(iconPaths);
        // Every shortcut on the same host gets this file, not only the one just added. The loop is
        // bounded by both lists.
        for (int i = 0; i < urls.size() && i < iconPaths.size(); i++) {
            if (host.equals(getDomain(urls.get(i)))) {
                iconPaths.set(i, file.toString());
            }
        }
        DownloadHelper.saveHomePageIcons(iconPaths);
        refreshHomePage();
    }

    /** The host (and port) of a URL, used to name its icon file. */
    public static String getDomain(String url) {
        String host = Uri.parse(url).getAuthority();
        // A URL with no authority, such as "about:blank", is returned whole.
        return host == null ? url : host;
    }

    static String getSuggestionTitle(String url) {
        return getDomain(url);
    }

    /**
     * A gift tile shows the site's name in the address bar and loses its gift mark once opened.
     */
    void showGiftPage(String title, String siteTitle, int position) {
        urlEdit.setText(siteTitle);
        DownloadHelper.loadHomePageIcons(iconPaths);
        // An empty path removes the gift mark. position must be a valid grid index.
        iconPaths.set(position, "");
        DownloadHelper.saveHomePageIcons(iconPaths);
        refreshHomePage();
    }

    /** A shortcut dropped on the drop target is removed from all three lists. */
    public static void onItemDropped(int position) {
        DownloadHelper.loadHomePageNames(titles);
        DownloadHelper.loadHomePageIcons(iconPaths);
        DownloadHelper.loadHomePagePaths(urls);
        // Index 0, the app wall tile, cannot be removed, and an out-of-range position changes
        // nothing.
        if (position <= 0 || position >= titles.size()) {
            return;
        }
        titles.remove(position);
        iconPaths.remove(position);
        urls.remove(position);
        DownloadHelper.saveHomePageNames(titles);
        DownloadHelper.saveHomePageIcons(iconPaths);
        DownloadHelper.saveHomePagePaths(urls);
        refreshHomePage();
    }

    /** The drop target shows while a shortcut is dragged. */
    public static void setDragging(boolean dragging) {
        dropTargetView.setVisibility(dragging ? View.VISIBLE : View.GONE);
        setDropTargetActive(false);
    }

    public static void setDropTargetActive(boolean active) {
        dropTargetView.setSelected(active);
    }

    // ---------------------------------------------------------------- bookmarks

    /** Reads the two bookmark files into bookmarkTitles and bookmarkUrls. */
    static void loadBookmarks(Context ctx) {
        Arrays.fill(bookmarkTitles, null);
        Arrays.fill(bookmarkUrls, null);
        try {
            BufferedReader titleReader = new BufferedReader(new FileReader(new File(ctx.getFilesDir(), "bookmarks")));
            BufferedReader urlReader = new BufferedReader(new FileReader(new File(ctx.getFilesDir(), "bookurl")));
            String title;
            String url;
            // Stops at 100 entries or at the end of the shorter file, so a title left without its
            // URL line is dropped.
            for (int i = 0; i < 100 && (title = titleReader.readLine()) != null && (url = urlReader.readLine()) != null; i++) {
                bookmarkTitles[i] = title;
                bookmarkUrls[i] = url;
            }
            titleReader.close();
            urlReader.close();
        } catch (IOException e) {
            // No bookmark files yet.
        }
    }

    /** Rewrites the two bookmark files from the arrays, up to the first empty slot. */
    static void saveBookmarks() {
        try (FileWriter titleWriter = new FileWriter(new File(context.getFilesDir(), "bookmarks"));
             FileWriter urlWriter = new FileWriter(new File(context.getFilesDir(), "bookurl"))) {
            // Stops at the first null URL, so the files hold only the packed entries from index 0.
            for (int i = 0; i < 100 && bookmarkUrls[i] != null; i++) {
                titleWriter.write(bookmarkTitles[i] + "\n");
                urlWriter.write(bookmarkUrls[i] + "\n");
            }
            titleWriter.close();
            urlWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Rows [i][0] = URL and [i][1] = title, in stored order; empty slots have a null URL. */
    public static String[][] getBookmarks() {
        // A new 100-row array, so callers get the current state without sharing the two arrays.
        String[][] bookmarks = new String[100][2];
        for (int i = 0; i < 100; i++) {
            bookmarks[i][0] = bookmarkUrls[i];
            bookmarks[i][1] = bookmarkTitles[i];
        }
        return bookmarks;
    }

    public static void addFavorite(String title, String url) {
        DownloadHelper.saveBookmarkToFile(context, title, url);
        // Reloaded so the arrays match the file just written.
        loadBookmarks(context);
    }

    static void deleteBookmark(String url) {
        List<String> titleList = new ArrayList<String>();
        List<String> urlList = new ArrayList<String>();
        // Drops every entry with that URL, duplicates included, and keeps the rest in order.
        for (int i = 0; i < 100 && bookmarkUrls[i] != null; i++) {
            if (!bookmarkUrls[i].equals(url)) {
                titleList.add(bookmarkTitles[i]);
                urlList.add(bookmarkUrls[i]);
            }
        }
        Arrays.fill(bookmarkTitles, null);
        Arrays.fill(bookmarkUrls, null);
        // The lists never hold more than 100 entries, so toArray fills these arrays in place from
        // index 0.
        titleList.toArray(bookmarkTitles);
        urlList.toArray(bookmarkUrls);
        saveBookmarks();
    }

    /** Exchanges two bookmarks, found by their URLs, and stores the new order. */
    static void swapBookmarks(String url1, String title1, String url2, String title2) {
        // The first match is found by URL only, so with duplicate URLs the earliest copy moves.
        int first = Arrays.asList(bookmarkUrls).indexOf(url1);
        int second = Arrays.asList(bookmarkUrls).indexOf(url2);
        if (first < 0 || second < 0) {
            return;
        }
        bookmarkUrls[first] = url2;
        bookmarkTitles[first] = title2;
        bookmarkUrls[second] = url1;
        bookmarkTitles[second] = title1;
        saveBookmarks();
    }

    void refreshBookmarks() {
        loadBookmarks(this);
    }

    // ---------------------------------------------------------------- history

    /** All history rows, newest first: [i][0] = URL, [i][1] = title. */
    static String[][] loadHistory(Context ctx) {
        // Kept in pageHistory too, whose last row LoadLastPageRunnable loads.
        pageHistory = queryHistory(ctx, null, "time DESC");
        return pageHistory;
    }

    /** The often visited pages, most visits first; removing one resets its count to 1. */
    public static String[][] getOftenHistory(Context ctx) {
        // Only rows visited more than once count.
        return queryHistory(ctx, "num > 1", "num DESC");
    }

    private static String[][] queryHistory(Context ctx, String selection, String order) {
        SQLiteDatabase db = new HistoryDatabase(ctx).getReadableDatabase();
        Cursor cursor = db.query("history", new String[]{"url", "title", "time"}, selection, null, null, null, order);
        // Sized to the row count, with [i][2] holding the time as text.
        String[][] rows = new String[cursor.getCount()][3];
        for (int i = 0; cursor.moveToNext(); i++) {
            rows[i][0] = cursor.getString(0);
            rows[i][1] = cursor.getString(1);
            rows[i][2] = cursor.getString(2);
        }
        cursor.close();
        db.close();
        return rows;
    }

    /** The history by day: today, yesterday and earlier, each a list of rows {URL, title}. */
    public static List getDayHistories(Context ctx) {
        List<List<String[]>> days = new ArrayList<List<String[]>>();
        for (int i = 0; i < 3; i++) {
            days.add(new ArrayList<String[]>());
        }
        for (String[] row : loadHistory(ctx)) {
            // The time column must parse as a long. compareWithToday must return 1, 2 or 3, which
            // select today, yesterday and earlier.
            int day = DownloadHelper.compareWithToday(DownloadHelper.formatDate(Long.parseLong(row[2])));
            days.get(day - 1).add(row);
        }
        return days;
    }
}
