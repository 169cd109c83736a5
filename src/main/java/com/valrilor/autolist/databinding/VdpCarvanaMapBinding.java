/*
 * Binds a map section layout with a RelativeLayout root and three required text views: two
 * numbered texts and a title. bind looks them up in that order and sets id before each search, so
 * the exception after the block names the first one missing. For example, a layout holding only
 * the title reports the first numbered text's id. The root itself becomes the wrapper field, and a
 * root of another type throws ClassCastException.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class VdpCarvanaMapBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carvanaMap1Text;

  @NonNull
  public final TextView carvanaMap2Text;

  @NonNull
  public final TextView carvanaMapTitle;

  @NonNull
  public final RelativeLayout vdpCarvanaMapWrapper;

  private VdpCarvanaMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carvanaMap1Text, @NonNull TextView carvanaMap2Text,
      @NonNull TextView carvanaMapTitle, @NonNull RelativeLayout vdpCarvanaMapWrapper) {
    this.rootView = rootView;
    this.carvanaMap1Text = carvanaMap1Text;
    this.carvanaMap2Text = carvanaMap2Text;
    this.carvanaMapTitle = carvanaMapTitle;
    this.vdpCarvanaMapWrapper = vdpCarvanaMapWrapper;
  }

  @NonNull
  public static VdpCarvanaMapBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.carvana_map_1_text;
      TextView carvanaMap1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carvanaMap1Text == null) {
        break missingId;
      }

      id = R.id.carvana_map_2_text;
      TextView carvanaMap2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carvanaMap2Text == null) {
        break missingId;
      }

      id = R.id.carvana_map_title;
      TextView carvanaMapTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carvanaMapTitle == null) {
        break missingId;
      }

      // The wrapper is the root, not a child, so it needs no lookup or id check. It and rootView
      // always refer to the same view.
      RelativeLayout vdpCarvanaMapWrapper = (RelativeLayout) rootView;

      return new VdpCarvanaMapBinding((RelativeLayout) rootView, carvanaMap1Text, carvanaMap2Text,
          carvanaMapTitle, vdpCarvanaMapWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
