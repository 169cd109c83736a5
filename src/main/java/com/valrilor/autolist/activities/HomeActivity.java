/*
 * Hosts the home screen as a thin shell around one HomeFragment. onCreate injects dependencies,
 * then reuses the fragment already in the main container or creates one seeded with a Query
 * carrying the last search location, and hides the toolbar. The make/model, multi-filter,
 * permission-result and place-autocomplete callbacks are forwarded to that fragment and are
 * dropped while it is null. Both the bottom bar's visibility in onStart and the result of
 * shouldPromptUpdate depend on storage holding a last search.
 */
package com.valrilor.autolist.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.fragments.HomeFragment;
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.valrilor.autolist.views.LocationEntryView;
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.List;

public class HomeActivity extends BaseActivity
  implements MultiFilterDialogFragment.SelectionListener, MakeModelDialogFragment.OnSelectListener, HasLocationEntryView {

  /**
   * Injected in onCreate. getQueryForNewFragment dereferences it without a null check, so it must
   * be set before that call.
   */
  public LocationUtils locationUtils;

  /**
   * Either recovered from the fragment manager after recreation or created in onCreate, and null
   * until then, which is why every forwarding method checks it.
   */
  public HomeFragment homeFragment;

  @Override
  public Integer getBottomNavigationTabIndex() {
    // Index 0 marks this screen as the first bottom-navigation tab.
    return 0;
  }

  @Override
  public LocationEntryView getLocationView() {
    // Returns null before the fragment exists, so callers of HasLocationEntryView must handle that
    // case.
    return homeFragment != null ? homeFragment.locationEntryView : null;
  }

  /**
   * The query is empty unless a last search location exists. For example, a stored location yields
   * a query holding only its lat/lon.
   */
  public final Query getQueryForNewFragment() {
    Query queryForNewFragment = new Query();
    Location location = locationUtils.lastSearchLocation();
    if (location != null) {
      queryForNewFragment.setLatLon(location);
    }
    return queryForNewFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);
    // After a configuration change the fragment manager still holds the earlier fragment, so it is
    // looked up first to avoid adding a second copy.
    homeFragment = (HomeFragment) getSupportFragmentManager().F(R.id.main_fragment_container);
    if (homeFragment == null) {
      homeFragment = HomeFragment.newInstance(getQueryForNewFragment());

      f.n.a.e_2 transaction = new f.n.a.e_2(getSupportFragmentManager());
      // Only when this activity is the root of its task does the transaction get the fast fade-in
      // animation resource, with the other three fields zeroed. Otherwise those fields keep their
      // defaults.
      if (isTaskRoot()) {
        transaction.d = R.anim.transition_fade_in_fast;
        transaction.e = 0;
        transaction.f = 0;
        transaction.g = 0;
      }
      transaction.f(R.id.main_fragment_container, homeFragment, HomeFragment.class.getName());
      transaction.d();
    }
    // toolbar comes from the base class and can be null on layouts without one.
    if (toolbar != null) {
      toolbar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onMakeModelSelect(String make, String model, boolean filterable) {
    if (homeFragment != null) {
      homeFragment.onMakeModelSelect(make, model, filterable);
    }
  }

  @Override
  public void onMultiParamSelected(MultiOptionsParam param, List<String> selected, List<String> deselected) {
    if (homeFragment != null) {
      homeFragment.onMultiParamSelected(param, selected, deselected);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (homeFragment != null) {
      homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public boolean shouldShowBottomNavigation() {
    return true;
  }

  @Override
  public boolean shouldPromptUpdate() {
    // Prompts only when a previous search is stored.
    return !storage.isLastSearchEmpty();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Rechecked on every start so the bar appears once a search has been stored. With no stored
    // search the bar stays hidden, even though shouldShowBottomNavigation returns true.
    if (bottomBarLifecycleCallbacks != null && bottomBarLifecycleCallbacks.getBottomBar() != null) {
      if (!storage.isLastSearchEmpty()) {
        bottomBarLifecycleCallbacks.getBottomBar().setVisibility(View.VISIBLE);
      } else {
        bottomBarLifecycleCallbacks.getBottomBar().setVisibility(View.GONE);
      }
    }
  }

  @Override
  public boolean startPlaceAutoCompleteActivity(int requestCode, TypeFilter filter) {
    // With no fragment yet, reports true without launching anything.
    if (homeFragment != null) {
      return homeFragment.startPlaceAutocompleteActivity(requestCode, filter);
    } else {
      return true;
    }
  }

}
