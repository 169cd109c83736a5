package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.api.Client

class ExactTextLengthTextValidator(private val expectedLength: Int) : Validator {

    override fun validate(input: String?, handler: Client.Handler<ValidationResponse>,
                          validationEventListener: ValidationEventListener?) {
        // Whitespace is stripped before counting, so "12 34" passes for an expectedLength of 4.
        // Null input always fails.
        val cleanInput = input?.filter { !it.isWhitespace() }
        handler.onSuccess(ValidationResponse(cleanInput?.length == expectedLength))
    }
}
