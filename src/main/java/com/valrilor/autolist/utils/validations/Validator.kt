/*
 * Contract for suspend validators; the companion's stripWhitespace removes every whitespace run,
 * e.g. "555 12 34" becomes "5551234".
 */
package com.valrilor.autolist.utils.validations

interface Validator {

    suspend fun validate(value: String?, eventListener: ValidationEventListener?): ValidationResponse

    companion object {
        private val stripWhitespaceRegex: Regex = Regex("""\s+""")

        fun stripWhitespace(value: String): String {
            return value.replace(stripWhitespaceRegex, "")
        }
    }
}
