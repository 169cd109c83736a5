/*
 * Binds a section header layout: a divider, an icon text view, a header wrapper and the section
 * text. `inflate` places the views into the caller's parent and binds against it. `bind` stops at
 * the first missing id and reports it by resource name.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoSectionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View sectionDivider;

  /**
   * Typed as `TextView`, so the icon under this id must be a `TextView` or a subclass, or the cast
   * in `bind` fails.
   */
  @NonNull
  public final TextView sectionHeaderIcon;

  /**
   * Kept as a plain `View`, like `sectionDivider`, so its lookup does no cast and any view class
   * is accepted.
   */
  @NonNull
  public final View sectionHeaderWrapper;

  @NonNull
  public final TextView sectionText;

  private ViewImcoSectionBinding(@NonNull View rootView, @NonNull View sectionDivider,
      @NonNull TextView sectionHeaderIcon, @NonNull View sectionHeaderWrapper,
      @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.sectionDivider = sectionDivider;
    this.sectionHeaderIcon = sectionHeaderIcon;
    this.sectionHeaderWrapper = sectionHeaderWrapper;
    this.sectionText = sectionText;
  }

  @NonNull
  public static ViewImcoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionDivider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.sectionHeaderIcon;
      TextView sectionHeaderIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.sectionHeaderWrapper;
      View sectionHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.sectionText;
      TextView sectionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      return new ViewImcoSectionBinding(rootView, sectionDivider, sectionHeaderIcon,
          sectionHeaderWrapper, sectionText);
    }
    // `id` holds whichever of the four lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views into `parent`. A null `parent` was already rejected just above.
    inflater.inflate(R.layout.view_imco_section, parent);
    return ViewImcoSectionBinding.bind(parent);
  }
}
