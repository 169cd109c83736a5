/*
 * Accepts input whose count of non-whitespace characters equals expectedLength; for example, "12
 * 34" passes for 4, and null input fails.
 */
package com.valrilor.autolist.utils.validations

class ExactTextLengthTextValidator(private val expectedLength: Int) : Validator {

    override suspend fun validate(input: String?, validationEventListener: ValidationEventListener?): ValidationResponse {
        val cleanInput = input?.filter { !it.isWhitespace() }
        return ValidationResponse(cleanInput?.length == expectedLength)
    }
}
