/*
 * Spreads the array into LoggerHolder.debug, which joins the values with spaces.
 */
package unnamed

/** Logs the given values at debug level, through [LoggerHolder]. */
object AppLogger {
    fun logDebug(args: Array<out Any?>) = LoggerHolder.debug(*args)
}
