/*
 * Holds one survey slide's tag, title and subtitle resources, content view, submit-button
 * visibility and selection state.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import androidx.annotation.StringRes
data class SurveySlideConfig(
    val tag: String,
    @param:StringRes val title: Int,
    @param:StringRes val subtitle: Int?,
    val layout: BaseSurveyContentView,
    val shouldShowSubmitButton: Boolean,
    val isOptionSelected: Boolean
)
