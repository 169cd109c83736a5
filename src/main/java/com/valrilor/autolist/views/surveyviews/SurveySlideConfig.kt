/*
 * Holds the settings for one slide of SurveySlideParentView: optional title and subtitle
 * resources, the content view, submit button visibility, whether no selection is allowed, and a
 * skip target used on submit.
 */
package com.valrilor.autolist.views.surveyviews

import androidx.annotation.StringRes

data class SurveySlideConfig(
    @StringRes val title: Int? = null,
    @StringRes val subtitle: Int? = null,
    val layout: BaseSurveyContentView,
    val shouldShowSubmitButton: Boolean = true,
    val containsSensitiveInfo: Boolean = false,
    val allowNoSelection: Boolean = true,
    val onSubmitSkipTo: String? = null,
    val showBackButton: Boolean = true,
    val showSkipButton: Boolean = true,
)
