/*
 * Binds the search-filters layout: a filter list inside a scroll view, a filters toolbar, two
 * action buttons and an included guided-search banner. inflate creates the tree and passes its
 * root to bind, which looks up nine children in order. The banner's view is handed on to
 * GuidedSearchBannerBinding.bind, so this binding holds a nested binding for it instead of a bare
 * view. Every lookup must succeed before the constructor runs; otherwise the first missing ID is
 * reported through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.filters.ToolbarFilters;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchFiltersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this ID is accepted without a cast.
   */
  @NonNull
  public final View dropShadowToolbar;

  @NonNull
  public final LinearLayout filterItemViewList;

  @NonNull
  public final ScrollView filterScrollView;

  @NonNull
  public final ToolbarFilters filtersToolbar;

  /**
   * A nested binding rather than a view; the banner's own views are reached through its fields.
   */
  @NonNull
  public final GuidedSearchBannerBinding guidedSearchBanner;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final ConstraintLayout saveClearButtonsWrapper;

  @NonNull
  public final ALButton searchButton;

  @NonNull
  public final ALButton searchCreateAlertButton;

  private FragmentSearchFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dropShadowToolbar, @NonNull LinearLayout filterItemViewList,
      @NonNull ScrollView filterScrollView, @NonNull ToolbarFilters filtersToolbar,
      @NonNull GuidedSearchBannerBinding guidedSearchBanner, @NonNull View lowerDivider,
      @NonNull ConstraintLayout saveClearButtonsWrapper, @NonNull ALButton searchButton,
      @NonNull ALButton searchCreateAlertButton) {
    this.rootView = rootView;
    this.dropShadowToolbar = dropShadowToolbar;
    this.filterItemViewList = filterItemViewList;
    this.filterScrollView = filterScrollView;
    this.filtersToolbar = filtersToolbar;
    this.guidedSearchBanner = guidedSearchBanner;
    this.lowerDivider = lowerDivider;
    this.saveClearButtonsWrapper = saveClearButtonsWrapper;
    this.searchButton = searchButton;
    this.searchCreateAlertButton = searchCreateAlertButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not parent, so bind sees the
    // ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.fragment_search_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out on any null skips construction, and id keeps the value that failed.
    missingId: {
      id = R.id.dropShadowToolbar;
      View dropShadowToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowToolbar == null) {
        break missingId;
      }

      id = R.id.filterItemViewList;
      LinearLayout filterItemViewList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterItemViewList == null) {
        break missingId;
      }

      id = R.id.filterScrollView;
      ScrollView filterScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.filtersToolbar;
      ToolbarFilters filtersToolbar = (ToolbarFilters) ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbar == null) {
        break missingId;
      }

      id = R.id.guidedSearchBanner;
      View guidedSearchBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchBanner == null) {
        break missingId;
      }
      // The nested bind runs before lowerDivider and the buttons are checked, so any failure
      // inside the banner's binding happens before the remaining lookups here.
      GuidedSearchBannerBinding binding_guidedSearchBanner = GuidedSearchBannerBinding.bind(guidedSearchBanner);

      id = R.id.lowerDivider;
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      // The resource names from here on are snake_case, so a failure message names
      // save_clear_buttons_wrapper, not saveClearButtonsWrapper.
      id = R.id.save_clear_buttons_wrapper;
      ConstraintLayout saveClearButtonsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveClearButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.search_button;
      ALButton searchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_create_alert_button;
      ALButton searchCreateAlertButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (searchCreateAlertButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the banner is passed as its binding, not as the
      // View found above.
      return new FragmentSearchFiltersBinding((ConstraintLayout) rootView, dropShadowToolbar,
          filterItemViewList, filterScrollView, filtersToolbar, binding_guidedSearchBanner,
          lowerDivider, saveClearButtonsWrapper, searchButton, searchCreateAlertButton);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
