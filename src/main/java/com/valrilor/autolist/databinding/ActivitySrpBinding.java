/*
 * Holds typed references to the activity_srp layout under a ConstraintLayout root. bind checks
 * nine required views in a fixed order and reports the first one whose id is absent via
 * Checks.fail. Four other views are looked up without a check, so their fields may hold null when
 * the layout lacks them. Three children are wrapped in their own bindings: the bottom bar,
 * toolbarSrp and updatedToolbarSrp. The constructor is private, so bind is the only way to create
 * an instance.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FeedbackBannerViewV2;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ActivitySrpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationBinding bottomBar;

  /**
   * Null when the bound layout has no detail_fragment_container, because bind stores the lookup
   * result unchecked; callers must test it before use.
   */
  public final FragmentContainerView detailFragmentContainer;

  @NonNull
  public final FeedbackBannerViewV2 feedbackBannerV2;

  @NonNull
  public final Toolbar filterPillsToolbar;

  /**
   * May be null, like detailFragmentContainer, because bind stores the fragmentDivider lookup
   * without a check.
   */
  public final View fragmentDivider;

  /**
   * May be null, because it comes from an unchecked lookup of fullscreenImageFragmentContainer.
   */
  public final FragmentContainerView fullscreenImageFragmentContainer;

  /**
   * The same object as the private root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainCoordinator;

  @NonNull
  public final FragmentContainerView pillsFragment;

  @NonNull
  public final AppBarLayout srpAppBar;

  @NonNull
  public final View srpBottomBarShadow;

  @NonNull
  public final FragmentContainerView srpFragment;

  /**
   * May be null, because it comes from an unchecked lookup of srpPanel.
   */
  public final CoordinatorLayout srpPanel;

  @NonNull
  public final ToolbarSrpBinding toolbarSrp;

  /**
   * Wraps a second toolbar layout, updatedToolbarSrp, alongside toolbarSrp; bind requires both.
   */
  @NonNull
  public final ToolbarSrpUpdatedExpBinding updatedToolbarSrp;

  private ActivitySrpBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationBinding bottomBar,
      FragmentContainerView detailFragmentContainer,
      @NonNull FeedbackBannerViewV2 feedbackBannerV2, @NonNull Toolbar filterPillsToolbar,
      View fragmentDivider,
      FragmentContainerView fullscreenImageFragmentContainer,
      @NonNull ConstraintLayout mainCoordinator, @NonNull FragmentContainerView pillsFragment,
      @NonNull AppBarLayout srpAppBar, @NonNull View srpBottomBarShadow,
      @NonNull FragmentContainerView srpFragment, CoordinatorLayout srpPanel,
      @NonNull ToolbarSrpBinding toolbarSrp, @NonNull ToolbarSrpUpdatedExpBinding updatedToolbarSrp) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.detailFragmentContainer = detailFragmentContainer;
    this.feedbackBannerV2 = feedbackBannerV2;
    this.filterPillsToolbar = filterPillsToolbar;
    this.fragmentDivider = fragmentDivider;
    this.fullscreenImageFragmentContainer = fullscreenImageFragmentContainer;
    this.mainCoordinator = mainCoordinator;
    this.pillsFragment = pillsFragment;
    this.srpAppBar = srpAppBar;
    this.srpBottomBarShadow = srpBottomBarShadow;
    this.srpFragment = srpFragment;
    this.srpPanel = srpPanel;
    this.toolbarSrp = toolbarSrp;
    this.updatedToolbarSrp = updatedToolbarSrp;
  }

  @NonNull
  public static ActivitySrpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Required lookups run in this order: bottom_bar, feedbackBannerV2, filterPillsToolbar,
      // pillsFragment, srpAppBar, srp_bottom_bar_shadow, srp_fragment, toolbarSrp,
      // updatedToolbarSrp. If srpAppBar and toolbarSrp are both absent, only srpAppBar is
      // reported, because the block is left at the first miss.
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      BottomNavigationBinding binding_bottomBar = BottomNavigationBinding.bind(bottomBar);

      // Optional view, not null-checked.
      FragmentContainerView detailFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
          R.id.detail_fragment_container);

      id = R.id.feedbackBannerV2;
      FeedbackBannerViewV2 feedbackBannerV2 = (FeedbackBannerViewV2) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerV2 == null) {
        break missingId;
      }

      id = R.id.filterPillsToolbar;
      Toolbar filterPillsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (filterPillsToolbar == null) {
        break missingId;
      }

      // Optional views, not null-checked.
      View fragmentDivider = ViewBindings.findChildViewById(rootView, R.id.fragmentDivider);
      FragmentContainerView fullscreenImageFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView,
          R.id.fullscreenImageFragmentContainer);

      // mainCoordinator needs no lookup: it is the root cast to ConstraintLayout. A root of
      // another type throws ClassCastException here, before the remaining required views are
      // checked.
      ConstraintLayout mainCoordinator = (ConstraintLayout) rootView;

      id = R.id.pillsFragment;
      FragmentContainerView pillsFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (pillsFragment == null) {
        break missingId;
      }

      id = R.id.srpAppBar;
      AppBarLayout srpAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (srpAppBar == null) {
        break missingId;
      }

      id = R.id.srp_bottom_bar_shadow;
      View srpBottomBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (srpBottomBarShadow == null) {
        break missingId;
      }

      id = R.id.srp_fragment;
      FragmentContainerView srpFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (srpFragment == null) {
        break missingId;
      }

      // Optional view, not null-checked.
      CoordinatorLayout srpPanel = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.srpPanel);

      id = R.id.toolbarSrp;
      View toolbarSrp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSrp == null) {
        break missingId;
      }
      // The raw toolbarSrp view is kept only inside the nested ToolbarSrpBinding; the field
      // exposes the binding, not the view.
      ToolbarSrpBinding binding_toolbarSrp = ToolbarSrpBinding.bind(toolbarSrp);

      id = R.id.updatedToolbarSrp;
      View updatedToolbarSrp = ViewBindings.findChildViewById(rootView, id);
      if (updatedToolbarSrp == null) {
        break missingId;
      }
      ToolbarSrpUpdatedExpBinding binding_updatedToolbarSrp = ToolbarSrpUpdatedExpBinding.bind(updatedToolbarSrp);

      // Unchecked views are passed through as found, so detailFragmentContainer, fragmentDivider,
      // fullscreenImageFragmentContainer and srpPanel may be null in the result, while the nine
      // checked lookups are non-null.
      return new ActivitySrpBinding((ConstraintLayout) rootView, binding_bottomBar,
          detailFragmentContainer, feedbackBannerV2, filterPillsToolbar, fragmentDivider,
          fullscreenImageFragmentContainer, mainCoordinator, pillsFragment, srpAppBar,
          srpBottomBarShadow, srpFragment, srpPanel, binding_toolbarSrp, binding_updatedToolbarSrp);
    }
    // This line is reached only through break, with id set to the lookup that failed;
    // getResourceName turns it into a name such as package:id/srpAppBar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
