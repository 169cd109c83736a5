/*
 * Uses isValidPassword. Input of eight or more characters passes unchanged, and shorter or null
 * input gets the length error resource.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.R

class PasswordFormInputValidator() : FormInputValidator {
    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        return if (isValidPassword(value)) {
            FormInputValidator.ValidationState.Valid(value)
        } else {
            FormInputValidator.ValidationState.Invalid(R.string.password_validation_length_error)
        }
    }
}
