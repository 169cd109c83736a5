/*
 * Binds a regional map section with a RelativeLayout root, finding its text and title TextViews by
 * id and exposing the root itself as the wrapper field. The constructor is private, so bind is the
 * only way in. bind throws NullPointerException naming the first of the two ids it cannot find.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class VdpRegionalMapBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView vdpRegionalMapText;

  @NonNull
  public final TextView vdpRegionalMapTitle;

  @NonNull
  public final RelativeLayout vdpRegionalMapWrapper;

  private VdpRegionalMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView vdpRegionalMapText, @NonNull TextView vdpRegionalMapTitle,
      @NonNull RelativeLayout vdpRegionalMapWrapper) {
    this.rootView = rootView;
    this.vdpRegionalMapText = vdpRegionalMapText;
    this.vdpRegionalMapTitle = vdpRegionalMapTitle;
    this.vdpRegionalMapWrapper = vdpRegionalMapWrapper;
  }

  @NonNull
  public static VdpRegionalMapBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so if vdp_regional_map_text is absent the message reads
      // "Missing required view with ID: " followed by that id's resource name in package:id/entry
      // form.
      id = R.id.vdp_regional_map_text;
      TextView vdpRegionalMapText = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_regional_map_text);
      if (vdpRegionalMapText == null) {
        break missingId;
      }

      id = R.id.vdp_regional_map_title;
      TextView vdpRegionalMapTitle = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_regional_map_title);
      if (vdpRegionalMapTitle == null) {
        break missingId;
      }

      // The wrapper is the root view, not a child, so there is no lookup to fail; a root of any
      // other type throws ClassCastException here.
      RelativeLayout vdpRegionalMapWrapper = (RelativeLayout) view;

      return new VdpRegionalMapBinding((RelativeLayout) view, vdpRegionalMapText,
          vdpRegionalMapTitle, vdpRegionalMapWrapper);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
