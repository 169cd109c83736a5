/*
 * Logs "request failed" followed by the values, space-joined, e.g. "request failed 404".
 */
package unnamed

/** Logs a failed request that the caller has caught, at error level, through [LoggerHolder]. */
object ErrorReporter {
    fun report(vararg args: Any?) = LoggerHolder.error("request failed", *args)
}
