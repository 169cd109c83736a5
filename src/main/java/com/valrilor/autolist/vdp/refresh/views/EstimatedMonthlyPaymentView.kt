/*
 * Compound view showing an estimated monthly loan payment with its rate and term, plus a button to
 * adjust them. The init block inflates the layout into this view. renderEstimatedMonthlyPayment
 * then re-binds to those children to fill them in or to hide the view.
 */
package com.valrilor.autolist.vdp.refresh.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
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
        // The price is truncated to Int first; a null price or a null result from calculate leaves
        // the payment null.
        val estimatedMonthlyPayment = vehicle.price?.let { monthlyPaymentCalculator.calculate(it.toInt(), user) }
        ViewEstimatedMonthlyPaymentBinding.bind(this).run {
            estimatedMonthlyPayment.let {
                if (it == null) {
                    root.visibility = View.GONE
                    // This leaves the whole method, so the APR text and the listener are not set.
                    return
                }
                monthlyPaymentText.text = CurrencyUtils.formatInt(it)
            }

            aprText.text = context.getString(
                R.string.apr_months,
                user.interestRate ?: monthlyPaymentCalculator.defaultInterestRate,
                user.loanDurationWithDefault,
            )
            adjustPaymentButton.root.setOnClickListener(paymentButtonClickListener)
        }
    }
}
