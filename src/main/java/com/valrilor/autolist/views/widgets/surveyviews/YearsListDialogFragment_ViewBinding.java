/*
 * Binds a YearsListDialogFragment's years list by id and wires the not-sure button so a click
 * calls the fragment's onNotsureButtonClick. The button is kept in view7f0a015f so unbind can
 * detach its listener, and unbind is allowed once.
 */
package com.valrilor.autolist.views.widgets.surveyviews;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public final class YearsListDialogFragment_ViewBinding implements Unbinder {
  private YearsListDialogFragment target;

  private View view7f0a015f;

  public YearsListDialogFragment_ViewBinding(final YearsListDialogFragment target, View source) {
    this.target = target;

    target.yearsListView = (ListView)source.findViewById(R.id.years_list_view);
    View view;
    view = source.findViewById(R.id.not_sure_button);
    view7f0a015f = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap gives one call; a missing button id makes this line throw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotsureButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    YearsListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearsListView = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    view7f0a015f.setOnClickListener(null);
    view7f0a015f = null;
  }
}
