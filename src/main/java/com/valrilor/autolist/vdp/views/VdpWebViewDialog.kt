/*
 * Shows a web page in a full-height bottom sheet, inside a child WebViewFragment, with the
 * vehicle's title, location, mileage and a lead button. newInstance stores the URL and feature in
 * the arguments, and onCreate injects dependencies and reads the feature back. onViewCreated wires
 * the close button and two LiveData observers on the activity-scoped VdpViewModel. It also
 * registers a fragment result listener. Each loaded vehicle state fills the views, and the child
 * page is added only once. When the lead form reports a submission, the sheet passes a result to
 * its own parent, dismisses itself and asks the view model to refresh the vehicle.
 */
package com.valrilor.autolist.vdp.views

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentVdpWebViewBinding
import com.valrilor.autolist.fragments.WebViewFragment
import com.valrilor.autolist.leadform.LeadFormBottomSheet
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.vdp.VdpViewModel
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.res.ResourcesCompat

class VdpWebViewDialog : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: VdpViewModel.Factory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    /**
     * Scoped to the host activity, so this sheet shares vehicle and CTA state with the screen that
     * opened it; the factory lambda reads the lateinit field, so injection must come first.
     */
    private val viewModel: VdpViewModel by activityViewModels { viewModelFactory }

    /**
     * Stays empty when the arguments have no feature, and is sent with every engagement event.
     */
    private var feature = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the first access to viewModel, which happens in onViewCreated, or the
        // factory lambda hits an uninitialized lateinit.
        AutoList.getApp().component.inject(this)

        arguments?.getString(BUNDLE_FEATURE_KEY)?.let {
            feature = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_vdp_web_view, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentVdpWebViewBinding.bind(view)

        // The listener built by the util calls onDialogShown once the sheet is shown, and that
        // stretches the sheet to full height.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable(
                ::onDialogShown,
            ),
        )

        binding.closeButton.setOnClickListener(::onCloseButtonClicked)

        viewModel.vehicleLoadStateLiveData.observe(viewLifecycleOwner) { vehicleState ->
            onVehicleStateObserved(binding, vehicleState)
        }
        viewModel.ctaActionLiveData.observe(viewLifecycleOwner) { ctaAction ->
            onCtaActionObserved(binding, ctaAction)
        }

        // Registered on parentFragmentManager, the same manager that onEmailButtonClicked shows
        // the lead form on.
        setFragmentResultListener("lead_form_bottom_sheet_result") { key, bundle ->
            onWebFragmentResult(key, bundle)
        }
    }

    private fun onDialogShown(di: DialogInterface) {
        // The cast holds because BottomSheetDialogFragment creates its dialog as a
        // BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        BottomSheetDialogUtil.setHeightToMatchParent(bottomSheetDialog)
    }

    private fun onCloseButtonClicked(view: View) {
        logEngagementEvent("close_tap")
        dismiss()
    }

    private fun onVehicleStateObserved(
        binding: FragmentVdpWebViewBinding,
        vehicleState: VdpViewModel.VehicleFetchState,
    ) {
        onVehicleFetchStateChanged(vehicleState, binding)
    }

    private fun onCtaActionObserved(binding: FragmentVdpWebViewBinding, ctaAction: CtaAction) {
        onCtaActionChanged(ctaAction, binding)
    }

    private fun onWebFragmentResult(s: String, bundle: Bundle) {
        // getBoolean gives false when the key is missing, so a result without the flag is ignored.
        val leadSubmitted = bundle.getBoolean("lead_submitted")

        if (leadSubmitted) {
            val bundle = Bundle()
            bundle.putBoolean(BUNDLE_WAS_LEAD_SUBMITTED_RESULT_KEY, true)

            // Delivered through parentFragmentManager to whoever listens for
            // BUNDLE_WEB_FRAGMENT_RESULT_KEY, before the sheet goes away.
            setFragmentResult(BUNDLE_WEB_FRAGMENT_RESULT_KEY, bundle)

            dismiss()

            // The view model belongs to the activity, so the refresh still updates the screen
            // behind the dismissed sheet.
            viewModel.refreshVehicle()
        }
    }

    private fun displayForVehicle(
        vehicle: Vehicle,
        binding: FragmentVdpWebViewBinding,
    ) {
        // requireArguments throws IllegalStateException when no arguments were set, and the sheet
        // then closes instead of loading; a missing URL key parses the empty default.
        val uri = try {
            val uriString = requireArguments().getString(BUNDLE_URL_KEY, "")
            Uri.parse(uriString)
        } catch (_: IllegalStateException) {
            dismiss()
            return
        }
        val webFragment = WebViewFragment.newInstance(uri)

        // The observer can fire again, for example after refreshVehicle or when the child manager
        // restores the page, so the web page is added only while the container is empty.
        if (childFragmentManager.findFragmentById(R.id.webviewFragmentContainer) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.webviewFragmentContainer, webFragment, null)
                .commit()
        }

        binding.dialogTitle.text = vehicleDisplayUtils.yearMakeModelTrimString(vehicle)
        binding.cityStateView.text = vehicleDisplayUtils.cityStateString(vehicle)
        displayMileage(vehicle, binding)

        // Set again on every loaded state, so the lead form always gets the latest vehicle.
        binding.submitLeadButton.setOnClickListener { view ->
            onEmailButtonClicked(vehicle, view)
        }
    }

    private fun onEmailButtonClicked(vehicle: Vehicle, view: View) {
        logEngagementEvent(
            "email_tap",
            mapOf("vin" to vehicle.vin, "tracking_params" to vehicle.trackingParams),
        )

        val dialog = LeadFormBottomSheet.newInstance(
            vehicle,
            "vdp",
        )

        // Shown on the parent manager so that its result reaches the listener registered in
        // onViewCreated.
        dialog.show(parentFragmentManager, "dialog")
    }

    private fun displayMileage(
        vehicle: Vehicle,
        binding: FragmentVdpWebViewBinding,
    ) {
        binding.mileageView.apply {
            // New vehicles show a badge instead of a mileage value
            if (vehicle.condition == "new") {
                setTextColor(requireContext().getColor(R.color.white))
                background = requireContext().getDrawable(R.drawable.rounded_4dp_corner_rect)
                backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.ALBLUE2)
                // Adds 4dp left and right around the badge text and keeps the existing top and
                // bottom padding.
                setPadding(
                    ViewUtils.dipsToPixels(4f),
                    paddingTop,
                    ViewUtils.dipsToPixels(4f),
                    paddingBottom,
                )
                isAllCaps = true
                text = getString(R.string.new_car_label)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.titillium_semi_bold)
            } else {
                // Used mileage goes through mileageString with false as its second argument.
                text = vehicleDisplayUtils.mileageString(vehicle.mileage, false)
            }
        }
    }

    private fun logEngagementEvent(
        eventType: String,
        eventContext: Map<String, Any?> = mapOf(),
    ) {
        // Every event is tagged with the page "vdp" and the feature from the arguments.
        analytics.trackEvent(
            EngagementEvent(
                "vdp",
                feature,
                eventType,
                eventContext,
            ),
        )
    }

    private fun onCtaActionChanged(
        ctaAction: CtaAction,
        binding: FragmentVdpWebViewBinding,
    ) {
        // Any action other than LEAD_SUBMIT disables the button and labels it as sent.
        if (ctaAction == CtaAction.LEAD_SUBMIT) {
            binding.submitLeadButton.isEnabled = true
            binding.submitLeadButton.text = getString(R.string.lead_cta_request_info)
        } else {
            binding.submitLeadButton.isEnabled = false
            binding.submitLeadButton.text = getString(R.string.request_sent)
        }
    }

    private fun onVehicleFetchStateChanged(
        state: VdpViewModel.VehicleFetchState,
        binding: FragmentVdpWebViewBinding,
    ) {
        // Other fetch states leave the views as they are.
        when (state) {
            is VdpViewModel.VehicleFetchState.VehicleLoaded -> {
                displayForVehicle(state.vehicle, binding)
            }

            is VdpViewModel.VehicleFetchState.SearchVehicleLoaded -> {
                displayForVehicle(state.searchVehicle, binding)
            }

            else -> Unit
        }
    }

    companion object {
        const val BUNDLE_URL_KEY = "url_key"
        const val BUNDLE_FEATURE_KEY = "feature_key"
        const val BUNDLE_WEB_FRAGMENT_RESULT_KEY = "web_fragment_result_key"
        const val BUNDLE_WAS_LEAD_SUBMITTED_RESULT_KEY = "was_lead_submitted"

        /**
         * The values go into the arguments bundle, not fields, so onCreate and displayForVehicle
         * can read them back after the fragment is recreated.
         */
        fun newInstance(
            url: String,
            feature: String,
        ): VdpWebViewDialog {
            val dialog = VdpWebViewDialog()

            val bundle = Bundle()
            bundle.putString(BUNDLE_URL_KEY, url)
            bundle.putString(BUNDLE_FEATURE_KEY, feature)
            dialog.arguments = bundle

            return dialog
        }
    }
}
