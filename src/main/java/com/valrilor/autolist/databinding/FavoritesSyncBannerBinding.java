/*
 * Binds the favorites sync banner, a LinearLayout holding a dismiss button, a sync button, banner
 * text and an icon. bind looks each one up by id in the order dismissButton, syncBannerText,
 * syncButton, syncIcon. It either returns the holder with all four or names the first missing id
 * through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FavoritesSyncBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final TextView syncBannerText;

  @NonNull
  public final MaterialButton syncButton;

  @NonNull
  public final ImageView syncIcon;

  private FavoritesSyncBannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dismissButton, @NonNull TextView syncBannerText,
      @NonNull MaterialButton syncButton, @NonNull ImageView syncIcon) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.syncBannerText = syncBannerText;
    this.syncButton = syncButton;
    this.syncIcon = syncIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, cast once there.
    return rootView;
  }

  @NonNull
  public static FavoritesSyncBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Because id is reassigned before each lookup, only the first absent view is reported, even if
    // later ones are also missing.
    missingId: {
      id = R.id.dismissButton;
      // Both buttons are MaterialButton; a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      MaterialButton dismissButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.syncBannerText;
      TextView syncBannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (syncBannerText == null) {
        break missingId;
      }

      id = R.id.syncButton;
      MaterialButton syncButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.syncIcon;
      ImageView syncIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all four children were found.
      return new FavoritesSyncBannerBinding((LinearLayout) rootView, dismissButton, syncBannerText,
          syncButton, syncIcon);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
