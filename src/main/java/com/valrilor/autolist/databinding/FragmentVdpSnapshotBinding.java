/*
 * Inflates and binds a ConstraintLayout-rooted layout holding three TextViews, three ALButtons, a
 * divider and a nested container. Both inflate overloads end in bind. bind looks up each required
 * child by id in declaration order and reports the first missing one through Checks.fail. A
 * complete set goes to the private constructor, and getRoot returns the root afterwards.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVdpSnapshotBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton callButton;

  @NonNull
  public final TextView feesDisclaimer;

  @NonNull
  public final TextView marketValue;

  @NonNull
  public final ALButton negotiateButton;

  @NonNull
  public final View pricePillCenterDivider;

  @NonNull
  public final ConstraintLayout pricePillContainer;

  @NonNull
  public final ALButton primaryCtaButton;

  @NonNull
  public final TextView vehiclePriceView;

  private FragmentVdpSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton callButton, @NonNull TextView feesDisclaimer, @NonNull TextView marketValue,
      @NonNull ALButton negotiateButton, @NonNull View pricePillCenterDivider,
      @NonNull ConstraintLayout pricePillContainer, @NonNull ALButton primaryCtaButton,
      @NonNull TextView vehiclePriceView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.feesDisclaimer = feesDisclaimer;
    this.marketValue = marketValue;
    this.negotiateButton = negotiateButton;
    this.pricePillCenterDivider = pricePillCenterDivider;
    this.pricePillContainer = pricePillContainer;
    this.primaryCtaButton = primaryCtaButton;
    this.vehiclePriceView = vehiclePriceView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVdpSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVdpSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still used to build the root's
    // layout params, and attaching is done by hand below so that bind receives the layout's own
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_vdp_snapshot, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a null result breaks out of the labeled block with the missing
   * view's id. The cast at the constructor call requires a ConstraintLayout root.
   */
  @NonNull
  public static FragmentVdpSnapshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callButton;
      ALButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.feesDisclaimer;
      TextView feesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (feesDisclaimer == null) {
        break missingId;
      }

      id = R.id.marketValue;
      TextView marketValue = ViewBindings.findChildViewById(rootView, id);
      if (marketValue == null) {
        break missingId;
      }

      id = R.id.negotiateButton;
      ALButton negotiateButton = ViewBindings.findChildViewById(rootView, id);
      if (negotiateButton == null) {
        break missingId;
      }

      id = R.id.pricePillCenterDivider;
      View pricePillCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (pricePillCenterDivider == null) {
        break missingId;
      }

      id = R.id.pricePillContainer;
      ConstraintLayout pricePillContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricePillContainer == null) {
        break missingId;
      }

      id = R.id.primaryCtaButton;
      ALButton primaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      id = R.id.vehiclePriceView;
      TextView vehiclePriceView = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePriceView == null) {
        break missingId;
      }

      return new FragmentVdpSnapshotBinding((ConstraintLayout) rootView, callButton, feesDisclaimer,
          marketValue, negotiateButton, pricePillCenterDivider, pricePillContainer,
          primaryCtaButton, vehiclePriceView);
    }
    // Reached only after a break. getResourceName gives the message the resource name of id, and
    // null comes back only if Checks.fail returns.
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
