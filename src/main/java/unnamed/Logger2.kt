/*
 * Always throws IndexOutOfBoundsException; Nothing makes the code after a call unreachable.
 */
package unnamed

/** Stops on an index out of range. */
object Logger2 {
    fun fail(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
