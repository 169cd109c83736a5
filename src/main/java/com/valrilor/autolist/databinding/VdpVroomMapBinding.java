/*
 * Binds a map section with a RelativeLayout root, a title and two text lines, exposing the root as
 * vdpVroomMapWrapper alongside the three TextViews. bind checks the three children in order and
 * throws NullPointerException naming the first one that is absent. VdpSellerInfoBinding uses it
 * for its vroomMap include.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class VdpVroomMapBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout vdpVroomMapWrapper;

  @NonNull
  public final TextView vroomMap1Text;

  @NonNull
  public final TextView vroomMap2Text;

  @NonNull
  public final TextView vroomMapTitle;

  private VdpVroomMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout vdpVroomMapWrapper, @NonNull TextView vroomMap1Text,
      @NonNull TextView vroomMap2Text, @NonNull TextView vroomMapTitle) {
    this.rootView = rootView;
    this.vdpVroomMapWrapper = vdpVroomMapWrapper;
    this.vroomMap1Text = vroomMap1Text;
    this.vroomMap2Text = vroomMap2Text;
    this.vroomMapTitle = vroomMapTitle;
  }

  @NonNull
  public static VdpVroomMapBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root cast comes before any lookup and cannot break out of the block, so id does not
      // need a value yet; a non-RelativeLayout root throws ClassCastException before any child id
      // is checked.
      RelativeLayout vdpVroomMapWrapper = (RelativeLayout) view;

      id = R.id.vroom_map_1_text;
      TextView vroomMap1Text = (TextView) ViewBindings.findChildViewById(view, R.id.vroom_map_1_text);
      if (vroomMap1Text == null) {
        break missingId;
      }

      id = R.id.vroom_map_2_text;
      TextView vroomMap2Text = (TextView) ViewBindings.findChildViewById(view, R.id.vroom_map_2_text);
      if (vroomMap2Text == null) {
        break missingId;
      }

      id = R.id.vroom_map_title;
      TextView vroomMapTitle = (TextView) ViewBindings.findChildViewById(view, R.id.vroom_map_title);
      if (vroomMapTitle == null) {
        break missingId;
      }

      return new VdpVroomMapBinding((RelativeLayout) view, vdpVroomMapWrapper, vroomMap1Text,
          vroomMap2Text, vroomMapTitle);
    }
    // Reached only by a break, so id holds the child that failed; for example, a missing
    // vroom_map_2_text gives a message ending in that id's package:id/vroom_map_2_text name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
