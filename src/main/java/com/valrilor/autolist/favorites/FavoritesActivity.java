/*
 * Hosts the favorites screen: it reuses or creates a FavoritesFragment in the main container, sets
 * up the split-screen vehicle detail pane and the toolbar, and titles itself with the stored
 * favorites count. The fragment reference is shared state, and both the sort menu action and
 * getSearchVehiclesFragment go through it. onCreate must run the inject call before onStart reads
 * storage. When the activity is started with a VIEW intent, back navigation rebuilds a task stack
 * from the home intent instead of using the default back handling.
 */
package com.valrilor.autolist.favorites;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.fragments.FavoritesFragment;

import androidx.activity.OnBackPressedCallback;

public class FavoritesActivity extends SplitVdpActivity {
  private FavoritesFragment favoritesFragment;

  @Override
  public String getPageName() {
    return "favorites";
  }

  @Override
  public Integer getBottomNavigationTabIndex() {
    return 1;
  }

  @Override
  public HasSearchVehicles getSearchVehiclesFragment() {
    return favoritesFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AutoList.getApp().getComponent().inject(this);

    // After a configuration change the fragment manager restores the earlier fragment, so it is
    // looked up first; creating one every time would replace the restored fragment and lose its
    // state.
    favoritesFragment =
        (FavoritesFragment)
            getSupportFragmentManager().findFragmentById(com.valrilor.autolist.R.id.main_fragment_container);
    if (favoritesFragment == null) {
      favoritesFragment = new FavoritesFragment();

      final FragmentManager fm = this.getSupportFragmentManager();
      final FragmentTransaction transaction = fm.beginTransaction();
      transaction.replace(com.valrilor.autolist.R.id.main_fragment_container, favoritesFragment, FavoritesFragment.class.getName());
      transaction.commit();
    }

    // Runs after the fragment transaction is committed, so the split-screen setup sees the
    // favorites fragment already in place.
    setUpSplitScreenVdp();

    setSupportActionBar(toolbar);

    // When opened from a link, going back rebuilds the parent stack starting at home
    final Intent intent = getIntent();
    final String action = intent.getAction();
    if (action != null && "android.intent.action.VIEW".equals(intent.getAction())) {
      getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
          @Override
          public void handleOnBackPressed() {
              TaskStackBuilder.create(FavoritesActivity.this).addNextIntentWithParentStack(getHomeIntent()).startActivities();
          }
      });
    }
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_favorites;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.favorites, menu);

    final MenuItem sortItem = menu.findItem(R.id.favorites_menu_item_sort);
    // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so the
    // listener forwards them there and the sort logic lives in one place.
    sortItem.getActionView().setOnClickListener(view -> handleSortItemClick(sortItem, view));

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.favorites_menu_item_sort) {
      // The dialog is shown only while the fragment is attached; otherwise the call falls through
      // and returns the base class result.
      if (favoritesFragment != null && favoritesFragment.isAdded()) {
        favoritesFragment.renderSortDialog();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so the count in the title is refreshed whenever the activity becomes
    // visible again.
    setTitleWithFavoritesCount();
    setVdpToLastViewedVehicle();
  }

  public void setTitleWithFavoritesCount() {
    // storage is set by the inject call in onCreate; the count fills the placeholder in the format
    // string.
    setTitle(getString(R.string.title_activity_favorites_n, storage.getFavoritesCount()));
  }

  @Override
  public boolean shouldShowBottomNavigation() {
    return true;
  }

  private void handleSortItemClick(MenuItem item, View view) {
    // The clicked view is ignored; the menu item alone decides what happens.
    onOptionsItemSelected(item);
  }
}
