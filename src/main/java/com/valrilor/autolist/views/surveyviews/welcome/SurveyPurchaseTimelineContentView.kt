/*
 * Shows the onboarding purchase-timeline question as a list of buttons. Each tap stores the
 * option's day count with userManager and logs an engagement event for options that have a day
 * count. It then saves the answer text and posts a delayed submitSlide to the survey listener.
 * Labels, day counts and event mapping all come from one list, buttonsValues.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ButtonListLayoutBinding
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class SurveyPurchaseTimelineContentView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {
    override var slideType: String = "purchase_timeline_view"
    /**
     * Runs the base handler first, then logs this slide's page view.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener()
        surveyEventEmitter.logPageViewEvent(
            "onboarding_purchase_timeline",
            "onboarding_survey"
        )
    }
    /**
     * Button order follows this list. The second value goes to setDaysToPurchase and is null for
     * the not-sure option.
     */
    private val buttonsValues = arrayListOf(
        Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_1), 14),
        Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_2), 60),
        Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_3), 180),
        Pair(context.getString(R.string.welcome_survey_purchase_timeline_option_4), 360),
        Pair(context.getString(R.string.not_sure), null)
    )

    init {
        val view = ButtonListLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setButtonsText(buttonsValues.map { it.first }, view.root)
        // Child i of the layout is bound to entry i, so the layout must hold a child for each of
        // the five entries.
        for (i in buttonsValues.indices) {
            view.buttonListLayout.getChildAt(i).setOnClickListener {
                onClick(buttonsValues[i].first, buttonsValues[i].second)
            }
        }
    }

    fun onClick(answer: String, daysToPurchase: Int?) {
        userManager.setDaysToPurchase(daysToPurchase)

        // Matching uses the stored day counts, for example 60 gives 1_2_months_tap. A null count
        // falls to else, so not-sure logs no engagement event.
        val eventLabel = when (daysToPurchase) {
            buttonsValues[0].second -> "1_2_weeks_tap"
            buttonsValues[1].second -> "1_2_months_tap"
            buttonsValues[2].second -> "3_6_months_tap"
            buttonsValues[3].second -> "6_12_months_tap"
            else -> null
        }
        eventLabel?.let {
            surveyEventEmitter.logEngagementEvent(
                "onboarding_purchase_timeline",
                "onboarding_survey",
                it
            )
        }

        saveUserAction("current_vehicle_selection", answer)
        // Submission runs 150 ms later via this view's handler. If the listener is null, the call
        // is skipped.
        postDelayed({
            surveyInteractionListener?.submitSlide()
        }, 150)
    }
}
