/*
 * Resolves the sixteen views of the fragment_survey_trade_in layout into final public fields.
 * These are two plain dividers, a MaterialButton, three numbered groups of image, title and
 * subtitle, a ScrollView, the slide title and subtitle, and an ALButton. inflate creates the
 * ConstraintLayout root and passes it to bind. bind tries each id in alphabetical field order and
 * calls the private constructor only when none is missing. If one is missing, it reports the
 * resource name of the first absent id. getRoot returns that root for display.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyTradeInBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout. The layout's top-level element has
   * to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so bind stores them without a cast, and any view class
   * in the layout fits.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * bind casts this view to MaterialButton but surveySubmitButton to ALButton. If a widget's class
   * changes in the layout, the field type and cast must change with it, or a ClassCastException
   * follows.
   */
  @NonNull
  public final MaterialButton doLaterButton;

  @NonNull
  public final ImageView imageSection1;

  @NonNull
  public final ImageView imageSection2;

  @NonNull
  public final ImageView imageSection3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleSection1;

  @NonNull
  public final TextView subtitleSection2;

  @NonNull
  public final TextView subtitleSection3;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  @NonNull
  public final TextView titleSection1;

  @NonNull
  public final TextView titleSection2;

  @NonNull
  public final TextView titleSection3;

  private FragmentSurveyTradeInBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull MaterialButton doLaterButton,
      @NonNull ImageView imageSection1, @NonNull ImageView imageSection2,
      @NonNull ImageView imageSection3, @NonNull ScrollView scrollView,
      @NonNull TextView subtitleSection1, @NonNull TextView subtitleSection2,
      @NonNull TextView subtitleSection3, @NonNull TextView surveySlideSubtitle,
      @NonNull TextView surveySlideTitle, @NonNull ALButton surveySubmitButton,
      @NonNull TextView titleSection1, @NonNull TextView titleSection2,
      @NonNull TextView titleSection3) {
    // Only stores the views. The private constructor is called from bind alone, after every lookup
    // returned non-null.
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.doLaterButton = doLaterButton;
    this.imageSection1 = imageSection1;
    this.imageSection2 = imageSection2;
    this.imageSection3 = imageSection3;
    this.scrollView = scrollView;
    this.subtitleSection1 = subtitleSection1;
    this.subtitleSection2 = subtitleSection2;
    this.subtitleSection3 = subtitleSection3;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
    this.titleSection1 = titleSection1;
    this.titleSection2 = titleSection2;
    this.titleSection3 = titleSection3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyTradeInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyTradeInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which bind casts. With true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_survey_trade_in, parent, false);
    if (attachToParent) {
      // True here requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyTradeInBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.divider1;
      // No cast is needed because the field type is View.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.doLaterButton;
      MaterialButton doLaterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (doLaterButton == null) {
        break missingId;
      }

      id = R.id.imageSection1;
      ImageView imageSection1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSection1 == null) {
        break missingId;
      }

      id = R.id.imageSection2;
      ImageView imageSection2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSection2 == null) {
        break missingId;
      }

      id = R.id.imageSection3;
      ImageView imageSection3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSection3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Lookups follow alphabetical field order. The view reported missing is the alphabetically
      // first absent one, even if others are also missing.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitleSection1;
      TextView subtitleSection1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection1 == null) {
        break missingId;
      }

      id = R.id.subtitleSection2;
      TextView subtitleSection2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection2 == null) {
        break missingId;
      }

      id = R.id.subtitleSection3;
      TextView subtitleSection3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleSection3 == null) {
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

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      id = R.id.titleSection1;
      TextView titleSection1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSection1 == null) {
        break missingId;
      }

      id = R.id.titleSection2;
      TextView titleSection2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSection2 == null) {
        break missingId;
      }

      id = R.id.titleSection3;
      TextView titleSection3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleSection3 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. There are eight TextViews, three
      // ImageViews and two Views, and swapping two of the same type still compiles but binds the
      // wrong view to a field.
      return new FragmentSurveyTradeInBinding((ConstraintLayout) rootView, divider1, divider2,
          doLaterButton, imageSection1, imageSection2, imageSection3, scrollView, subtitleSection1,
          subtitleSection2, subtitleSection3, surveySlideSubtitle, surveySlideTitle,
          surveySubmitButton, titleSection1, titleSection2, titleSection3);
    }
    // For example, if only titleSection2 is absent, the fourteen lookups before it succeed and id
    // is R.id.titleSection2 at the break. titleSection3 is never searched, and the message carries
    // titleSection2's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Returns null only if Checks.fail comes back without throwing.
    return null;
  }
}
