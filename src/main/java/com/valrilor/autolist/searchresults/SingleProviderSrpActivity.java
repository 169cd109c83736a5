/*
 * Runs the results screen for a single provider. It hosts a SingleProviderSrpFragment, adds a sort
 * menu, shows the result count in the toolbar subtitle, and reacts to favorites and lead
 * submissions with feedback prompts. The fragment owns the current search Uri; the activity reads
 * it through getSearchUri and replaces it through setSearchUri, so filter changes go through the
 * fragment.
 */
package com.valrilor.autolist.searchresults;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.databinding.ActivitySrpBinding;
import com.valrilor.autolist.fragments.BaseSrpFragment;
import com.valrilor.autolist.fragments.SingleProviderSrpFragment;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.SearchUtils;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.FavoriteControl;
import com.valrilor.autolist.views.FeedbackBannerViewV2;

import java.text.DecimalFormat;

public class SingleProviderSrpActivity extends SplitVdpActivity
    implements SingleFilterDialogFragment.SelectionListener, FavoriteControl.OnFavoriteListener {

  protected UserEngagementManager feedback;
  private SingleProviderSrpFragment singleProviderSrpFragment;
  private FeedbackBannerViewV2 feedbackBanner;

  @Override
  public int getContentViewId() {
    return R.layout.activity_srp;
  }

  @Override
  public String getPageName() {
    return "single_provider_srp";
  }

  @Override
  public HasSearchVehicles getSearchVehiclesFragment() {
    return singleProviderSrpFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs right after super.onCreate, before any favorite or lead handler can use the
    // feedback field.
    AutoList.getApp().getComponent().inject(this);

    String title = getIntent().getStringExtra("title");
    if (title != null) {
      setTitle(getIntent().getStringExtra("title"));
    }

    // The shared SRP layout is reused here: its own search toolbar and bottom bar shadow are
    // hidden, and the plain toolbar is shown instead.
    ActivitySrpBinding binding = ActivitySrpBinding.bind(findViewById(R.id.main_coordinator));
    if (binding.toolbarSrp != null) {
      binding.toolbarSrp.getRoot().setVisibility(View.GONE);
    }
    if (findViewById(R.id.toolbar) != null) {
      findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
    }
    feedbackBanner = binding.feedbackBannerV2;
    binding.srpBottomBarShadow.setVisibility(View.GONE);

    // After a configuration change, the fragment manager has already restored the fragment, so it
    // is looked up first and a new one is added only when none exists; adding again would stack a
    // second copy.
    singleProviderSrpFragment =
        ((SingleProviderSrpFragment)
            getSupportFragmentManager().findFragmentById(R.id.srp_fragment));

    if (singleProviderSrpFragment == null) {
      singleProviderSrpFragment = SingleProviderSrpFragment.newInstance(getUri());
      // Add the results fragment in a new transaction and commit it
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.srp_fragment, singleProviderSrpFragment,
          SingleProviderSrpFragment.class.getName());
      transaction.commit();
    }

    setUpSplitScreenVdp();
    setActionBar();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.single_provider_srp, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.single_provider_srp_menu_item_sort:
        renderSortDialog();
        return true;
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on each start, not just on creation, so setVdpToLastViewedVehicle is applied again
    // whenever the activity comes back to the foreground.
    setVdpToLastViewedVehicle();
  }

  @Override
  public void onFavorite(Vehicle vehicle) {
    feedback.promptLoginOrFeedbackOnFavorite("single_provider_srp_favorite",
        singleProviderSrpFragment, feedbackBanner);
    refreshSplitFragments(vehicle);

    // The first-favorite snackbar shows only while storage reports that the first favorite is not
    // yet complete.
    if (singleProviderSrpFragment != null && !storage.isFirstFavoriteComplete()) {
      singleProviderSrpFragment.renderFirstFavoriteSnackbar("single_provider_srp");
    }
  }

  @Override
  public void onUnFavorite(Vehicle vehicle) {
    if (singleProviderSrpFragment != null) {
      singleProviderSrpFragment.promptLoginIfNecessary("saved_searches");
    }
    refreshSplitFragments(vehicle);
  }

  @Override
  public void onSingleParamSelected(SingleOptionsParam param, String value, String label) {
    // Analytics gets the label, not the raw value.
    analytics.trackParamChange("search_filter", param, label);
    Query query = new Query(getSearchUri());
    // A distance sort that SearchUtils rejects for the current query leaves the search unchanged
    // and shows an error dialog. Otherwise the param is written into the query and the new Uri is
    // pushed to the fragment.
    if (SearchUtils.isDistanceSortError(param, value, query)) {
      renderDistanceSortErrorDialog();
    } else {
      query.setParam(param.name, value);
      setSearchUri(query.toUri());
    }
  }

  private void renderSortDialog() {
    BaseSrpFragment fragment = singleProviderSrpFragment;
    if (fragment != null) {
      fragment.renderSortDialog();
    }
    // The sort event is tracked even when there is no fragment to show the dialog.
    analytics.trackEvent("single_provider_srp_interaction", "sort", null, null);
  }

  private Uri getUri() {
    Intent intent = getIntent();
    Uri uri = intent.getData();
    boolean useSortFromUri = intent.getBooleanExtra("useSortFromUri", false);
    // The flag defaults to false when the extra is absent, so callers must pass it explicitly to
    // keep the sort their Uri carries.
    if (!useSortFromUri) {
      // Set default sort to newest listings
      Query query = new Query(uri);
      query.setParam(SearchParams.INSTANCE.getSORT().name, "created_at:desc");
      uri = query.toUri();
    }
    return uri;
  }

  private void setSearchUri(Uri uri) {
    if (singleProviderSrpFragment != null) {
      singleProviderSrpFragment.setSearchUri(uri);
    }
    // Passing null leaves the subtitle as it is, since setTotalCount ignores a null count.
    setTotalCount(null);
  }

  public Uri getSearchUri() {
    return singleProviderSrpFragment == null ? null : singleProviderSrpFragment.getSearchUri();
  }

  private void setActionBar() {
    setSupportActionBar(toolbar);
    // The subtitle shows the loading text until setTotalCount receives a count.
    setSubTitle(getString(R.string.toolbar_subtitle_loading));
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  public void setTotalCount(Integer totalCount) {
    if (getSupportActionBar() != null && totalCount != null) {
      // Groups thousands using the default locale; for example, 12345 becomes 12,345 in a US
      // locale before it goes into the num_results string.
      DecimalFormat formatter = new DecimalFormat("#,###");
      String formattedTotal = formatter.format(totalCount);
      setSubTitle(getString(R.string.num_results, formattedTotal));
    }
  }

  private void renderDistanceSortErrorDialog() {
    Fragment fragment = singleProviderSrpFragment;
    // The dialog is shown only while the fragment is resumed; choosing its button leaves the
    // screen through onBackPressed.
    if (fragment != null && fragment.isResumed()) {
      SearchUtils.renderDistanceSortErrorDialog(this, (dialog, which) -> onBackPressed());
    }
  }

  @Override
  public void onLeadSubmitted(String sourcePage) {
    super.onLeadSubmitted(sourcePage);
    // The base handling runs first; the feedback prompt needs the banner, which onCreate takes
    // from the binding.
    if (feedbackBanner != null) {
      feedback.promptFeedbackOnLeadSubmissionIfNecessary(feedbackBanner);
    }
  }
}
