/*
 * Lists RecentSearchView children vertically with a transparent divider between them. setUris
 * rebuilds the children, one per Uri, and gives each the stored listener. setInteractionListener
 * stores a listener and also passes it to the current children, so setting it either before or
 * after setUris works.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.valrilor.autolist.R;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Layout of recent searches
 */

public class RecentSearchesLayout extends LinearLayout {
  @BindDrawable(R.drawable.divider_horiz_transparent)
  public Drawable dividerHorizTransparent;

  public RecentSearchView.InteractionListener interactionListener;

  public RecentSearchesLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  /**
   * Every child is cast, so adding any other kind of view makes this throw ClassCastException.
   */
  private ArrayList<RecentSearchView> getRecentSearchViews() {
    ArrayList<RecentSearchView> recentSearchViews = new ArrayList<>();
    for (int i = 0; i < getChildCount(); i++) {
      recentSearchViews.add((RecentSearchView) getChildAt(i));
    }

    return recentSearchViews;
  }

  public void init(Context context) {
    ButterKnife.bind(this, this);

    setDividerDrawable(dividerHorizTransparent);
    setShowDividers(SHOW_DIVIDER_MIDDLE);
  }

  public void setInteractionListener(RecentSearchView.InteractionListener interactionListener) {
    this.interactionListener = interactionListener;
    for (RecentSearchView recentSearchView : getRecentSearchViews()) {
      recentSearchView.setInteractionListener(interactionListener);
    }
  }

  /**
   * uri must not be null. Only the first child whose Uri equals it is marked, so with two equal
   * Uris the second stays unsaved.
   */
  public void setSearchIsSaved(Uri uri) {
    for (RecentSearchView recentSearchView : getRecentSearchViews()) {
      if (uri.equals(recentSearchView.getUri())) {
        recentSearchView.setSearchIsSaved();
        break;
      }
    }
  }

  /**
   * The old children are removed first, so an empty list leaves the layout empty.
   */
  public void setUris(ArrayList<Uri> queryUris) {
    removeAllViews();

    for (Uri queryUri : queryUris) {
      RecentSearchView recentSearchView = new RecentSearchView(getContext());
      recentSearchView.setUri(queryUri);
      recentSearchView.setInteractionListener(interactionListener);
      addView(recentSearchView);
    }
  }
}
