/*
 * Binds the fragment_survey_voc layout's three views, a MakeModelFormView and two TextViews for
 * the slide title and subtitle, under a ConstraintLayout root. inflate builds the root detached,
 * adds it to a parent if asked, and passes it to bind. bind checks each id in order and builds the
 * binding only when all three exist. Otherwise it reports the first missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.MakeModelFormView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyVocBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MakeModelFormView makeModelFormView;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  private FragmentSurveyVocBinding(@NonNull ConstraintLayout rootView,
      @NonNull MakeModelFormView makeModelFormView, @NonNull TextView surveySlideSubtitle,
      @NonNull TextView surveySlideTitle) {
    this.rootView = rootView;
    this.makeModelFormView = makeModelFormView;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyVocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyVocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ConstraintLayout root is returned for bind to cast. parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_survey_voc, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyVocBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports exactly the view that failed.
    missingId: {
      id = R.id.makeModelFormView;
      MakeModelFormView makeModelFormView = (MakeModelFormView) ViewBindings.findChildViewById(rootView, id);
      if (makeModelFormView == null) {
        break missingId;
      }

      id = R.id.surveySlideSubtitle;
      TextView surveySlideSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideSubtitle == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentSurveyVocBinding((ConstraintLayout) rootView, makeModelFormView,
          surveySlideSubtitle, surveySlideTitle);
    }
    // For example, with surveySlideTitle absent, the form view and subtitle are found and id is
    // R.id.surveySlideTitle at the break. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail does not throw.
    return null;
  }
}
