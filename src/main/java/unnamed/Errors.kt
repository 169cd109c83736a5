/*
 * Always throws IllegalArgumentException; the Nothing type makes the code after a call
 * unreachable.
 */
package unnamed

/** Stops on a broken precondition. */
object Errors {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
