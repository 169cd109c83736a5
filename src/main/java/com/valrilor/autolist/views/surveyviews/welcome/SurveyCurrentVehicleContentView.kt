/*
 * Builds a survey slide with two radio options whose labels come from string resources. The choice
 * buttons are inflated from a shared layout and labelled through the base view's
 * setRadioButtonsText. Each button then gets a VehicleOptionClickListener that receives a fixed
 * index and this view.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import kotlin.Pair
import unnamed.VehicleOptionClickListener

class SurveyCurrentVehicleContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {

    override var slideType: String = "current_vehicle_view"

    /**
     * Each option is a label paired with an Int, and both entries here pair their label with null.
     */
    val radioButtonsValues: List<Pair<String, Int?>> = listOf(
            Pair(context.getString(R.string.welcome_survey_current_vehicle_option_1), null),
            Pair(context.getString(R.string.welcome_survey_current_vehicle_option_2), null)
    )

    init {
        inflate(context, R.layout.radio_button_list_layout, this)
        setRadioButtonsText(radioButtonsValues)

        // findViewById may return null, so a button missing from the layout simply gets no
        // listener. The index passed is 0 for radioButton1 and 1 for radioButton2.
        val radioButton1: RadioButton? = findViewById(R.id.radioButton1)
        radioButton1?.setOnClickListener(VehicleOptionClickListener(0, this))

        val radioButton2: RadioButton? = findViewById(R.id.radioButton2)
        radioButton2?.setOnClickListener(VehicleOptionClickListener(1, this))
    }
}
