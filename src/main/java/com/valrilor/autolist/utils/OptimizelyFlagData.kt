/*
 * Holds one evaluated feature flag: its rule, variation, enabled state and variables.
 */
package com.valrilor.autolist.utils

data class OptimizelyFlagData(
  val flagKey: String,
  val ruleKey: String,
  val variationKey: String,
  val enabled: Boolean,
  val variablesMap: Map<String, Any?>?,
)
