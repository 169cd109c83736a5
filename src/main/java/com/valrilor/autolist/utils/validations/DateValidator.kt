/*
 * Accepts MM/dd/yyyy dates strictly after the start of 1900.
 */
package com.valrilor.autolist.utils.validations

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateValidator: Validator {
    private val dateFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply { isLenient = false }
    /**
     * Keeps the current time of day, so 01/01/1900, which parses as midnight, fails.
     */
    private val baseDate = Calendar.getInstance().apply { set(1900, 0, 1) }.time

    override suspend fun validate(text: String?, listener: ValidationEventListener?): ValidationResponse {
        return try {
            // Null becomes empty text, which fails to parse and yields false.
            ValidationResponse(baseDate.before(dateFormatter.parse(text.orEmpty())))
        } catch (e: ParseException) {
            ValidationResponse(false)
        }
    }
}
