/*
 * Wraps a root view holding two image views and a text view, giving each a typed field. inflate
 * adds the layout's views into the supplied parent and binds against that parent. bind checks
 * arrow, then dismissed_banner_text, then money_icon, and throws NullPointerException with the
 * resource name of the first one not found.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

public final class ImcoDismissedBannerViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView dismissedBannerText;

  @NonNull
  public final ImageView moneyIcon;

  private ImcoDismissedBannerViewBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull TextView dismissedBannerText, @NonNull ImageView moneyIcon) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.dismissedBannerText = dismissedBannerText;
    this.moneyIcon = moneyIcon;
  }

  @NonNull
  public static ImcoDismissedBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // If arrow is present but dismissed_banner_text is not, id is left at that text view's id and
    // money_icon is never looked up.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.dismissed_banner_text;
      TextView dismissedBannerText = ViewBindings.findChildViewById(rootView, id);
      if (dismissedBannerText == null) {
        break missingId;
      }

      id = R.id.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      return new ImcoDismissedBannerViewBinding(rootView, arrow, dismissedBannerText, moneyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImcoDismissedBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so bind searches parent rather than the
    // inflater's return value.
    inflater.inflate(R.layout.imco_dismissed_banner_view, parent);
    return ImcoDismissedBannerViewBinding.bind(parent);
  }
}
