/*
 * Binds an image item made of a details text and an image inside a ConstraintLayout root; bind
 * takes an inflated view, finds details and then image, and on the first missing id passes its
 * resource name to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewVinInfoImageItemBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView image;

  private ViewVinInfoImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView details,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.details = details;
    this.image = image;
  }

  @NonNull
  public static ViewVinInfoImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both children must be found before this cast of the root runs; a root of any other class
      // throws ClassCastException here.
      return new ViewVinInfoImageItemBinding((ConstraintLayout) rootView, details, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
