/*
 * Shows the purchase timeline slide as radio buttons. Checking one stores its number of days with
 * the user manager, logs the choice and submits the slide straight away, so the submit step itself
 * returns no params.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.valrilor.autolist.R
import com.valrilor.autolist.utils.EventsLogger

class SurveyPurchaseTimelineContentView(context: Context) : BaseSurveyContentView(context) {

    /**
     * Pairs each option's label with a day count; the label is the key used to look up the days
     * after a tap.
     */
    private val radioButtonsValues = arrayListOf(
            Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_1), 14),
            Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_2), 60),
            Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_3), 180),
            Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_4), 360))

    init {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.radio_button_list_layout, this)

        getAnalytics().trackEvent("survey", "purchase_timeline_view", null, null)

        setRadioButtonsText(radioButtonsValues)
        findViewById<RadioGroup>(R.id.surveyRadioGroup).setOnCheckedChangeListener { radioGroup, itemId ->
            val radioButton = radioGroup.findViewById<View>(itemId) as RadioButton
            val selection = radioButton.text

            // The checked button's text is matched against the labels, so the first option stores
            // 14, and text matching no label stores null.
            getUserManager().setDaysToPurchase(radioButtonsValues.find { it.first == selection }?.second)
            logUserActionAndSubmitSlide("purchase_timeline_selection", selection.toString())
        }
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>>? {
        EventsLogger.logSurveySlideData(loggingData, "welcome", getSlideType())
        return null
    }
}
