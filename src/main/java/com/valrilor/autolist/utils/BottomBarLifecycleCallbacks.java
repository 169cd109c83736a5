/*
 * Drives the bottom navigation bar of one BaseActivity, acting both as application-wide activity
 * lifecycle callbacks and as the bar's item-selected listener. attachToActivity builds the object
 * and registers it with the application. The constructor checks the activity's tab and shows the
 * bar. Each time that same activity resumes, its tab is checked again and the favorites and
 * saved-search badges are refreshed from push notification counts. Picking another tab starts the
 * matching activity, reordered to the front. When that activity is destroyed, the object
 * unregisters itself.
 */
package com.valrilor.autolist.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.baseactivities.BaseActivity;
import com.valrilor.autolist.favorites.FavoritesActivity;
import com.valrilor.autolist.mygarage.MyGarageActivity;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.searchresults.SrpActivity;
import com.valrilor.autolist.settings.MoreActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Handler for bottom navigation bar
 */
public class BottomBarLifecycleCallbacks implements
    Application.ActivityLifecycleCallbacks,
    NavigationBarView.OnItemSelectedListener {

    // shows the badge without a number
    private static final int NO_BADGE_VALUE = -42;

    /**
     * Held weakly because the application keeps this object registered until the activity is
     * destroyed; every callback compares against it by identity and ignores all other activities.
     */
    private final WeakReference<BaseActivity> weakActivity;
    /**
     * Filled by the component's inject call in the constructor; read by the two badge count
     * getters.
     */
    protected PushNotificationManager pushNotificationManager;
    private final BottomNavigationView bottomBar;
    /**
     * True while the code itself checks a tab, so any selection event raised in that window starts
     * no activity.
     */
    private boolean isAlteringBottomBar;

    private BottomBarLifecycleCallbacks(BaseActivity activity, BottomNavigationView bottomBar) {
        AutoList.getApp().getComponent().inject(this);

        this.weakActivity = new WeakReference<>(activity);
        this.bottomBar = bottomBar;

        // when invoked changes the current screen
        isAlteringBottomBar = true;
        bottomBar.setOnItemSelectedListener(this);
        // Guarded by the flag above so checking the current tab cannot launch a screen.
        setActivityItemIcon(activity);
        isAlteringBottomBar = false;

        bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Registration is with the whole application, so lifecycle callbacks arrive for every
     * activity; the returned object lets callers call updateBadges or getBottomBar later.
     */
    public static BottomBarLifecycleCallbacks attachToActivity(
        BaseActivity activity, BottomNavigationView bottomBar) {
        BottomBarLifecycleCallbacks callbacks = new BottomBarLifecycleCallbacks(
            activity,
            bottomBar
        );

        AutoList.getApp().registerActivityLifecycleCallbacks(callbacks);

        return callbacks;
    }

    private int getPriceDropCount() {
        // Caps the badge number at 99, e.g. 150 gives 99 and 3 gives 3; zero or less later removes
        // the badge.
        return Math.min(pushNotificationManager.getPriceDropNotificationsReceived(), 99);
    }

    private int getSearchAlertCount() {
        return Math.min(pushNotificationManager.getSearchAlertNotificationsReceived(), 99);
    }

    public BottomNavigationView getBottomBar() {
        return bottomBar;
    }

    //region Activity Lifecycle Callbacks

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == weakActivity.get()) {
            AutoList.getApp().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // On returning to this activity, for example through a reorder to front, the tab check is
        // restored and counts that arrived meanwhile appear.
        if (activity == weakActivity.get()) {
            setActivityItemIcon(activity);

            updateBadges();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    //endregion

    //region BottomBarLifecycleCallbacks

    public void updateBadges() {
        BaseActivity activity = weakActivity.get();
        // Does nothing once the activity has been collected.
        if (activity != null) {
            updateBadge(R.id.pageFavorites, getPriceDropCount());
            updateBadge(R.id.pageSavedSearches, getSearchAlertCount());
        }
    }

    private void setActivityItemIcon(Activity activity) {
        // Throws ClassCastException if a non-BaseActivity is passed; both callers pass the tracked
        // activity.
        BaseActivity baseActivity = (BaseActivity) activity;

        // This is a menu position, not an item id; null leaves the bar's checked item unchanged.
        Integer tabIndex = baseActivity.getBottomNavigationTabIndex();

        if (tabIndex != null) {
            Menu menu = bottomBar.getMenu();
            MenuItem item = menu.getItem(tabIndex);
            item.setChecked(true);
        }
    }

    public void startActivityForBottomBar(Activity currentActivity, Intent destActivity) {
        // setFlags replaces any flags already on the intent, including the saved search intent's.
        // The flag brings an existing instance of the destination forward instead of stacking a
        // new one.
        destActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        currentActivity.startActivity(destActivity);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false tells the bar not to show the item as selected.
        if (isAlteringBottomBar) {
            return false;
        }

        BaseActivity currentActivity = weakActivity.get();

        if (currentActivity == null) {
            return false;
        }

        int itemId = item.getItemId();

        // Each branch launches only when the current screen is not already that destination, so
        // reselecting the current tab falls through to false.
        if (R.id.pageMyGarage == itemId && !(currentActivity instanceof MyGarageActivity)) {
            Intent subpage = new Intent(currentActivity, MyGarageActivity.class);
            startActivityForBottomBar(currentActivity, subpage);

            return true;
        }

        if (R.id.pageSrp == itemId && !(currentActivity instanceof SrpActivity)) {
            // The results tab reopens the last search through the intent the activity keeps,
            // rather than a fresh screen.
            Intent lastSearchIntent = currentActivity.getLastSearchIntent();
            startActivityForBottomBar(currentActivity, lastSearchIntent);

            return true;
        }

        if (R.id.pageFavorites == itemId && !(currentActivity instanceof FavoritesActivity)) {
            Intent subpage = new Intent(currentActivity, FavoritesActivity.class);
            startActivityForBottomBar(currentActivity, subpage);

            return true;
        }

        if (R.id.pageSavedSearches == itemId && !(currentActivity instanceof AlertsActivity)) {
            Intent subpage = new Intent(currentActivity, AlertsActivity.class);
            startActivityForBottomBar(currentActivity, subpage);

            return true;
        }

        if (R.id.pageMore == itemId && !(currentActivity instanceof MoreActivity)) {
            Intent subpage = new Intent(currentActivity, MoreActivity.class);
            startActivityForBottomBar(currentActivity, subpage);

            return true;
        }

        return false;
    }

    private void updateBadge(
        int bottomBarItemId, int value) {
        BottomNavigationView bottomBar = this.bottomBar;
        // This sentinel shows a badge dot without a number.
        if (value == NO_BADGE_VALUE) {
            BadgeDrawable badge = bottomBar.getOrCreateBadge(bottomBarItemId);
            badge.setVisible(true);
        } else if (value > 0) {
            // Or update it's value.
            BadgeDrawable badge = bottomBar.getOrCreateBadge(bottomBarItemId);
            badge.setVisible(true);
            // Skips the update when the number is unchanged, e.g. 5 to 5.
            if (badge.getNumber() != value) {
                badge.setNumber(value);
            }
        } else {
            // Or remove it if needed.
            bottomBar.removeBadge(bottomBarItemId);
        }
    }

    //endregion
}
