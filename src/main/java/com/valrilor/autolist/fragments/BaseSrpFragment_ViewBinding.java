/*
 * Fills a search results fragment's fields with seven views from its layout (list, loading and
 * error screens, empty-result group, description, wrapper and an ad) and routes taps on the retry
 * button to onRetryButtonClick, passing the tapped view. unbind nulls those fields, removes the
 * listener and throws IllegalStateException if called a second time.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAdhesionAd;
import com.valrilor.autolist.views.ConnectionErrorView;

import butterknife.internal.DebouncingOnClickListener;

public class BaseSrpFragment_ViewBinding implements Unbinder {
  public BaseSrpFragment target;

  public View view7f0a0095;

  public BaseSrpFragment_ViewBinding(final BaseSrpFragment target, View source) {
    this.target = target;

    View view;
    // Lookups are not null-checked: a view absent from the layout leaves its field null, and a
    // view of another type throws ClassCastException.
    target.mainRecyclerView = (RecyclerView) source.findViewById(R.id.main_recycler_view);
    target.loadingLayout = (RelativeLayout) source.findViewById(R.id.loading_layout_fullscreen);
    target.connectionErrorLayout = (ConnectionErrorView) source.findViewById(R.id.connection_error_layout_fullscreen);
    target.noResultsLayout = (ViewGroup) source.findViewById(R.id.no_results_layout);
    target.searchDescription = (TextView) source.findViewById(R.id.srp_search_description);
    target.descriptionWrapper = source.findViewById(R.id.srp_search_description_wrapper);
    target.adhesionAd = (AutolistAdhesionAd) source.findViewById(R.id.srp_ad_adhesion);
    // The retry button must be present, because setOnClickListener on a null result throws
    // NullPointerException during construction.
    view = source.findViewById(R.id.button_retry);
    view7f0a0095 = view;
    // DebouncingOnClickListener ignores taps that arrive just after one it has handled, so
    // repeated taps do not run the retry handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseSrpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mainRecyclerView = null;
    target.loadingLayout = null;
    target.connectionErrorLayout = null;
    target.noResultsLayout = null;
    target.searchDescription = null;
    target.descriptionWrapper = null;
    target.adhesionAd = null;

    // The listener holds the fragment through the captured parameter, so it is removed explicitly
    // rather than relying on the cleared target field.
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
  }
}
