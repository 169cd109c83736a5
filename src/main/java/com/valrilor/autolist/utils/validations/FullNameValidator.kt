/*
 * The trimmed name must begin and end with runs of two or more non-space characters, split by a
 * space; "Al Li" passes, "A Li" fails.
 */
package com.valrilor.autolist.utils.validations

class FullNameValidator : Validator {

    companion object {
        private val regex = Regex("""\S{2,} .*\S{2,}""")

        fun isValid(name: String?): Boolean {
            return name?.trim()?.matches(regex) ?: false
        }
    }

    override suspend fun validate(value: String?, eventListener: ValidationEventListener?) =
        ValidationResponse(isValid(value))
}
