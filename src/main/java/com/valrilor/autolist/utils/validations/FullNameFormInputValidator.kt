package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.R

class FullNameFormInputValidator() : FormInputValidator {
    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        // The full name should contain at least two words with two or more characters each
        val isValidFullName = value?.trim()?.let { it.matches(Regex("\\S{2,} .*\\S{2,}")) } ?: false
        return if (isValidFullName) {
            FormInputValidator.ValidationState.Valid(value)
        } else {
            FormInputValidator.ValidationState.Invalid(R.string.invalid_name)
        }
    }
}
