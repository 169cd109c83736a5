/*
 * Binds the fragment_onboarding_bottom_sheet layout, a ConstraintLayout with a close ImageView, a
 * FragmentContainerView and a SurveyProgressBarV2. inflate builds the tree unattached, adds it to
 * a parent if asked and calls bind. bind resolves the three children by id and fails on the first
 * one that is absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.surveyviews.SurveyProgressBarV2;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentOnboardingBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Only the container view is held here; nothing in this class places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView onboardingNavHostFragment;

  @NonNull
  public final SurveyProgressBarV2 progressBar;

  private FragmentOnboardingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull FragmentContainerView onboardingNavHostFragment,
      @NonNull SurveyProgressBarV2 progressBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.onboardingNavHostFragment = onboardingNavHostFragment;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; a true attach flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // A failure here reports onboarding_nav_host_fragment, since id is updated just before each
      // lookup.
      id = R.id.onboarding_nav_host_fragment;
      FragmentContainerView onboardingNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNavHostFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SurveyProgressBarV2 progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentOnboardingBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          onboardingNavHostFragment, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
