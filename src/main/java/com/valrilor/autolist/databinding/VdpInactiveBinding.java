/*
 * Wraps the inactive-vehicle layout, a LinearLayout root holding a TextView and an ALButton, so
 * callers use typed fields instead of repeated id lookups. The constructor is private, so bind is
 * the only way to get an instance. bind checks each required child in order and either returns a
 * filled binding or throws NullPointerException naming the first id it could not find.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import androidx.viewbinding.ViewBindings;

public final class VdpInactiveBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vdpInactiveContinue;

  /**
   * Holds the same object as rootView, because bind passes the root view for both arguments.
   */
  @NonNull
  public final LinearLayout vdpInactiveLayout;

  @NonNull
  public final ALButton vdpInactiveLeave;

  private VdpInactiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vdpInactiveContinue, @NonNull LinearLayout vdpInactiveLayout,
      @NonNull ALButton vdpInactiveLeave) {
    this.rootView = rootView;
    this.vdpInactiveContinue = vdpInactiveContinue;
    this.vdpInactiveLayout = vdpInactiveLayout;
    this.vdpInactiveLeave = vdpInactiveLeave;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdpInactiveBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block and leaves id set to the view that was not found.
    missingId: {
      id = R.id.vdp_inactive_continue;
      TextView vdpInactiveContinue = (TextView) ViewBindings.findChildViewById(view, R.id.vdp_inactive_continue);
      if (vdpInactiveContinue == null) {
        break missingId;
      }

      // Filled from the root itself, not by a lookup, so it needs no null check; a root that is
      // not a LinearLayout throws ClassCastException rather than the missing-id exception.
      LinearLayout vdpInactiveLayout = (LinearLayout) view;

      id = R.id.vdp_inactive_leave;
      ALButton vdpInactiveLeave = (ALButton) ViewBindings.findChildViewById(view, R.id.vdp_inactive_leave);
      if (vdpInactiveLeave == null) {
        break missingId;
      }

      return new VdpInactiveBinding((LinearLayout) view, vdpInactiveContinue, vdpInactiveLayout,
          vdpInactiveLeave);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
