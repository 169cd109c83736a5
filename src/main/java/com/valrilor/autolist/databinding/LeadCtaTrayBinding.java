/*
 * Binds a tray that holds two call-to-action views, a LeadCtaView and a OneTapLeadCtaView, found
 * by id under one root. inflate attaches the tray layout to a parent and binds from it. bind
 * returns a binding only when both views are found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrilor.autolist.R;
import com.valrilor.autolist.onetapcontact.OneTapLeadCtaView;
import com.valrilor.autolist.views.LeadCtaView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LeadCtaTrayBinding {
  private final View rootView;

  public final LeadCtaView leadCtaView;

  public final OneTapLeadCtaView oneTapView;

  private LeadCtaTrayBinding(View rootView, LeadCtaView leadCtaView,
      OneTapLeadCtaView oneTapView) {
    this.rootView = rootView;
    this.leadCtaView = leadCtaView;
    this.oneTapView = oneTapView;
  }

  /**
   * leadCtaView is looked up first, so if both views are absent, only its id appears in the
   * failure message.
   */
  public static LeadCtaTrayBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.leadCtaView;
      LeadCtaView leadCtaView = (LeadCtaView) ViewBindings.findChildViewById(view, id);
      if (leadCtaView == null) {
        break missingId;
      }

      id = R.id.oneTapView;
      // The view under this id must be a OneTapLeadCtaView or a subclass of it, or the cast
      // throws.
      OneTapLeadCtaView oneTapView = (OneTapLeadCtaView) ViewBindings.findChildViewById(view, id);
      if (oneTapView == null) {
        break missingId;
      }

      return new LeadCtaTrayBinding(view, leadCtaView, oneTapView);
    }
    // id names whichever of the two lookups broke out of the block.
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    return null;
  }

  /**
   * A null parent stops the call with the message "parent" and returns null, because the inflated
   * views must be attached somewhere for bind to find them.
   */
  public static LeadCtaTrayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.lead_cta_tray, parent);
    return bind(parent);
  }
}
