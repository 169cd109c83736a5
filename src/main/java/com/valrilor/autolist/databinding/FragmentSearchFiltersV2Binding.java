/*
 * Binds the search filters fragment layout to typed fields covering the toolbar, a scroll view
 * with its list of filter item views, a nested guided-search banner binding, dividers, a
 * save/clear buttons wrapper, the search and create-alert controls with their texts, a saved-heart
 * image and a small progress bar. inflate builds the tree unattached, optionally adds it to
 * parent, and hands it to bind. bind resolves thirteen ids in a fixed order, building the banner's
 * own binding from the view it finds, and throws a NullPointerException naming the first id not
 * found.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.searchresults.ToolbarFiltersV2;

public final class FragmentSearchFiltersV2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type with this id is accepted without a cast.
   */
  @NonNull
  public final View dropShadowToolbar;

  @NonNull
  public final LinearLayout filterItemViewList;

  @NonNull
  public final ScrollView filterScrollView;

  /**
   * A ToolbarFiltersV2 view instance, a different type from the ToolbarFiltersV2Binding class; the
   * view under filters_toolbar must be of this type or the cast throws.
   */
  @NonNull
  public final ToolbarFiltersV2 filtersToolbar;

  /**
   * Holds a binding built from the view under guided_search_banner, not the view itself.
   */
  @NonNull
  public final GuidedSearchBannerBinding guidedSearchBanner;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final ConstraintLayout saveClearButtonsWrapper;

  /**
   * Typed as a plain View, so the search control can be any view type; its label is the separate
   * searchButtonTextView.
   */
  @NonNull
  public final View searchButton;

  @NonNull
  public final TextView searchButtonTextView;

  @NonNull
  public final View searchCreateAlertButton;

  @NonNull
  public final TextView searchCreateAlertTextView;

  @NonNull
  public final ImageView searchSavedRedHeart;

  @NonNull
  public final ProgressBar smallProgressBar;

  private FragmentSearchFiltersV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View dropShadowToolbar, @NonNull LinearLayout filterItemViewList,
      @NonNull ScrollView filterScrollView, @NonNull ToolbarFiltersV2 filtersToolbar,
      @NonNull GuidedSearchBannerBinding guidedSearchBanner, @NonNull View lowerDivider,
      @NonNull ConstraintLayout saveClearButtonsWrapper, @NonNull View searchButton,
      @NonNull TextView searchButtonTextView, @NonNull View searchCreateAlertButton,
      @NonNull TextView searchCreateAlertTextView, @NonNull ImageView searchSavedRedHeart,
      @NonNull ProgressBar smallProgressBar) {
    this.rootView = rootView;
    this.dropShadowToolbar = dropShadowToolbar;
    this.filterItemViewList = filterItemViewList;
    this.filterScrollView = filterScrollView;
    this.filtersToolbar = filtersToolbar;
    this.guidedSearchBanner = guidedSearchBanner;
    this.lowerDivider = lowerDivider;
    this.saveClearButtonsWrapper = saveClearButtonsWrapper;
    this.searchButton = searchButton;
    this.searchButtonTextView = searchButtonTextView;
    this.searchCreateAlertButton = searchCreateAlertButton;
    this.searchCreateAlertTextView = searchCreateAlertTextView;
    this.searchSavedRedHeart = searchSavedRedHeart;
    this.smallProgressBar = smallProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFiltersV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_filters_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFiltersV2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.drop_shadow_toolbar;
      View dropShadowToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dropShadowToolbar == null) {
        break missingId;
      }

      id = R.id.filter_item_view_list;
      LinearLayout filterItemViewList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterItemViewList == null) {
        break missingId;
      }

      id = R.id.filter_scroll_view;
      ScrollView filterScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.filters_toolbar;
      ToolbarFiltersV2 filtersToolbar = (ToolbarFiltersV2) ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbar == null) {
        break missingId;
      }

      id = R.id.guided_search_banner;
      // Found as a plain View first, so a missing banner reports guided_search_banner through the
      // shared error path below.
      View guidedSearchBanner = ViewBindings.findChildViewById(rootView, id);
      if (guidedSearchBanner == null) {
        break missingId;
      }
      // Delegates the banner's own child lookups to GuidedSearchBannerBinding.bind; any exception
      // it throws is not caught here and leaves this method directly, skipping the missing-id
      // handling below.
      GuidedSearchBannerBinding binding_guidedSearchBanner =
          GuidedSearchBannerBinding.bind(guidedSearchBanner);

      // Setting id before each lookup keeps the error message pointed at the view that failed, for
      // example lower_divider when the banner binds but the divider is absent.
      id = R.id.lower_divider;
      View lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = R.id.save_clear_buttons_wrapper;
      ConstraintLayout saveClearButtonsWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveClearButtonsWrapper == null) {
        break missingId;
      }

      id = R.id.search_button;
      View searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_button_text_view;
      TextView searchButtonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchButtonTextView == null) {
        break missingId;
      }

      id = R.id.search_create_alert_button;
      View searchCreateAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCreateAlertButton == null) {
        break missingId;
      }

      id = R.id.search_create_alert_text_view;
      TextView searchCreateAlertTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchCreateAlertTextView == null) {
        break missingId;
      }

      id = R.id.search_saved_red_heart;
      ImageView searchSavedRedHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchSavedRedHeart == null) {
        break missingId;
      }

      id = R.id.small_progress_bar;
      ProgressBar smallProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast requires a
      // ConstraintLayout.
      return new FragmentSearchFiltersV2Binding((ConstraintLayout) rootView, dropShadowToolbar,
          filterItemViewList, filterScrollView, filtersToolbar, binding_guidedSearchBanner,
          lowerDivider, saveClearButtonsWrapper, searchButton, searchButtonTextView,
          searchCreateAlertButton, searchCreateAlertTextView, searchSavedRedHeart,
          smallProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
