/*
 * Holds typed references to the two TextViews, label and value, of the search_criteria_row layout,
 * whose root must be a ConstraintLayout. inflate builds the layout without attaching it, adds it
 * to the parent only when asked, and hands the new root to bind. bind looks up each required child
 * by ID in a fixed order and either returns a complete binding or reports the first ID it could
 * not find.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SearchCriteriaRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private SearchCriteriaRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCriteriaRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the result is the row's own root rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.search_criteria_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCriteriaRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break out of this block leaves it naming the
    // first missing view. For example, with label found and value absent, the message names value.
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new SearchCriteriaRowBinding((ConstraintLayout) rootView, label, value);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message; null
    // is returned after Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
