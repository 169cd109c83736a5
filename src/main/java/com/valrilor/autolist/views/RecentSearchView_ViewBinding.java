/*
 * Binds a RecentSearchView to its inflated layout by filling the four TextView fields and
 * attaching debouncing click listeners that call the view's save, view and edit handlers. It also
 * reads the background and link colors and the card's width and height from resources. Each
 * clicked view is kept in its own field so that unbind can detach the listeners and clear the
 * target's view fields.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class RecentSearchView_ViewBinding implements Unbinder {
  public RecentSearchView target;

  public View view7f0a030b;

  public View view7f0a0308;

  public View view7f0a030f;

  public View view7f0a0309;

  public RecentSearchView_ViewBinding(RecentSearchView target, View source) {
    this.target = target;

    View view;
    target.recentSearchTitle = (TextView) source.findViewById(R.id.recent_search_title);
    target.recentSearchSubtitle = (TextView) source.findViewById(R.id.recent_search_subtitle);
    target.recentSearchSummary = (TextView) source.findViewById(R.id.recent_search_summary);
    view = source.findViewById(R.id.recent_search_save);
    target.recentSearchSaveLink = (TextView) view;
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecentSearchSaveClick();
      }
    });
    // Both the description container and the whole card route to onRecentSearchViewClick, so
    // tapping either one triggers the same handler.
    view = source.findViewById(R.id.recent_search_description_container);
    view7f0a0308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecentSearchViewClick();
      }
    });
    view = source.findViewById(R.id.recent_search_view);
    view7f0a030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecentSearchViewClick();
      }
    });
    view = source.findViewById(R.id.recent_search_edit);
    view7f0a0309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecentSearchEditClick();
      }
    });
    // Colors and sizes are resolved from source's Context. getDimensionPixelSize turns each
    // dimension into whole pixels, which RecentSearchView.init then uses for its layout params.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.backgroundColor = context.getColor(R.color.lightest_gray);
    target.inactiveLinkColor = context.getColor(R.color.autolist_gray_lightest);
    target.activeLinkColor = context.getColor(R.color.cta_link_color);
    target.layoutWidth = res.getDimensionPixelSize(R.dimen.trending_pickups_coupes_width);
    target.layoutHeight = res.getDimensionPixelSize(R.dimen.recent_search_height);
  }

  @Override
  public void unbind() {
    RecentSearchView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentSearchTitle = null;
    target.recentSearchSubtitle = null;
    target.recentSearchSummary = null;
    target.recentSearchSaveLink = null;

    // Only the listeners are removed from the stored views; the color and size fields on the
    // target keep their values.
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a0308.setOnClickListener(null);
    view7f0a0308 = null;
    view7f0a030f.setOnClickListener(null);
    view7f0a030f = null;
    view7f0a0309.setOnClickListener(null);
    view7f0a0309 = null;
  }
}
