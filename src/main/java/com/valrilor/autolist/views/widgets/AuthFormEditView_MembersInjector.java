package com.valrilor.autolist.views.widgets;

import dagger.MembersInjector;

import com.valrilor.autolist.utils.Analytics;

public final class AuthFormEditView_MembersInjector implements MembersInjector<AuthFormEditView> {
  /**
   * Sets the field directly. Analytics is null until this runs.
   */
  public static void injectAnalytics(AuthFormEditView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
