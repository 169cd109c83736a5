/*
 * Lists the survey entry modes, each flagged as onboarding or not.
 */
package com.valrilor.autolist.onboarding

sealed class SurveyExperience(val isOnboarding: Boolean) {
    object HomeOnboarding : SurveyExperience(true)
    object GuidedSearch : SurveyExperience(false)
    object BottomSheetOnboarding : SurveyExperience(true)
}
