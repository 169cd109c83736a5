/*
 * Shows one SavedSearch as a card with a count, a title and a summary, and reports view, edit and
 * delete actions for it to an OnInteractionListener. bindSavedSearch stores the search and fills
 * the card. The count shows the search's own count only while a notification for it is pending,
 * and zero otherwise. Viewing the search notifies the listener, and half a second later it
 * acknowledges the alert and redraws the count. Where pinned shortcuts are supported, a more link
 * opens a popup menu whose edit and delete items call the same handlers as the separate buttons.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.models.SavedSearch;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.utils.ShortcutUtils;
import com.valrilor.autolist.utils.ViewUtils;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Saved search view
 */

public class SavedSearchView extends FrameLayout {

  public interface OnInteractionListener {
    void onSavedSearchDelete(SavedSearch savedSearch);
    void onSavedSearchEdit(SavedSearch savedSearch);
    void onSavedSearchView(SavedSearch savedSearch);
  }

  public Analytics analytics;

  public FeatureFlagsManager featureFlagsManager;

  public PushNotificationManager pushNotificationManager;

  public ShortcutUtils shortcutUtils;

  @BindView(R.id.saved_search_count)
  public TextView countView;

  @BindView(R.id.saved_search_title)
  public TextView titleView;

  @BindView(R.id.saved_search_summary)
  public TextView summaryView;

  @BindView(R.id.saved_search_more)
  public View moreLink;

  @BindColor(R.color.autolist_red)
  public int countPositiveColor;

  @BindColor(R.color.autolist_gray_light)
  public int countZeroColor;

  public OnInteractionListener onInteractionListener;

  public SavedSearch savedSearch;

  public SavedSearchView(Context context) {
    super(context);

    init(context);
  }

  public SavedSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context);
  }

  public void bindSavedSearch(SavedSearch searchUri) {
    savedSearch = searchUri;
    updateViewOnBind();
  }

  /**
   * Maps the popup's edit and delete items to their handlers and returns true to mark them
   * handled; any other item id returns false.
   */
  public final PopupMenu.OnMenuItemClickListener generateMenuItemClickListener() {
    return item -> {
      switch (item.getItemId()) {
        case R.id.saved_search_item_edit:
          onSavedSearchEdit();
          return true;
        case R.id.saved_search_item_delete:
          onSavedSearchDelete();
          return true;
      }
      return false;
    };
  }

  public void init(Context context) {
    if (!isInEditMode()) {
      ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);
    }

    inflate(context, R.layout.saved_search, this);
    ButterKnife.bind(this, this);

    // moreLink keeps the visibility the layout gives it unless the link exists and both shortcut
    // checks pass.
    if (moreLink != null && ShortcutUtils.shortcutsSupported() && ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
      moreLink.setVisibility(VISIBLE);
    }
  }

  @OnClick(R.id.saved_search_wrapper)
  public void onSavedSearchClick() {
    viewSavedSearch();
  }

  @Optional
  @OnClick(R.id.saved_search_delete)
  public void onSavedSearchDelete() {
    if (onInteractionListener != null) {
      onInteractionListener.onSavedSearchDelete(savedSearch);
    }
  }

  @Optional
  @OnClick(R.id.saved_search_edit)
  public void onSavedSearchEdit() {
    if (onInteractionListener != null) {
      onInteractionListener.onSavedSearchEdit(savedSearch);
    }
  }

  @Optional
  @OnClick(R.id.saved_search_more)
  public void onSavedSearchMore(View view) {
    analytics.trackEvent("saved_searches", "more", null, null);

    PopupMenu popupMenu = new PopupMenu(getContext(), view);
    popupMenu.setOnMenuItemClickListener(generateMenuItemClickListener());
    popupMenu.inflate(R.menu.saved_search_item);
    popupMenu.show();
  }

  @Optional
  @OnClick(R.id.saved_search_view)
  public void onSavedSearchView() {
    viewSavedSearch();
  }

  public void setOnInteractionListener(OnInteractionListener onInteractionListener) {
    this.onInteractionListener = onInteractionListener;
  }

  public void updateCount() {
    // Does nothing until a search is bound, or when the layout has no countView.
    if (savedSearch != null && countView != null) {
      // For example, with a pending notification and the count string "12", the count shows 12 in
      // bold in countPositiveColor. The string "0" shows in the normal typeface in countZeroColor.
      // With no pending notification, the zero string resource is shown in the same way.
      if (pushNotificationManager.isSearchNotificationPending(savedSearch.id)) {
        String countString = savedSearch.getCountString();
        boolean isZero = countString.equals("0");

        countView.setText(countString);
        countView.setTextColor(isZero ? countZeroColor : countPositiveColor);
        if (isZero) {
          ViewUtils.INSTANCE.setNormalTypeface(countView);
        } else {
          ViewUtils.INSTANCE.setBoldTypeface(countView);
        }
      } else {
        countView.setText(R.string.zero);
        countView.setTextColor(countZeroColor);
        ViewUtils.INSTANCE.setNormalTypeface(countView);
      }
    }
  }

  /**
   * titleView and summaryView must exist in the layout, because only savedSearch is null-checked
   * here.
   */
  public void updateViewOnBind() {
    if (savedSearch != null) {
      updateCount();
      titleView.setText(savedSearch.getTitleText());
      summaryView.setText(savedSearch.getQuery().getSearchSummaryText());
    }
  }

  /**
   * The listener is notified right away. The reset runs 500 ms later on the Handler's looper
   * thread, acknowledging the search's alert and then redrawing the count from the manager's new
   * state.
   */
  public void viewSavedSearch() {
    if (onInteractionListener != null) {
      onInteractionListener.onSavedSearchView(savedSearch);
    }

    // reset count
    new Handler().postDelayed(() -> {
      pushNotificationManager.ackSearchAlertNotification(savedSearch.id);
      updateCount();
    }, 500L);
  }
}
