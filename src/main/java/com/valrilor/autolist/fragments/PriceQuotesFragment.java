/*
 * Shows dealers for price quotes: the first dealer after sorting goes in a suggested view, and
 * each other dealer gets its own DealerView in a similar-dealers layout. newInstance sorts the
 * list and stores it in the arguments, and onCreate reads it back. onCreateView may replace the
 * list from saved state and creates the extra views, tagged by index, and onStart fills those
 * views by the same tags. The hosting context must implement ComparePriceQuotesListener, which
 * receives the selected dealers.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.valrilor.autolist.R;
import com.valrilor.autolist.models.Dealers;
import com.valrilor.autolist.views.DealerView;

public class PriceQuotesFragment extends BaseFragment {

  public Dealers dealers;

  public DealerView suggestedDealerView;
  public LinearLayout similarDealersLinearLayout;
  public Button comparePriceQuotesButton;

  public ComparePriceQuotesListener comparePriceQuotesListener;

  public interface ComparePriceQuotesListener {
    void onComparePriceQuotes(Dealers dealers);
  }

  public static PriceQuotesFragment newInstance(Dealers dealers) {
    // Sorting mutates the caller's list in place, so index 0 becomes the suggested dealer. An
    // empty list throws at get(0).
    dealers.sort();
    if (!dealers.get(0).allowsSelectAll()) {
      //only select the closest dealer when select all is disabled
      for (int i = 1; i < dealers.size(); i++) {
        dealers.get(i).setSelected(false);
      }
    }
    PriceQuotesFragment fragment = new PriceQuotesFragment();

    Bundle args = new Bundle();
    args.putParcelable("dealers", dealers);
    fragment.setArguments(args);

    return fragment;
  }

  public PriceQuotesFragment() { }

  public void onAttach(Context context) {
    super.onAttach(context);

    try {
      // Fails fast when the fragment is attached to a host that cannot receive the selection, and
      // names that context in the message.
      comparePriceQuotesListener = (ComparePriceQuotesListener) context;
    } catch (ClassCastException exception) {
      throw new ClassCastException(context.toString()
          + " must implement ComparePriceQuotesListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      dealers = getArguments().getParcelable("dealers");
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
  ) {
    View view = inflater.inflate(R.layout.fragment_price_quotes, container, false);

    ButterKnife.bind(this, view);

    // onSaveInstanceState stored the dealers together with their current selection flags, and that
    // list replaces the one read from the arguments.
    if (savedInstanceState != null) {
      dealers = savedInstanceState.getParcelable("dealers");
    }

    // The loop starts at 1 because index 0 goes to the suggested view. For three dealers it adds
    // views tagged similar_dealer_1 and similar_dealer_2.
    for (int i = 1; i < dealers.size(); i++) {
      DealerView dealerView = new DealerView(getContext());
      dealerView.setTag("similar_dealer_" + i);

      similarDealersLinearLayout.addView(dealerView);
    }

    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    savedInstanceState.putParcelable("dealers", dealers);
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();

    suggestedDealerView.setDealer(dealers.get(0));
    // Each view is found by the same tag built in onCreateView, so both loops must agree on the
    // indices and on the dealer count.
    for (int i = 1; i < dealers.size(); i++) {
      ((DealerView)similarDealersLinearLayout.findViewWithTag("similar_dealer_" + i))
          .setDealer(dealers.get(i));
    }
  }
}
