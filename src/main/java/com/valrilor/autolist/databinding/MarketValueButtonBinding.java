/*
 * Binds a button layout that shows a market value. bind looks up the arrow icon and then the
 * market value view under the given root, casts the root to ConstraintLayout, and returns all
 * three. The lookup order decides which id the error reports: if both children are absent, the
 * exception names arrowIcon, because the block stops at the first miss.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.MarketValueView;

import androidx.viewbinding.ViewBindings;

public final class MarketValueButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final MarketValueView marketValueView;

  private MarketValueButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull MarketValueView marketValueView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.marketValueView = marketValueView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketValueButtonBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // id is set before the lookup so it names the view being searched, which the message after
      // the block relies on.
      id = R.id.marketValueView;
      MarketValueView marketValueView = (MarketValueView) ViewBindings.findChildViewById(rootView, id);
      if (marketValueView == null) {
        break missingId;
      }

      return new MarketValueButtonBinding((ConstraintLayout) rootView, arrowIcon, marketValueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
