/*
 * Binds the filters toolbar layout after it is inflated into a caller's parent, exposing a clear
 * text, a close ImageFilterView and a title text. inflate attaches the layout's children to parent
 * and then binds against parent, so the stored root is the parent itself. bind checks clear_text,
 * close_button and filters_title in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.valrilor.autolist.R;

public final class ToolbarFiltersV2Binding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final ImageFilterView closeButton;

  @NonNull
  public final TextView filtersTitle;

  private ToolbarFiltersV2Binding(@NonNull View rootView, @NonNull TextView clearText,
      @NonNull ImageFilterView closeButton, @NonNull TextView filtersTitle) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.closeButton = closeButton;
    this.filtersTitle = filtersTitle;
  }

  @NonNull
  public static ToolbarFiltersV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflation because both inflating and binding need a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.toolbar_filters_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarFiltersV2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.clear_text;
      TextView clearText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.close_button;
      // The cast requires an ImageFilterView; a plain ImageView under close_button throws
      // ClassCastException.
      ImageFilterView closeButton = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filters_title;
      TextView filtersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      // The uncast rootView is kept, so any view type may serve as the parent.
      return new ToolbarFiltersV2Binding(rootView, clearText, closeButton, filtersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
