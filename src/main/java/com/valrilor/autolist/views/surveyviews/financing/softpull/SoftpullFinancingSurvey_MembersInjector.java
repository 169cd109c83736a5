/*
 * Static helpers write a prequalification use case, a coroutine dispatcher and a survey data
 * provider straight into a SoftpullFinancingSurvey's fields; the three calls touch separate
 * fields, so their order doesn't matter here.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull;

import com.valrilor.autolist.clean.domain.financing.PrequalifyForVinUseCase;
import com.valrilor.autolist.clean.domain.financing.data_provider.SurveyDataProvider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SoftpullFinancingSurvey_MembersInjector {
  public static void injectPrequalifyForVinUseCase(SoftpullFinancingSurvey instance,
      PrequalifyForVinUseCase prequalifyForVinUseCase) {
    instance.prequalifyForVinUseCase = prequalifyForVinUseCase;
  }

  /**
   * Only stores the dispatcher; a null argument is assigned as is.
   */
  public static void injectDispatcher(SoftpullFinancingSurvey instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  public static void injectSurveyDataProvider(SoftpullFinancingSurvey instance,
      SurveyDataProvider surveyDataProvider) {
    instance.surveyDataProvider = surveyDataProvider;
  }
}
