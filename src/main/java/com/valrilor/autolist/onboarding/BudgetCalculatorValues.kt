package com.valrilor.autolist.onboarding

/**
 * Data transfer object for the budget calculator settings.
 */
data class BudgetCalculatorValues (
	val downPayment: Int = 0,
	val monthlyPayment: Int = 0,
	val tradeInValue: Int = 0,
	val creditRange: String = "good"
)
