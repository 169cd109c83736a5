/*
 * Binds the make-and-model survey screen, a ConstraintLayout holding a brand logo, a filter title,
 * a LinearLayout container for filter views, a progress bar and a divider. inflate builds the
 * layout and calls bind. bind finds the five children by id in order and returns the holder, or
 * names the first missing one through Checks.fail. getRoot returns the top view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyMakeModelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout filterViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so bind accepts any view class carrying the topDivider id.
   */
  @NonNull
  public final View topDivider;

  private FragmentSurveyMakeModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandLogo, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterViewContainer, @NonNull ProgressBar progressBar,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.filterTitle = filterTitle;
    this.filterViewContainer = filterViewContainer;
    this.progressBar = progressBar;
    this.topDivider = topDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSurveyMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is attached below if attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey_make_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyMakeModelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, and a null result breaks out with id still naming that
    // child. For example, a missing progressBar yields R.id.progressBar, and topDivider is not
    // searched.
    missingId: {
      id = R.id.brandLogo;
      ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filterViewContainer;
      LinearLayout filterViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterViewContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a top view that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentSurveyMakeModelBinding((ConstraintLayout) rootView, brandLogo, filterTitle,
          filterViewContainer, progressBar, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
