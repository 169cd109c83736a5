/*
 * Binds six views of the guided search mileage screen to typed fields: a mileage filter, a results
 * count view, a scroll view, two text views and a submit button. Its only factory is bind, which
 * takes a root the caller has already inflated and resolves each child by id in turn. If any child
 * is absent, construction stops and the first missing id is reported through Checks.fail. The
 * class offers no inflate or getRoot, so the caller owns both the inflating and the root
 * reference.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.filters.MileageFilterView;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.SearchResultsCountView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance holds views that all belong to the same inflated tree. They stay valid only as
 * long as that tree does.
 */
public final class FragmentGuidedSearchMileageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MileageFilterView mileageFilterView;

  @NonNull
  public final SearchResultsCountView resultsCountView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView slideSubtitle;

  @NonNull
  public final TextView slideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentGuidedSearchMileageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MileageFilterView mileageFilterView,
      @NonNull SearchResultsCountView resultsCountView, @NonNull ScrollView scrollView,
      @NonNull TextView slideSubtitle, @NonNull TextView slideTitle,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.mileageFilterView = mileageFilterView;
    this.resultsCountView = resultsCountView;
    this.scrollView = scrollView;
    this.slideSubtitle = slideSubtitle;
    this.slideTitle = slideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public static FragmentGuidedSearchMileageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // mileageFilterView is checked first. If several views are absent, only the earliest in this
      // order appears in the message.
      id = R.id.mileageFilterView;
      MileageFilterView mileageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (mileageFilterView == null) {
        break missingId;
      }

      id = R.id.resultsCountView;
      SearchResultsCountView resultsCountView = ViewBindings.findChildViewById(rootView, id);
      if (resultsCountView == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child. Views placed inside it are still found,
      // because the search covers all views below rootView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slideSubtitle;
      TextView slideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (slideSubtitle == null) {
        break missingId;
      }

      id = R.id.slideTitle;
      TextView slideTitle = ViewBindings.findChildViewById(rootView, id);
      if (slideTitle == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The cast requires the layout's top view to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentGuidedSearchMileageBinding((ConstraintLayout) rootView, mileageFilterView,
          resultsCountView, scrollView, slideSubtitle, slideTitle, surveySubmitButton);
    }
    // The numeric id is turned into its resource name. For example, a missing slideTitle, with the
    // earlier four present, yields a name ending in id/slideTitle.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
