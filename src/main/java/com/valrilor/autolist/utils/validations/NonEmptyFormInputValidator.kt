/*
 * Passes any input with at least one non-whitespace character and returns the original value. Null
 * or blank input is Invalid.
 */
package com.valrilor.autolist.utils.validations

import androidx.annotation.StringRes

class NonEmptyFormInputValidator(@StringRes private val errorStringRes: Int?) :
    FormInputValidator {
    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        val text = value ?: ""
        return if (text.isNotBlank()) {
            FormInputValidator.ValidationState.Valid(value)
        } else {
            // When errorStringRes is null, getErrorMessage falls back to a single space.
            FormInputValidator.ValidationState.Invalid(null, errorStringRes)
        }
    }
}
