/*
 * Runs the make, model and year survey slide. Tapping its selection text asks the hosting context
 * to open a picker, and the picker's results come back through setYear and setMakeModel. Those
 * setters fill the fields that getSearchParamsOnSubmit later sends as a new user vehicle.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valrilor.autolist.R
import com.valrilor.autolist.models.UserVehicleRequest
import com.valrilor.autolist.utils.EventsLogger

import com.google.common.base.Joiner

class SurveyMakeModelYearContentView(context: Context) : BaseSurveyContentView(context) {

    var year: String? = null
    var make: String? = null
    var model: String? = null

    init {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.survey_select_current_vehicle_layout, this)

        getAnalytics().trackEvent("survey", "make_model_year_view", null, null)

        findViewById<TextView>(R.id.mmySelectionTextView)
            .setOnClickListener {
                // The tap only reaches a listener when the view's context implements
                // OnMMYSelectionListener; with any other context it does nothing.
                val mmyClickListener = context as? OnMMYSelectionListener
                mmyClickListener?.onMMYTextClick()
            }
    }

    override fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>>? {
        // Year is optional, but no vehicle is created unless both make and model have been set.
        if (make != null && model != null) {
            getClient().createUserVehicle(
                UserVehicleRequest(make!!, model!!, year?.toInt()), null
            )
        }
        EventsLogger.logSurveySlideData(loggingData, "welcome", getSlideType())
        return null
    }

    /**
     * Stored as text so setMakeModel can join it with make and model; call this before
     * setMakeModel or the year won't appear in the label.
     */
    fun setYear(year: Int?) {
        this.year = year?.toString()
    }

    fun setMakeModel(make: String, model: String) {
        this.make = make
        this.model = model

        // The year may be unset, so null parts are skipped
        val userVehicleText = Joiner.on(" ").skipNulls().join(listOf(year, make, model))
        findViewById<TextView>(R.id.mmySelectionTextView).text = userVehicleText
        logUserAction("make_model_year_selection", findViewById<TextView>(R.id.mmySelectionTextView).text)
        // Once a make and model are chosen, the slide can be submitted.
        listener?.setSubmitButtonMode(true)
    }

    interface OnMMYSelectionListener {
        fun onMMYTextClick()
    }
}
