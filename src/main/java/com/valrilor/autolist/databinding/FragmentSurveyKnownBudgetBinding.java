/*
 * Wraps the known-budget survey slide, whose top view is a ScrollView holding an icon, a title and
 * yes and no buttons. inflate builds the layout and passes it to bind, which looks up the four
 * children by id and returns a holder, or reports the first absent one through Checks.fail.
 * getRoot hands back the ScrollView for the caller to place on screen.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyKnownBudgetBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ALButton noButton;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton yesButton;

  private FragmentSurveyKnownBudgetBinding(@NonNull ScrollView rootView, @NonNull ImageView icon,
      @NonNull ALButton noButton, @NonNull TextView surveySlideTitle,
      @NonNull ALButton yesButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.noButton = noButton;
    this.surveySlideTitle = surveySlideTitle;
    this.yesButton = yesButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSurveyKnownBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters while keeping the
    // new view detached, so the root is added at most once, below.
    View root = inflater.inflate(R.layout.fragment_survey_known_budget, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException. The view is attached before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyKnownBudgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.noButton;
      ALButton noButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.yesButton;
      ALButton yesButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast, not searched, so a top view other than ScrollView fails here with
      // ClassCastException.
      return new FragmentSurveyKnownBudgetBinding((ScrollView) rootView, icon, noButton,
          surveySlideTitle, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
