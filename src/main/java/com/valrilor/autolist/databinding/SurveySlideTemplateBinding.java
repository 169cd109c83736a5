/*
 * Binds the survey_slide_template views, which are added straight into a parent supplied by the
 * caller rather than under a root of their own, so getRoot returns that parent. Each slide gets
 * its title, subtitle, content container, skip text, submit button, and a nested binding for the
 * location banner. inflate adds the views to the parent, and bind then collects them from it.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class SurveySlideTemplateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LocationBannerLayoutBinding locationSlideBanner;

  @NonNull
  public final TextView skipSurveyTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout surveySlideContentContainer;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  private SurveySlideTemplateBinding(@NonNull View rootView,
      @NonNull LocationBannerLayoutBinding locationSlideBanner,
      @NonNull TextView skipSurveyTextView, @NonNull Button submitButton,
      @NonNull LinearLayout surveySlideContentContainer, @NonNull TextView surveySlideSubtitle,
      @NonNull TextView surveySlideTitle) {
    this.rootView = rootView;
    this.locationSlideBanner = locationSlideBanner;
    this.skipSurveyTextView = skipSurveyTextView;
    this.submitButton = submitButton;
    this.surveySlideContentContainer = surveySlideContentContainer;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySlideTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here by name instead of
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind is given parent rather than a returned view. If parent already
    // holds views with these IDs, the lookups may return those instead.
    inflater.inflate(R.layout.survey_slide_template, parent);
    return bind(parent);
  }

  @NonNull
  public static SurveySlideTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationSlideBanner;
      View locationSlideBanner = ViewBindings.findChildViewById(rootView, id);
      if (locationSlideBanner == null) {
        break missingId;
      }
      // The banner view is bound as its own nested binding before any other ID is checked. A
      // banner missing one of its own children therefore throws from
      // LocationBannerLayoutBinding.bind, even if later views here are also absent.
      LocationBannerLayoutBinding binding_locationSlideBanner = LocationBannerLayoutBinding.bind(locationSlideBanner);

      id = R.id.skip_survey_text_view;
      TextView skipSurveyTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipSurveyTextView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.survey_slide_content_container;
      LinearLayout surveySlideContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideContentContainer == null) {
        break missingId;
      }

      id = R.id.survey_slide_subtitle;
      TextView surveySlideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideSubtitle == null) {
        break missingId;
      }

      id = R.id.survey_slide_title;
      TextView surveySlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      return new SurveySlideTemplateBinding(rootView, binding_locationSlideBanner,
          skipSurveyTextView, submitButton, surveySlideContentContainer, surveySlideSubtitle,
          surveySlideTitle);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
