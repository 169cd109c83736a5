/*
 * Holds typed references to a color swatch's blob image, name label and selector image, so callers
 * look them up only once. inflate attaches the layout to a parent and then calls bind, and bind
 * can also be called on an existing hierarchy. bind checks each required id and throws if one is
 * absent. Because inflate binds the parent, getRoot returns that parent rather than a separate
 * swatch view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class ColorSwatchLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView swatchColorBlob;

  @NonNull
  public final TextView swatchName;

  @NonNull
  public final ImageView swatchSelector;

  private ColorSwatchLayoutBinding(@NonNull View rootView,
      @NonNull ImageView swatchColorBlob, @NonNull TextView swatchName,
      @NonNull ImageView swatchSelector) {
    this.rootView = rootView;
    this.swatchColorBlob = swatchColorBlob;
    this.swatchName = swatchName;
    this.swatchSelector = swatchSelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSwatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it and bind then searches it, so null
    // is rejected here with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated into the parent, which then serves as the binding's root.
    inflater.inflate(R.layout.color_swatch_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ColorSwatchLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    // id always holds the id currently being looked up, so a break leaves the first missing view's
    // id for the message below. For example, if the blob is found but swatch_name is not, the
    // exception names swatch_name and swatch_selector is never searched.
    missingId: {
      id = R.id.swatch_color_blob;
      ImageView swatchColorBlob = ViewBindings.findChildViewById(rootView, id);
      if (swatchColorBlob == null) {
        break missingId;
      }

      id = R.id.swatch_name;
      TextView swatchName = ViewBindings.findChildViewById(rootView, id);
      if (swatchName == null) {
        break missingId;
      }

      id = R.id.swatch_selector;
      ImageView swatchSelector = ViewBindings.findChildViewById(rootView, id);
      if (swatchSelector == null) {
        break missingId;
      }

      return new ColorSwatchLayoutBinding(rootView, swatchColorBlob, swatchName, swatchSelector);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the error says
    // which view is missing instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
