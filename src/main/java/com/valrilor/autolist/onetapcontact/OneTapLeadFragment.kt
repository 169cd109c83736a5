/*
 * A bottom sheet that sends a one-tap contact request for a vehicle, either straight away or after
 * the user reviews stored contact details. onCreate restores the vehicle and source page from
 * saved state or arguments and passes them to the view model. onCreateView then either inflates
 * the review form or posts the lead at once and returns no view. Posting sets the view model's
 * post-lead experience, whose observer opens any follow-up dialog and dismisses this sheet. On
 * dismiss, a host that implements DismissListener learns whether a lead was submitted.
 */
package com.valrilor.autolist.onetapcontact

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentReviewContactInfoBinding
import com.valrilor.autolist.fragments.PostLeadDismissalFragment
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.quickpicks.QuickPicksFragmentFactory
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.FeatureFlagsManager
import java.util.Locale
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OneTapLeadFragment : BottomSheetDialogFragment() {
    /**
     * The host activity implements this; onAttach finds it by casting the context, so a host that
     * does not implement it gets no callback.
     */
    interface DismissListener {
        fun onOneTapFragmentDismiss(leadSubmitted: Boolean, vin: String?)
    }

    init {
        // Injection runs in the constructor, so the factory, flags manager and emitter are set
        // before onAttach first touches the view model.
        AutoList.getApp().component.inject(this)
    }

    @Inject
    lateinit var oneTapLeadViewModelFactory: OneTapLeadViewModelFactory
    /**
     * The view model is created lazily with the injected factory; its first access is the observe
     * call in onAttach.
     */
    private val oneTapLeadViewModel: OneTapLeadViewModel by viewModels<OneTapLeadViewModel>(factoryProducer = { oneTapLeadViewModelFactory })

    @Inject
    lateinit var quickPicksFragmentFactory: QuickPicksFragmentFactory

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var eventEmitter: OneTapLeadEventEmitter

    private var dismissListener: DismissListener? = null

    private var vehicle: Vehicle? = null

    private var sourcePage: String? = null
    /**
     * QuickPicks opens quick picks unless the flag disables them, PostLeadWithQuickPicks opens the
     * dismissal screen and then quick picks, and None opens nothing; the sheet is dismissed in
     * every case.
     */
    private fun dismissAfterPosting(postLeadExperience: PostOneTapExperience) {
        if (postLeadExperience is PostOneTapExperience.QuickPicks) {
            if (!featureFlagsManager.disableQuickPicks) {
                quickPicksFragmentFactory.instantiate(postLeadExperience.lead)
                    .show(parentFragmentManager, "QuickPicksDialog")
            }
        } else if (postLeadExperience is PostOneTapExperience.PostLeadWithQuickPicks) {
            showPostLeadDismissalThenQuickPicks(postLeadExperience.lead)
        }
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer is bound to the fragment's lifecycle rather than a view's, because when the
        // form is skipped there is no view; the value set by postLead in onCreateView reaches it
        // once the fragment starts.
        oneTapLeadViewModel.postLeadExperience.observe(this,
            this::onPostOneTapExperience)
        dismissListener = context as? DismissListener
    }

    /**
     * Back presses and outside taps end up here, so they log the same close event as the close
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        logCloseEditDialogEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance reads its own saved copies; a fresh instance reads the bundle built
        // by buildArgsBundle.
        if (savedInstanceState != null) {
            vehicle = savedInstanceState.getParcelable("vehicle")
            sourcePage = savedInstanceState.getString("sourcePage")
        } else {
            vehicle = arguments?.getParcelable("vehicle")
            sourcePage = arguments?.getString("sourcePage")
        }
        // Without a vehicle the view model gets no lead data, so a later postLead does nothing.
        vehicle?.let {
            oneTapLeadViewModel.setLeadData(
                it,
                sourcePage
            )
        }
        // The LeadFormBottomSheet opened by onEditInfoClick is shown on the child manager, so its
        // result arrives here.
        getChildFragmentManager().setFragmentResultListener("lead_form_bottom_sheet_result", this, this::onLeadSubmittedResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Once postLead has marked contact data as reviewed, later openings skip the form and
        // submit directly.
        if (oneTapLeadViewModel.shouldShowEditDialog()) {
            val binding = FragmentReviewContactInfoBinding.inflate(
                inflater,
                container,
                false
            )
            eventEmitter.logEditDialogView(sourcePage, vehicle?.trackingParams)
            populateForm(binding)
            setupButtons(binding)
            if (dialog != null) {
                // Expands the bottom sheet fully when it is shown, so the whole form is visible.
                dialog!!.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
            }
            return binding.getRoot()
        }
        // Contact data was already reviewed: submit right away without showing the form.
        oneTapLeadViewModel.postLead()
        // With no view the sheet shows nothing, and the observer from onAttach dismisses it once
        // the experience is posted.
        return null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            val submitted: Boolean =
                oneTapLeadViewModel.postLeadExperience.value != null
            dismissListener!!.onOneTapFragmentDismiss(submitted, vehicle?.vin)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sourcePage", sourcePage)
        outState.putParcelable("vehicle", vehicle)
    }

    private fun logCloseEditDialogEvent() {
        if (oneTapLeadViewModel.shouldShowEditDialog()) {
            eventEmitter.logCloseEditDialogTap(sourcePage, vehicle?.trackingParams)
        }
    }

    private fun onPostOneTapExperience(postLeadExperience: PostOneTapExperience) {
        dismissAfterPosting(postLeadExperience)
    }

    private fun onLeadSubmittedResult(requestKey: String?, result: Bundle) {
        // Results that arrive after the fragment is detached are ignored; a null lead yields None,
        // so the sheet only dismisses.
        if (result.getBoolean("lead_submitted") && isAdded()) {
            oneTapLeadViewModel.onLeadSubmittedExternally(null)
        }
    }

    private fun populateForm(binding: FragmentReviewContactInfoBinding) {
        val data: LeadContactData? = oneTapLeadViewModel.leadContactData
        if (data != null) {
            binding.nameField.setText(data.name)
            binding.emailField.setText(data.email)
            // The phone number is formatted by US rules, for example 5551234567 shown as (555)
            // 123-4567.
            binding.phoneField.setText(PhoneNumberUtils.formatNumber(data.phone, Locale.US.getCountry()))
            binding.zipField.setText(data.zip)
        }
    }

    private fun setupButtons(binding: FragmentReviewContactInfoBinding) {
        binding.closeButton.setOnClickListener { v: View -> onCloseClick(v) }
        binding.oneTapButton.setOnClickListener { v: View ->
            onSendRequestClick(
                v
            )
        }
        binding.contactInfo.setOnClickListener { v: View -> onEditInfoClick(v) }
    }

    private fun onCloseClick(view: View) {
        // Logs only when the form would be shown, which is always true here because the button
        // exists only on the form.
        logCloseEditDialogEvent()
        dismiss()
    }

    private fun onSendRequestClick(view: View) {
        // The posted experience triggers the observer, which dismisses this sheet; the tap is
        // logged only when a source page is known.
        oneTapLeadViewModel.postLead()
        sourcePage?.let {
            eventEmitter.logSendRequestTap(it, vehicle?.trackingParams)
        }
    }

    private fun onEditInfoClick(view: View) {
        sourcePage?.let {
            eventEmitter.logEditInfoTap(it, vehicle?.trackingParams)
        }
        // The view model's prefixed source page is passed on, for example "android_search" rather
        // than "search".
        oneTapLeadViewModel.vehicle?.let {
            LeadFormBottomSheet.newInstance(
                it,
                oneTapLeadViewModel.sourcePage,
                true
            )
        }?.show(
            getChildFragmentManager(),
            "dialog"
        )
    }

    /**
     * The dismissal screen goes on the activity's manager because this sheet dismisses itself
     * right after; with no activity nothing is shown.
     */
    private fun showPostLeadDismissalThenQuickPicks(lead: Lead) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            PostLeadDismissalFragment.newInstance(sourcePage ?: "")
                .show(activity.supportFragmentManager, "dialog")
            // The listener is tied to the activity's lifecycle, so quick picks open after the
            // dismissal screen reports back even though this fragment is gone.
            activity.supportFragmentManager
                .setFragmentResultListener("PostLeadDismissalKey", activity) { requestKey: String, result: Bundle ->
                    if ("PostLeadDismissalKey" == requestKey && !featureFlagsManager.disableQuickPicks) {
                        quickPicksFragmentFactory.instantiate(lead, true)
                            .show(activity.supportFragmentManager, "QuickPicksDialog")
                    }
                }
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate and onSaveInstanceState.
         */
        fun buildArgsBundle(vehicle: Vehicle, sourcePage: String): Bundle {
            val arguments: Bundle = Bundle()
            arguments.putParcelable("vehicle", vehicle)
            arguments.putString("sourcePage", sourcePage)
            return arguments
        }
    }
}
