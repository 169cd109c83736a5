/*
 * Holds typed references to three views under a ConstraintLayout root and offers only bind, so the
 * caller must supply a tree that is already inflated. The fields are set only after all three
 * lookups succeed, so none of them is null.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class SearchByVinLayoutBinding {
  @NonNull
  public final TextView dontSeeVehicle;

  @NonNull
  public final TextView searchByVin;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View tappableArea;

  @NonNull
  private final ConstraintLayout rootView;

  private SearchByVinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dontSeeVehicle, @NonNull TextView searchByVin, @NonNull View tappableArea) {
    this.rootView = rootView;
    this.dontSeeVehicle = dontSeeVehicle;
    this.searchByVin = searchByVin;
    this.tappableArea = tappableArea;
  }

  @NonNull
  public static SearchByVinLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A failed lookup leaves the block with id set to that view's id; for example, if only
    // searchByVin is missing, the thrown message names searchByVin's resource.
    missingId: {
      id = R.id.dontSeeVehicle;
      TextView dontSeeVehicle = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeVehicle == null) {
        break missingId;
      }

      id = R.id.searchByVin;
      TextView searchByVin = ViewBindings.findChildViewById(rootView, id);
      if (searchByVin == null) {
        break missingId;
      }

      id = R.id.tappableArea;
      View tappableArea = ViewBindings.findChildViewById(rootView, id);
      if (tappableArea == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new SearchByVinLayoutBinding((ConstraintLayout) rootView, dontSeeVehicle, searchByVin,
          tappableArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
