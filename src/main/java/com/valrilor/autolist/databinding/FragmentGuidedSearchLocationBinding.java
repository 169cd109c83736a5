/*
 * Collects the location entry view, the slide title and the submit button found under an already
 * inflated root into one object with typed fields. bind is the only way to build an instance. It
 * searches for each child by id in a fixed order and gives up at the first one that is absent. The
 * class has no inflate or getRoot, so the caller inflates the layout itself and keeps its own
 * reference to the root view.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.LocationEntryView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentGuidedSearchLocationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocationEntryView locationEntryView;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentGuidedSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocationEntryView locationEntryView, @NonNull TextView surveySlideTitle,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.locationEntryView = locationEntryView;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public static FragmentGuidedSearchLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.locationEntryView;
      // findChildViewById searches the views below rootView. If the layout reuses an id, the first
      // match in that tree walk is the one bound.
      LocationEntryView locationEntryView = ViewBindings.findChildViewById(rootView, id);
      if (locationEntryView == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeeded. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new FragmentGuidedSearchLocationBinding((ConstraintLayout) rootView,
          locationEntryView, surveySlideTitle, surveySubmitButton);
    }
    // If the entry view was found but the title was not, id is R.id.surveySlideTitle here. The
    // message then names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
