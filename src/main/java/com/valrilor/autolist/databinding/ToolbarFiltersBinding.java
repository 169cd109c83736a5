/*
 * Inflates a filters toolbar into a given parent and exposes a clear-text button, a close button
 * and a title. inflate attaches the layout to parent and binds against parent, while bind alone
 * works on any view that already contains the three ids. Both routes end in the same ordered
 * lookup, which stops at the first missing id and reports it through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFiltersBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton clearText;

  @NonNull
  public final ImageFilterView closeButton;

  @NonNull
  public final TextView filtersTitle;

  private ToolbarFiltersBinding(@NonNull View rootView, @NonNull MaterialButton clearText,
      @NonNull ImageFilterView closeButton, @NonNull TextView filtersTitle) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.closeButton = closeButton;
    this.filtersTitle = filtersTitle;
  }

  @NonNull
  public static ToolbarFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent goes to Checks.fail, and no layout is inflated.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.toolbar_filters, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run clearText, closeButton, filtersTitle. If the first two exist and filtersTitle
      // does not, id holds R.id.filtersTitle when the block is left, and that name appears in the
      // message.
      id = R.id.clearText;
      MaterialButton clearText = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageFilterView closeButton = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      TextView filtersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      return new ToolbarFiltersBinding(rootView, clearText, closeButton, filtersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
