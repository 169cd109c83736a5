/*
 * Shows a full-height bottom sheet with a vehicle capture form, then swaps it in place for a
 * valuation view once a vehicle is captured. onCreate injects dependencies, reads the source page
 * from the arguments and gets the view model. onCreateView builds the binding and a
 * VehicleValuation that reports back through the listener from buildVocListener. When that
 * listener asks for sign-in, the result launcher opens the auth screen, and
 * handleLoginActivityResult either re-runs the valuation from stored form values or clears them.
 * Button taps and cancels dismiss the sheet and log an engagement event tagged with the current
 * source page.
 */
package com.valrilor.autolist.searchresults

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentSrpVehicleCaptureDialogBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.vehiclevaluation.VehicleValuation
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModel
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Passing a registry makes login results go through it instead of the fragment's own registry; a
 * null listener means the garage button only dismisses.
 */
class SrpVehicleCaptureDialog @JvmOverloads constructor(
    private val listener: SrpVehicleCaptureDialog.Listener? = null,
    activityResultRegistry: ActivityResultRegistry? = null,
) : BottomSheetDialogFragment() {

    /**
     * Read from arguments in onCreate and overwritten with "listimate_view" after a capture, so
     * later events and login launches carry the new page; null becomes an empty string wherever it
     * is used.
     */
    private var sourcePage: String? = null

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory

    lateinit var vehicleValuation: VehicleValuation

    @Inject
    lateinit var userManager: UserManager

    private var vehicleValuationViewModel: VehicleValuationViewModel? = null
    /**
     * Both groups are assigned in setUpViews, so they exist only after onCreateView has run.
     */
    private lateinit var listimateViewGroup: Group
    private lateinit var voCaptureViewGroup: Group

    interface Listener {
        fun onGoToMyGarageClicked()
    }

    private fun buildVocListener(binding: FragmentSrpVehicleCaptureDialogBinding): VehicleValuation.VocListener =
        object : VehicleValuation.VocListener {
            // Skipping leaves the sheet on the capture form.
            override fun onSkip() {}

            override fun onLoginRequired() {
                loginActivityResultLauncher.launch(
                    AuthModalActivity.newIntent(requireActivity(), sourcePage.orEmpty()),
                )
            }

            override fun onVehicleCapture() {
                // hide soft keyboard
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before the form group is removed, so it does not linger
                // over the valuation view.
                imm.hideSoftInputFromWindow(view?.windowToken, 0)

                binding.listimateView.registerViewHost(this@SrpVehicleCaptureDialog, sourcePage.orEmpty(), false)
                voCaptureViewGroup.visibility = View.GONE
                listimateViewGroup.visibility = View.VISIBLE

                // The page view is logged with the old source page before the next line replaces
                // it, so this order matters.
                analytics.trackEvent(PageViewEvent(sourcePage.orEmpty(), "page_view", emptyMap(), "my_garage_banner_srp"))

                sourcePage = "listimate_view"
            }
        }

    /**
     * Registration runs during construction, because AndroidX requires result callbacks to be
     * registered before the fragment is created.
     */
    private val loginActivityResultLauncher: ActivityResultLauncher<Intent> =
        if (activityResultRegistry != null) {
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                activityResultRegistry,
                ::handleLoginActivityResult,
            )
        } else {
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ::handleLoginActivityResult,
            )
        }

    /**
     * Back presses and swipes end up here; close-button dismissals call dismiss(), which does not
     * call onCancel, so each path logs "close_tap" once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendDismissEvent("close_tap")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, since the view-model factory is used a few lines below.
        AutoList.getApp().component.inject(this)
        arguments?.let {
            sourcePage = it.getString(SOURCE_PAGE)
        }
        vehicleValuationViewModel = ViewModelProvider(
            this, vehicleValuationViewModelFactory,
        )[VehicleValuationViewModel::class]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentSrpVehicleCaptureDialogBinding.inflate(LayoutInflater.from(requireContext()))

        vehicleValuation = VehicleValuation(
            binding.vinLicensePlateFormView,
            this,
            parentFragmentManager,
            this,
            sourcePage.orEmpty(),
            "my_garage_banner_srp",
            R.string.add_my_vehicle_cta,
            buildVocListener(binding),
            null,
        ).also {
            it.allowAnonymousSubmission = false
        }

        setUpViews(binding)
        return binding.root
    }

    /**
     * To force BottomSheetDialog to show full screen with no overlap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the null check smart-cast; the dialog is null when the fragment is
        // shown as a plain view rather than as a sheet.
        val dialog = dialog
        if (dialog != null) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            BottomSheetDialogUtil.setHeightToMatchParent(bottomSheetDialog)
            dialog.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
            // Touches outside do not close the sheet, so only the buttons, back or a swipe close
            // it.
            bottomSheetDialog.setCanceledOnTouchOutside(false)
        }
    }

    private fun handleLoginActivityResult(result: ActivityResult) {
        // Both conditions must hold: RESULT_OK from a user who is still anonymous counts as a
        // failure and drops the stored form values.
        val isLoginSucessful = result.resultCode == Activity.RESULT_OK && !userManager.isAnonymous
        if (isLoginSucessful) {
            vehicleValuationViewModel?.evaluateVehicleFromStoredFormValues(
                sourcePage.orEmpty(),
                "my_garage_banner_srp",
            )
        } else {
            vehicleValuationViewModel?.storedFormValues = null
        }
    }

    private fun sendDismissEvent(engagementType: String) {
        analytics.trackEvent(EngagementEvent(sourcePage.orEmpty(), "my_garage_banner_srp", engagementType))
    }

    /**
     * dismiss() comes before the event, and the event uses the source page as it stands at that
     * moment.
     */
    private fun dismissDialogAndSendEvent(engagementType: String) {
        dialog?.dismiss()
        sendDismissEvent(engagementType)
    }

    private fun setUpViews(binding: FragmentSrpVehicleCaptureDialogBinding) {
        voCaptureViewGroup = binding.vocViewGroup
        listimateViewGroup = binding.listimateViews

        binding.closeButton.setOnClickListener { dismissDialogAndSendEvent("close_tap") }

        binding.keepShoppingButton.setOnClickListener {
            dismissDialogAndSendEvent(
                "keep_shopping_tap",
            )
        }

        // The event is logged and the sheet dismissed before the host is told to open the garage.
        binding.goToMyGarageButton.setOnClickListener {
            dismissDialogAndSendEvent(
                "go_to_mygarage_tap",
            )
            listener?.onGoToMyGarageClicked()
        }
    }

    companion object {
        private const val SOURCE_PAGE = "source_page"
    }
}
