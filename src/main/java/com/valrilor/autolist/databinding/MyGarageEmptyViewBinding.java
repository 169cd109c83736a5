/*
 * Binds the empty garage screen, whose views the inflater places straight into a caller-supplied
 * parent, so that parent itself becomes the binding root. bind looks up a guideline and the
 * track-vehicle prompt beneath that root. It then wraps the prompt view in its own
 * MyGarageTrackVehiclePromptBinding, so a missing child at either level stops binding.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MyGarageEmptyViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline backgroundBottomGuideline;

  @NonNull
  public final MyGarageTrackVehiclePromptBinding trackVehiclePrompt;

  private MyGarageEmptyViewBinding(@NonNull View rootView,
      @NonNull Guideline backgroundBottomGuideline,
      @NonNull MyGarageTrackVehiclePromptBinding trackVehiclePrompt) {
    this.rootView = rootView;
    this.backgroundBottomGuideline = backgroundBottomGuideline;
    this.trackVehiclePrompt = trackVehiclePrompt;
  }

  @NonNull
  public static MyGarageEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail and null is returned before anything is
    // inflated.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the layout's views to parent at once, which is why bind is
    // handed parent rather than a returned view.
    inflater.inflate(R.layout.my_garage_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyGarageEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break carries the id of the view that was not
    // found to the failure message after the block.
    missingId: {
      id = R.id.backgroundBottomGuideline;
      Guideline backgroundBottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomGuideline == null) {
        break missingId;
      }

      id = R.id.trackVehiclePrompt;
      View trackVehiclePrompt = ViewBindings.findChildViewById(rootView, id);
      if (trackVehiclePrompt == null) {
        break missingId;
      }
      MyGarageTrackVehiclePromptBinding binding_trackVehiclePrompt = MyGarageTrackVehiclePromptBinding.bind(trackVehiclePrompt);

      return new MyGarageEmptyViewBinding(rootView, backgroundBottomGuideline,
          binding_trackVehiclePrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
