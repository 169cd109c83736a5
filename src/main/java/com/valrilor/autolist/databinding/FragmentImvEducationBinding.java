/*
 * Binds the nine views of the fragment_imv_education layout: a close button, a dialog title, a
 * divider, a price info view, a scrolling content container and a vehicle section with its own
 * image and texts. inflate creates the tree and hands the root to bind. bind looks up each child
 * by id and builds the instance only when all are present. getRoot returns the top
 * ConstraintLayout. Because the search covers every view below the root, children nested inside
 * mainContentContainer or vehicleInfo are found the same way as direct children.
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
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.imv.ImvView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentImvEducationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImvView imvPriceInfo;

  @NonNull
  public final NestedScrollView mainContentContainer;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final ShapeableImageView vehicleImage;

  /**
   * A ConstraintLayout nested below the root. It is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout vehicleInfo;

  @NonNull
  public final TextView yearMakeModelText;

  private FragmentImvEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dialogTitle, @NonNull View divider,
      @NonNull ImvView imvPriceInfo, @NonNull NestedScrollView mainContentContainer,
      @NonNull TextView trimText, @NonNull ShapeableImageView vehicleImage,
      @NonNull ConstraintLayout vehicleInfo, @NonNull TextView yearMakeModelText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.imvPriceInfo = imvPriceInfo;
    this.mainContentContainer = mainContentContainer;
    this.trimText = trimText;
    this.vehicleImage = vehicleImage;
    this.vehicleInfo = vehicleInfo;
    this.yearMakeModelText = yearMakeModelText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImvEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout parameters.
    // Adding it is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_imv_education, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImvEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids are checked in field order. The first missing view ends the block, so the
      // remaining ids are never searched.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvPriceInfo;
      ImvView imvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imvPriceInfo == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      // mainContentContainer is a NestedScrollView. Views inside it still resolve in the lookups
      // that follow, because the search is not limited to direct children.
      NestedScrollView mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = ViewBindings.findChildViewById(rootView, id);
      if (trimText == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      // vehicleImage is typed as a ShapeableImageView, so the layout must declare that class or a
      // subclass at this id. Otherwise the assignment throws ClassCastException.
      ShapeableImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      ConstraintLayout vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.yearMakeModelText;
      TextView yearMakeModelText = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelText == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentImvEducationBinding((ConstraintLayout) rootView, closeButton, dialogTitle,
          divider, imvPriceInfo, mainContentContainer, trimText, vehicleImage, vehicleInfo,
          yearMakeModelText);
    }
    // For example, if trimText and yearMakeModelText are both missing, id is R.id.trimText, since
    // it is searched first. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
