/*
 * Binds a single-selection filter built around one RadioGroup found under the root. inflate adds
 * the layout's views into the supplied parent and binds that parent, so the binding's root is the
 * caller's container.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterViewSingleSelectionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup radioGroup;

  private FilterViewSingleSelectionBinding(@NonNull View rootView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static FilterViewSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported to Checks.fail with the word parent, and null is returned.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.filter_view_single_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterViewSingleSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioGroup;
      // A child with this id that is not a RadioGroup fails the cast. A missing one leaves id at
      // R.id.radioGroup for the error message.
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FilterViewSingleSelectionBinding(rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
