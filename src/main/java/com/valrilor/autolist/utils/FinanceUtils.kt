package com.valrilor.autolist.utils

import kotlin.math.pow

object FinanceUtils {
    val creditScoreList = listOf(
        "excellent",
        "very_good",
        "good",
        "fair",
        "rebuilding"
    )

    fun calculateTotalLoan(monthlyPayment: Int, interestRate: Float): Int {
        // The interest rate is annual; convert it to a monthly rate
        val monthlyInterest: Float = interestRate / 12

        // Fixed 5 year loan term, in months
        val terms = 60

        // Present value of 60 payments at rate r: payment × (1 − (1+r)^−60) / r, with interestRate
        // as a fraction. E.g. 300 at 0.06: r = 0.005, multiplier ≈ 51.73, total 15517.
        val multiplier: Float = (1 - 1.0f / (1 + monthlyInterest).toDouble().pow(terms).toFloat()) / monthlyInterest
        // A zero rate divides 0 by 0; both that and NaN give a total of 0.
        val safeMultiplier: Float = if (multiplier.isNaN() || interestRate == 0.0f) 0.0f else multiplier

        // toInt() truncates toward zero.
        return (monthlyPayment * safeMultiplier).toInt()
    }
}
