/*
 * Binds the fragment_survey_timeline layout, whose root is a ScrollView, to final fields: four
 * ALButtons, an icon and a title. inflate creates the root detached from any parent, adds it to
 * one if asked, and passes it to bind. bind looks up the six children in alphabetical field order
 * and reports the first id it cannot find. Callers read the views through the public fields and
 * show getRoot().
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

public final class FragmentSurveyTimelineBinding {
  /**
   * bind casts the view it is given to ScrollView, so the layout's top-level element must be one,
   * or a ClassCastException follows.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ALButton asapButton;

  @NonNull
  public final ALButton fewMonthsButton;

  @NonNull
  public final ALButton fewWeeksButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ALButton justBrowsingButton;

  @NonNull
  public final TextView surveySlideTitle;

  private FragmentSurveyTimelineBinding(@NonNull ScrollView rootView, @NonNull ALButton asapButton,
      @NonNull ALButton fewMonthsButton, @NonNull ALButton fewWeeksButton,
      @NonNull ImageView icon, @NonNull ALButton justBrowsingButton,
      @NonNull TextView surveySlideTitle) {
    this.rootView = rootView;
    this.asapButton = asapButton;
    this.fewMonthsButton = fewMonthsButton;
    this.fewWeeksButton = fewWeeksButton;
    this.icon = icon;
    this.justBrowsingButton = justBrowsingButton;
    this.surveySlideTitle = surveySlideTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the inflated ScrollView itself.
    // Attaching through inflate would return parent instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_survey_timeline, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyTimelineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that was not found.
    missingId: {
      id = R.id.asapButton;
      ALButton asapButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (asapButton == null) {
        break missingId;
      }

      id = R.id.fewMonthsButton;
      ALButton fewMonthsButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (fewMonthsButton == null) {
        break missingId;
      }

      id = R.id.fewWeeksButton;
      ALButton fewWeeksButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (fewWeeksButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.justBrowsingButton;
      ALButton justBrowsingButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (justBrowsingButton == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups returned views, which matches the @NonNull fields.
      return new FragmentSurveyTimelineBinding((ScrollView) rootView, asapButton, fewMonthsButton,
          fewWeeksButton, icon, justBrowsingButton, surveySlideTitle);
    }
    // For example, if icon is absent, the three buttons before it are found and id is R.id.icon at
    // the break. The message then ends with that id's "package:id/icon" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Runs only when Checks.fail returns without throwing.
    return null;
  }
}
