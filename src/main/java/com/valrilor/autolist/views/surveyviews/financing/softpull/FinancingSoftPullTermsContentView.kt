/*
 * Shows the result step of a soft-pull financing survey. On creation it inflates its layout, wires
 * the continue, close and try-again buttons, and loads the vehicle photo with Glide. The caller
 * then passes the terms result to setFinancingTermsResponse, which sets up the success or failure
 * MotionLayout transition. slideType is shared state: each logged click or view event is tagged
 * with its current value, so it must be changed before anything is logged for the new state.
 */
package com.valrilor.autolist.views.surveyviews.financing.softpull

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import com.valrilor.autolist.views.surveyviews.financing.FinancingTermsCardView

import com.bumptech.glide.Glide

class FinancingSoftPullTermsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val vehicle: Vehicle,
    private val submissionListener: SoftpullSubmissionListener? = null,
) : BaseSurveyContentView(context, attrs, defStyleAttr) {

    /**
     * Starts as "submission", is changed by setFinancingTermsResponse, and is set back to
     * "submission" by try again.
     */
    override var slideType: String = "submission"

    init {
        inflate(context, R.layout.financing_softpull_terms_layout, this)

        // Continue submits the slide first and logs afterwards, so the click carries the slideType
        // in effect at that moment.
        findViewById<FinancingTermsCardView>(R.id.financingTermsView).setButtonAction {
            surveyInteractionListener?.submitSlide()
            logClickTarget("continue")
        }

        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            logClickTarget("close")
            surveyInteractionListener?.finishSurvey()
        }

        findViewById<TextView>(R.id.tryAgainButton).setOnClickListener {
            logClickTarget("try_again")
            submissionListener?.restartSurvey()
            // Reset before the next event is logged, so events after a retry are tagged
            // "submission" again rather than "submission_error".
            slideType = "submission"
            findViewById<MotionLayout>(R.id.motionLayout).b(0f)
        }

        loadVehicleImage()
    }

    fun loadVehicleImage() {
        Glide.with(this).asBitmap().load(vehicle.primaryPhotoUrl).into(findViewById<ImageView>(R.id.carHeroImage))
    }

    fun logClickTarget(
        clickTarget: String,
    ) {
        surveyEventEmitter.logSurveySlideData(
            mapOf("click_target" to clickTarget),
            "softpull_financing",
            slideType,
            "click",
        )
    }

    /**
     * A null result counts as failure: slideType becomes "submission_error" and the transition
     * runs from start to endFailure. Otherwise the card is filled with the vehicle and terms, and
     * the transition runs from start to endSuccess. logSlideView runs after either branch, so the
     * view event carries the new slideType.
     */
    fun setFinancingTermsResponse(terms: FinancingTerms?) {
        if (terms == null) {
            slideType = "submission_error"
            findViewById<MotionLayout>(R.id.motionLayout).setTransition(R.id.start, R.id.endFailure)
            findViewById<MotionLayout>(R.id.motionLayout).b(1f)
        } else {
            slideType = "congrats_prequal_view"
            findViewById<FinancingTermsCardView>(R.id.financingTermsView).setTerms(vehicle, terms)
            findViewById<MotionLayout>(R.id.motionLayout).setTransition(R.id.start, R.id.endSuccess)
            findViewById<MotionLayout>(R.id.motionLayout).b(1f)
        }

        logSlideView()
    }
}
