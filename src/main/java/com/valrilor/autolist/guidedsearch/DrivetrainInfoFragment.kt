/*
 * Shows a bottom sheet of drivetrain explanations and logs analytics for it: a page view when its
 * view is built and a close engagement when it is dismissed. The injected emitter is filled in
 * onCreate, before onViewCreated or onDismiss can use it. onViewCreated fills the body, wires the
 * close button and sets a show listener that expands the sheet. On tablets it also applies
 * width-based padding. On phones it stretches the sheet to full height once shown.
 */
package com.valrilor.autolist.guidedsearch

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyDrivetrainInfoBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ViewUtils
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class DrivetrainInfoFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated or onDismiss touch the lateinit emitter, or that access
        // throws UninitializedPropertyAccessException.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSurveyDrivetrainInfoBinding.inflate(inflater, container, false).root

    /**
     * Runs for any dismissal, including swipe or outside tap, so "close_tap" is logged for those
     * too.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        surveyEventEmitter.logEngagementEvent(
            "guided_search_drivetrain_education",
            "guided_search_survey",
            "close_tap",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSurveyDrivetrainInfoBinding.bind(view)
        // Each pair is a title resource to a body resource; the intro entry has no title.
        val driveTrainInfoTextResources = listOf(
            null to R.string.drivetrain_learn_more_intro,
            R.string.drivetrain_info_rwd_title to R.string.drivetrain_info_rwd_body,
            R.string.drivetrain_info_fwd_title to R.string.drivetrain_info_fwd_body,
            R.string.drivetrain_info_awd_title to R.string.drivetrain_info_awd_body,
            R.string.drivetrain_info_fourwd_title to R.string.drivetrain_info_fourwd_info,
        )
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.drivetrainInfoBody.addTextViews(driveTrainInfoTextResources, 0f)
        expandDialog(binding)
        surveyEventEmitter.logPageViewEvent("guided_search_drivetrain_education", "guided_search_survey")
    }

    /**
     * The show listener is set here because the dialog is shown after onViewCreated, so it is in
     * place before the first show.
     */
    private fun expandDialog(binding: FragmentSurveyDrivetrainInfoBinding) {
        if (ViewUtils.isTablet()) {
            setUpTabletView(binding)
            dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
        } else {
            // Phones pass a callback so the sheet is stretched to full height after it is
            // expanded.
            dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow { onDialogShow(it) })
        }
    }

    private fun onDialogShow(di: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog by default.
        BottomSheetDialogUtil.setHeightToMatchParent(di as BottomSheetDialog)
    }
}
