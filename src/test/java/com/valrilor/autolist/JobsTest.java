package com.valrilor.autolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.searchresults.SrpActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's jobs, each from the start (the launcher's home screen) through the screens that the
 * app itself opens, against the backend stand-in of stubs/server.
 */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class JobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppStartTest.startBackend();
    }

    @Before
    public void allowNotifications() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Lets the backend's answers, which arrive on other threads, post back to the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static HomeActivity start() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** A returning user: the app keeps the last search, and the Search tab reopens it. */
    static SrpActivity openSearchResults() throws InterruptedException {
        ((AutoList) RuntimeEnvironment.getApplication()).storage.putLastSearch(Uri.parse("?sort_filter=price%3Aasc"));
        HomeActivity home = start();
        BottomNavigationView bar = home.findViewById(R.id.bottom_bar);
        bar.setSelectedItemId(R.id.pageSrp);
        Intent toResults = shadowOf(home).getNextStartedActivity();
        assertNotNull(toResults);
        assertEquals(SrpActivity.class.getName(), toResults.getComponent().getClassName());
        SrpActivity srp = Robolectric.buildActivity(SrpActivity.class, toResults).setup().get();
        settle();
        return srp;
    }

    @Test
    public void searchResultsListTheBackendsCars() throws Exception {
        SrpActivity srp = openSearchResults();
        RecyclerView list = srp.findViewById(R.id.main_recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
