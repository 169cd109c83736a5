/*
 * Validation outcome: a validity flag plus an optional suggested correction, null by default.
 */
package com.valrilor.autolist.utils.validations

data class ValidationResponse(val valid: Boolean, val suggestion: String? = null)
