/*
 * Gives typed access to the onboarding-location screen's views, so callers do not have to look
 * them up by id. inflate builds the tree from R.layout.fragment_onboarding_location and passes its
 * root to bind. bind finds the five required children by id and wraps them, with the root, in one
 * object of final fields. The constructor is private and is called only after every lookup has
 * returned a view, so any instance holds all six references.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.OnboardingLocationView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingLocationBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the root to ConstraintLayout before
   * storing it, so the layout's top-level element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerSubtitle;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final ImageView getStartedImageView;

  @NonNull
  public final CardView onboardingLocationBanner;

  @NonNull
  public final OnboardingLocationView onboardingLocationView;

  private FragmentOnboardingLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerSubtitle, @NonNull TextView bannerTitle,
      @NonNull ImageView getStartedImageView, @NonNull CardView onboardingLocationBanner,
      @NonNull OnboardingLocationView onboardingLocationView) {
    this.rootView = rootView;
    this.bannerSubtitle = bannerSubtitle;
    this.bannerTitle = bannerTitle;
    this.getStartedImageView = getStartedImageView;
    this.onboardingLocationBanner = onboardingLocationBanner;
    this.onboardingLocationView = onboardingLocationView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when the caller wants attaching, because LayoutInflater
   * would then return the parent instead of the layout's own root; addView attaches it afterwards.
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentOnboardingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a break leaves the labelled block,
   * id still holds the one not found. Example: bannerSubtitle present, bannerTitle absent, so the
   * break comes from the second check and the message names a resource of the form
   * package:id/bannerTitle.
   */
  @NonNull
  public static FragmentOnboardingLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerSubtitle;
      TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerSubtitle == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.getStartedImageView;
      ImageView getStartedImageView = ViewBindings.findChildViewById(rootView, id);
      if (getStartedImageView == null) {
        break missingId;
      }

      id = R.id.onboardingLocationBanner;
      CardView onboardingLocationBanner = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationBanner == null) {
        break missingId;
      }

      id = R.id.onboardingLocationView;
      OnboardingLocationView onboardingLocationView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLocationView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentOnboardingLocationBinding((ConstraintLayout) rootView, bannerSubtitle,
          bannerTitle, getStartedImageView, onboardingLocationBanner, onboardingLocationView);
    }
    // getResourceName turns the numeric id into a readable name for the message handed to
    // Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
