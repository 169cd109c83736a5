/*
 * Binds the known-make-and-model slide: a ConstraintLayout containing a logo, a title and two
 * option panels, each itself a ConstraintLayout with its own icon, title and subtitle. inflate
 * creates the view tree and hands it to bind, which checks ten children in a fixed order and
 * builds a holder with final fields. The first child that cannot be found stops the checks, and
 * its resource name is passed to Checks.fail. getRoot returns the top view for the caller to
 * display.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyKnownMakeModelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by a cast rather than
   * by an id search.
   */
  @NonNull
  public final ConstraintLayout knownMakeModelSurveySlide;

  @NonNull
  public final ImageView logo;

  /**
   * The option panels are typed as ConstraintLayout, so their icon and text views are exposed as
   * separate fields alongside them.
   */
  @NonNull
  public final ConstraintLayout noButton;

  @NonNull
  public final ImageView noButtonIcon;

  @NonNull
  public final TextView noButtonSubtitle;

  @NonNull
  public final TextView noButtonTitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ConstraintLayout yesButton;

  @NonNull
  public final ImageView yesButtonIcon;

  @NonNull
  public final TextView yesButtonSubtitle;

  @NonNull
  public final TextView yesButtonTitle;

  private FragmentSurveyKnownMakeModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout knownMakeModelSurveySlide, @NonNull ImageView logo,
      @NonNull ConstraintLayout noButton, @NonNull ImageView noButtonIcon,
      @NonNull TextView noButtonSubtitle, @NonNull TextView noButtonTitle,
      @NonNull TextView surveySlideTitle, @NonNull ConstraintLayout yesButton,
      @NonNull ImageView yesButtonIcon, @NonNull TextView yesButtonSubtitle,
      @NonNull TextView yesButtonTitle) {
    this.rootView = rootView;
    this.knownMakeModelSurveySlide = knownMakeModelSurveySlide;
    this.logo = logo;
    this.noButton = noButton;
    this.noButtonIcon = noButtonIcon;
    this.noButtonSubtitle = noButtonSubtitle;
    this.noButtonTitle = noButtonTitle;
    this.surveySlideTitle = surveySlideTitle;
    this.yesButton = yesButton;
    this.yesButtonIcon = yesButtonIcon;
    this.yesButtonSubtitle = yesButtonSubtitle;
    this.yesButtonTitle = yesButtonTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSurveyKnownMakeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated tree detached while still using parent for layout
    // parameters; attaching happens below, only on request.
    View root = inflater.inflate(R.layout.fragment_survey_known_make_model, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this throw NullPointerException. The view is
      // already in parent when bind runs its checks.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyKnownMakeModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The slide's own id is not searched; the root is cast directly. This step therefore cannot
      // trigger the missing-id path, but a root of another type throws ClassCastException.
      ConstraintLayout knownMakeModelSurveySlide = (ConstraintLayout) rootView;

      // From here on, id is set before each search, so a break leaves it naming the absent child.
      // For example, a missing noButtonIcon exits with id equal to R.id.noButtonIcon, and the
      // remaining children are not searched.
      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.noButton;
      ConstraintLayout noButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.noButtonIcon;
      ImageView noButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noButtonIcon == null) {
        break missingId;
      }

      id = R.id.noButtonSubtitle;
      TextView noButtonSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.noButtonTitle;
      TextView noButtonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noButtonTitle == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.yesButton;
      ConstraintLayout yesButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.yesButtonIcon;
      ImageView yesButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (yesButtonIcon == null) {
        break missingId;
      }

      id = R.id.yesButtonSubtitle;
      TextView yesButtonSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.yesButtonTitle;
      TextView yesButtonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yesButtonTitle == null) {
        break missingId;
      }

      return new FragmentSurveyKnownMakeModelBinding((ConstraintLayout) rootView,
          knownMakeModelSurveySlide, logo, noButton, noButtonIcon, noButtonSubtitle, noButtonTitle,
          surveySlideTitle, yesButton, yesButtonIcon, yesButtonSubtitle, yesButtonTitle);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
