/*
 * Immutable budget calculator inputs; the three numbers default to zero and credit range to
 * "good".
 */
package com.valrilor.autolist.settings

data class BudgetCalculatorValues(
    val downPayment: Int = 0,
    val monthlyPayment: Int = 0,
    val tradeInValue: Int = 0,
    val creditRange: String = "good"
)
