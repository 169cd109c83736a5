/*
 * Survey slide that shows the trade-in value result. It inflates its layout and registers the
 * listimate view with this context as a ViewModelStoreOwner. When the page is viewed, it logs an
 * event and fires confetti over the layout root. Tapping finish logs an engagement event, sets the
 * coordinator's showSearchResultsModalAfterSurvey flag and submits the slide, so the estimate
 * slide's onSkip then finishes without its dialog.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.databinding.WelcomeSurveyListimateLayoutBinding
import com.valrilor.autolist.onboarding.SurveyCoordinatorActivity
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import javax.inject.Inject

class SurveyListimateContentView constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : BaseSurveyContentView(ctx, attrs, defStyleAttrs) {
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var localStorage: LocalStorage
    @Inject lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory
    @Inject lateinit var confettiUtil: ConfettiUtil
    @Inject lateinit var glideImageLoader: GlideImageLoader

    override var slideType: String = "listimate_view"

    /**
     * confettiUtil and viewBinding are only assigned in init, so this lambda must not run before
     * construction ends.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener.invoke()
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in_value", "vo_trade_in_value")
        confettiUtil.celebrateWithConfetti(viewBinding.root as ViewGroup)
    }

    private val viewBinding: WelcomeSurveyListimateLayoutBinding

    init {
        AutoList.getApp().component.inject(this)
        // Uses context rather than ctx. Both refer to the object passed to the View constructor.
        viewBinding = WelcomeSurveyListimateLayoutBinding.inflate(LayoutInflater.from(context), this)
        // ctx must be a ViewModelStoreOwner, or this cast throws.
        viewBinding.listimateView.registerViewHost(ctx as ViewModelStoreOwner, "onboarding_trade_in_value", false)
        viewBinding.finishButton.setOnClickListener {
            surveyEventEmitter.logEngagementEvent(
                "onboarding_trade_in_value",
                "vo_trade_in_value",
                "finish_tap",
            )
            // The flag is set before submitSlide so it is already in place when the survey moves
            // on.
            SurveyCoordinatorActivity.showSearchResultsModalAfterSurvey = true
            surveyInteractionListener?.submitSlide()
        }
    }
}
