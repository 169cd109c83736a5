/*
 * Accepts five digits with an optional hyphen and four more digits, after removing all whitespace;
 * null or any other form yields Invalid.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.R

class ZipFormInputValidator : FormInputValidator {
    override suspend fun validate(value: String?): FormInputValidator.ValidationState {

        val regex = "^\\d{5}(-\\d{4})?$".toRegex()
        value?.apply {
            if (regex.matches(value.replace("\\s+".toRegex(), ""))) {
                // Returns the input as given, whitespace included, so "123 45" is Valid("123 45").
                return FormInputValidator.ValidationState.Valid(value)
            }
        }
        return FormInputValidator.ValidationState.Invalid(R.string.invalid_zip)
    }
}
