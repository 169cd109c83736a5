/*
 * Binds the animation_layout tree: a ConstraintLayout root holding one ImageView with id carView.
 * Both inflate overloads end in bind, which either returns the binding or reports carView as
 * missing through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class AnimationLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carView;

  private AnimationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carView) {
    this.rootView = rootView;
    this.carView = carView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.animation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.carView;
      ImageView carView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }

      // With only one required view, a missing id can only be carView; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AnimationLayoutBinding((ConstraintLayout) rootView, carView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
