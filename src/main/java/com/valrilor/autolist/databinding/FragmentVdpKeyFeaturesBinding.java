/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout containing two
 * RecyclerViews, titles, dividers, two Group helpers, a Barrier and a close button. The static
 * bind method creates it from an inflated root. bind looks up each required child by id in
 * declaration order, stops at the first missing one and passes a message naming it to Checks.fail.
 * When every view is found, bind builds the binding through the private constructor, and getRoot
 * later hands back the root it was given.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVdpKeyFeaturesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet bind requires it like any other
   * view, so its id must exist in the layout.
   */
  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final RecyclerView keyFeaturesRecyclerView;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final RecyclerView moreFeaturesRecyclerView;

  @NonNull
  public final TextView moreFeaturesTitle;

  /**
   * ConstraintLayout Group helpers. Setting visibility on a Group applies it to the views it
   * references, and both groups must be present for bind to succeed.
   */
  @NonNull
  public final Group nonScrollableDialogGroup;

  @NonNull
  public final Group scrollableDialogGroup;

  @NonNull
  public final ScrollView scrollableFeaturesContent;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ALButton viewAllFeaturesButton;

  private FragmentVdpKeyFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView dialogTitle,
      @NonNull Barrier footerBarrier, @NonNull View headerDivider,
      @NonNull RecyclerView keyFeaturesRecyclerView, @NonNull View middleDivider,
      @NonNull RecyclerView moreFeaturesRecyclerView, @NonNull TextView moreFeaturesTitle,
      @NonNull Group nonScrollableDialogGroup, @NonNull Group scrollableDialogGroup,
      @NonNull ScrollView scrollableFeaturesContent, @NonNull TextView sectionTitle,
      @NonNull ALButton viewAllFeaturesButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.footerBarrier = footerBarrier;
    this.headerDivider = headerDivider;
    this.keyFeaturesRecyclerView = keyFeaturesRecyclerView;
    this.middleDivider = middleDivider;
    this.moreFeaturesRecyclerView = moreFeaturesRecyclerView;
    this.moreFeaturesTitle = moreFeaturesTitle;
    this.nonScrollableDialogGroup = nonScrollableDialogGroup;
    this.scrollableDialogGroup = scrollableDialogGroup;
    this.scrollableFeaturesContent = scrollableFeaturesContent;
    this.sectionTitle = sectionTitle;
    this.viewAllFeaturesButton = viewAllFeaturesButton;
  }

  /**
   * Returns the same ConstraintLayout object that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only at the constructor call after all
   * lookups succeed, so a wrongly typed root with all children present throws ClassCastException
   * there rather than going through Checks.fail.
   */
  @NonNull
  public static FragmentVdpKeyFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and a null result breaks out of this block with id still set.
    // For example, a missing sectionTitle leaves id at R.id.sectionTitle, skips the return and
    // reaches the failure report.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.footerBarrier;
      // The lookup result is cast to the declared type at assignment, so a view of another class
      // under this id throws instead of being reported as missing.
      Barrier footerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.keyFeaturesRecyclerView;
      RecyclerView keyFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.moreFeaturesRecyclerView;
      RecyclerView moreFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreFeaturesTitle;
      TextView moreFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.nonScrollableDialogGroup;
      Group nonScrollableDialogGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonScrollableDialogGroup == null) {
        break missingId;
      }

      id = R.id.scrollableDialogGroup;
      Group scrollableDialogGroup = ViewBindings.findChildViewById(rootView, id);
      if (scrollableDialogGroup == null) {
        break missingId;
      }

      id = R.id.scrollableFeaturesContent;
      ScrollView scrollableFeaturesContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableFeaturesContent == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.viewAllFeaturesButton;
      ALButton viewAllFeaturesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllFeaturesButton == null) {
        break missingId;
      }

      return new FragmentVdpKeyFeaturesBinding((ConstraintLayout) rootView, closeButton, dialogTitle,
          footerBarrier, headerDivider, keyFeaturesRecyclerView, middleDivider,
          moreFeaturesRecyclerView, moreFeaturesTitle, nonScrollableDialogGroup,
          scrollableDialogGroup, scrollableFeaturesContent, sectionTitle, viewAllFeaturesButton);
    }
    // Reached only after a break; the message carries the resource name of id, and null is
    // returned only if Checks.fail returns normally.
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
