/*
 * Joins the parts in the order given; a call with no parts gives an empty string.
 */
package unnamed

/** Joins texts without a separator. */
object ToStringHelper {
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
