/*
 * Scans the adapter's slides in order and returns the entry view of the first slide whose layout
 * is a location content view, or null if there is none.
 */
@file:JvmName("WelcomeSurveyKt")

package com.valrilor.autolist.views.surveyviews.welcome

import com.valrilor.autolist.adapters.SurveyAdapter
import com.valrilor.autolist.views.LocationEntryView

fun SurveyAdapter.getLocationView(): LocationEntryView? {
    for (config in slides) {
        val configLayout = config.layout
        if (configLayout is SurveyLocationContentView)
            return configLayout.locationEntryView
    }
    return null
}
