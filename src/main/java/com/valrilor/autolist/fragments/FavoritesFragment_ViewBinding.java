/*
 * Connects a FavoritesFragment to its inflated layout. The constructor finds each view by id under
 * the source view, fills the fragment's fields, and attaches click listeners for the sync banner,
 * its cancel control, the continue-search button and the retry button. Those four clickable views
 * are also kept here so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.valrilor.autolist.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ConnectionErrorView;

import butterknife.internal.DebouncingOnClickListener;

public class FavoritesFragment_ViewBinding implements Unbinder {
  public FavoritesFragment target;

  public View syncBannerView;

  public View syncBannerCancelView;

  public View continueSearchButton;

  public View retryButton;

  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    this.target = target;

    target.recyclerView = (RecyclerView) source.findViewById(R.id.main_recycler_view);
    target.noFavoritesView = source.findViewById(R.id.no_favorites_view);
    // The cast throws ClassCastException if the view with this id is not a RelativeLayout.
    target.loadingLayout = (RelativeLayout) source.findViewById(R.id.loading_layout_fullscreen);
    target.connectionErrorLayout = (ConnectionErrorView) source.findViewById(R.id.connection_error_layout_fullscreen);
    View view = source.findViewById(R.id.favorites_sync_banner);
    target.syncBanner = view;
    // The banner is referenced twice, as the fragment's syncBanner and here, because unbind clears
    // the fragment's field before it uses this one to remove the listener.
    syncBannerView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSyncBannerClick();
      }
    });
    view = source.findViewById(R.id.favorites_sync_banner_cancel);
    syncBannerCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSyncBannerCancelClick();
      }
    });
    view = source.findViewById(R.id.continue_search_button);
    continueSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueSearchClick();
      }
    });
    view = source.findViewById(R.id.button_retry);
    retryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FavoritesFragment target = this.target;
    // A second call finds target null and throws, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noFavoritesView = null;
    target.loadingLayout = null;
    target.connectionErrorLayout = null;
    target.syncBanner = null;

    syncBannerView.setOnClickListener(null);
    syncBannerView = null;
    syncBannerCancelView.setOnClickListener(null);
    syncBannerCancelView = null;
    continueSearchButton.setOnClickListener(null);
    continueSearchButton = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
