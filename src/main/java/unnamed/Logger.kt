/*
 * The values are joined with spaces; unlike ErrorReporter, no label is added.
 */
package unnamed

/** Logs a failure that the caller has caught, at error level, through [LoggerHolder]. */
object Logger {
    fun log(vararg args: Any?) = LoggerHolder.error(*args)
}
