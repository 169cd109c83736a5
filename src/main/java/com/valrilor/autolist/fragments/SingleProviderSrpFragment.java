/*
 * Shows search results for a single provider. It wires SingleProviderSrpAdapter to its host
 * activity and keeps the starting search Uri in the fragment arguments.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.valrilor.autolist.adapters.vehiclelist.SingleProviderSrpAdapter;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.searchresults.SingleProviderSrpActivity;

import java.util.List;

public class SingleProviderSrpFragment extends BaseSrpFragment {

  public static SingleProviderSrpFragment newInstance(Uri searchUri) {
    SingleProviderSrpFragment fragment = new SingleProviderSrpFragment();
    Bundle args = new Bundle();
    // Stored in the arguments bundle under "searchUri", which Android keeps when it recreates the
    // fragment.
    args.putParcelable("searchUri", searchUri);
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public SingleProviderSrpAdapter createRecyclerViewAdapter(
      Context context, List<Vehicle> listings) {
    // The cast requires the host to be SingleProviderSrpActivity; any other host throws
    // ClassCastException. The activity serves as both the vehicle listener and the favorite
    // listener, and this fragment serves as the more-results listener.
    SingleProviderSrpActivity activity = (SingleProviderSrpActivity) getActivity();
    return new SingleProviderSrpAdapter(context, listings, activity, activity, this);
  }

  @Override
  public void onExpandSearchClick() {}

  @Override
  public void onRetrySearchClick() {}

  @Override
  public void onBackToTopClick() {}
}
