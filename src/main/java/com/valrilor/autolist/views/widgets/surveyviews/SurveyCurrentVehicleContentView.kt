/*
 * Two-option radio slide: clicking an option stores the next slide to skip to on the hosting
 * activity, logs the choice and submits the slide after a short delay. getSearchParamsOnSubmit
 * only sends the collected logging data and returns null.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import android.widget.RadioButton

import com.valrilor.autolist.R
import com.valrilor.autolist.activities.SurveyCoordinatorActivity
import com.valrilor.autolist.utils.EventsLogger

class SurveyCurrentVehicleContentView(ctx: Context) : BaseSurveyContentView(ctx) {

    private val radioButtonsValues: ArrayList<Pair<String, Int>> = arrayListOf(
            Pair(context.getString(R.string.welcome_survey_current_vehicle_option_1), 0),
            Pair(context.getString(R.string.welcome_survey_current_vehicle_option_2), 1))

    /**
     * The property initializers above run first, so radioButtonsValues is ready when init reads
     * it.
     */
    init {
        init(ctx)
    }

    fun init(context: Context) {
        inflate(context, R.layout.radio_button_list_layout, this)

        analytics.trackEvent("survey", "current_vehicle_view", null, null)

        setRadioButtonsText(radioButtonsValues)

        findViewById<RadioButton>(R.id.radioButton1)?.setOnClickListener {
            (context as SurveyCoordinatorActivity).setShouldSkipToSlide(null)
            logUserActionAndSubmitSlide("current_vehicle_selection", radioButtonsValues[0].first)
        }
        findViewById<RadioButton>(R.id.radioButton2)?.setOnClickListener {
            (context as SurveyCoordinatorActivity).setShouldSkipToSlide("finance_view")
            logUserActionAndSubmitSlide("current_vehicle_selection", radioButtonsValues[1].first)
        }
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>>? {
        EventsLogger.logSurveySlideData(loggingData, "welcome", slideType)
        return null
    }
}
