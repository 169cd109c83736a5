/*
 * Puts the decimal form of value after text with nothing between them, so of(3, "Lap ") gives "Lap
 * 3".
 */
package unnamed

/** Builds a message from a text and the number that ends it. */
object StringConcat {
    fun of(value: Int, text: String): String = "$text$value"
}
