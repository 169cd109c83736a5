/*
 * Estimates a monthly loan payment for a price from the user's rate, term and down payment, plus
 * the stored sales tax and trade-in. Users without a rate fall back to the "good" tier rate from
 * InterestRateRepository, or 0.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.models.User
import kotlin.math.pow

class MonthlyPaymentCalculator(
  private val interestRateRepository: InterestRateRepository,
  private val storage: LocalStorage,
) {
  val defaultInterestRate: Float
    get() = interestRateRepository.interestRateMap["good"] ?: 0F

  fun calculate(price: Int, user: User): Int {
    val apr = (user.interestRate ?: defaultInterestRate) / 100F
    val loanDuration = user.loanDurationWithDefault
    val taxRate = storage.getSalesTax() / 100F
    val tradeIn = storage.getMonthlyPaymentTradeInValue()
    val downPayment =
      if (user.shouldUseDownPaymentPercentage() || user.downPayment == null) {
        user.downPaymentPercentageWithDefault * price / 100
      } else {
        user.downPaymentDollarWithDefault
      }
    // Tax applies to the full price before down payment and trade-in are subtracted: 20000 at 5%
    // tax minus 2000 down finances 19000.
    val totalAmount = ((1 + taxRate) * price) - downPayment - tradeIn
    val annualInterestRate = apr
    val monthlyInterestRate = annualInterestRate / 12
    val r =
      (1 + monthlyInterestRate)
        .toDouble()
        .pow(loanDuration)
        .toFloat()
    // A zero rate would make r - 1 zero, so the amount is split evenly over the months instead.
    return when {
      totalAmount < 0F -> 0
      monthlyInterestRate > 0F ->
        ((totalAmount * monthlyInterestRate * r) / (r - 1)).toInt()
      else -> (totalAmount / loanDuration).toInt()
    }
  }

  var settingsChanged: Boolean = false // not thread safe
}
