/*
 * Shows a vehicle's price breakdown in a bottom sheet. newInstance puts the Vehicle into the
 * fragment arguments under "vehicle", and onViewCreated reads it back. Depending on the fee flags,
 * the sheet then shows either one explanatory message or a list of rows built at runtime in the
 * fee container: the base price, one row per dealer fee, a divider and a bold estimated total. If
 * the argument is missing, nothing is filled in, but the close button and the show listener are
 * still set up.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.repositories.models.FeeTax
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentPricingDetailsBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class PricingDetailsFragment() : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentPricingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view that onCreateView already inflated, so no binding has to be kept as a
        // field between the two callbacks.
        val binding = FragmentPricingDetailsBinding.bind(view)
        binding.closeButton.setOnClickListener { dismiss() }

        @Suppress("DEPRECATION")
        arguments?.getParcelable<Vehicle>("vehicle")?.let { vehicle ->
            addPriceDetailRows(
                binding = binding,
                feesCompliant = vehicle.feesCompliant ?: false,
                basePrice = vehicle.basePrice,
                fees = vehicle.feeTax,
                price = vehicle.pricePlusFees,
            )
        }

        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
    }

    private fun addPriceDetailRows(
        binding: FragmentPricingDetailsBinding,
        feesCompliant: Boolean,
        basePrice: Int?,
        fees: FeeTax?,
        price: Int?,
    ) {
        // Non-compliance is checked first, so it wins even when noFees is true. The breakdown is
        // built only when the vehicle is compliant and noFees is not true, and a null fees object
        // still reaches the breakdown, showing only the price and total rows.
        if (!feesCompliant) {
            binding.emptyContainerReasonText.setText(R.string.no_dealer_fees_disclosed)
            binding.emptyContainerReasonText.isVisible = true
        } else if (fees?.noFees == true) {
            binding.emptyContainerReasonText.setText(R.string.no_additional_fees_modal_copy)
            binding.emptyContainerReasonText.isVisible = true
        } else {
            binding.emptyContainerReasonText.isVisible = false
            displayFeeBreakdown(binding, basePrice, fees, price)
        }
    }

    private fun addPriceDetailView(
        container: ViewGroup,
        name: String,
        amount: String,
        isBold: Boolean = false,
        topMargin: Float? = null,
    ) {
        val priceDetailView = LayoutInflater.from(container.context)
            .inflate(R.layout.price_detail, container, false)

        // The margin is given in dp and converted to pixels. The safe cast means the margin is
        // silently skipped if the inflated row's layout params are not margin params.
        topMargin?.let { margin ->
            (priceDetailView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                ViewUtils.dipsToPixels(margin)
        }

        val feeNameText = priceDetailView.findViewById<TextView>(R.id.feeName)

        feeNameText.text = name
        // Bold styling applies to both the name and the amount, and the amount is also enlarged to
        // 20sp, which marks the total row.
        if (isBold) {
            feeNameText.typeface = ResourcesCompat.getFont(feeNameText.context, R.font.titillium_bold)
        }

        val feePriceText = priceDetailView.findViewById<TextView>(R.id.feePrice)
        feePriceText.text = amount
        if (isBold) {
            feePriceText.typeface = ResourcesCompat.getFont(feePriceText.context, R.font.titillium_bold)
            feePriceText.textSize = 20f
        }

        container.addView(priceDetailView)
    }

    private fun addTotalDivider(container: ViewGroup) {
        val divider = View(container.context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ViewUtils.dipsToPixels(1f)
        )
        params.topMargin = ViewUtils.dipsToPixels(4f)
        divider.layoutParams = params
        divider.setBackgroundColor(divider.context.getColor(R.color.grey3))
        container.addView(divider)
    }

    private fun displayFeeBreakdown(
        binding: FragmentPricingDetailsBinding,
        basePrice: Int?,
        fees: FeeTax?,
        price: Int?,
    ) {
        val context = binding.root.context
        val contactString = context.getString(R.string.contact)

        val feeContainer = binding.feeContainer
        addPriceDetailView(
            container = feeContainer,
            name = ContextCompat.getString(context, R.string.vehicle_price),
            amount = formatPriceOrContact(basePrice, contactString)
        )

        // When fees or its dealerFees list is null, no fee rows are added, but the divider and
        // total are still added.
        val feeObjects = fees?.dealerFees ?: emptyList()
        feeObjects.forEach { fee ->
            addPriceDetailView(
                container = feeContainer,
                name = fee.name ?: "",
                amount = CurrencyUtils.formatInt(fee.amount) ?: ""
            )
        }

        addTotalDivider(feeContainer)

        addPriceDetailView(
            container = feeContainer,
            name = ContextCompat.getString(context, R.string.est_total_with_asterisk),
            amount = formatPriceOrContact(price, contactString),
            isBold = true,
            topMargin = 8f,
        )
    }

    /**
     * Only positive amounts are formatted. For example, null, 0 or -5 all return contactString,
     * and a null result from the formatter also falls back to contactString.
     */
    fun formatPriceOrContact(amount: Int?, contactString: String): String {
        return if (amount != null && amount > 0) {
            CurrencyUtils.formatInt(amount) ?: contactString
        } else {
            contactString
        }
    }

    companion object {
        /**
         * Passes the vehicle through a Bundle under the same "vehicle" key that onViewCreated
         * reads, because fragment arguments are restored when the system recreates the fragment.
         */
        fun newInstance(vehicle: Vehicle): PricingDetailsFragment {
            val pricingDetailsFragment = PricingDetailsFragment()

            val bundle = Bundle()
            bundle.putParcelable("vehicle", vehicle)

            pricingDetailsFragment.arguments = bundle

            return pricingDetailsFragment
        }
    }
}
