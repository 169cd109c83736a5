/*
 * Collects twenty-two child views of one layout into final fields of a single binding: text
 * fields, two ALButtons, an image inside a card, a RecyclerView, three divider views, and
 * ConstraintLayout Group and Barrier helpers. bind is the only factory. It looks up every id in a
 * fixed order, stops at the first one that is absent, and otherwise casts the root to
 * ConstraintLayout and calls the private constructor. getRoot hands that root back. Because the
 * Groups belong to the same tree, changing one Group's visibility affects all the views it
 * references, not just one field.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleOverviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group draws nothing itself; its visibility is applied to every view it references.
   * alwaysVisibleGroup, dialogGroup, dialogPaddedViews and inlineGroup therefore each act on a set
   * of views in this layout.
   */
  @NonNull
  public final Group alwaysVisibleGroup;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ALButton copyVinButton;

  @NonNull
  public final TextView copyVinToast;

  @NonNull
  public final Group dialogGroup;

  @NonNull
  public final Group dialogPaddedViews;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  /**
   * A Barrier sits at the outermost edge of the views it references. Like the Groups, the three
   * Barriers are required by bind even though they are not drawn.
   */
  @NonNull
  public final Barrier footerBarrier;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final View headerDivider;

  /**
   * Only the RecyclerView itself is held here; this binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView highlightsRecyclerView;

  @NonNull
  public final Group inlineGroup;

  @NonNull
  public final Barrier mmytImageBarrier;

  @NonNull
  public final TextView mmytText;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView stockNumberView;

  /**
   * vehicleBorder and vehicleImage are Material components, so the layout must declare exactly
   * these classes or subclasses of them.
   */
  @NonNull
  public final MaterialCardView vehicleBorder;

  @NonNull
  public final ShapeableImageView vehicleImage;

  @NonNull
  public final ALButton viewAllVehicleInfoButton;

  @NonNull
  public final TextView vinField;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type (six
   * TextViews, four Groups, three Barriers, three plain Views), so swapping two of them would
   * compile and silently bind the wrong view.
   */
  private FragmentVehicleOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group alwaysVisibleGroup, @NonNull ImageButton closeButton,
      @NonNull ALButton copyVinButton, @NonNull TextView copyVinToast, @NonNull Group dialogGroup,
      @NonNull Group dialogPaddedViews, @NonNull TextView dialogTitle, @NonNull View divider,
      @NonNull Barrier footerBarrier, @NonNull View footerDivider, @NonNull Barrier headerBarrier,
      @NonNull View headerDivider, @NonNull RecyclerView highlightsRecyclerView,
      @NonNull Group inlineGroup, @NonNull Barrier mmytImageBarrier, @NonNull TextView mmytText,
      @NonNull TextView sectionTitle, @NonNull TextView stockNumberView,
      @NonNull MaterialCardView vehicleBorder, @NonNull ShapeableImageView vehicleImage,
      @NonNull ALButton viewAllVehicleInfoButton, @NonNull TextView vinField) {
    this.rootView = rootView;
    this.alwaysVisibleGroup = alwaysVisibleGroup;
    this.closeButton = closeButton;
    this.copyVinButton = copyVinButton;
    this.copyVinToast = copyVinToast;
    this.dialogGroup = dialogGroup;
    this.dialogPaddedViews = dialogPaddedViews;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.footerBarrier = footerBarrier;
    this.footerDivider = footerDivider;
    this.headerBarrier = headerBarrier;
    this.headerDivider = headerDivider;
    this.highlightsRecyclerView = highlightsRecyclerView;
    this.inlineGroup = inlineGroup;
    this.mmytImageBarrier = mmytImageBarrier;
    this.mmytText = mmytText;
    this.sectionTitle = sectionTitle;
    this.stockNumberView = stockNumberView;
    this.vehicleBorder = vehicleBorder;
    this.vehicleImage = vehicleImage;
    this.viewAllVehicleInfoButton = viewAllVehicleInfoButton;
    this.vinField = vinField;
  }

  /**
   * Returns the ConstraintLayout that bind received, for callers that need the whole tree.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs twenty-two lookups in field order. Each typed result is cast, so a layout that declares a
   * different class for an id throws ClassCastException rather than the missing-id error.
   */
  public static FragmentVehicleOverviewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the first id not found. Views later in the order are never searched, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.alwaysVisibleGroup;
      // Groups and Barriers are found by id like ordinary children, because they are views in the
      // tree.
      Group alwaysVisibleGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (alwaysVisibleGroup == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copyVinButton;
      ALButton copyVinButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (copyVinButton == null) {
        break missingId;
      }

      id = R.id.copyVinToast;
      TextView copyVinToast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyVinToast == null) {
        break missingId;
      }

      id = R.id.dialogGroup;
      Group dialogGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (dialogGroup == null) {
        break missingId;
      }

      id = R.id.dialogPaddedViews;
      Group dialogPaddedViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (dialogPaddedViews == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider, footerDivider and headerDivider are plain View, so these lookups take no cast and
      // accept any view class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerBarrier;
      Barrier footerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (footerBarrier == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.highlightsRecyclerView;
      // highlightsRecyclerView must be a RecyclerView or a subclass; any other view with this id
      // throws ClassCastException.
      RecyclerView highlightsRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (highlightsRecyclerView == null) {
        break missingId;
      }

      id = R.id.inlineGroup;
      Group inlineGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (inlineGroup == null) {
        break missingId;
      }

      id = R.id.mmytImageBarrier;
      Barrier mmytImageBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mmytImageBarrier == null) {
        break missingId;
      }

      id = R.id.mmytText;
      TextView mmytText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mmytText == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.stockNumberView;
      TextView stockNumberView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockNumberView == null) {
        break missingId;
      }

      id = R.id.vehicleBorder;
      // Material card and shapeable image are resolved like any other view; only their casts
      // differ.
      MaterialCardView vehicleBorder = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleBorder == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ShapeableImageView vehicleImage =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.viewAllVehicleInfoButton;
      // viewAllVehicleInfoButton and copyVinButton are both ALButton; the cast requires that
      // custom class or a subclass.
      ALButton viewAllVehicleInfoButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (viewAllVehicleInfoButton == null) {
        break missingId;
      }

      id = R.id.vinField;
      // vinField is the last lookup, so reaching the return below means all twenty-two views were
      // found.
      TextView vinField = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vinField == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. The arguments follow the
      // constructor's parameter order.
      return new FragmentVehicleOverviewBinding((ConstraintLayout) rootView, alwaysVisibleGroup,
          closeButton, copyVinButton, copyVinToast, dialogGroup, dialogPaddedViews, dialogTitle,
          divider, footerBarrier, footerDivider, headerBarrier, headerDivider,
          highlightsRecyclerView, inlineGroup, mmytImageBarrier, mmytText, sectionTitle,
          stockNumberView, vehicleBorder, vehicleImage, viewAllVehicleInfoButton, vinField);
    }
    // Example: if vinField alone is missing, twenty-one lookups succeed and the message ends with
    // :id/vinField.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Checks.fail returns normally; callers would then receive null instead of a
    // binding.
    return null;
  }
}
