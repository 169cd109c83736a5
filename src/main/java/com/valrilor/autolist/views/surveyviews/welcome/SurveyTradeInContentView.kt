/*
 * Yes/no slide asking about a current vehicle for trade-in, with its button labels read from
 * string resources. Each button logs its tap, sets the host activity's skip target and then
 * submits the slide. The first button clears the target with null, and the second sets it to
 * end_survey. The host context must be a SurveyCoordinatorActivity, or the cast in either click
 * handler throws ClassCastException.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ButtonListLayoutBinding
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class SurveyTradeInContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {
    private val buttonsValues =
        listOf(
            context.getString(R.string.welcome_survey_current_vehicle_option_1),
            context.getString(R.string.welcome_survey_current_vehicle_option_2)
        )

    override var slideType: String = "trade_in_view"

    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener()
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in", "onboarding_survey")
    }

    init {
        val binding = ButtonListLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setButtonsText(buttonsValues, binding.root)

        binding.button1.setOnClickListener {
            surveyEventEmitter.logEngagementEvent(
                "onboarding_trade_in", "onboarding_survey", "yes_tap"
            )
            (context as SurveyCoordinatorActivity).setShouldSkipToSlide(null)
            surveyInteractionListener?.submitSlide()
        }

        binding.button2.setOnClickListener {
            surveyEventEmitter.logEngagementEvent(
                "onboarding_trade_in", "onboarding_survey", "no_tap"
            )
            (context as SurveyCoordinatorActivity).setShouldSkipToSlide("end_survey")
            surveyInteractionListener?.submitSlide()
        }
    }
}
