/*
 * Binds a call-to-action bar made of a call button, a primary button and a footer border view. The
 * ids use underscores, such as call_button, while the fields use camel case, such as callButton.
 * bind finds all three ids under the given view and gives up at the first one it cannot find.
 * inflate attaches the layout to a parent first.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LeadCtaViewBinding {
  private final View rootView;

  public final ALButton callButton;

  public final View ctaFooterBorder;

  public final ALButton primaryCtaButton;

  private LeadCtaViewBinding(View rootView, ALButton callButton, View ctaFooterBorder,
      ALButton primaryCtaButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.ctaFooterBorder = ctaFooterBorder;
    this.primaryCtaButton = primaryCtaButton;
  }

  /**
   * Lookups run in the order call_button, cta_footer_border, primary_cta_button.
   */
  public static LeadCtaViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.call_button;
      ALButton callButton = (ALButton) ViewBindings.findChildViewById(view, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cta_footer_border;
      // The border is kept as an uncast View, so a widget of any type with this id is accepted.
      View ctaFooterBorder = ViewBindings.findChildViewById(view, id);
      if (ctaFooterBorder == null) {
        break missingId;
      }

      id = R.id.primary_cta_button;
      ALButton primaryCtaButton = (ALButton) ViewBindings.findChildViewById(view, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      // Reached only when the lookup for each of the three ids returned a view.
      return new LeadCtaViewBinding(view, callButton, ctaFooterBorder, primaryCtaButton);
    }
    // For example, if only the primary button is absent, id is R.id.primary_cta_button and the
    // message ends with that id's full resource name.
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    return null;
  }

  /**
   * bind runs on parent after inflation, so the binding's root is the parent passed in here.
   */
  public static LeadCtaViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.lead_cta_view, parent);
    return bind(parent);
  }
}
