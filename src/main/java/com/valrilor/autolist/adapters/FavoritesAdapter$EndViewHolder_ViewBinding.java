/*
 * Connects the end-of-favorites row's continue-search button to the adapter's end-view listener,
 * and disconnects it again on unbind. The constructor must run first, and unbind may run only once
 * per binding.
 */
package com.valrilor.autolist.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class FavoritesAdapter$EndViewHolder_ViewBinding implements Unbinder {
  public FavoritesAdapter.EndViewHolder target;

  public View view7f0a00d9;

  public FavoritesAdapter$EndViewHolder_ViewBinding(final FavoritesAdapter.EndViewHolder target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.continue_search_button);
    view7f0a00d9 = view;
    // The debouncing listener drops rapid repeat taps. The click calls endViewInteractionListener
    // without a null check, so the adapter needs a non-null listener or a tap throws.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adapter.endViewInteractionListener.onExpandSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesAdapter.EndViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
