/*
 * Shows a bottom sheet that explains the inputs behind a monthly payment estimate, and records
 * analytics for viewing it, closing it and its two actions. onCreate injects analytics.
 * onCreateView then logs a page view, inflates the layout, wires the close and calculate-payment
 * buttons, and fills the main content with title and body text pairs around a free-estimate link.
 * Each tap logs its engagement event before the sheet closes. Only the estimate link also posts
 * the "mpcLearnMore" fragment result for the host to react to. Cancelling the sheet, as the close
 * button does, routes through onCancel, which logs close_tap.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.MonthlyPaymentLearnMoreBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ViewUtils

import javax.inject.Inject

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResult

class MonthlyPaymentLearnMoreFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreate by the app component, so it must not be read before onCreate has run.
     */
    @Inject
    lateinit var analytics: Analytics

    companion object {
        fun newInstance(): MonthlyPaymentLearnMoreFragment = MonthlyPaymentLearnMoreFragment()

        /**
         * dismiss, unlike cancel, does not call onCancel, so this path logs only
         * calculate_payment_tap and no extra close_tap.
         */
        private fun trackCalculatePaymentTap(fragment: MonthlyPaymentLearnMoreFragment, view: View) {
            fragment.analytics.trackEvent(
                EngagementEvent(
                    "monthly_payment_basis_learn_more",
                    "monthly_payment_basis",
                    "calculate_payment_tap",
                ),
            )
            fragment.dismiss()
        }

        private fun trackGetEstimateTap(fragment: MonthlyPaymentLearnMoreFragment, view: View) {
            fragment.analytics.trackEvent(
                EngagementEvent(
                    "monthly_payment_basis_learn_more",
                    "monthly_payment_basis",
                    "get_estimate_tap",
                ),
            )
            // The empty Bundle carries no data. It only signals the host's listener registered
            // under "mpcLearnMore" that the estimate link was chosen. The result is set before
            // dismiss so it is posted while the fragment is still attached.
            fragment.setFragmentResult("mpcLearnMore", Bundle())
            fragment.dismiss()
        }

        private fun cancelDialog(fragment: MonthlyPaymentLearnMoreFragment, view: View) {
            // Cancelling rather than dismissing makes the fragment's onCancel run, which is where
            // close_tap is logged. If there is no dialog, nothing happens.
            fragment.dialog?.cancel()
        }

        /**
         * The cast holds because a BottomSheetDialogFragment builds a BottomSheetDialog by
         * default.
         */
        private fun matchSheetHeight(di: DialogInterface) {
            BottomSheetDialogUtil.setHeightToMatchParent(di as BottomSheetDialog)
        }
    }

    /**
     * Builds the tappable link in code rather than in the layout, so it can be inserted between
     * the two groups of explanation entries.
     */
    private fun createGetFreeEstimateView(): TextView = TextView(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        compoundDrawablePadding = ViewUtils.dipsToPixels(4f)
        typeface = ResourcesCompat.getFont(context, R.font.titillium_semi_bold)
        textSize = 14f
        text = context.getText(R.string.get_a_free_estimate)
        setPadding(0, ViewUtils.dipsToPixels(8f), 0, 0)
        // Places the arrow drawable at the end of the text, and the next line tints it with the
        // text's own colour.
        setCompoundDrawablesWithIntrinsicBounds(null, null, requireContext().getDrawable(R.drawable.ic_arrow_right_12dp), null)
        compoundDrawableTintList = ColorStateList.valueOf(context.getColor(R.color.ALBLUE2))
        compoundDrawablePadding = ViewUtils.dipsToPixels(4f)
        setTextColor(context.getColor(R.color.ALBLUE2))
        setOnClickListener { trackGetEstimateTap(this@MonthlyPaymentLearnMoreFragment, it) }
    }

    private fun setUpMainContentView(binding: MonthlyPaymentLearnMoreBinding) {
        binding.mainContent.apply {
            addTextViews(
                listOf(
                    R.string.loan_amount to R.string.loan_amount_content,
                    R.string.interest_rate to R.string.interest_rate_content,
                    R.string.loan_term to R.string.loan_term_content,
                    R.string.down_payment to R.string.down_payment_content,
                    R.string.monthly_payment_trade_in_value to R.string.monthly_payment_trade_in_value_content,
                ),
                8f,
            )
            // addView appends the link after the views added by the first call. The second call
            // then adds the sales tax entry after the link.
            addView(createGetFreeEstimateView())
            addTextViews(
                listOf(
                    R.string.sales_tax_fees to R.string.sales_tax_fees_content,
                ),
                8f,
            )
        }
    }

    /**
     * Runs when the dialog is cancelled, through the close button, back or a touch outside. It
     * does not run on the plain dismiss used by the two action taps, so a close is never logged
     * twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        analytics.trackEvent(
            EngagementEvent(
                "monthly_payment_basis_learn_more",
                "monthly_payment_basis",
                "close_tap",
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before onCreateView, which logs through analytics right away.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Logged each time the view is created, so a recreated fragment reports another page view.
        analytics.trackEvent(
            PageViewEvent(
                "monthly_payment_basis_learn_more",
                "page_view",
                emptyMap(),
                "monthly_payment_basis",
            ),
        )
        val binding = MonthlyPaymentLearnMoreBinding.inflate(inflater, container, false).apply {
            closeButton.setOnClickListener { cancelDialog(this@MonthlyPaymentLearnMoreFragment, it) }
            calculatePayment.setOnClickListener { trackCalculatePaymentTap(this@MonthlyPaymentLearnMoreFragment, it) }
        }
        setUpMainContentView(binding)

        // The listener is set here, before the sheet is shown. On show it hands the dialog to
        // matchSheetHeight, which stretches it to full height.
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable { di -> matchSheetHeight(di) })

        return binding.root
    }
}
