/*
 * Holds an integer place and optional key, negative-key and value Patterns, compared by value.
 */
package unnamed

import java.util.regex.Pattern

data class CompiledRule(val place: Int, val keyRegex: Pattern?, val keyNegativeRegex: Pattern?, val valueRegex: Pattern?)
