/*
 * Runs the search screen for a saved search. It hosts a SavedSearchFragment built from the
 * intent's URI and its "savedSearchId" extra, and relabels the apply menu item to match.
 */
package com.valrilor.autolist.activities;

import android.view.Menu;
import android.view.MenuItem;

import com.valrilor.autolist.R;
import com.valrilor.autolist.fragments.SavedSearchFragment;

/**
 * Saved search activity
 */
public class SavedSearchActivity extends SearchActivity {

  @Override
  protected void initFragment() {
    searchFragment = (SavedSearchFragment) getSupportFragmentManager()
        .findFragmentById(R.id.main_fragment_container);
    if (searchFragment == null) {
      searchFragment = SavedSearchFragment.newInstance(
          getIntent().getData(),
          getSavedSearchId()
      );
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.main_fragment_container,
              searchFragment,
              SavedSearchFragment.class.getName())
          .commit();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuItem menuItem = menu.findItem(R.id.search_menu_item_apply);
    // An id of -1, which getSavedSearchId returns when the extra is absent, means a new search, so
    // the item reads create. Any other id, for example 7, gives save.
    int menuItemTitleResId = getSavedSearchId() != -1 ?
            R.string.save : R.string.create_menu_title;
    menuItem.setTitle(menuItemTitleResId);
    return true;
  }

  private int getSavedSearchId() {
    return getIntent().getIntExtra("savedSearchId", -1);
  }
}
