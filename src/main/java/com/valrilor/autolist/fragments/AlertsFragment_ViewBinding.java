/*
 * Connects an AlertsFragment to its inflated layout. The constructor looks up each view by id
 * under the source view, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's handlers. The two clickable views are also kept here so unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ConnectionErrorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;

public class AlertsFragment_ViewBinding implements Unbinder {
  public AlertsFragment target;

  public View createNewSearchFab;

  public View retryButton;

  public AlertsFragment_ViewBinding(final AlertsFragment target, View source) {
    this.target = target;

    target.recyclerView = (RecyclerView) source.findViewById(R.id.main_recycler_view);
    target.loadingLayout = source.findViewById(R.id.loading_layout_fullscreen);
    target.connectionErrorLayout = (ConnectionErrorView) source.findViewById(R.id.connection_error_layout_fullscreen);
    target.swipeRefreshLayout = (SwipeRefreshLayout) source.findViewById(R.id.alerts_swipe_refresh_layout);
    View view = source.findViewById(R.id.fab_create_new_saved_search);
    target.createNewSearchButton = (FloatingActionButton) view;
    // The FAB is held here as a plain View because unbind still needs it after the fragment's
    // typed field is cleared.
    createNewSearchFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFloatingActionButtonClick();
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
    AlertsFragment target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.connectionErrorLayout = null;
    target.swipeRefreshLayout = null;
    target.createNewSearchButton = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so these views can
    // no longer call back into it.
    createNewSearchFab.setOnClickListener(null);
    createNewSearchFab = null;
    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
