/*
 * Binds the price-analysis layout's four required views, with a LinearLayout root, into one object
 * of final fields. inflate builds the tree from R.layout.fragment_price_analysis and passes the
 * root to bind. bind looks up the monthly-payment view, the IMV price view, the title and the
 * price-history view in that order. It builds the instance only if all four exist; otherwise it
 * reports the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vdp.imv.ImvView;
import com.valrilor.autolist.vdp.views.EstimatedMonthlyPaymentView;
import com.valrilor.autolist.vdp.views.PriceHistoryView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentPriceAnalysisBinding {
  /**
   * Unlike the ConstraintLayout roots elsewhere, this root is a LinearLayout. bind casts to that
   * type, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EstimatedMonthlyPaymentView estimatedMonthlyPaymentView;

  @NonNull
  public final ImvView imvPrice;

  @NonNull
  public final TextView priceAnalysisTitle;

  @NonNull
  public final PriceHistoryView priceHistoryView;

  private FragmentPriceAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull EstimatedMonthlyPaymentView estimatedMonthlyPaymentView, @NonNull ImvView imvPrice,
      @NonNull TextView priceAnalysisTitle, @NonNull PriceHistoryView priceHistoryView) {
    this.rootView = rootView;
    this.estimatedMonthlyPaymentView = estimatedMonthlyPaymentView;
    this.imvPrice = imvPrice;
    this.priceAnalysisTitle = priceAnalysisTitle;
    this.priceHistoryView = priceHistoryView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentPriceAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout's root, not the parent, is returned;
   * attaching goes through addView afterwards. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPriceAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A break leaves id on the lookup that returned null. Example: if imvPrice is absent, only the
   * first check passed, and the message names imvPrice.
   */
  @NonNull
  public static FragmentPriceAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.estimatedMonthlyPaymentView;
      EstimatedMonthlyPaymentView estimatedMonthlyPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (estimatedMonthlyPaymentView == null) {
        break missingId;
      }

      id = R.id.imvPrice;
      ImvView imvPrice = ViewBindings.findChildViewById(rootView, id);
      if (imvPrice == null) {
        break missingId;
      }

      id = R.id.priceAnalysisTitle;
      TextView priceAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.priceHistoryView;
      PriceHistoryView priceHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (priceHistoryView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentPriceAnalysisBinding((LinearLayout) rootView,
          estimatedMonthlyPaymentView, imvPrice, priceAnalysisTitle, priceHistoryView);
    }
    // getResourceName maps the failing id to its readable name for the Checks.fail message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
