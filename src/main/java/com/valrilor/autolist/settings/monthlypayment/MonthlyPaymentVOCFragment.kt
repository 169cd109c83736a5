/*
 * Shows a bottom sheet that first displays a vehicle capture form and, once a vehicle is captured,
 * switches to a trade-in value view. When dismissed, it hands the trade-in value back to the
 * caller. newInstance puts the originating page and feature into arguments. onCreate derives the
 * two analytics page names from them and logs the capture page view. onCreateView builds a
 * VehicleValuation around the form with this fragment as its listener. Its onVehicleCapture
 * callback hides the keyboard, swaps the two view groups, logs the trade-in page view and shows
 * confetti. onDismiss posts the trade-in value under "monthly_payment_voc_request_key" when one
 * exists.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.Group

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentMonthlyPaymentVocBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.vehiclevaluation.VehicleValuation

import javax.inject.Inject

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.setFragmentResult

class MonthlyPaymentVOCFragment : BottomSheetDialogFragment(), VehicleValuation.VocListener {

    companion object {
        /**
         * The values must be stored in arguments, not fields, because onCreate reads them from
         * there. For example, newInstance("home", "mpc") later gives the page names
         * "home_capture_vin" and "home_trade_in_value".
         */
        fun newInstance(originatingPage: String, feature: String): MonthlyPaymentVOCFragment {
            return MonthlyPaymentVOCFragment().apply {
                arguments = Bundle().apply {
                    putString("originatingPage", originatingPage)
                    putString("feature", feature)
                }
            }
        }

        private fun onCloseClick(fragment: MonthlyPaymentVOCFragment, view: View) {
            fragment.handleCloseClick(view)
        }

        private fun onAddToTradeInClick(fragment: MonthlyPaymentVOCFragment, view: View) {
            fragment.handleAddToTradeInClick(view)
        }

        private fun onSheetShow(di: DialogInterface) {
            BottomSheetDialogUtil.setHeightToMatchParent(di as BottomSheetDialog)
        }
    }

    /**
     * Assigned only in onCreateView, yet read in onDismiss, so the view must have been created
     * before the dialog is dismissed.
     */
    lateinit var vehicleValuation: VehicleValuation

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var confettiUtil: ConfettiUtil

    private lateinit var voCaptureViewGroup: Group
    private lateinit var listimateViewGroup: Group
    /**
     * These stay empty until onCreate fills them. If originatingPage is absent, both page names
     * stay empty while feature is still read.
     */
    private var vocSourcePage = ""
    private var listimateSourcePage = ""
    private var feature = ""

    private fun handleCloseClick(view: View) {
        analytics.trackEvent(
            EngagementEvent(
                vocSourcePage,
                feature,
                "close_tap",
            ),
        )
        // Dismissing triggers onDismiss, which posts any trade-in value. Closing therefore still
        // returns a value already captured.
        dialog?.dismiss()
    }

    private fun handleAddToTradeInClick(view: View) {
        // Uses the trade-in page name, because this button lives in the view shown after capture.
        analytics.trackEvent(
            EngagementEvent(
                listimateSourcePage,
                feature,
                "add_to_trade_in_value_tap",
            ),
        )
        // onDismiss then sends the trade-in value as the fragment result.
        dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        arguments?.let { args ->
            val originatingPage = args.getString("originatingPage")
            originatingPage?.let { page ->
                vocSourcePage = page + "_capture_vin"
                listimateSourcePage = page + "_trade_in_value"
            }
            feature = args.getString("feature") ?: ""
        }

        // Logged once per fragment creation, with the capture page name derived just above.
        analytics.trackEvent(
            PageViewEvent(
                vocSourcePage,
                "page_view",
                emptyMap(),
                feature,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The return inside apply exits onCreateView itself with the inflated root. The block is
        // not used for its result.
        FragmentMonthlyPaymentVocBinding.inflate(inflater, container, false).apply {
            voCaptureViewGroup = vocTradeInViews
            listimateViewGroup = listimateViews
            closeButton.setOnClickListener { onCloseClick(this@MonthlyPaymentVOCFragment, it) }
            addToTradeInButton.setOnClickListener { onAddToTradeInClick(this@MonthlyPaymentVOCFragment, it) }
            // vocSourcePage and feature are already set by onCreate, so VehicleValuation receives
            // the final values. The fragment is passed in three roles, including the listener that
            // gets onVehicleCapture.
            vehicleValuation = VehicleValuation(
                vinLicensePlateFormView,
                this@MonthlyPaymentVOCFragment,
                parentFragmentManager,
                this@MonthlyPaymentVOCFragment,
                vocSourcePage,
                feature,
                R.string.get_estimate_cta,
                this@MonthlyPaymentVOCFragment,
                null,
            )
            // Registered with the capture page name, not the trade-in one.
            listimateView.registerViewHost(this@MonthlyPaymentVOCFragment, vocSourcePage, false, null)
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show listener expands the sheet on show and lets onSheetShow stretch it to full
        // height.
        dialog?.apply {
            setOnShowListener(
                BottomSheetDialogUtil.expandDialogOnShow { di ->
                    onSheetShow(di)
                },
            )
        }
    }

    override fun onVehicleCapture() {
        // Hides the keyboard the capture form may have opened, since that form is hidden next.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)

        // The two groups swap, so only one of the form and the trade-in view is visible at a time.
        voCaptureViewGroup.visibility = View.GONE
        listimateViewGroup.visibility = View.VISIBLE
        analytics.trackEvent(
            PageViewEvent(
                listimateSourcePage,
                "page_view",
                emptyMap(),
                feature,
            ),
        )
        view?.run {
            // Rebinds the existing root view to get a binding, because the one from onCreateView
            // was not kept.
            val vDataBinding = FragmentMonthlyPaymentVocBinding.bind(this)
            showConfetti(vDataBinding)
        }
    }

    override fun onLoginRequired() {
        super.onLoginRequired()
    }

    override fun onSkip() {
    }

    private fun showConfetti(vDataBinding: FragmentMonthlyPaymentVocBinding) {
        confettiUtil.celebrateWithConfetti(vDataBinding.root)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only posts a result when VehicleValuation holds a value. toInt turns it into an Int, so
        // a fractional amount is truncated toward zero. The result is set before super.onDismiss,
        // while the fragment is still attached.
        vehicleValuation.tradeInValue?.toInt()?.let {
            setFragmentResult(
                "monthly_payment_voc_request_key",
                Bundle().apply { putInt("trade_in_key", it) },
            )
        }
        super.onDismiss(dialog)
    }
}
