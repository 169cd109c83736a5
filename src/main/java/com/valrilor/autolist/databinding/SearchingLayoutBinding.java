/*
 * Binds the searching card, whose root is a `MaterialCardView` holding an image view and a text
 * view. Unlike the other bindings here, `inflate` creates a standalone root and adds it to the
 * parent only when asked.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class SearchingLayoutBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gifIcon;

  @NonNull
  public final TextView text;

  private SearchingLayoutBinding(@NonNull MaterialCardView rootView, @NonNull ImageView gifIcon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.gifIcon = gifIcon;
    this.text = text;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `false` lets the parent supply the root's layout params without
    // attaching it. `parent` may be null only when `attachToParent` is false; otherwise `addView`
    // throws.
    View root = inflater.inflate(R.layout.searching_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifIcon;
      ImageView gifIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens after both child lookups. A root that is not a `MaterialCardView`
      // throws `ClassCastException`.
      return new SearchingLayoutBinding((MaterialCardView) rootView, gifIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
