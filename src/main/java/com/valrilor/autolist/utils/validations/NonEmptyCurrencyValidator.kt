/*
 * Checks that a currency string is present, uses only allowed characters, and still has content
 * after CurrencyUtils removes its formatting; validate wraps that check in a ValidationResponse.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.utils.currency.CurrencyUtils

class NonEmptyCurrencyValidator : Validator {

    override suspend fun validate(
        value: String?,
        eventListener: ValidationEventListener?,
    ): ValidationResponse {
        // The eventListener is never used.
        return ValidationResponse(isValid(value))
    }

    companion object {
        fun isValid(text: String?): Boolean {
            if (text.isNullOrBlank()) return false
            // Only digits, '$', '.' and ',' are allowed
            if (Regex("[^0-9\$.,]").containsMatchIn(text)) return false

            // A text made only of symbols, such as "$,", passes the regex, so what unformatting
            // returns decides it: null or blank means invalid.
            val currency = CurrencyUtils.unformatCurrencyString(text)
            return !currency.isNullOrBlank()
        }
    }
}
