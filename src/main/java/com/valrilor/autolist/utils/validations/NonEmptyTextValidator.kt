/*
 * Valid when the text has at least one non-whitespace character; null, empty and blank text fail.
 */
package com.valrilor.autolist.utils.validations

class NonEmptyTextValidator : Validator {

    companion object {
        fun isValid(text: String?): Boolean {
            return !text.isNullOrBlank()
        }
    }

    override suspend fun validate(value: String?, eventListener: ValidationEventListener?) =
        ValidationResponse(isValid(value))
}
