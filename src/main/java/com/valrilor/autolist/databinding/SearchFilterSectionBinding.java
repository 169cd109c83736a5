/*
 * Binds the seven required views of the search_filter_section layout: a clear TextView, a touch
 * target, two ImageView indicators, a title, a LinearLayout container and a ConstraintLayout
 * wrapper. inflate always attaches the layout into a required parent and then binds against that
 * parent. The parent therefore becomes the binding's root, and the lookups run over its children.
 * bind checks each ID in declaration order and stops at the first one not found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SearchFilterSectionBinding {
  /**
   * This is the view passed to bind; when created through inflate it is the parent that received
   * the layout, not a view built from it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clearButton;

  /**
   * Looked up as a plain View, so any view type satisfies this ID.
   */
  @NonNull
  public final View expandCollapseTouchTarget;

  @NonNull
  public final ImageView isCollapsedIndicator;

  @NonNull
  public final ImageView isExpandedIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ConstraintLayout viewWrapper;

  private SearchFilterSectionBinding(@NonNull View rootView, @NonNull TextView clearButton,
      @NonNull View expandCollapseTouchTarget, @NonNull ImageView isCollapsedIndicator,
      @NonNull ImageView isExpandedIndicator, @NonNull TextView title,
      @NonNull LinearLayout viewContainer, @NonNull ConstraintLayout viewWrapper) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.expandCollapseTouchTarget = expandCollapseTouchTarget;
    this.isCollapsedIndicator = isCollapsedIndicator;
    this.isExpandedIndicator = isExpandedIndicator;
    this.title = title;
    this.viewContainer = viewContainer;
    this.viewWrapper = viewWrapper;
  }

  @NonNull
  public static SearchFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused before inflating, because the layout is added straight into it and
    // then searched; Checks.fail is called and null returned.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.search_filter_section, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: clearButton, expandCollapseTouchTarget, isCollapsedIndicator,
    // isExpandedIndicator, title, viewContainer, viewWrapper. If both indicators were absent, only
    // isCollapsedIndicator would be named, since the break happens at the first miss.
    missingId: {
      id = R.id.clearButton;
      TextView clearButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.expandCollapseTouchTarget;
      View expandCollapseTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseTouchTarget == null) {
        break missingId;
      }

      id = R.id.isCollapsedIndicator;
      ImageView isCollapsedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (isCollapsedIndicator == null) {
        break missingId;
      }

      id = R.id.isExpandedIndicator;
      ImageView isExpandedIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (isExpandedIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewWrapper;
      ConstraintLayout viewWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWrapper == null) {
        break missingId;
      }

      return new SearchFilterSectionBinding(rootView, clearButton, expandCollapseTouchTarget,
          isCollapsedIndicator, isExpandedIndicator, title, viewContainer, viewWrapper);
    }
    // id still holds the ID that failed, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
