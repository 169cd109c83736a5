/*
 * Extends the base end-row binding for the ssrp results list. It stores the edit-alert button and
 * the smart-alert message in the holder and sends edit-alert taps to the adapter's end-view
 * listener. Unbind clears this class's references before calling the superclass unbind.
 */
package com.valrilor.autolist.adapters;

import android.view.View;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class SsrpAdapter$EndViewHolder_ViewBinding extends BaseVehicleAdapter$EndViewHolder_ViewBinding {
  public SsrpAdapter.EndViewHolder target;

  public View view7f0a010e;

  public SsrpAdapter$EndViewHolder_ViewBinding(final SsrpAdapter.EndViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.edit_alert_button);
    target.editAlertButton = view;
    view7f0a010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the favorites end row, a null listener is tolerated here and the tap is simply
        // ignored.
        if (target.adapter.endViewInteractionListener != null) {
          target.adapter.endViewInteractionListener.onExpandSearchClick();
        }
      }
    });
    target.smartAlertNoResultsMessage = source.findViewById(R.id.smart_alert_no_results_message);
  }

  @Override
  public void unbind() {
    SsrpAdapter.EndViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAlertButton = null;
    target.smartAlertNoResultsMessage = null;

    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;

    super.unbind();
  }
}
