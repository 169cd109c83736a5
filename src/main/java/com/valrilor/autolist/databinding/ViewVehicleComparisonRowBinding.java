/*
 * Holds typed references to the divider, section label, show-more text and the two value
 * containers of one vehicle comparison row. inflate adds the row layout's views into a given
 * parent and then calls bind on that parent, so each field comes from an id lookup beneath it.
 * bind checks the five ids in a fixed order, stops at the first one it cannot find, and passes
 * that id's resource name to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewVehicleComparisonRowBinding {
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextView showMoreButton;

  @NonNull
  public final LinearLayout vehicle1ValuesContainer;

  @NonNull
  public final LinearLayout vehicle2ValuesContainer;

  private ViewVehicleComparisonRowBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView sectionLabel, @NonNull TextView showMoreButton,
      @NonNull LinearLayout vehicle1ValuesContainer, @NonNull LinearLayout vehicle2ValuesContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionLabel = sectionLabel;
    this.showMoreButton = showMoreButton;
    this.vehicle1ValuesContainer = vehicle1ValuesContainer;
    this.vehicle2ValuesContainer = vehicle2ValuesContainer;
  }

  @NonNull
  public static ViewVehicleComparisonRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the id that
    // was not found; with divider present but sectionLabel absent, the message names the
    // sectionLabel resource.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sectionLabel;
      // The cast assumes the view under this id is a TextView; any other widget type throws
      // ClassCastException here instead of reaching the null check.
      TextView sectionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.showMoreButton;
      TextView showMoreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.vehicle1ValuesContainer;
      LinearLayout vehicle1ValuesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicle1ValuesContainer == null) {
        break missingId;
      }

      id = R.id.vehicle2ValuesContainer;
      LinearLayout vehicle2ValuesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicle2ValuesContainer == null) {
        break missingId;
      }

      return new ViewVehicleComparisonRowBinding(rootView, divider, sectionLabel, showMoreButton,
          vehicle1ValuesContainer, vehicle2ValuesContainer);
    }
    // Reached only through a break, that is, when one of the lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewVehicleComparisonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      // The two-argument inflate attaches the new views to parent, so parent is what bind searches
      // and what the binding keeps as its root.
      inflater.inflate(R.layout.view_vehicle_comparison_row, parent);
      return bind(parent);
    }
    Checks.fail("parent");
    return null;
  }
}
