/*
 * Supplies a WelcomeSurveyActivity with the survey view-model factory also given to the survey
 * fragments, a ConfettiUtil and an InterestRateRepository. Each static method writes one field on
 * the given activity, so the three calls are independent and may run in any order.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.utils.ConfettiUtil;
import com.valrilor.autolist.utils.InterestRateRepository;

public abstract class WelcomeSurveyActivity_MembersInjector {
  public static void injectSurveyViewModelFactory(WelcomeSurveyActivity instance,
      SurveyViewModelFactory surveyViewModelFactory) {
    instance.surveyViewModelFactory = surveyViewModelFactory;
  }

  public static void injectConfettiUtil(WelcomeSurveyActivity instance, ConfettiUtil confettiUtil) {
    instance.confettiUtil = confettiUtil;
  }

  public static void injectInterestRateRepository(WelcomeSurveyActivity instance,
      InterestRateRepository interestRateRepository) {
    instance.interestRateRepository = interestRateRepository;
  }
}
