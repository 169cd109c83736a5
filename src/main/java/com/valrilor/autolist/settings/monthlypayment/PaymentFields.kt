/*
 * Identifies which setting trackValueChange writes an edited value into.
 */
package com.valrilor.autolist.settings.monthlypayment

enum class PaymentFields {
    LOAN_DURATION,
    DOWN_PAYMENT_CURRENCY,
    DOWN_PAYMENT_PERCENTAGE,
    TRADE_IN_VALUE,
    INTEREST_RATE,
    SALES_TAX
}
