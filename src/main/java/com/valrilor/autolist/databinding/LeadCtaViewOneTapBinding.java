/*
 * Binds the one-tap contact bar: an edit-info text view, a footer border and a one-tap button, all
 * found by id under one root. inflate attaches the layout to a parent and binds from it. bind
 * builds a binding only when all three views are found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LeadCtaViewOneTapBinding {
  private final View rootView;

  /**
   * This is typed as a TextView even though its id and name suggest a button, so only TextView
   * methods are available through this field.
   */
  public final TextView editInfoButton;

  public final View footerBorder;

  public final ALButton oneTapButton;

  private LeadCtaViewOneTapBinding(View rootView, TextView editInfoButton, View footerBorder,
      ALButton oneTapButton) {
    this.rootView = rootView;
    this.editInfoButton = editInfoButton;
    this.footerBorder = footerBorder;
    this.oneTapButton = oneTapButton;
  }

  /**
   * Looks up editInfoButton, then footer_border, then oneTapButton, and stops at the first id that
   * is absent.
   */
  public static LeadCtaViewOneTapBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.editInfoButton;
      TextView editInfoButton = (TextView) ViewBindings.findChildViewById(view, id);
      if (editInfoButton == null) {
        break missingId;
      }

      id = R.id.footer_border;
      // footer_border is the only underscore id in this class; the field is still named
      // footerBorder.
      View footerBorder = ViewBindings.findChildViewById(view, id);
      if (footerBorder == null) {
        break missingId;
      }

      id = R.id.oneTapButton;
      ALButton oneTapButton = (ALButton) ViewBindings.findChildViewById(view, id);
      if (oneTapButton == null) {
        break missingId;
      }

      // Every argument has passed its null check by the time this line runs.
      return new LeadCtaViewOneTapBinding(view, editInfoButton, footerBorder, oneTapButton);
    }
    // After a break, id still holds the failed lookup's id, which getResourceName turns into its
    // full resource name for the message.
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    return null;
  }

  /**
   * A null parent is reported as "parent" and returns null, because bind needs the parent to
   * search.
   */
  public static LeadCtaViewOneTapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The inflated views are attached to parent here, before bind searches that parent for the
    // three ids.
    inflater.inflate(R.layout.lead_cta_view_one_tap, parent);
    return bind(parent);
  }
}
