/*
 * A Butter Knife binder: its constructor looks up the location entry widget in the source view and
 * stores it in the target's field, and unbind clears that field again.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.LocationEntryView;

/**
 * Binds BaseSearchFragment's location entry, which its subclasses' bindings (SearchFragment_ViewBinding)
 * bind first through super and release last.
 */
public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
    this.target = target;
    // findViewById returns null if the id is absent, and the cast lets null through.
    target.locationEntryView = (LocationEntryView) source.findViewById(R.id.location_entry_widget);
  }

  @Override
  public void unbind() {
    BaseSearchFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationEntryView = null;
  }
}
