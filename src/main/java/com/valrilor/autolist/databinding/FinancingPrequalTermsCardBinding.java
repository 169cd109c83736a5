/*
 * Gives typed access to a card layout holding a badge, its text and a terms content view. inflate
 * creates the view tree from the layout resource and hands the new root to bind, which looks up
 * the three required children and builds the binding around the LinearLayout root. A missing child
 * makes bind throw a NullPointerException that names the resource, so a caller either gets every
 * field set or no binding at all.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.surveyviews.financing.FinancingTermsContentView;

import androidx.viewbinding.ViewBinding;

public final class FinancingPrequalTermsCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView badge;

  public final TextView badgeText;

  public final FinancingTermsContentView financingTermsContentView;

  public FinancingPrequalTermsCardBinding(LinearLayout rootView,
      CardView badge, TextView badgeText,
      FinancingTermsContentView financingTermsContentView) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeText = badgeText;
    this.financingTermsContentView = financingTermsContentView;
  }

  public static FinancingPrequalTermsCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.financing_prequal_terms_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FinancingPrequalTermsCardBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.badge;
      CardView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.financingTermsContentView;
      FinancingTermsContentView financingTermsContentView = rootView.findViewById(id);
      if (financingTermsContentView == null) {
        break missingId;
      }

      return new FinancingPrequalTermsCardBinding((LinearLayout) rootView, badge, badgeText,
          financingTermsContentView);
    }
    // id still holds the last id tried, which is the first one found missing, so a card without
    // its badge text reports the name of R.id.badgeText instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
