/*
 * Shows a lead form for one vehicle, as a bottom sheet on phones or a dialog on tablets, and
 * submits it. The arguments set in newInstance decide which variant appears: a full form, a
 * pre-filled edit form, or a short return form. The return form is used when the stored user
 * already has a name, email and zip. Sheets talk to each other and to the parent through fragment
 * results. An edit sheet reports back to the return sheet when it is cancelled, and a submit
 * publishes the lead's vin and then shows a success state that dismisses itself.
 */
package com.valrilor.autolist.leadform

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.TabletAlertDialog
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class LeadFormBottomSheet : BottomSheetDialogFragment() {
    lateinit var userManager: UserManager

    lateinit var analytics: Analytics

    lateinit var storage: LocalStorage

    lateinit var leadFormSubmissionService: LeadFormSubmissionService

    lateinit var confettiUtil: ConfettiUtil

    /**
     * Null when newInstance was given no presenting page; sourcePage then drops its prefix.
     */
    private val presentingPage: String?
        get() = arguments?.getString(presentingPageKey)

    /**
     * For example, a presenting page of "search" gives "search_sub_lead_form" for a return form
     * and "search_new_lead_form" otherwise, while null gives just "sub_lead_form" or
     * "new_lead_form".
     */
    private val sourcePage: String
        get() {
            val name = presentingPage
            return if (isReturnForm) {
                if (name != null) "${name}_sub_lead_form" else "sub_lead_form"
            } else {
                if (name != null) "${name}_new_lead_form" else "new_lead_form"
            }
        }

    /**
     * All three fields must be non-blank; a missing or whitespace-only value in any one of them
     * makes this false.
     */
    private val userInfoPopulated: Boolean
        get() = userManager.user.run { !fullName.isNullOrBlank() && !email.isNullOrBlank() && !zip.isNullOrBlank() }

    private val isEdit: Boolean
        get() = arguments?.getBoolean(isEditKey) ?: false
    /**
     * Recomputed on every read from the current user, so it follows whatever userManager.user
     * holds at that moment rather than the state at creation.
     */
    private val isReturnForm: Boolean
        get() = !isEdit && userInfoPopulated

    /**
     * No-op on sheets that are not return forms, so showSuccessView can call it on every sibling
     * sheet.
     */
    private fun closeReturnForm() = if (isReturnForm) dismiss() else Unit

    private fun onBottomSheetShown(dialogInterface: DialogInterface) {
        (dialogInterface as BottomSheetDialog).run {
            if (!isReturnForm) {
                BottomSheetDialogUtil.setHeightToMatchParent(this)
            } else {
                // The return form takes three quarters of the parent height; the full and edit
                // forms fill it.
                BottomSheetDialogUtil.setHeightToRatioOfParent(this, 0.75f)
            }

            // Pan mode keeps the focused field visible above the keyboard instead of resizing the
            // sheet.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    private fun showSuccessView() {
        // A full or edit form that succeeds also closes any open return-form sheet, so both do not
        // stay on screen.
        if (!isReturnForm) {
            parentFragmentManager.fragments.forEach {
                (it as? LeadFormBottomSheet)?.closeReturnForm()
            }
        }

        confettiUtil.celebrateWithConfettiFragment(requireActivity())

        (dialog as? BottomSheetDialog)?.run {
            BottomSheetDialogUtil.getBottomSheetViewFrom(this)?.run {
                // On phones the sheet drops to half height to show the success state.
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }

        (dialog as? TabletAlertDialog)?.run {
            // Posted so the success view has been laid out; its pixel height is turned into dp,
            // for example 600 px at density 2.0 gives 300.
            view?.post { setDialogHeight(Math.round(findViewById<View>(R.id.successView).height / resources.displayMetrics.density)) }
        }

        // Tied to the view lifecycle, so the delayed dismiss is dropped if the view is destroyed
        // within the 1.5 seconds.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1500)
            dialog?.dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = "lead_form",
                engagementType = "close_tap",
                eventContext = mapOf(
                    "category" to "lead-form",
                    "action" to "tap",
                    "label" to "close_tap",
                    "value" to emptyMap<String, Any?>(),
                    "owner" to "autolist-mobile",
                )
            )
        )
        if (isEdit) {
            // if the form is opened from the return leads form,
            // setting back the result to the return leads form
            parentFragmentManager.setFragmentResult(editFormCompletedKey, Bundle())
        }
        // Called after the result is set, so the return form receives it while this sheet closes.
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any lateinit field is read; onViewCreated and onCancel both read them.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = when {
        // The tablet dialog gets no show listener, so onBottomSheetShown only ever receives a
        // BottomSheetDialog.
        ViewUtils.isTablet() -> TabletAlertDialog.create(requireActivity())

        else -> super.onCreateDialog(savedInstanceState).apply {
            // The util expands the sheet and makes it non-draggable, then calls onBottomSheetShown
            // to size it.
            setOnShowListener(BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable(::onBottomSheetShown))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NewLeadForm(requireContext())

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to an empty bundle when there is no form view, so the key is still written.
        val bundle = (view as? NewLeadForm)?.toBundle() ?: Bundle()
        outState.putBundle(newLeadFormStateKey, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.trackEvent(
            PageViewEvent(
                sourcePage = sourcePage,
                viewType = "page_view",
                eventContext = mapOf(
                "category" to "lead-form",
                "action" to "display",
                "label" to "page_view",
                "value" to emptyMap<String, Any?>(),
                "owner" to "autolist-mobile",
            ),
                feature = "lead_form",
            )
        )

        // If the vehicle argument is missing, no form is displayed and an edit tap does nothing.
        val vehicleToSubmitLead = arguments?.getParcelable<Vehicle>(vehicleKey)

        (view as NewLeadForm).setFormListener(
            object : NewLeadForm.FormListener {
                override fun onCloseClicked() {
                    // Cancel rather than dismiss, so onCancel runs and records the close tap.
                    dialog?.cancel()
                }

                override fun onSubmitForm(
                    data: NewLeadForm.LeadFormData,
                    vehicle: Vehicle,
                ) {
                    submitLeadForm(data, vehicle)
                }

                override fun onEditClicked() {
                    analytics.trackEvent(
                        EngagementEvent(
                            sourcePage = sourcePage,
                            feature = "lead_form",
                            engagementType = "edit_tap",
                            eventContext = mapOf(
                                "category" to "lead-form",
                                "action" to "tap",
                                "label" to "edit_tap",
                                "value" to emptyMap<String, Any?>(),
                                "owner" to "autolist-mobile",
                            )
                        )
                    )
                    vehicleToSubmitLead?.let {
                        // Opens a second sheet in edit mode for the same vehicle and page; when it
                        // is cancelled, it sends editFormCompletedKey back to this sheet.
                        newInstance(it, presentingPage, isEdit = true).show(
                            parentFragmentManager,
                            "dialog"
                        )
                    }
                }
            }
        )

        vehicleToSubmitLead?.let {
            val originalLeadData: LeadContactData? = storage.leadContactData
            // On restore, a return form is rebuilt from stored contact data and the saved form
            // bundle is ignored; only the full form is refilled from the bundle.
            if (savedInstanceState != null) {
                val leadFormBundle = savedInstanceState.getBundle(newLeadFormStateKey)
                val leadFormData = (view as NewLeadForm).createLeadDataFromBundle(leadFormBundle)
                if (isReturnForm)
                    view.displayReturnForm(it, originalLeadData, sourcePage, "lead_form")
                else view.displayLeadForm(it, sourcePage, "lead_form", leadFormData, true)
            } else {
                // On a first show, an edit opens the full form pre-filled from storage, a known
                // user gets the return form, and anyone else gets an empty full form.
                if (isEdit)
                    view.displayLeadForm(
                        it,
                        sourcePage,
                        "lead_form",
                        originalLeadData,
                        isEdit = true
                    )
                else if (userInfoPopulated)
                    view.displayReturnForm(it, originalLeadData, sourcePage, "lead_form")
                else view.displayLeadForm(it, sourcePage, "lead_form")
            }
        }

        (dialog as? TabletAlertDialog)?.run {
            if (ViewUtils.isTablet()) {
                // Puts the form inside the tablet dialog; phones use the bottom sheet's own
                // container instead.
                setDialogView(view)
            }
        }

        if (isReturnForm) {
            // The return sheet reloads the stored contact data when an edit sheet is cancelled; a
            // submit from the edit sheet closes this sheet instead, through showSuccessView.
            parentFragmentManager.setFragmentResultListener(
                editFormCompletedKey,
                viewLifecycleOwner
            ) { _, _ ->
                view.refreshReturnLeadForm(storage.leadContactData)
            }
        }
    }

    /**
     * Submits through the service and uses the returned lead's vin in the result bundle before
     * showing the success state.
     */
    fun submitLeadForm(data: NewLeadForm.LeadFormData, vehicle: Vehicle) {
        ViewUtils.hideKeyboard(requireView())
        val lead: Lead = leadFormSubmissionService.submitLeadForm(
            data,
            vehicle,
            sourcePage,
            "lead_form"
        )
        val result = Bundle().apply {
            putBoolean("lead_submitted", true)
            putString("vin", lead.vin)
        }
        // Parent listeners on this key learn that a lead was sent and for which vin.
        parentFragmentManager.setFragmentResult(leadFormBottomSheetResultKey, result)
        showSuccessView()
    }

    companion object {
        const val vehicleKey = "vehicle"
        const val presentingPageKey = "presenting_page"
        const val isEditKey = "isEdit"
        const val leadFormBottomSheetResultKey = "lead_form_bottom_sheet_result"
        const val editFormCompletedKey = "edit_form_completed"
        const val newLeadFormStateKey = "new_lead_form_state"

        /**
         * isEdit defaults to false, and a null presenting page is stored as it is, so sourcePage
         * falls back to the unprefixed names.
         */
        fun newInstance(vehicle: Vehicle, presentingPage: String?, isEdit: Boolean = false) =
            LeadFormBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(vehicleKey, vehicle)
                    putString(presentingPageKey, presentingPage)
                    putBoolean(isEditKey, isEdit)
                }
            }
    }
}
