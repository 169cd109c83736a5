/*
 * Binds the explore-filters layout: a close button, a fragment container, a divider, a tab bar and
 * a title. inflate creates the view tree from the layout resource and passes it to bind. bind
 * finds each required child by id and builds the binding only when all five are present; otherwise
 * it reports the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentExploreFiltersBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as ImageFilterView, so the view with this id in the layout must be that class or a
   * subclass. Otherwise the cast in bind throws.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.utils.widget.ImageFilterView closeButton;

  @androidx.annotation.NonNull
  public final androidx.fragment.app.FragmentContainerView exploreFragmentContainer;

  @androidx.annotation.NonNull
  public final android.view.View tabDividerLine;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @androidx.annotation.NonNull
  public final android.widget.TextView title;

  private FragmentExploreFiltersBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.utils.widget.ImageFilterView closeButton,
      @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView exploreFragmentContainer,
      @androidx.annotation.NonNull android.view.View tabDividerLine,
      @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabs,
      @androidx.annotation.NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exploreFragmentContainer = exploreFragmentContainer;
    this.tabDividerLine = tabDividerLine;
    this.tabs = tabs;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentExploreFiltersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentExploreFiltersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation; attachment happens in the next step,
    // if requested.
    android.view.View root = inflater.inflate(R.layout.fragment_explore_filters, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentExploreFiltersBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    missingId: {
      id = R.id.closeButton;
      androidx.constraintlayout.utils.widget.ImageFilterView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exploreFragmentContainer;
      androidx.fragment.app.FragmentContainerView exploreFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreFragmentContainer == null) {
        break missingId;
      }

      // The snake_case resource id tab_divider_line maps to the camelCase field tabDividerLine.
      id = R.id.tab_divider_line;
      android.view.View tabDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tabDividerLine == null) {
        break missingId;
      }

      id = R.id.tabs;
      com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all five views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentExploreFiltersBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          closeButton, exploreFragmentContainer, tabDividerLine, tabs, title);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
