/*
 * Sends app analytics to Firebase Analytics, with two calls handed to the static EventsLogger
 * instead. The constructor reads the stored user's ID and registers it with Firebase, so events
 * tracked through this instance carry that user. trackEvent is the common sink: the category
 * becomes the Firebase event name, and action, label and value become bundle parameters. The
 * connection-error, make/model, param-change and push helpers only build those strings and then
 * call it.
 */
package com.valrilor.autolist.utils;

import android.app.Activity;
import android.os.Bundle;

import com.valrilor.autolist.clean.domain.analytics.FacebookLogger;
import com.valrilor.autolist.clean.domain.analytics.FirebaseLogger;
import com.valrilor.autolist.clean.domain.events.FavoritesEventEmitter;
import com.valrilor.autolist.utils.params.Param;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.valrilor.autolist.utils.NetworkInfoUtils;

import dagger.Lazy;

public class Analytics {
  public Lazy<FavoritesEventEmitter> favoritesEventEmitter;

  public FacebookLogger facebookLogger;

  /**
   * Its firebaseAnalytics instance is the target of every Firebase call in this class.
   */
  public FirebaseLogger firebaseLogger;

  public Analytics(LocalStorage localStorage, Lazy<FavoritesEventEmitter> favoritesEventEmitter,
      FacebookLogger facebookLogger, FirebaseLogger firebaseLogger) {
    this.favoritesEventEmitter = favoritesEventEmitter;
    this.facebookLogger = facebookLogger;
    this.firebaseLogger = firebaseLogger;

    // Runs during construction, so the user ID is set before any event can be tracked through this
    // instance.
    String userId = localStorage.getUser().getStringId();
    setUserId(userId);
  }

  public void setAuthLevel(String authLevel) {
    firebaseLogger.firebaseAnalytics.setUserProperty("auth_level", authLevel);
  }

  public void setUserId(String userId) {
    firebaseLogger.firebaseAnalytics.setUserId(userId);
  }

  public void trackErrorConnectionLayoutView(String connectionErrorPage) {
    String screenName = "connection_error_screen_view_" + connectionErrorPage;
    // Reports connectivity at the time of the error. For example, page "search" while offline
    // gives action connection_error_screen_view_search with label network_down under category
    // error.
    String connection = NetworkInfoUtils.isNetworkConnected() ? "network_up" : "network_down";

    trackEvent("error", screenName, connection, null);
  }

  public void trackEvent(String category, String action, String label, Long value) {
    FirebaseAnalytics firebaseAnalytics = firebaseLogger.firebaseAnalytics;
    Bundle bundle = new Bundle();
    bundle.putString("action", action);

    // Label and value are optional; a null leaves the key out of the bundle rather than storing an
    // empty entry.
    if (label != null) {
      bundle.putString("label", label);
    }

    if (value != null) {
      bundle.putLong("value", value);
    }

    firebaseAnalytics.logEvent(category, bundle);
  }

  public void trackFavoriteDestroy(String vin) {
    // Goes to the Kinesis stream through EventsLogger, not to Firebase.
    EventsLogger.logFavoriteDestroy(vin);
  }

  public void trackMakeModelChanged(String category, String action, String make, String model) {
    String label;

    // The most specific value wins: model "Civic" gives label Civic, make "Honda" alone gives "All
    // Models (Honda)", and neither gives "All Makes & Models".
    if (model != null) {
      label = model;
    } else if (make != null) {
      label = String.format("All Models (%s)", make);
    } else {
      label = "All Makes & Models";
    }

    trackEvent(category, action, label, null);
  }

  public void trackPageView(String path) {
    EventsLogger.logPageView(path);
  }

  public void trackParamChange(String category, Param param, String label) {
    // A param named "price" gives action price_changed.
    String action = param.name + "_changed";
    trackEvent(category, action, label, null);
  }

  public void trackPushOpened(String type) {
    trackEvent("push", "opened_" + type, null, null);
  }

  public void trackPushReceived(String type) {
    trackEvent("push", "received_" + type, null, null);
  }

  public void trackScreenView(Activity activity, String screenName) {
    // A null activity is ignored, so no screen is recorded.
    if (activity != null) {
      firebaseLogger.firebaseAnalytics.setCurrentScreen(activity, screenName, null);
    }
  }
}
