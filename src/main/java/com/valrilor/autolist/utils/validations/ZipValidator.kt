/*
 * Checks a five-digit ZIP code with an optional hyphen and four more digits, after
 * Validator.stripWhitespace; null input is invalid.
 */
package com.valrilor.autolist.utils.validations

class ZipValidator : Validator {
    override suspend fun validate(value: String?, eventListener: ValidationEventListener?): ValidationResponse =
        ValidationResponse(isValid(value))

    companion object {
        private val regex = Regex("^\\d{5}(-\\d{4})?$")

        fun isValid(zip: String?) = zip != null && Validator.stripWhitespace(zip).matches(regex)
    }
}
