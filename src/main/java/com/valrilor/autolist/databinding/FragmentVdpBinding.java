/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout. The static
 * bind method builds it in one pass from an already inflated view tree. bind looks up each
 * required child by resource id in a fixed order, stops at the first one not found and hands a
 * message naming that id to Checks.fail. When all are found, it passes them to the private
 * constructor, which only stores them. The included loading layout is kept as its own
 * LoadingLayoutFullscreenBinding rather than as a raw view. Every public field is final, so each
 * binding is tied to the one view tree it was built from, and a new inflation needs a new call to
 * bind.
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

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * bind is the only way to create an instance because the constructor is private, so the caller
 * must supply the inflated root view.
 */
public final class FragmentVdpBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; the same object is also stored in the
   * public vdp field.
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

  @NonNull
  public final RecyclerView galleryRecyclerView;

  @NonNull
  public final TextView hotCarBannerSubtitle;

  @NonNull
  public final TextView hotCarBannerTitle;

  @NonNull
  public final ConstraintLayout hotCarBannerView;

  @NonNull
  public final ImageView hotCarIcon;

  @NonNull
  public final TextView imageCounter;

  @NonNull
  public final VdpInfoHeaderView infoHeader;

  @NonNull
  public final FragmentContainerView keyFeaturesFragment;

  /**
   * A binding object for the included loading layout rather than the View found under that id;
   * bind creates it from that View.
   */
  @NonNull
  public final LoadingLayoutFullscreenBinding loadingLayout;

  @NonNull
  public final NewLeadForm newLeadForm;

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

  /**
   * Same instance as the root view; bind takes it from a cast of its argument, not from an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout vdp;

  @NonNull
  public final AutolistAd vdpAd1;

  @NonNull
  public final AutolistAd vdpAd2;

  @NonNull
  public final TextView vdpEmptyLayout;

  @NonNull
  public final FragmentContainerView vehicleHistoryFragment;

  @NonNull
  public final FragmentContainerView vehicleOverviewFragment;

  @NonNull
  public final FragmentContainerView vehiclePriceSnapshotFragment;

  /**
   * Only stores the arguments. All null checks happen in bind before this is called, so every
   * field is non-null once an instance exists.
   */
  private FragmentVdpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout aiFaqContainer,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout badgesContainer,
      @NonNull VdpBadgeContainer badgesView, @NonNull ConstraintLayout bottomSheetRoot,
      @NonNull NestedScrollView bottomSheetScrollView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LeadCtaTray ctaTray,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull FavoriteIcon favoriteButton,
      @NonNull RecyclerView galleryRecyclerView, @NonNull TextView hotCarBannerSubtitle,
      @NonNull TextView hotCarBannerTitle, @NonNull ConstraintLayout hotCarBannerView,
      @NonNull ImageView hotCarIcon, @NonNull TextView imageCounter,
      @NonNull VdpInfoHeaderView infoHeader, @NonNull FragmentContainerView keyFeaturesFragment,
      @NonNull LoadingLayoutFullscreenBinding loadingLayout, @NonNull NewLeadForm newLeadForm,
      @NonNull View overlay, @NonNull FragmentContainerView priceAnalysisContainer,
      @NonNull FragmentContainerView sellerInfoContainer, @NonNull ImageButton shareButton,
      @NonNull FragmentContainerView similarListingsContainer,
      @NonNull ConstraintLayout topButtonsContainer, @NonNull ConstraintLayout vdp,
      @NonNull AutolistAd vdpAd1, @NonNull AutolistAd vdpAd2, @NonNull TextView vdpEmptyLayout,
      @NonNull FragmentContainerView vehicleHistoryFragment,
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
    this.loadingLayout = loadingLayout;
    this.newLeadForm = newLeadForm;
    this.overlay = overlay;
    this.priceAnalysisContainer = priceAnalysisContainer;
    this.sellerInfoContainer = sellerInfoContainer;
    this.shareButton = shareButton;
    this.similarListingsContainer = similarListingsContainer;
    this.topButtonsContainer = topButtonsContainer;
    this.vdp = vdp;
    this.vdpAd1 = vdpAd1;
    this.vdpAd2 = vdpAd2;
    this.vdpEmptyLayout = vdpEmptyLayout;
    this.vehicleHistoryFragment = vehicleHistoryFragment;
    this.vehicleOverviewFragment = vehicleOverviewFragment;
    this.vehiclePriceSnapshotFragment = vehiclePriceSnapshotFragment;
  }

  /**
   * Expects the inflated root of the matching layout; rootView must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentVdpBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the failure report,
    // and each lookup below breaks when its result is null. Lookups run in field order, so if
    // aiFaqContainer and backButton were both absent, only aiFaqContainer would be reported.
    missingId: {
      id = R.id.aiFaqContainer;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view has
      // this id. Its generic result is cast to the declared type at assignment, so a view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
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

      id = R.id.loadingLayout;
      // Looked up as a plain View because only the included layout's root is needed to build its
      // nested binding.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence, so anything it does happens
      // before the remaining lookups, starting with newLeadForm.
      LoadingLayoutFullscreenBinding binding_loadingLayout = LoadingLayoutFullscreenBinding.bind(loadingLayout);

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

      // The root is not searched for by id; it is cast directly. Because this cast sits between
      // lookups, a root that is not a ConstraintLayout throws here, after the earlier views were
      // found, rather than going through Checks.fail.
      ConstraintLayout vdp = (ConstraintLayout) rootView;

      // Reached only when the root cast above succeeded, so the two ad views are looked up on a
      // ConstraintLayout root.
      id = R.id.vdpAd1;
      AutolistAd vdpAd1 = ViewBindings.findChildViewById(rootView, id);
      if (vdpAd1 == null) {
        break missingId;
      }

      id = R.id.vdpAd2;
      AutolistAd vdpAd2 = ViewBindings.findChildViewById(rootView, id);
      if (vdpAd2 == null) {
        break missingId;
      }

      id = R.id.vdpEmptyLayout;
      TextView vdpEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (vdpEmptyLayout == null) {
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

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView field, giving the same object as vdp.
      return new FragmentVdpBinding((ConstraintLayout) rootView, aiFaqContainer, backButton,
          badgesContainer, badgesView, bottomSheetRoot, bottomSheetScrollView, coordinatorLayout,
          ctaTray, dragHandle, favoriteButton, galleryRecyclerView, hotCarBannerSubtitle,
          hotCarBannerTitle, hotCarBannerView, hotCarIcon, imageCounter, infoHeader,
          keyFeaturesFragment, binding_loadingLayout, newLeadForm, overlay, priceAnalysisContainer,
          sellerInfoContainer, shareButton, similarListingsContainer, topButtonsContainer, vdp,
          vdpAd1, vdpAd2, vdpEmptyLayout, vehicleHistoryFragment, vehicleOverviewFragment,
          vehiclePriceSnapshotFragment);
    }
    // Reached only through a break. getResourceName turns id into its resource name for the
    // message; for example, if ctaTray was the first lookup to return null, the message names
    // R.id.ctaTray. null is returned only if Checks.fail returns normally.
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
