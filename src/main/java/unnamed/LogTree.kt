/*
 * Spreads args into LoggerHolder.debug; an empty array logs an empty message.
 */
package unnamed

/** Logs the given values at debug level, through [LoggerHolder]. */
object LogTree {
    fun log(args: Array<out Any?>) = LoggerHolder.debug(*args)
}
