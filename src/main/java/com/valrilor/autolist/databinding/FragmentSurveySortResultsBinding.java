/*
 * Binds the sort-results survey slide, a ConstraintLayout holding a RecyclerView of sort options,
 * a title and a submit button. bind is the only way to build the holder. It looks up the three
 * children by id in order and, if one is absent, passes that id's resource name to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveySortResultsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sortOptionsRecyclerView;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentSurveySortResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sortOptionsRecyclerView, @NonNull TextView surveySlideTitle,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.sortOptionsRecyclerView = sortOptionsRecyclerView;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  /**
   * id always holds the id under search, so a break leaves it naming the first absent child. If
   * surveySlideTitle is missing, surveySubmitButton is never searched.
   */
  public static FragmentSurveySortResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortOptionsRecyclerView;
      RecyclerView sortOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sortOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // A top view other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSurveySortResultsBinding((ConstraintLayout) rootView,
          sortOptionsRecyclerView, surveySlideTitle, surveySubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns; the caller then gets null.
    return null;
  }
}
