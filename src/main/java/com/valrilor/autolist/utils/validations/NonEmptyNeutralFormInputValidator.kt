/*
 * Passes non-blank input. Null or blank input yields Neutral instead of an error, so an empty
 * optional field is not flagged.
 */
package com.valrilor.autolist.utils.validations

class NonEmptyNeutralFormInputValidator() : FormInputValidator {
    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        val text = value ?: ""
        return if (text.isNotBlank()) {
            FormInputValidator.ValidationState.Valid(value)
        } else {
            FormInputValidator.ValidationState.Neutral
        }
    }
}
