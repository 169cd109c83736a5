/*
 * Gives typed access to the eight required child views of the fragment_srp_onboarding_home layout,
 * whose root is a NestedScrollView. inflate builds the view tree from the layout and passes the
 * root to bind. bind finds every child by id in a fixed order and hands them all to the private
 * constructor. If any child is absent, it builds an error message that names the missing id. The
 * public fields are final and are set once, so a binding always refers to the same views.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSrpOnboardingHomeBinding {
  /**
   * Private and exposed only through getRoot, typed as NestedScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ALButton helpMeSearchButton;

  @NonNull
  public final ImageView heroImage;

  /**
   * Declared as a plain View, so bind accepts a view of any class for this id.
   */
  @NonNull
  public final View heroImageBackground;

  /**
   * Unlike the two ALButton fields, this one is a MaterialButton, and the view in the layout must
   * be of that class.
   */
  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextView loginPrompt;

  @NonNull
  public final ALButton showListingsButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Each argument maps one-to-one onto a public field; bind only calls this once every lookup has
   * succeeded.
   */
  private FragmentSrpOnboardingHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull ALButton helpMeSearchButton, @NonNull ImageView heroImage,
      @NonNull View heroImageBackground, @NonNull MaterialButton loginButton,
      @NonNull TextView loginPrompt, @NonNull ALButton showListingsButton,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.helpMeSearchButton = helpMeSearchButton;
    this.heroImage = heroImage;
    this.heroImageBackground = heroImageBackground;
    this.loginButton = loginButton;
    this.loginPrompt = loginPrompt;
    this.showListingsButton = showListingsButton;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrpOnboardingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, but attaching happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_srp_onboarding_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrpOnboardingHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The eight lookups run from helpMeSearchButton to titleView. If the first seven are found but
    // titleView is missing, the views already found are discarded and the message names titleView.
    missingId: {
      id = R.id.helpMeSearchButton;
      // findChildViewById is generic, so its result is assigned without an explicit cast. A view
      // with this id but of another class fails at this assignment with ClassCastException.
      ALButton helpMeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (helpMeSearchButton == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroImageBackground;
      View heroImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (heroImageBackground == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginPrompt;
      TextView loginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginPrompt == null) {
        break missingId;
      }

      id = R.id.showListingsButton;
      ALButton showListingsButton = ViewBindings.findChildViewById(rootView, id);
      if (showListingsButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new FragmentSrpOnboardingHomeBinding((NestedScrollView) rootView, helpMeSearchButton,
          heroImage, heroImageBackground, loginButton, loginPrompt, showListingsButton, subtitleView,
          titleView);
    }
    // Uses the id left by the failed lookup and converts it to its resource name, in
    // package:type/entry form, for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Checks.fail(missingId);
    // Runs only if Checks.fail returns normally.
    return null;
  }
}
