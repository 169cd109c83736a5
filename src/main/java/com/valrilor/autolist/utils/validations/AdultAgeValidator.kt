/*
 * Accepts a birth date typed as MM/dd/yyyy only when the age that DateTimeUtils computes from it
 * is between 18 and 150 inclusive.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.utils.DateTimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class AdultAgeValidator : Validator {
    companion object {
        /**
         * Non-lenient parsing rejects out-of-range parts such as 13/40/2000 instead of rolling
         * them over.
         */
        val formatter = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply {
            isLenient = false
        }

        /**
         * Returns false for null or unparseable input.
         */
        fun isValid(ageStr: String?): Boolean {
            if (ageStr != null) {
                try {
                    formatter.parse(ageStr)?.let {
                        val age = DateTimeUtils.ageInYears(it)
                        return age in 18..150
                    }
                } catch (_: ParseException) {
                    // A date that cannot be parsed is not valid.
                }
            }
            return false
        }
    }

    override suspend fun validate(text: String?, listener: ValidationEventListener?): ValidationResponse {
        return ValidationResponse(isValid((text)))
    }
}
