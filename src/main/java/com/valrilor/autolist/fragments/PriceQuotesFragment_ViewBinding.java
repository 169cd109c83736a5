/*
 * Binds the suggested dealer view, the similar-dealers layout and the compare button of
 * PriceQuotesFragment, and handles the compare click. A click is ignored unless the fragment is
 * added and resumed. Otherwise the dealers whose selection flag is set are collected, and the
 * handler either shows a snackbar asking for at least one dealership or logs an analytics event
 * and passes the selection to the fragment's listener. unbind() clears the three fields and the
 * click listener, and it throws if called twice.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.models.Dealer;
import com.valrilor.autolist.models.Dealers;
import com.valrilor.autolist.views.DealerView;

import com.valrilor.autolist.utils.SnackbarUtils;

import butterknife.internal.DebouncingOnClickListener;

public class PriceQuotesFragment_ViewBinding implements Unbinder {
  public PriceQuotesFragment target;

  public View view7f0a007e;

  public PriceQuotesFragment_ViewBinding(final PriceQuotesFragment target, View source) {
    this.target = target;

    target.suggestedDealerView = (DealerView) source.findViewById(R.id.dealer_view_suggested);
    target.similarDealersLinearLayout =
            (LinearLayout) source.findViewById(R.id.linear_layout_similar_dealers);
    View view = source.findViewById(R.id.button_compare_price_quotes);
    target.comparePriceQuotesButton = (Button) view;
    view7f0a007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        PriceQuotesFragment fragment = target;
        // Clicks that arrive while the fragment is detached or not resumed are dropped, so neither
        // the snackbar nor the callback runs.
        if (!fragment.isAdded() || !fragment.isResumed()) {
          return;
        }

        if (fragment.comparePriceQuotesListener != null) {
          Dealers selectedDealers = new Dealers();
          for (Dealer dealer : fragment.dealers) {
            if (dealer.isSelected()) {
              selectedDealers.add(dealer);
            }
          }

          if (selectedDealers.isEmpty()) {
            // -1 is the short snackbar duration
            new SnackbarUtils().renderSnackbar(fragment.getView(), R.string.choose_one_dealership, -1, null);
          } else {
            // The label counts the selected dealers against all dealers: choosing 2 of 5 sends
            // 2_of_5.
            fragment.analytics.trackEvent("vdp_interaction", "new_car_dealers_selected",
                String.format("%d_of_%d", selectedDealers.size(), fragment.dealers.size()), null);
            fragment.comparePriceQuotesListener.onComparePriceQuotes(selectedDealers);
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    PriceQuotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestedDealerView = null;
    target.similarDealersLinearLayout = null;
    target.comparePriceQuotesButton = null;

    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
  }
}
