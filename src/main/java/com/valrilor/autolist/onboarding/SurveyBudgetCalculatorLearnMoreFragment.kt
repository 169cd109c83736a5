/*
 * Shows a bottom sheet that explains the budget estimate, built from a fixed list of optional
 * headers paired with body strings. It logs a page view when its view is created and a close event
 * when it is dismissed. Both log calls depend on the emitter injected in onCreate, which runs
 * before either callback. On show, the sheet is expanded to full height, with a wrap-content
 * layout on landscape tablets.
 */
package com.valrilor.autolist.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyBudgetCalcLearnMoreBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class SurveyBudgetCalculatorLearnMoreFragment : BottomSheetDialogFragment() {
    @Inject lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSurveyBudgetCalcLearnMoreBinding.inflate(inflater, container, false).root

    /**
     * onDismiss runs whichever way the sheet closes, including the close button's dismiss(), so
     * close_tap is logged for every close rather than only for button taps.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        surveyEventEmitter.logEngagementEvent(
            sourcePage = "onboarding_buying_power_learn_more",
            feature = "onboarding_survey",
            engagementType = "close_tap",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged from onViewCreated, so a view recreated while the sheet is open logs another page
        // view.
        surveyEventEmitter.logPageViewEvent("onboarding_buying_power_learn_more", "onboarding_survey")

        val binding = FragmentSurveyBudgetCalcLearnMoreBinding.bind(view)
        binding.closeButton.setOnClickListener { dismiss() }
        // The first pair has a null header, so the opening paragraph appears without a title. Each
        // of the other four pairs renders a header above its body, with an 8f margin under each
        // header.
        binding.learnMoreBody.addTextViews(
            listOf(
                null to R.string.budget_est_learn_more_body_0,
                R.string.budget_est_learn_more_header_1 to R.string.budget_est_learn_more_body_1,
                R.string.budget_est_learn_more_header_2 to R.string.budget_est_learn_more_body_2,
                R.string.budget_est_learn_more_header_3 to R.string.budget_est_learn_more_body_3,
                R.string.budget_est_learn_more_header_4 to R.string.budget_est_learn_more_body_4,
            ),
            titleBottomMargin = 8f,
        )

        // On a tablet rotated to landscape, the content wraps its height instead of using its
        // layout-defined height.
        if (ViewUtils.isTablet() && ViewUtils.isRotatedLandscape()) {
            binding.content.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }

        // The listener is attached here, before the dialog shows. When the sheet appears, it is
        // expanded and its height is set to match the parent.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShow { d ->
                BottomSheetDialogUtil.setHeightToMatchParent(
                    d as BottomSheetDialog
                )
            }
        )
    }

    companion object
}
