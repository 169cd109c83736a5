/*
 * Gives typed access to a section title and a LinearLayout list in the fragment_vehicle_history
 * layout. Both inflate overloads end in bind. bind finds the two children under a ConstraintLayout
 * root or reports the one that is missing.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LinearLayout vehicleHistoryItemList;

  private FragmentVehicleHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sectionTitle, @NonNull LinearLayout vehicleHistoryItemList) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.vehicleHistoryItemList = vehicleHistoryItemList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams, and the
   * view stays detached.
   */
  public static FragmentVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVehicleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what bind receives. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_vehicle_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVehicleHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionTitle;
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.vehicleHistoryItemList;
      // Looked up only after sectionTitle is found, so when both are absent the message names
      // sectionTitle.
      LinearLayout vehicleHistoryItemList =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHistoryItemList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentVehicleHistoryBinding((ConstraintLayout) rootView, sectionTitle,
          vehicleHistoryItemList);
    }
    // Converts the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
