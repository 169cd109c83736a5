/*
 * Hosts a search fragment that edits a filter query and hands the chosen query URI back to the
 * caller as the activity result. onCreate builds or reuses the fragment, and the filter dialogs'
 * selection callbacks and permission results are then forwarded to it when it exists. Leaving
 * through home or back first asks the fragment whether it has unsaved changes and, if so, shows a
 * yes/no dialog. An apply ends in onSearchFilterApply, which sets RESULT_OK with the new URI and
 * finishes. Subclasses swap the fragment by overriding initFragment.
 */
package com.valrilor.autolist.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.valrilor.autolist.R;
import com.valrilor.autolist.baseactivities.BaseActivity;
import com.valrilor.autolist.fragments.SearchFragment;
import com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MinMaxFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.valrilor.autolist.utils.params.RangeParamPair;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.LocationEntryView;
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView;

import java.util.List;

/**
 * Search activity
 */
public class SearchActivity extends BaseActivity
    implements SearchFragment.OnFilterApplyListener, FilterCollisionDialogFragment.ResolutionListener,
    MakeModelDialogFragment.OnSelectListener, MinMaxFilterDialogFragment.SelectionListener,
    MultiFilterDialogFragment.SelectionListener, SingleFilterDialogFragment.SelectionListener,
    HasLocationEntryView {

  /**
   * Set by initFragment during onCreate. The forwarding methods below check it for null and drop
   * the callback when there is no fragment.
   */
  protected SearchFragment searchFragment;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On recreation, initFragment picks up the fragment the manager restored into the container
    // instead of adding another.
    initFragment();

    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      // A caller may pass a string resource id under "title". The -1 default, or any negative
      // value, falls back to the generic search title.
      int title = getIntent().getIntExtra("title", -1);
      setTitle(getString(title < 0 ? R.string.title_activity_search : title));

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  protected void initFragment() {
    // The container is checked first, so a fragment restored after recreation keeps its state.
    // Only when none is found is a new one built from the intent's data URI and added with its
    // class name as tag.
    searchFragment = (SearchFragment) getSupportFragmentManager()
        .findFragmentById(R.id.main_fragment_container);
    if (searchFragment == null) {
      searchFragment = SearchFragment.newInstance(getIntent().getData());
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.main_fragment_container, searchFragment, SearchFragment.class.getName())
          .commit();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.search, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    int id = item.getItemId();

    // Without a fragment the apply item closes with RESULT_CANCELED; otherwise the fragment
    // handles the click.
    if (id == R.id.search_menu_item_apply) {
      if (searchFragment == null) {
        setResult(RESULT_CANCELED);
        finish();
      }
      else {
        searchFragment.onApplyClick();
      }
      return true;
    }
    else if (id == android.R.id.home) {
      // Home and back share the dirty check. Home's callback calls finish directly, while back's
      // callback runs the default back handling.
      closeActivityIfClean(this::finish);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    closeActivityIfClean(() -> super.onBackPressed());
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    if (searchFragment != null) {
      searchFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * The callback runs at once when there is no fragment or the fragment reports no unsaved
   * changes. Otherwise it waits for the answer to the confirmation dialog.
   */
  private boolean closeActivityIfClean(Runnable callback) {
    final SearchActivity activity = this;

    if (searchFragment == null || !searchFragment.isDirty()) {
      closeActivity(callback);
      return true;
    }

    activity.renderConfirmationDialog(callback);
    return false;
  }

  private void closeActivity(Runnable callback) {
    callback.run();
  }

  private void renderConfirmationDialog(Runnable callback) {
    final SearchActivity activity = this;
    // Yes asks the fragment to apply its filters, falling back to the close callback when there is
    // no fragment. No discards the changes by running the callback. Both buttons record an
    // analytics event under "search_filter".
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.search_apply_changes_text);
    builder.setPositiveButton(R.string.yes, (dialog, which) -> {
      if (searchFragment != null) {
        searchFragment.onSearchFilterApply();
      } else {
        activity.closeActivity(callback);
      }

      activity.analytics.trackEvent(
          "search_filter",
          "accept_changes_dialog_yes",
          null, null
      );
    });
    builder.setNegativeButton(R.string.no, (dialog, which) -> {
      activity.closeActivity(callback);

      activity.analytics.trackEvent(
        "search_filter",
        "accept_changes_dialog_no",
        null, null);

    });

    ViewUtils.INSTANCE.showAlertDialog(builder, false);
  }

  @Override
  public void onSearchFilterApply(Uri uri) {
    Intent intent = getIntent();
    intent.setData(uri);
    setResult(RESULT_OK, intent);
    closeActivity(this::finish);
  }

  @Override
  public void onMakeModelSelect(String make, String model, boolean dontResetOtherParams) {
    if (searchFragment != null) {
      searchFragment.onMakeModelSelection(make, model);
    }
  }

  /**
   * Like the other selection callbacks here, this relays the values to the fragment and does
   * nothing when there is no fragment.
   */
  @Override
  public void onMultiParamSelected(MultiOptionsParam param, List<String> selected,
      List<String> allValues) {
    if (searchFragment != null) {
      searchFragment.onMultiParamSelected(param, selected, allValues);
    }
  }

  @Override
  public void onMinMaxSelected(RangeParamPair param, String errorMsg,
      String selectedMinValue, String selectedMaxValue, String selectedCurrencyType) {
    if (searchFragment != null) {
      searchFragment.onMinMaxSelected(param, errorMsg,
          selectedMinValue, selectedMaxValue, selectedCurrencyType);
    }
  }

  @Override
  public void onSingleParamSelected(SingleOptionsParam param, String value, String defaultValue) {
    if (searchFragment != null) {
      searchFragment.onSingleParamSelected(param, value, defaultValue);
    }
  }

  @Override
  public void onSetMakeModel(String make, String model, boolean removeExistingParams) {
    if (searchFragment != null) {
      searchFragment.onSetMakeModel(make, model, removeExistingParams);
    }
  }

  @Override
  public void onSetBodyStyles(List<String> bodyTypes, boolean removeExistingParams) {
    if (searchFragment != null) {
      searchFragment.onSetBodyStyles(bodyTypes, removeExistingParams);
    }
  }

  @Override
  public boolean startPlaceAutoCompleteActivity() {
    if (searchFragment != null) {
      searchFragment.startPlaceAutocompleteActivity();
      return true;
    }

    return true;
  }

  @Override
  public LocationEntryView getLocationView() {
    // Returns null when there is no fragment. The location-services dialog checks for this before
    // offering manual entry.
    if (searchFragment != null) {
      return searchFragment.locationEntryView;
    }

    return null;
  }

  /** Request code 2, which the search fragment answers by locating the user or showing the denial. */
  @Override
  public void requestLocationPermission() {
    ActivityCompat.requestPermissions(this, new String[] {
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
  }
}
