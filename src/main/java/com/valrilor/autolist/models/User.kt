package com.valrilor.autolist.models

/**
 * Fallback loan settings; the down payment has both a percent and a dollar default.
 */
const val DEFAULT_LOAN_DURATION = 60
const val DEFAULT_DOWN_PAYMENT_PERCENT = 20
const val DEFAULT_DOWN_PAYMENT_DOLLAR = 10000
