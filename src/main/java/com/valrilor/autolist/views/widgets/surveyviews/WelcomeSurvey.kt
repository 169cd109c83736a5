/*
 * Returns a new empty list of welcome survey slide configs on each call.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context

import java.util.ArrayList

object WelcomeSurvey {
    fun getSlides(context: Context): ArrayList<SurveySlideConfig> {
        return arrayListOf()
    }

}
