/*
 * Favorites screen on the split results layout. onCreate reuses or adds a FavoritesFragment in the
 * main container, sets up the split vehicle detail pane and installs the toolbar. That fragment
 * also serves as the search vehicles source. On each start the title shows the stored favorites
 * count and the detail pane returns to the last viewed vehicle. The sort menu item, permission
 * results and, for ACTION_VIEW launches, back presses are handled here.
 */
package com.valrilor.autolist.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.fragments.FavoritesFragment;
import com.valrilor.autolist.utils.UserManager;

import androidx.fragment.app.FragmentTransaction;

public class FavoritesActivity extends SplitVdpActivity {
  public UserManager userManager;
  public FavoritesFragment favoritesFragment;

  @Override
  public Integer getBottomNavigationTabIndex() {
    return 2;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);

    final FragmentManager supportFragmentManager = getSupportFragmentManager();

    // After recreation the fragment manager restores the fragment, so looking it up first avoids
    // adding a second copy.
    favoritesFragment =
        (FavoritesFragment) supportFragmentManager.findFragmentById(R.id.main_fragment_container);

    if (favoritesFragment == null) {
      favoritesFragment = new FavoritesFragment();

      FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

      fragmentTransaction.add(R.id.main_fragment_container,
          favoritesFragment, FavoritesFragment.class.getName());

      fragmentTransaction.commit();
    }

    setUpSplitScreenVdp(true);
    // toolbar was bound during super.onCreate, so it can become the action bar here.
    setSupportActionBar(toolbar);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.favorites, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.favorites_menu_item_sort:
        // Sorting only works once the fragment is attached; otherwise the item falls through to
        // the default handling.
        if (favoritesFragment != null && favoritesFragment.isAdded()) {
          favoritesFragment.renderSortDialog();
          return true;
        }
        break;
    }

    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onBackPressed() {
    // When launched with ACTION_VIEW, back starts the home screen with its parent stack instead of
    // using the default back handling.
    if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
      TaskStackBuilder.create(this)
          .addNextIntentWithParentStack(getHomeIntent())
          .startActivities();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      String[] permissions, int[] grantResults) {
    if (favoritesFragment != null) {
      favoritesFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    setTitleWithFavoritesCount();
    setVdpToLastViewedVehicle();
  }

  public void setTitleWithFavoritesCount() {
    // Reads the count on every start, so changes made elsewhere show on return. For example, 3
    // stored favorites put 3 into the format string.
    setTitle(getString(R.string.title_activity_favorites_n, storage.getFavoritesCount()));
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_favorites;
  }

  @Override
  public boolean shouldShowBottomNavigation() {
    return true;
  }

  @Override
  public String getPageName() {
    return "favorites";
  }

  @Override
  public SplitVdpActivity.HasSearchVehicles getSearchVehiclesFragment() {
    return favoritesFragment;
  }
}
