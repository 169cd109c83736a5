/*
 * Binds the header and value text views of a price-range category row. bind finds the two children
 * by ID and wraps them together with the root, cast to ConstraintLayout. inflate creates
 * R.layout.view_holder_price_range_category, adds it to parent only if asked, and then calls bind.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderPriceRangeCategoryBinding {
  @NonNull
  public final TextView priceRangeHeader;

  @NonNull
  public final TextView priceRangeValue;

  @NonNull
  private final ConstraintLayout rootView;

  private ViewHolderPriceRangeCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceRangeHeader, @NonNull TextView priceRangeValue) {
    this.rootView = rootView;
    this.priceRangeHeader = priceRangeHeader;
    this.priceRangeValue = priceRangeValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPriceRangeCategoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. On a break it is turned into a resource name for the
    // failure message; a missing value view, for example, gives a name ending in
    // "id/priceRangeValue".
    int id;
    missingId: {
      id = R.id.priceRangeHeader;
      TextView priceRangeHeader = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (priceRangeHeader == null) {
        break missingId;
      }

      id = R.id.priceRangeValue;
      TextView priceRangeValue = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (priceRangeValue == null) {
        break missingId;
      }

      return new ViewHolderPriceRangeCategoryBinding((ConstraintLayout) rootView, priceRangeHeader,
          priceRangeValue);
    }
    // Reached only through a break, once one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewHolderPriceRangeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent gives layout params, but the view is not added until the
    // check below.
    View root = inflater.inflate(R.layout.view_holder_price_range_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
