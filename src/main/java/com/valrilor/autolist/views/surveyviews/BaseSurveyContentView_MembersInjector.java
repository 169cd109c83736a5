/*
 * Static helpers that store a Client or a SurveyEventEmitter into a BaseSurveyContentView's
 * fields; each is a direct assignment, so a later call replaces any earlier value.
 */
package com.valrilor.autolist.views.surveyviews;

import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class BaseSurveyContentView_MembersInjector {

  public static void injectClient(BaseSurveyContentView instance, Client client) {
    instance.client = client;
  }

  public static void injectSurveyEventEmitter(BaseSurveyContentView instance,
      SurveyEventEmitter surveyEventEmitter) {
    instance.surveyEventEmitter = surveyEventEmitter;
  }
}
