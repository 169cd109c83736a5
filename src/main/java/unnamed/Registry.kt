/*
 * Each method only logs: broadcast and the favorites update at debug, a failed update at warn.
 * multiDelegate returns this same object.
 */
package unnamed

/** Logs the favorites' updates and the sort chosen for them, through [LoggerHolder]. */
object Registry {
    val multiDelegate: Registry
        get() = this

    fun broadcast(vararg args: Any?) = LoggerHolder.debug(*args)

    fun broadcastFavoritesUpdate() = LoggerHolder.debug("favorites updated")

    fun broadcastFavoritesUpdateError() = LoggerHolder.warn("favorites update failed")
}
