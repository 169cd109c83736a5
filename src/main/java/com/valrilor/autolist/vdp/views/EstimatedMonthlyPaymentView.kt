/*
 * Shows a vehicle's estimated monthly payment, computed from its price and the user's loan
 * settings, with the APR, the loan length and a button to adjust them. The layout is inflated once
 * into this ConstraintLayout when it is constructed. renderEstimatedMonthlyPayment then binds to
 * those attached children and fills them, or hides the whole view when no payment is available.
 */
package com.valrilor.autolist.vdp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.ViewEstimatedMonthlyPaymentBinding
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.MonthlyPaymentCalculator
import com.valrilor.autolist.utils.currency.CurrencyUtils

class EstimatedMonthlyPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        ViewEstimatedMonthlyPaymentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun renderEstimatedMonthlyPayment(
        vehicle: Vehicle,
        user: User,
        monthlyPaymentCalculator: MonthlyPaymentCalculator,
        paymentButtonClickListener: View.OnClickListener,
    ) {
        // The price is converted with toInt before calculating, so any fraction is dropped. A null
        // price leaves monthlyPayment null.
        val monthlyPayment = vehicle.price?.let {
            monthlyPaymentCalculator.calculate(it.toInt(), user)
        }
        // bind(this) reuses the children inflated in init instead of inflating again, so it
        // depends on init having attached them.
        val binding = ViewEstimatedMonthlyPaymentBinding.bind(this)
        if (monthlyPayment == null) {
            binding.root.isVisible = false
            return
        }
        binding.monthlyPaymentText.text = CurrencyUtils.formatInt(monthlyPayment)
        // The user's interest rate is used when present; otherwise the calculator's default rate
        // fills the APR text.
        binding.aprText.text = context.getString(
            R.string.apr_months,
            user.interestRate ?: monthlyPaymentCalculator.defaultInterestRate,
            user.loanDurationWithDefault,
        )
        binding.adjustPaymentButton.root.setOnClickListener(paymentButtonClickListener)
    }
}
