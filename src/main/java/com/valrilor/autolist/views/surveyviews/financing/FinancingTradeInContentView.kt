/*
 * A survey slide asking whether the user has a vehicle to trade in. Either the yes/no choice or
 * the "not sure" link stores the answer under the same key and then asks the survey listener to
 * submit the slide.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.valrilor.autolist.R
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.valrilor.autolist.views.surveyviews.SurveyYesNoView

class FinancingTradeInContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {

    override var slideType: String = "trade_in_vehicle"

    init {
        inflate(context, R.layout.financing_trade_in_layout, this)
        findViewById<SurveyYesNoView>(R.id.yesNoView).setListener(object : SurveyYesNoView.OnClickListener {
            override fun onYesNoClick(selection: String) {
                // The answer is saved before submitting, so the submitted slide already holds it;
                // with no listener set, the answer is still saved but nothing advances.
                saveUserAction("trade_in_vehicle_selection", selection)
                surveyInteractionListener?.submitSlide()
            }
        })

        findViewById<TextView>(R.id.notSureTextView).setOnClickListener {
            saveUserAction("trade_in_vehicle_selection", "not_sure")
            surveyInteractionListener?.submitSlide()
        }
    }
}
