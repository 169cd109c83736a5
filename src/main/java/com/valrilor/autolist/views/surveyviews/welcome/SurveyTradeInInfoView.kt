/*
 * Informational trade-in slide with two exits. Next submits the slide and then logs its tap.
 * Do-later logs first and then opens the info dialog, passing finishSurvey as the callback instead
 * of finishing right away.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.databinding.WelcomeSurveyTradeInInfoLayoutBinding
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class SurveyTradeInInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(context, attrs, defStyleAttr) {
    override var slideType: String = "trade_in_info_view"

    init {
        val binding =
            WelcomeSurveyTradeInInfoLayoutBinding.inflate(LayoutInflater.from(context), this)

        // Adds 32dp of padding on each side, converted to pixels; top and bottom stay at zero.
        setPadding(ViewUtils.dipsToPixels(32f), 0, ViewUtils.dipsToPixels(32f), 0)

        binding.nextButton.setOnClickListener {
            surveyInteractionListener?.submitSlide()
            surveyEventEmitter.logEngagementEvent(
                "onboarding_trade_in_info",
                "onboarding_survey",
                "next_tap"
            )
        }

        binding.doLaterButton.setOnClickListener {
            surveyEventEmitter.logEngagementEvent(
                "onboarding_trade_in_info",
                "onboarding_survey",
                "do_this_later_tap"
            )
            // Ending the survey is left to this callback, so the survey finishes only through the
            // dialog helper.
            openAndHandleVOCInfoDialog(context) {
                surveyInteractionListener?.finishSurvey()
            }
        }
    }

    companion object
}
