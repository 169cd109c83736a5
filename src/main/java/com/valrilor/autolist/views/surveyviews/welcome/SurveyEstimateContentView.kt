/*
 * Survey slide that inflates the estimate layout and, when hosted by a FragmentActivity, attaches
 * a VehicleValuation to its make/model form with this view as its listener. VehicleValuation then
 * calls back here. onVehicleCapture submits the slide. onSkip finishes the survey, first going
 * through openAndHandleVOCInfoDialog unless the coordinator's showSearchResultsModalAfterSurvey
 * flag is set. When the page is shown, the base handler runs and then a page-view event is logged.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.LifecycleOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.WelcomeSurveyEstimateLayoutBinding
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.vehiclevaluation.VehicleValuation
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import javax.inject.Inject

class SurveyEstimateContentView constructor(
    ctx: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseSurveyContentView(
    ctx,
    attr,
    defStyle,
),
    VehicleValuation.VocListener {
    @Inject lateinit var featureFlagsManager: FeatureFlagsManager

    override var slideType: String = "estimate_view"

    /**
     * Runs the base page-view handler first, then logs with the same screen and section names that
     * are passed to VehicleValuation.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener.invoke()
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in_vin", "vo_trade_in_value")
    }

    init {
        // Fills the @Inject fields from the app component. Any lateinit field read before this
        // line throws.
        AutoList.getApp().component.inject(this)
        // Valuation is set up only when ctx is a FragmentActivity. ctx must then also be a ViewModelStoreOwner and a LifecycleOwner, or
        // the casts below throw.
        val binding = WelcomeSurveyEstimateLayoutBinding.inflate(LayoutInflater.from(ctx), this)

        // set up vehicle valuation
        (ctx as? FragmentActivity)?.supportFragmentManager?.also { fm ->
            VehicleValuation(
                binding.makeModelFormView,
                ctx as ViewModelStoreOwner,
                fm,
                ctx as LifecycleOwner,
                "onboarding_trade_in_vin",
                "vo_trade_in_value",
                ctaSourceText = R.string.next,
                vehicleCaptureFormListener = this,
                skipText = R.string.welcome_survey_skip_text,
            )
        }
    }

    override fun onVehicleCapture() {
        surveyInteractionListener?.submitSlide()
    }

    override fun onSkip() {
        // The listimate slide's finish button sets this flag. When it is set, the survey ends at
        // once without the dialog.
        if (SurveyCoordinatorActivity.showSearchResultsModalAfterSurvey) {
            surveyInteractionListener?.finishSurvey()
            return
        }
        openAndHandleVOCInfoDialog(context) {
            surveyInteractionListener?.finishSurvey()
        }
    }
}
