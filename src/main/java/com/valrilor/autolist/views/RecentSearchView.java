/*
 * Shows one recent search, built from a query Uri, as a fixed-size vertical card with a title, an
 * optional location subtitle, a summary and a save link. setUri stores the Uri and redraws the
 * card through updateView, which wraps the Uri in a new Query each time. Clicks on edit, save and
 * the card body each log an analytics event. Only when both a listener and a Uri are set does the
 * click then pass the Uri to the InteractionListener. setSearchIsSaved turns the save link into an
 * inactive label until the next setUri resets it.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.Query;

/**
 * The recent search view, used in the recent searches layout.
 */

public class RecentSearchView extends LinearLayout {
  public Analytics analytics;
  public InteractionListener interactionListener;

  @BindView(R.id.recent_search_title)
  public TextView recentSearchTitle;

  @BindView(R.id.recent_search_subtitle)
  public TextView recentSearchSubtitle;

  @BindView(R.id.recent_search_summary)
  public TextView recentSearchSummary;

  @BindView(R.id.recent_search_save)
  public TextView recentSearchSaveLink;

  @BindColor(R.color.lightest_gray)
  public int backgroundColor;

  @BindColor(R.color.autolist_gray_lightest)
  public int inactiveLinkColor;

  @BindColor(R.color.cta_link_color)
  public int activeLinkColor;

  @BindDimen(R.dimen.trending_pickups_coupes_width)
  public int layoutWidth;

  @BindDimen(R.dimen.recent_search_height)
  public int layoutHeight;

  /**
   * Null until setUri is called; each click handler checks it before notifying the listener.
   */
  public Uri uri;

  public RecentSearchView(Context context) {
    super(context);

    init(context);
  }

  /**
   * Builds a new Query on each call instead of caching one, so the result follows the current uri.
   */
  public Query getQuery() {
    return new Query(uri);
  }

  public Uri getUri() {
    return uri;
  }

  public final void init(Context context) {
    // Injection is skipped in the layout editor, so analytics stays unset there.
    if (!isInEditMode()) {
      ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);
    }

    setOrientation(LinearLayout.VERTICAL);
    inflate(context, R.layout.recent_search, this);
    ButterKnife.bind(this, this);

    // The width and height come from dimension fields that ButterKnife.bind fills, so these params
    // must be built after the bind call; before it, both fields would be 0.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
    setLayoutParams(params);

    setBackgroundColor(backgroundColor);
  }

  @OnClick(R.id.recent_search_edit)
  public void onRecentSearchEditClick() {
    // The event is logged even when no listener or Uri is set.
    analytics.trackEvent("recent_search", "edit", null, null);

    if (interactionListener != null && uri != null) {
      interactionListener.onRecentSearchEditClick(getUri());
    }
  }

  @OnClick(R.id.recent_search_save)
  public void onRecentSearchSaveClick() {
    analytics.trackEvent("recent_search", "save", null, null);

    if (interactionListener != null && uri != null) {
      interactionListener.onRecentSearchSaveClick(getUri());
    }
  }

  @OnClick({
    R.id.recent_search_description_container,
    R.id.recent_search_view
  })
  public void onRecentSearchViewClick() {
    analytics.trackEvent("recent_search", "view", null, null);

    if (interactionListener != null && uri != null) {
      interactionListener.onRecentSearchViewClick(getUri());
    }
  }

  public void setInteractionListener(InteractionListener interactionListener) {
    this.interactionListener = interactionListener;
  }

  /**
   * Updates the view to reflect that the search has been saved.
   */
  public void setSearchIsSaved() {
    recentSearchSaveLink.setClickable(false);
    recentSearchSaveLink.setText(R.string.saved);
    recentSearchSaveLink.setTextColor(inactiveLinkColor);
  }

  public void setUri(Uri queryUri) {
    uri = queryUri;
    updateView();
  }

  /**
   * The save link is reset to its clickable, active state first, so rebinding a Uri clears any
   * earlier setSearchIsSaved.
   */
  public final void updateView() {
    recentSearchSaveLink.setClickable(true);
    recentSearchSaveLink.setText(R.string.save);
    recentSearchSaveLink.setTextColor(activeLinkColor);

    Query query = getQuery();
    if (query != null) {
      recentSearchTitle.setText(query.getSearchTitleText());

      // When there is no location name, the subtitle is set to GONE, so it takes no space in the
      // card.
      if (query.getLocationName() != null) {
        recentSearchSubtitle.setText(query.getLocationName());
        recentSearchSubtitle.setVisibility(VISIBLE);
      } else {
        recentSearchSubtitle.setVisibility(GONE);
      }

      recentSearchSummary.setText(query.getSearchSummaryText());
    }
  }

  /**
   * Receives the view's current Uri for each of the three click actions.
   */
  public interface InteractionListener {
    void onRecentSearchEditClick(Uri uri);
    void onRecentSearchSaveClick(Uri uri);
    void onRecentSearchViewClick(Uri uri);
  }
}
