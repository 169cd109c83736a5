/*
 * Binds the ten views of the fragment_home layout to typed fields, including nested layouts,
 * images, text views and two kinds of buttons. inflate builds the tree and passes its root to
 * bind. bind looks up each child by id and stops at the first absent one. The root is exposed
 * twice: getRoot returns it, and the homeFragmentV2 field holds the same object, because that id
 * belongs to the top view itself rather than to a child.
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
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView autolistLargeLogo;

  /**
   * A ConstraintLayout nested inside the root; it is separate from the root layout.
   */
  @NonNull
  public final ConstraintLayout bottomViews;

  @NonNull
  public final ImageView homeBackgroundImage;

  /**
   * Always the same object as rootView. Changes made through this field also affect what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout homeFragmentV2;

  @NonNull
  public final TextView homeSubtitleText;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ImageView homeVehicleImage;

  @NonNull
  public final TextView loginPrompt;

  @NonNull
  public final MaterialButton loginText;

  @NonNull
  public final ALButton primaryCta;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView autolistLargeLogo, @NonNull ConstraintLayout bottomViews,
      @NonNull ImageView homeBackgroundImage, @NonNull ConstraintLayout homeFragmentV2,
      @NonNull TextView homeSubtitleText, @NonNull TextView homeTitle,
      @NonNull ImageView homeVehicleImage, @NonNull TextView loginPrompt,
      @NonNull MaterialButton loginText, @NonNull ALButton primaryCta) {
    this.rootView = rootView;
    this.autolistLargeLogo = autolistLargeLogo;
    this.bottomViews = bottomViews;
    this.homeBackgroundImage = homeBackgroundImage;
    this.homeFragmentV2 = homeFragmentV2;
    this.homeSubtitleText = homeSubtitleText;
    this.homeTitle = homeTitle;
    this.homeVehicleImage = homeVehicleImage;
    this.loginPrompt = loginPrompt;
    this.loginText = loginText;
    this.primaryCta = primaryCta;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater uses parent only to build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are searched in alphabetical field order. The first id not found ends the block,
      // and later views are skipped.
      id = R.id.autolistLargeLogo;
      ImageView autolistLargeLogo = ViewBindings.findChildViewById(rootView, id);
      if (autolistLargeLogo == null) {
        break missingId;
      }

      id = R.id.bottomViews;
      ConstraintLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.homeBackgroundImage;
      ImageView homeBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (homeBackgroundImage == null) {
        break missingId;
      }

      // This view is not looked up by id, because findChildViewById searches only below rootView
      // and would never return the root itself. The cast also runs before the last six lookups, so
      // a root that is not a ConstraintLayout throws ClassCastException here first.
      ConstraintLayout homeFragmentV2 = (ConstraintLayout) rootView;

      id = R.id.homeSubtitleText;
      TextView homeSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeSubtitleText == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.homeVehicleImage;
      ImageView homeVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (homeVehicleImage == null) {
        break missingId;
      }

      id = R.id.loginPrompt;
      TextView loginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginPrompt == null) {
        break missingId;
      }

      id = R.id.loginText;
      // loginText is typed as a MaterialButton, while primaryCta uses ALButton. Each lookup must
      // match the view class declared in the layout.
      MaterialButton loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.primaryCta;
      ALButton primaryCta = ViewBindings.findChildViewById(rootView, id);
      if (primaryCta == null) {
        break missingId;
      }

      // Both the first argument and homeFragmentV2 refer to the root, so the instance stores it in
      // two fields.
      return new FragmentHomeBinding((ConstraintLayout) rootView, autolistLargeLogo, bottomViews,
          homeBackgroundImage, homeFragmentV2, homeSubtitleText, homeTitle, homeVehicleImage,
          loginPrompt, loginText, primaryCta);
    }
    // For example, if loginPrompt is missing and the earlier views are present, id is
    // R.id.loginPrompt, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
