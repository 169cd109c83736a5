/*
 * Binds an SsrpFragment on top of the base result-list binding. It stores the end-of-vehicles
 * text, edit-alert button, smart-alert message and image views on the fragment, and forwards
 * debounced edit-alert clicks to onEditAlertButtonClick. On unbind it clears those fields and
 * detaches the listener before the base unbind.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.TextView;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class SsrpFragment_ViewBinding extends BaseSrpFragment_ViewBinding {
  public SsrpFragment target;

  public View view7f0a011f;

  public SsrpFragment_ViewBinding(final SsrpFragment target, View source) {
    super(target, source);

    this.target = target;

    target.endOfVehiclesTextView = (TextView) source.findViewById(R.id.end_of_vehicles_text_view);
    // The edit button is both stored on the fragment and kept in view7f0a011f, so unbind can still
    // detach its listener after the fragment field is cleared.
    View view = source.findViewById(R.id.edit_alert_button);
    target.editAlertButton = view;
    view7f0a011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditAlertButtonClick();
      }
    });
    target.smartAlertNoResultsMessage = source.findViewById(R.id.smart_alert_no_results_message);
    // end_of_results_image goes into the field noResultsImage, matching the @BindView declared on
    // the fragment.
    target.noResultsImage = source.findViewById(R.id.end_of_results_image);
  }

  @Override
  public void unbind() {
    SsrpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endOfVehiclesTextView = null;
    target.editAlertButton = null;
    target.smartAlertNoResultsMessage = null;
    target.noResultsImage = null;

    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;

    super.unbind();
  }
}
