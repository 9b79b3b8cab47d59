package com.garralia.search.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the manifest declares it and prints its main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void mainScreenComesUpWithOneTab() {
        // The application object must be the manifest's App class, so App's startup has run before
        // the activity is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // MainActivity keeps its state in static fields, so these checks read whatever this start
        // left in them.
        assertEquals(1, MainActivity.tabIds.size());
        // The current web view is always the one stored at the current tab's index.
        assertEquals(MainActivity.webViews[MainActivity.currentTab], MainActivity.currentWebView);
        assertEquals(View.VISIBLE, MainActivity.homePanel.getVisibility());
        assertEquals("1", MainActivity.tabCountView.getText().toString());
        System.out.println("Main screen: address field \"" + MainActivity.urlEdit.getText()
                + "\" (hint \"" + MainActivity.urlEdit.getHint() + "\"), tabs: " + MainActivity.tabIds.size()
                + ", page: " + MainActivity.currentWebView.getUrl() + ", home shortcuts: " + MainActivity.titles);
        activity.finish();
    }
}
