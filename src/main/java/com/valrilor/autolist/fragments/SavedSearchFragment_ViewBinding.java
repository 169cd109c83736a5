/*
 * Adds one field, resetLink, to the parent search binding, bound to the reset-filters button.
 * unbind clears that field before handing off to the parent's unbind.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.TextView;

import com.valrilor.autolist.R;

public class SavedSearchFragment_ViewBinding extends SearchFragment_ViewBinding {
  private SavedSearchFragment target;

  public SavedSearchFragment_ViewBinding(SavedSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.resetLink = (TextView)source.findViewById(R.id.search_reset_filters_button);
  }

  @Override
  public void unbind() {
    SavedSearchFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetLink = null;

    super.unbind();
  }
}
