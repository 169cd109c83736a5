/*
 * Collects the views of the price analysis section: the two learn-more buttons, the title and
 * subtitle text, the disclaimer, the price indicator and a subtitle container. Every view is found
 * by id under one root, which inflate supplies by attaching the layout to a parent. bind checks
 * nine ids in a fixed order; the first id it does not find ends the search, and no binding is
 * built. Because of this all-or-nothing check, every field of a returned binding refers to a real
 * view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.imv.ImvPriceIndicatorView;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ImvViewBinding {
  /**
   * Set to the view bind searched, which is the parent when the binding came from inflate.
   */
  private final View rootView;

  public final MaterialButton analysisDisclaimerLearnMoreButton;

  public final TextView dealEducationSubtitle;

  public final TextView dealEducationTitle;

  public final View imvPrice;

  public final ImvPriceIndicatorView imvPriceIndicatorView;

  public final TextView imvSubtitle;

  public final TextView priceAnalysisDisclaimer;

  public final LinearLayout subtitleSection;

  public final MaterialButton txLearnMoreButton;

  /**
   * Private, so bind is the only place instances are made, and only after all nine views are
   * found.
   */
  private ImvViewBinding(View rootView, MaterialButton analysisDisclaimerLearnMoreButton,
      TextView dealEducationSubtitle, TextView dealEducationTitle, View imvPrice,
      ImvPriceIndicatorView imvPriceIndicatorView, TextView imvSubtitle,
      TextView priceAnalysisDisclaimer, LinearLayout subtitleSection,
      MaterialButton txLearnMoreButton) {
    this.rootView = rootView;
    this.analysisDisclaimerLearnMoreButton = analysisDisclaimerLearnMoreButton;
    this.dealEducationSubtitle = dealEducationSubtitle;
    this.dealEducationTitle = dealEducationTitle;
    this.imvPrice = imvPrice;
    this.imvPriceIndicatorView = imvPriceIndicatorView;
    this.imvSubtitle = imvSubtitle;
    this.priceAnalysisDisclaimer = priceAnalysisDisclaimer;
    this.subtitleSection = subtitleSection;
    this.txLearnMoreButton = txLearnMoreButton;
  }

  public static ImvViewBinding bind(View view) {
    // Kept outside the labelled block so the message after a break can still name the id that
    // failed.
    int id;
    missingId: {
      id = R.id.analysisDisclaimerLearnMoreButton;
      // Lookups run in this order: analysisDisclaimerLearnMoreButton is checked first and
      // txLearnMoreButton last.
      MaterialButton analysisDisclaimerLearnMoreButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (analysisDisclaimerLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.dealEducationSubtitle;
      TextView dealEducationSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (dealEducationSubtitle == null) {
        break missingId;
      }

      id = R.id.dealEducationTitle;
      TextView dealEducationTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (dealEducationTitle == null) {
        break missingId;
      }

      id = R.id.imvPrice;
      // imvPrice is kept as a plain View with no cast, so it accepts a widget of any type with
      // that id.
      View imvPrice = ViewBindings.findChildViewById(view, id);
      if (imvPrice == null) {
        break missingId;
      }

      id = R.id.imvPriceIndicatorView;
      // ImvPriceIndicatorView is an app view type, so the view found under this id must be that
      // class or a subclass, or the cast throws ClassCastException.
      ImvPriceIndicatorView imvPriceIndicatorView = (ImvPriceIndicatorView) ViewBindings.findChildViewById(view, id);
      if (imvPriceIndicatorView == null) {
        break missingId;
      }

      id = R.id.imvSubtitle;
      TextView imvSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (imvSubtitle == null) {
        break missingId;
      }

      id = R.id.priceAnalysisDisclaimer;
      TextView priceAnalysisDisclaimer = (TextView) ViewBindings.findChildViewById(view, id);
      if (priceAnalysisDisclaimer == null) {
        break missingId;
      }

      id = R.id.subtitleSection;
      LinearLayout subtitleSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (subtitleSection == null) {
        break missingId;
      }

      id = R.id.txLearnMoreButton;
      MaterialButton txLearnMoreButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (txLearnMoreButton == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null.
      return new ImvViewBinding(view, analysisDisclaimerLearnMoreButton, dealEducationSubtitle, dealEducationTitle, imvPrice, imvPriceIndicatorView, imvSubtitle, priceAnalysisDisclaimer, subtitleSection, txLearnMoreButton);
    }
    // For example, if subtitleSection is absent but the six views checked before it are present,
    // id equals R.id.subtitleSection and the message ends with its full resource name.
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    // Runs only if Checks.fail returns, so callers must be ready for a null binding.
    return null;
  }

  /**
   * bind is given the parent, so lookups cover the whole parent after the layout's views are
   * added, not just those views.
   */
  public static ImvViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // Attaches the inflated views to parent, since this inflate overload attaches whenever its
    // root argument is non-null.
    inflater.inflate(R.layout.imv_view, parent);
    return bind(parent);
  }
}
