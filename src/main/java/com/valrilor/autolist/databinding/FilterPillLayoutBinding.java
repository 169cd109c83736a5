/*
 * Holds typed references to the views of the filter_pill_layout resource: a close ImageView, a
 * text label and the ConstraintLayout root, which is also exposed as filterPill. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing view to bind. Both
 * routes end in bind, which looks up each child by id and builds the object only when every one is
 * present.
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

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterPillLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView filterParamText;

  @NonNull
  public final ConstraintLayout filterPill;

  private FilterPillLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView filterParamText,
      @NonNull ConstraintLayout filterPill) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.filterParamText = filterParamText;
    this.filterPill = filterPill;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; parent, if
    // given, only supplies layout params. The view is added by hand afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_pill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPillLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was missing. Lookups run in order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterParamText;
      TextView filterParamText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterParamText == null) {
        break missingId;
      }

      // The pill is the root itself, not a child, so it is taken by cast instead of by lookup; a
      // root of another class fails the cast.
      ConstraintLayout filterPill = (ConstraintLayout) rootView;

      return new FilterPillLayoutBinding(
        (ConstraintLayout) rootView,
        closeButton,
        filterParamText,
        filterPill
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
