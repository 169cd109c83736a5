/*
 * Shows a vehicle result list for a saved search inside SsrpActivity, building on
 * BaseSrpFragment's list handling. The factory packs a search URI and an aggregation flag into the
 * arguments, and onCreate reads the flag back. isSmartAlert asks the host activity, and its answer
 * changes the header, the no-results layout and the adapter. The edit-alert button and the
 * expand-search action both lead to the activity's saved-search editor.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrilor.autolist.R;
import com.valrilor.autolist.activities.SsrpActivity;
import com.valrilor.autolist.adapters.vehiclelist.SsrpAdapter;
import com.valrilor.autolist.clean.domain.entities.Vehicle;

import java.util.List;

public class SsrpFragment extends BaseSrpFragment {

  public static final String TAG = SsrpFragment.class.getSimpleName();

  @BindView(R.id.end_of_vehicles_text_view) public TextView endOfVehiclesTextView;
  @BindView(R.id.edit_alert_button) public View editAlertButton;
  @BindView(R.id.smart_alert_no_results_message) public View smartAlertNoResultsMessage;
  @BindView(R.id.end_of_results_image) public View noResultsImage;
  public boolean isSearchAggregation;

  /**
   * Arguments are stored under the keys isSearchAggregation and searchUri. onCreate reads the flag
   * back under that same key, so the names must stay in step.
   */
  public static SsrpFragment newInstance(final Uri searchUri, final boolean isSearchAggregation) {
    final SsrpFragment ssrpFragment = new SsrpFragment();
    final Bundle args = new Bundle();
    args.putBoolean("isSearchAggregation", isSearchAggregation);
    args.putParcelable("searchUri", searchUri);
    ssrpFragment.setArguments(args);
    return ssrpFragment;
  }

  /**
   * Returns false whenever the fragment is not added to an activity. When it is added, the host
   * must be an SsrpActivity or the cast throws ClassCastException.
   */
  public final boolean isSmartAlert() {
    if (isAdded()) {
      return ((SsrpActivity) getActivity()).isSmartAlert();
    }
    return false;
  }

  @OnClick(R.id.edit_alert_button)
  public void onEditAlertButtonClick() {
    onExpandSearchClick();
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the flag keeps its default of false.
    if (getArguments() != null) {
      isSearchAggregation = getArguments().getBoolean("isSearchAggregation");
    }
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View v = super.onCreateView(inflater, container, savedInstanceState);
    View searchDescription = v.findViewById(R.id.srp_search_description);
    // The description is hidden only for smart alerts, and only if the inflated layout contains
    // it.
    if (isSmartAlert() && searchDescription != null) {
      searchDescription.setVisibility(View.GONE);
    }
    return v;
  }

  /**
   * Does nothing when the fragment is not added. The edit-alert button also ends up here through
   * onEditAlertButtonClick.
   */
  @Override public void onExpandSearchClick() {
    if (isAdded()) {
      ((SsrpActivity) getActivity()).launchEditSavedSearchActivity();
    }
  }

  public int getNoResultsViewResId() {
    return R.layout.ssrp_no_results;
  }

  /**
   * Needs the bound views to be set, so it must run between binding and unbind. For smart alerts
   * the edit button is replaced by the smart-alert message.
   */
  public void setUpNoResultsLayout() {
    noResultsImage.setVisibility(View.VISIBLE);
    endOfVehiclesTextView.setText(R.string.no_alert_results);
    if (isSmartAlert()) {
      editAlertButton.setVisibility(View.GONE);
      smartAlertNoResultsMessage.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onBackToTopClick() {
    mainRecyclerView.smoothScrollToPosition(0);
  }

  @Override public void onRetrySearchClick() {
    loadMoreSearchResults();
  }

  /**
   * The host activity is passed twice, filling two separate constructor parameters, together with
   * this fragment and both flags.
   */
  @Override public SsrpAdapter createRecyclerViewAdapter(final Context context, final List<Vehicle> vehicles) {
    final SsrpActivity ssrpActivity = (SsrpActivity) this.getActivity();
    return new SsrpAdapter(context, vehicles, isSmartAlert(), ssrpActivity, ssrpActivity, this, isSearchAggregation);
  }
}
