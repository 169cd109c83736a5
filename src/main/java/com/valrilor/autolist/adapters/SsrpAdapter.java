/*
 * Lists vehicles for the ssrp screen on top of BaseVehicleAdapter, with ads and viewed markers on
 * and aggregations off. For smart alerts, its end row swaps the edit-alert button for a no-results
 * message. The end row is left out entirely when isSearchAggregation is set.
 */
package com.valrilor.autolist.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.views.FavoriteControl;

import java.util.List;

public class SsrpAdapter extends BaseVehicleAdapter {
  /**
   * These public flags are read when a row binds or when shouldShowEndView is asked, so a later
   * change affects only those later calls.
   */
  public boolean isSmartAlert;
  public boolean isSearchAggregation;

  public SsrpAdapter(Context context, List<Vehicle> vehicles, boolean isSmartAlert,
      BaseVehicleAdapter.OnSearchVehicleInteractionListener vehicleInteractionListener,
      FavoriteControl.OnFavoriteListener favoriteListener,
      BaseVehicleAdapter.OnEndViewInteractionListener endViewInteractionListener,
      boolean isSearchAggregation) {
    super(context, vehicles, vehicleInteractionListener, favoriteListener, endViewInteractionListener);
    this.isSmartAlert = isSmartAlert;
    this.isSearchAggregation = isSearchAggregation;

    screenContext = "ssrp";
  }

  @Override
  public boolean shouldIndicateViewed() {
    return true;
  }

  @Override
  public boolean shouldShowAggregations() {
    return false;
  }

  @Override
  public ViewHolder createEndViewHolder(ViewGroup parent) {
    return new EndViewHolder(inflater.inflate(R.layout.end_of_ssrp_results, parent, false));
  }

  @Override
  public boolean shouldShowAds() {
    return true;
  }

  public class EndViewHolder extends BaseVehicleAdapter.EndViewHolder {
    @BindView(R.id.edit_alert_button) public View editAlertButton;
    @BindView(R.id.smart_alert_no_results_message) public View smartAlertNoResultsMessage;

    // Outer adapter, reachable from the generated view binding.
    final SsrpAdapter adapter = SsrpAdapter.this;

    public EndViewHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind() {
      super.bind();
      // When this is not a smart alert, the visibilities stay as the layout and base bind left
      // them. For example, isSmartAlert false keeps the edit-alert button visible.
      if (isSmartAlert) {
        editAlertButton.setVisibility(View.GONE);
        smartAlertNoResultsMessage.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public boolean shouldShowEndView() {
    return !isSearchAggregation;
  }
}
