/*
 * Binds a map section layout whose root is a RelativeLayout holding one required title text view.
 * bind looks up only that title and reuses the root itself as the wrapper field. With no title
 * child it throws a NullPointerException naming the title id. A root of another type throws
 * ClassCastException instead.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class VdpCarmaxMapBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carmaxMapTitle;

  @NonNull
  public final RelativeLayout vdpCarmaxMapWrapper;

  private VdpCarmaxMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView carmaxMapTitle,
      @NonNull RelativeLayout vdpCarmaxMapWrapper) {
    this.rootView = rootView;
    this.carmaxMapTitle = carmaxMapTitle;
    this.vdpCarmaxMapWrapper = vdpCarmaxMapWrapper;
  }

  @NonNull
  public static VdpCarmaxMapBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the missing child view.
    int id;
    missingId: {
      id = R.id.carmax_map_title;
      TextView carmaxMapTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carmaxMapTitle == null) {
        break missingId;
      }

      // The wrapper is cast rather than looked up, so it needs no id check.
      RelativeLayout vdpCarmaxMapWrapper = (RelativeLayout) rootView;

      return new VdpCarmaxMapBinding((RelativeLayout) rootView, carmaxMapTitle, vdpCarmaxMapWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
