/*
 * Binds an SrpFragment to its view on top of the base result-list binding. The end-of-results and
 * no-results views are stored on the fragment, and the create-alert button and expand-search link
 * get debounced click listeners that forward to the fragment. Unbind reverses this before calling
 * the base unbind.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class SrpFragment_ViewBinding extends BaseSrpFragment_ViewBinding {
  public SrpFragment target;

  public View view7f0a00e9;

  public View view7f0a0148;

  public SrpFragment_ViewBinding(final SrpFragment target, View source) {
    super(target, source);

    this.target = target;

    target.endOfResultsTitle = (TextView) source.findViewById(R.id.end_of_results_title);
    // Stored as a plain View, so no cast is made and any view type is accepted.
    target.endOfResultsImage = source.findViewById(R.id.end_of_results_image);
    View view = source.findViewById(R.id.create_alert_button);
    target.createAlertButton = (Button) view;
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAlertButtonClick();
      }
    });
    target.noResultsImage = source.findViewById(R.id.no_results_image);
    // Kept only in view7f0a0148 for unbinding; the fragment has no field for this link.
    view = source.findViewById(R.id.expand_search_link);
    view7f0a0148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoResultsExpandSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SrpFragment target = this.target;
    // A second unbind finds target already cleared by the first and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endOfResultsTitle = null;
    target.endOfResultsImage = null;
    target.createAlertButton = null;
    target.noResultsImage = null;

    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a0148.setOnClickListener(null);
    view7f0a0148 = null;

    super.unbind();
  }
}
