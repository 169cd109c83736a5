/*
 * Accepts input whose count of non-whitespace characters equals expectedLength, and returns the
 * original, untrimmed value.
 */
package com.valrilor.autolist.utils.validations

import androidx.annotation.StringRes

class ExactTextLengthFormInputValidator(
    @StringRes private val errorStringRes: Int,
    private val expectedLength: Int
) :
    FormInputValidator {
    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        // For example, "AB 12" with expectedLength 4 becomes "AB12", which has length 4, so it is
        // Valid("AB 12").
        val trimmedText = value?.filterNot { it.isWhitespace() }?.toString() ?: ""
        return if (value != null && trimmedText.length == expectedLength) {
            FormInputValidator.ValidationState.Valid(value)
        } else {
            FormInputValidator.ValidationState.Invalid(errorStringRes = errorStringRes)
        }
    }
}
