/*
 * Binds the location survey slide: a ConstraintLayout with a location entry view, an included
 * banner layout, a title and a submit button. inflate creates the views and calls bind, which
 * searches the children by id in order and wraps the banner's view in its own
 * LocationBannerLayoutBinding before building the holder. The first id not found is reported by
 * name through Checks.fail.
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
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.LocationEntryView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyLocationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocationEntryView locationEntryView;

  /**
   * Holds the nested binding for the included banner rather than the banner's root view, so the
   * banner's inner views are reached through this object.
   */
  @NonNull
  public final LocationBannerLayoutBinding surveyIntroBanner;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentSurveyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocationEntryView locationEntryView,
      @NonNull LocationBannerLayoutBinding surveyIntroBanner,
      @NonNull TextView surveySlideTitle, @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.locationEntryView = locationEntryView;
    this.surveyIntroBanner = surveyIntroBanner;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSurveyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSurveyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_location, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent. The root is added before bind validates it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.locationEntryView;
      LocationEntryView locationEntryView = (LocationEntryView) ViewBindings.findChildViewById(rootView, id);
      if (locationEntryView == null) {
        break missingId;
      }

      id = R.id.surveyIntroBanner;
      // Left as a plain View because it is only handed on to the nested binding, never cast here.
      View surveyIntroBanner = ViewBindings.findChildViewById(rootView, id);
      if (surveyIntroBanner == null) {
        break missingId;
      }
      // Runs after the null check, so LocationBannerLayoutBinding.bind always gets a found view.
      // Any failure inside it happens before surveySlideTitle and surveySubmitButton are searched.
      LocationBannerLayoutBinding binding_surveyIntroBanner = LocationBannerLayoutBinding.bind(surveyIntroBanner);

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

      return new FragmentSurveyLocationBinding((ConstraintLayout) rootView, locationEntryView,
          binding_surveyIntroBanner, surveySlideTitle, surveySubmitButton);
    }
    // The message names the first missing id, e.g. one ending in id/surveyIntroBanner when the
    // banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
