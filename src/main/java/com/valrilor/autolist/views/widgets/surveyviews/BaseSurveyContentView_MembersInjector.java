package com.valrilor.autolist.views.widgets.surveyviews;

import dagger.MembersInjector;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.UserManager;

/**
 * Each method writes the field directly, so those fields must stay non-private and non-final in
 * BaseSurveyContentView.
 */
public final class BaseSurveyContentView_MembersInjector implements MembersInjector<BaseSurveyContentView> {
  public static void injectAnalytics(BaseSurveyContentView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserManager(BaseSurveyContentView instance,
      UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectClient(BaseSurveyContentView instance, Client client) {
    instance.client = client;
  }
}
