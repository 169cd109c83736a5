/*
 * Binds the background view, the label TextView and the tileImage ImageView of the
 * selectable_tile_view layout. inflate requires a parent, attaches the layout's views into it and
 * binds against that parent. As a result, getRoot returns the parent passed to inflate rather than
 * a view created from the layout.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
public final class SelectableTileViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView tileImage;

  private SelectableTileViewBinding(@NonNull View rootView, @NonNull View background,
      @NonNull TextView label, @NonNull ImageView tileImage) {
    this.rootView = rootView;
    this.background = background;
    this.label = label;
    this.tileImage = tileImage;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent goes to Checks.fail and returns null, because the views are both attached to
    // and searched for in parent.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.selectable_tile_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SelectableTileViewBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order background, label, tileImage; the first ID not found is left in id and
    // named in the failure message.
    missingId: {
      id = R.id.background;
      // Kept as a plain View, so the background ID may belong to any view type.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tileImage;
      ImageView tileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tileImage == null) {
        break missingId;
      }

      return new SelectableTileViewBinding(rootView, background, label, tileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
