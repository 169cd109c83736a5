/*
 * Binds the garage error layout, which is inflated directly into a caller-supplied parent that
 * then serves as the binding root. bind fetches six required children in a fixed order: a
 * guideline, subtitle and title text, a retry ALButton, and two images. The first absent child
 * ends the search and is reported by name. Otherwise the children are exposed as public final
 * fields.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MyGarageErrorViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline backgroundBottomGuideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ALButton tryAgainButton;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final ImageView warningSymbol;

  private MyGarageErrorViewBinding(@NonNull View rootView,
      @NonNull Guideline backgroundBottomGuideline, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ALButton tryAgainButton,
      @NonNull ImageView vehicleImage, @NonNull ImageView warningSymbol) {
    this.rootView = rootView;
    this.backgroundBottomGuideline = backgroundBottomGuideline;
    this.subtitle = subtitle;
    this.title = title;
    this.tryAgainButton = tryAgainButton;
    this.vehicleImage = vehicleImage;
    this.warningSymbol = warningSymbol;
  }

  @NonNull
  public static MyGarageErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail and null is returned before any inflation
    // happens.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // Inflating with parent as root attaches the views at once, so parent, not a returned view, is
    // what bind searches.
    inflater.inflate(R.layout.my_garage_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyGarageErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order. If, say, only the subtitle is absent, id still holds
    // R.id.subtitle when the break leaves the block, so the message names that id in the form
    // package:id/subtitle.
    missingId: {
      id = R.id.backgroundBottomGuideline;
      Guideline backgroundBottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottomGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      ALButton tryAgainButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.warningSymbol;
      ImageView warningSymbol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningSymbol == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned views; no cast of the root is needed
      // because the field is a plain View.
      return new MyGarageErrorViewBinding(rootView, backgroundBottomGuideline, subtitle, title,
          tryAgainButton, vehicleImage, warningSymbol);
    }
    // getResourceName turns the saved integer id into its package:type/entry name so that the
    // failure message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
