/*
 * Gives typed access to the views of the alerts layout. inflate builds the tree from
 * R.layout.fragment_alerts and passes its root to bind. bind finds each required child by id,
 * binds the two included sub-layouts through their own binding classes, and only then calls the
 * private constructor. When a lookup returns null, bind reports that view's resource name through
 * Checks.fail and returns null, so no partly filled binding is built.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ConnectionErrorView;
import com.valrilor.autolist.views.SettingsSwitchTile;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlertsBinding {
  /**
   * Same object as fragmentAlerts, since bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout alertsSwipeRefreshLayout;

  @NonNull
  public final View bottomDividerLine;

  @NonNull
  public final ConnectionErrorView connectionErrorLayoutFullscreen;

  /**
   * A nested binding for an included layout, not a View; its children are reached through it.
   */
  @NonNull
  public final AlertsEmptyV2Binding emptyAlertsView;

  @NonNull
  public final CoordinatorLayout fragmentAlerts;

  @NonNull
  public final LoadingLayoutFullscreenBinding loadingLayout;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final SettingsSwitchTile newListingAlertSetting;

  @NonNull
  public final RelativeLayout relativeLayoutSavedSearches;

  @NonNull
  public final View topDividerLine;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has
   * succeeded.
   */
  private FragmentAlertsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout alertsSwipeRefreshLayout, @NonNull View bottomDividerLine,
      @NonNull ConnectionErrorView connectionErrorLayoutFullscreen,
      @NonNull AlertsEmptyV2Binding emptyAlertsView, @NonNull CoordinatorLayout fragmentAlerts,
      @NonNull LoadingLayoutFullscreenBinding loadingLayout,
      @NonNull RecyclerView mainRecyclerView,
      @NonNull SettingsSwitchTile newListingAlertSetting,
      @NonNull RelativeLayout relativeLayoutSavedSearches, @NonNull View topDividerLine) {
    this.rootView = rootView;
    this.alertsSwipeRefreshLayout = alertsSwipeRefreshLayout;
    this.bottomDividerLine = bottomDividerLine;
    this.connectionErrorLayoutFullscreen = connectionErrorLayoutFullscreen;
    this.emptyAlertsView = emptyAlertsView;
    this.fragmentAlerts = fragmentAlerts;
    this.loadingLayout = loadingLayout;
    this.mainRecyclerView = mainRecyclerView;
    this.newListingAlertSetting = newListingAlertSetting;
    this.relativeLayoutSavedSearches = relativeLayoutSavedSearches;
    this.topDividerLine = topDividerLine;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater attaching the tree itself, while parent, when given, still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout and each found child must match its declared class, or a
   * cast throws ClassCastException.
   */
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block with id still naming the view that was not found,
    // skipping the return below.
    missingId: {
      id = R.id.alerts_swipe_refresh_layout;
      SwipeRefreshLayout alertsSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.bottom_divider_line;
      View bottomDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerLine == null) {
        break missingId;
      }

      id = R.id.connection_error_layout_fullscreen;
      ConnectionErrorView connectionErrorLayoutFullscreen = (ConnectionErrorView) ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorLayoutFullscreen == null) {
        break missingId;
      }

      // Only the included layout's own id is checked here; its children are checked inside
      // AlertsEmptyV2Binding.bind.
      id = R.id.emptyAlertsView;
      View emptyAlertsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsView == null) {
        break missingId;
      }
      AlertsEmptyV2Binding binding_emptyAlertsView = AlertsEmptyV2Binding.bind(emptyAlertsView);

      // The root is used directly, so no lookup happens and id is left unchanged.
      CoordinatorLayout fragmentAlerts = (CoordinatorLayout) rootView;

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingLayoutFullscreenBinding binding_loadingLayout = LoadingLayoutFullscreenBinding.bind(loadingLayout);

      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.new_listing_alert_setting;
      SettingsSwitchTile newListingAlertSetting = (SettingsSwitchTile) ViewBindings.findChildViewById(rootView, id);
      if (newListingAlertSetting == null) {
        break missingId;
      }

      id = R.id.relative_layout_saved_searches;
      RelativeLayout relativeLayoutSavedSearches = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSavedSearches == null) {
        break missingId;
      }

      id = R.id.top_divider_line;
      View topDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (topDividerLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentAlertsBinding((CoordinatorLayout) rootView, alertsSwipeRefreshLayout,
          bottomDividerLine, connectionErrorLayoutFullscreen, binding_emptyAlertsView,
          fragmentAlerts, binding_loadingLayout, mainRecyclerView, newListingAlertSetting,
          relativeLayoutSavedSearches, topDividerLine);
    }
    // For example, if main_recycler_view is absent, the break fires with id set to
    // R.id.main_recycler_view and getResourceName yields a name of the form
    // package:id/main_recycler_view; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns normally, in which case the caller receives null.
    return null;
  }
}
