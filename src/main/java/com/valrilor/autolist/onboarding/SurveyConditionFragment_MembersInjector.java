/*
 * Assigns the two dependencies of a SurveyConditionFragment by writing straight into its fields,
 * with one static method per field; each method stores the reference it is given and nothing else.
 */
package com.valrilor.autolist.onboarding;

import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter;

public abstract class SurveyConditionFragment_MembersInjector {
	public static void injectViewModelFactory(SurveyConditionFragment surveyConditionFragment,
			SurveyViewModelFactory surveyViewModelFactory) {
		surveyConditionFragment.viewModelFactory = surveyViewModelFactory;
	}

	public static void injectSurveyEventEmitter(SurveyConditionFragment surveyConditionFragment,
			SurveyEventEmitter surveyEventEmitter) {
		surveyConditionFragment.surveyEventEmitter = surveyEventEmitter;
	}
}
