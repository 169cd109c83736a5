/*
 * Shows search results for a single provider in a SingleProviderSrpFragment, alongside the
 * split-screen detail pane that the parent class manages. onCreate injects dependencies and
 * switches which toolbar is visible. It then builds the fragment from the intent URI, forcing
 * newest-first sort unless told otherwise, and sets up the detail pane and action bar.
 * onSingleParamSelected either shows a distance-sort error dialog or applies the chosen value to
 * the current search URI and hands the new URI to the fragment. Favorite, unfavorite and lead
 * callbacks show login or feedback prompts and refresh the affected vehicle.
 */
package com.valrilor.autolist.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.databinding.ActivitySrpBinding;
import com.valrilor.autolist.fragments.SingleProviderSrpFragment;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.SearchUtils;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.FavoriteControl;
import com.valrilor.autolist.views.FeedbackBannerView;

import androidx.fragment.app.FragmentTransaction;

import java.text.DecimalFormat;

public class SingleProviderSrpActivity extends SplitVdpActivity
  implements SingleFilterDialogFragment.SelectionListener, FavoriteControl.OnFavoriteListener {

  /**
   * Injected in onCreate. onFavorite and onLeadSubmitted call it without checking for null.
   */
  public UserEngagementManager feedback;

  /**
   * Taken from the layout binding in onCreate. It is null before that, which onLeadSubmitted
   * guards against.
   */
  public FeedbackBannerView feedbackBanner;
  public SingleProviderSrpFragment singleProviderSrpFragment;

  /**
   * Returns null until the fragment exists. In that case onSingleParamSelected passes null to the
   * Query constructor.
   */
  public Uri getSearchUri() {
    return singleProviderSrpFragment == null ? null : singleProviderSrpFragment.getSearchUri();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_srp;
  }

  @Override
  public String getPageName() {
    return "single_provider_srp";
  }

  @Override
  public SplitVdpActivity.HasSearchVehicles getSearchVehiclesFragment() {
    // Supplies the list that the parent class notifies when a vehicle changes. It may be null
    // before onCreate assigns it.
    return singleProviderSrpFragment;
  }

  /**
   * Unless the intent sets useSortFromUri to true, the URI's sort parameter is overwritten with
   * created_at:desc; a missing extra counts as false. For example, a URI sorted by price comes
   * back sorted newest first.
   */
  public final Uri getUri() {
    Uri uri = getIntent().getData();
    boolean useSortFromUri = getIntent().getBooleanExtra("useSortFromUri", false);
    if (!useSortFromUri) {
      Query query = new Query(uri);
      query.setParam(SearchParams.INSTANCE.getSORT().name, "created_at:desc");
      uri = query.toUri();
    }
    return uri;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);

    // The title extra is optional; without it the default activity title stays.
    if (getIntent().getStringExtra("title") != null) {
      setTitle(getIntent().getStringExtra("title"));
    }

    ActivitySrpBinding binding = ActivitySrpBinding.bind(findViewById(R.id.main_coordinator));
    // The layout may lack either toolbar include, hence the null checks. This screen hides the SRP
    // toolbar and shows the plain one.
    if (binding.toolbarSrp != null) {
      binding.toolbarSrp.getRoot().setVisibility(View.GONE);
    }

    if (binding.toolbar != null) {
      binding.toolbar.getRoot().setVisibility(View.VISIBLE);
    }

    feedbackBanner = binding.feedbackBanner;

    binding.srpBottomBarShadow.setVisibility(View.GONE);

    // Reuses a fragment restored after recreation rather than adding a duplicate. The intent URI
    // is read only when a fresh fragment is created.
    singleProviderSrpFragment = (SingleProviderSrpFragment) getSupportFragmentManager().F(R.id.srp_fragment);
    if (singleProviderSrpFragment == null) {
      singleProviderSrpFragment = SingleProviderSrpFragment.newInstance(getUri());
      FragmentTransaction transaction = new f.n.a.e_2(getSupportFragmentManager());
      transaction.f(
        R.id.srp_fragment,
        singleProviderSrpFragment,
        SingleProviderSrpFragment.class.getName()
      );
      transaction.d();
    }

    // Runs after the results fragment is in place. If a vehicle was last viewed and the split
    // layout is not active, the parent may launch the detail activity right here.
    setUpSplitScreenVdp();
    setActionBar();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.single_provider_srp, menu);
    return true;
  }

  /**
   * Prompts login or feedback tagged with this screen's favorite source. It then refreshes the
   * vehicle in both panes, but only on split screens.
   */
  @Override
  public void onFavorite(Vehicle vehicle) {
    feedback.promptLoginOrFeedbackOnFavorite(
      "single_provider_srp_favorite",
      singleProviderSrpFragment,
      feedbackBanner,
      shouldShowBottomNavigation()
    );
    refreshSplitFragments(vehicle);
  }

  @Override
  public void onLeadSubmitted(String vin) {
    // The parent refreshes the vehicle first. The feedback prompt then uses the banner's parent
    // view, and it is skipped if the banner was never bound.
    super.onLeadSubmitted(vin);
    if (feedbackBanner != null) {
      feedback.promptFeedbackOnLeadSubmissionIfNecessary(
        feedbackBanner,
        (View) feedbackBanner.getParent(),
        shouldShowBottomNavigation()
      );
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      case R.id.single_provider_srp_menu_item_sort:
        renderSortDialog();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onSingleParamSelected(SingleOptionsParam param, String value, String origValue) {
    // Tracked with the previous value before validation, so rejected distance sorts are still
    // recorded.
    analytics.trackParamChange("search_filter", param, origValue);

    Uri searchUri = getSearchUri();
    Query query = new Query(searchUri);
    // When SearchUtils flags this value as a distance-sort error for the current query, the URI is
    // left unchanged and the error dialog is shown instead.
    if (SearchUtils.isDistanceSortError(param, value, query)) {
      renderDistanceSortErrorDialog();
    } else {
      query.setParam(param.name, value);
      setSearchUri(query.toUri());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    setVdpToLastViewedVehicle();
  }

  @Override
  public void onUnFavorite(Vehicle vehicle) {
    if (singleProviderSrpFragment != null) {
      singleProviderSrpFragment.promptLoginIfNecessary("saved_searches");
    }
    refreshSplitFragments(vehicle);
  }

  public final void renderDistanceSortErrorDialog() {
    // Skipped unless the fragment is resumed. Choosing the dialog's button reopens the sort
    // dialog.
    if (singleProviderSrpFragment != null && singleProviderSrpFragment.isResumed()) {
      SearchUtils.renderDistanceSortErrorDialog(
        this,
        (dialog, which) -> renderSortDialog()
      );
    }
  }

  public final void renderSortDialog() {
    if (singleProviderSrpFragment != null) {
      singleProviderSrpFragment.renderSortDialog();
    }
    // The sort interaction is tracked even when there is no fragment to show the dialog.
    analytics.trackEvent("single_provider_srp_interaction", "sort", null, null);
  }

  public final void setActionBar() {
    setSupportActionBar(toolbar);
    // This placeholder subtitle stays until setTotalCount receives a non-null count.
    setSubTitle(getString(R.string.toolbar_subtitle_loading));
    if (getSupportActionBar() != null) {
      getSupportActionBar().m(true);
    }
  }

  public final void setSearchUri(Uri searchUri) {
    if (singleProviderSrpFragment != null) {
      singleProviderSrpFragment.setSearchUri(searchUri);
    }
    // Passing null leaves the current subtitle unchanged, because setTotalCount ignores null.
    setTotalCount(null);
  }

  public void setTotalCount(Integer totalCount) {
    if (getSupportActionBar() != null && totalCount != null) {
      // Formats with grouping separators. For example, 12345 becomes 12,345 under a locale that
      // uses commas.
      String subTitle = getString(R.string.num_results, new DecimalFormat("#,###").format(totalCount));
      setSubTitle(subTitle);
    }
  }
}
