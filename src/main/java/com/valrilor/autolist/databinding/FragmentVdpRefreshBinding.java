/*
 * Holds typed references to the 32 public views of the vdp refresh layout. Among them are a header
 * and badges, a bottom sheet with its scroll view and drag handle, a gallery list, a banner group,
 * a lead form and contact tray, two ad views and seven FragmentContainerView slots. There is no
 * inflate factory, so callers inflate the layout themselves and pass its root to bind. bind checks
 * each required child by id in a fixed order, then either returns a binding with every field set
 * or throws on the first child missing. The root is also stored as the public vdpRefresh field.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAd;
import com.valrilor.autolist.leadform.NewLeadForm;
import com.valrilor.autolist.onetapcontact.LeadCtaTray;
import com.valrilor.autolist.vdp.views.VdpInfoHeaderView;
import com.valrilor.autolist.views.FavoriteIcon;
import com.valrilor.autolist.views.VdpBadgeContainer;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import androidx.viewbinding.ViewBindings;

public final class FragmentVdpRefreshBinding {
  /**
   * Private with no getter in this class. The same view is reachable through the public vdpRefresh
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aiFaqContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout badgesContainer;

  @NonNull
  public final VdpBadgeContainer badgesView;

  @NonNull
  public final ConstraintLayout bottomSheetRoot;

  @NonNull
  public final NestedScrollView bottomSheetScrollView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LeadCtaTray ctaTray;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final FavoriteIcon favoriteButton;

  /**
   * bind only finds this list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final TextView hotCarBannerSubtitle;

  @NonNull
  public final TextView hotCarBannerTitle;

  /**
   * Container of the banner. Its title, subtitle and icon are separate fields, but bind finds each
   * by searching from the root, not from this container.
   */
  @NonNull
  public final ConstraintLayout hotCarBannerView;

  @NonNull
  public final ImageView hotCarIcon;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final VdpInfoHeaderView infoHeader;

  /**
   * One of seven FragmentContainerView slots. bind only checks that the container exists and
   * places no fragment in it.
   */
  @NonNull
  public final FragmentContainerView keyFeaturesFragment;

  @NonNull
  public final NewLeadForm newLeadForm;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final FragmentContainerView priceAnalysisContainer;

  @NonNull
  public final FragmentContainerView sellerInfoContainer;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final FragmentContainerView similarListingsContainer;

  @NonNull
  public final ConstraintLayout topButtonsContainer;

  @NonNull
  public final TextView vdpEmptyLayout;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout vdpRefresh;

  /**
   * Two ad slots with separate ids, and bind needs both present to succeed.
   */
  @NonNull
  public final AutolistAd vdpRefreshAd1;

  @NonNull
  public final AutolistAd vdpRefreshAd2;

  @NonNull
  public final FragmentContainerView vehicleHistoryFragment;

  @NonNull
  public final FragmentContainerView vehicleOverviewFragment;

  @NonNull
  public final FragmentContainerView vehiclePriceSnapshotFragment;

  /**
   * Private, so the only way to get an instance is bind. bind passes arguments in field order and
   * has already checked each for null, and it passes the root both as rootView and as vdpRefresh.
   */
  private FragmentVdpRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aiFaqContainer, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout badgesContainer, @NonNull VdpBadgeContainer badgesView,
      @NonNull ConstraintLayout bottomSheetRoot, @NonNull NestedScrollView bottomSheetScrollView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LeadCtaTray ctaTray,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull FavoriteIcon favoriteButton,
      @NonNull RecyclerView galleryRecyclerView, @NonNull TextView hotCarBannerSubtitle,
      @NonNull TextView hotCarBannerTitle, @NonNull ConstraintLayout hotCarBannerView,
      @NonNull ImageView hotCarIcon, @NonNull TextView imageCounter,
      @NonNull VdpInfoHeaderView infoHeader, @NonNull FragmentContainerView keyFeaturesFragment,
      @NonNull NewLeadForm newLeadForm, @NonNull View overlay,
      @NonNull FragmentContainerView priceAnalysisContainer,
      @NonNull FragmentContainerView sellerInfoContainer, @NonNull ImageButton shareButton,
      @NonNull FragmentContainerView similarListingsContainer,
      @NonNull ConstraintLayout topButtonsContainer, @NonNull TextView vdpEmptyLayout,
      @NonNull ConstraintLayout vdpRefresh, @NonNull AutolistAd vdpRefreshAd1,
      @NonNull AutolistAd vdpRefreshAd2, @NonNull FragmentContainerView vehicleHistoryFragment,
      @NonNull FragmentContainerView vehicleOverviewFragment,
      @NonNull FragmentContainerView vehiclePriceSnapshotFragment) {
    this.rootView = rootView;
    this.aiFaqContainer = aiFaqContainer;
    this.backButton = backButton;
    this.badgesContainer = badgesContainer;
    this.badgesView = badgesView;
    this.bottomSheetRoot = bottomSheetRoot;
    this.bottomSheetScrollView = bottomSheetScrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.ctaTray = ctaTray;
    this.dragHandle = dragHandle;
    this.favoriteButton = favoriteButton;
    this.galleryRecyclerView = galleryRecyclerView;
    this.hotCarBannerSubtitle = hotCarBannerSubtitle;
    this.hotCarBannerTitle = hotCarBannerTitle;
    this.hotCarBannerView = hotCarBannerView;
    this.hotCarIcon = hotCarIcon;
    this.imageCounter = imageCounter;
    this.infoHeader = infoHeader;
    this.keyFeaturesFragment = keyFeaturesFragment;
    this.newLeadForm = newLeadForm;
    this.overlay = overlay;
    this.priceAnalysisContainer = priceAnalysisContainer;
    this.sellerInfoContainer = sellerInfoContainer;
    this.shareButton = shareButton;
    this.similarListingsContainer = similarListingsContainer;
    this.topButtonsContainer = topButtonsContainer;
    this.vdpEmptyLayout = vdpEmptyLayout;
    this.vdpRefresh = vdpRefresh;
    this.vdpRefreshAd1 = vdpRefreshAd1;
    this.vdpRefreshAd2 = vdpRefreshAd2;
    this.vehicleHistoryFragment = vehicleHistoryFragment;
    this.vehicleOverviewFragment = vehicleOverviewFragment;
    this.vehiclePriceSnapshotFragment = vehiclePriceSnapshotFragment;
  }

  /**
   * Each of the 31 lookups searches the root's descendants, and the ids are tried in alphabetical
   * order of field name. So when several are absent, the message names the first in that order.
   * With both backButton and shareButton missing, the break happens at backButton and shareButton
   * is never checked.
   */
  @NonNull
  public static FragmentVdpRefreshBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.aiFaqContainer;
      // findChildViewById returns its match as the type the local declares. A view found under
      // this id but of another class therefore throws ClassCastException here, before the null
      // check is reached.
      FrameLayout aiFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiFaqContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.badgesContainer;
      ConstraintLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }

      id = R.id.badgesView;
      VdpBadgeContainer badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }

      id = R.id.bottomSheetRoot;
      ConstraintLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = R.id.bottomSheetScrollView;
      NestedScrollView bottomSheetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrollView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ctaTray;
      LeadCtaTray ctaTray = ViewBindings.findChildViewById(rootView, id);
      if (ctaTray == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      FavoriteIcon favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerView;
      RecyclerView galleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.hotCarBannerSubtitle;
      TextView hotCarBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hotCarBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.hotCarBannerTitle;
      TextView hotCarBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotCarBannerTitle == null) {
        break missingId;
      }

      id = R.id.hotCarBannerView;
      ConstraintLayout hotCarBannerView = ViewBindings.findChildViewById(rootView, id);
      if (hotCarBannerView == null) {
        break missingId;
      }

      id = R.id.hotCarIcon;
      ImageView hotCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotCarIcon == null) {
        break missingId;
      }

      id = R.id.imageCounter;
      TextView imageCounter = ViewBindings.findChildViewById(rootView, id);
      if (imageCounter == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      VdpInfoHeaderView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.keyFeaturesFragment;
      FragmentContainerView keyFeaturesFragment = ViewBindings.findChildViewById(rootView, id);
      if (keyFeaturesFragment == null) {
        break missingId;
      }

      id = R.id.newLeadForm;
      NewLeadForm newLeadForm = ViewBindings.findChildViewById(rootView, id);
      if (newLeadForm == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.priceAnalysisContainer;
      FragmentContainerView priceAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.sellerInfoContainer;
      FragmentContainerView sellerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoContainer == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.similarListingsContainer;
      FragmentContainerView similarListingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (similarListingsContainer == null) {
        break missingId;
      }

      id = R.id.topButtonsContainer;
      ConstraintLayout topButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topButtonsContainer == null) {
        break missingId;
      }

      id = R.id.vdpEmptyLayout;
      TextView vdpEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vdpEmptyLayout == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is needed. The cast comes after vdpEmptyLayout
      // is checked. With a wrong root type and a missing aiFaqContainer, the missing-view error
      // wins. With a wrong root type and a missing vdpRefreshAd1, ClassCastException is thrown
      // first.
      ConstraintLayout vdpRefresh = (ConstraintLayout) rootView;

      id = R.id.vdpRefreshAd1;
      AutolistAd vdpRefreshAd1 = ViewBindings.findChildViewById(rootView, id);
      if (vdpRefreshAd1 == null) {
        break missingId;
      }

      id = R.id.vdpRefreshAd2;
      AutolistAd vdpRefreshAd2 = ViewBindings.findChildViewById(rootView, id);
      if (vdpRefreshAd2 == null) {
        break missingId;
      }

      id = R.id.vehicleHistoryFragment;
      FragmentContainerView vehicleHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHistoryFragment == null) {
        break missingId;
      }

      id = R.id.vehicleOverviewFragment;
      FragmentContainerView vehicleOverviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (vehicleOverviewFragment == null) {
        break missingId;
      }

      id = R.id.vehiclePriceSnapshotFragment;
      FragmentContainerView vehiclePriceSnapshotFragment = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePriceSnapshotFragment == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The second cast of the root for rootView
      // cannot fail, because the same cast already passed above.
      return new FragmentVdpRefreshBinding((ConstraintLayout) rootView, aiFaqContainer, backButton,
          badgesContainer, badgesView, bottomSheetRoot, bottomSheetScrollView, coordinatorLayout,
          ctaTray, dragHandle, favoriteButton, galleryRecyclerView, hotCarBannerSubtitle,
          hotCarBannerTitle, hotCarBannerView, hotCarIcon, imageCounter, infoHeader,
          keyFeaturesFragment, newLeadForm, overlay, priceAnalysisContainer, sellerInfoContainer,
          shareButton, similarListingsContainer, topButtonsContainer, vdpEmptyLayout, vdpRefresh,
          vdpRefreshAd1, vdpRefreshAd2, vehicleHistoryFragment, vehicleOverviewFragment,
          vehiclePriceSnapshotFragment);
    }
    // id still holds the last id assigned, which is the lookup that came back null.
    // getResourceName renders it as package:type/entry, and the failure surfaces as
    // NullPointerException rather than a layout error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
