/*
 * Singleton holding shared state: an optional event sink, late-set events, a pending counter, and
 * fixed sets of success and retry codes.
 */
package unnamed

object StatusCodes {
    var eventSink: TransformHandler? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var transformedEvents: List<Any?>
    var pendingCount = 0

    @JvmField
    val successCodes: HashSet<Int> = SetFactory.hashSetOf(200, 202)

    @JvmField
    val retryCodes: HashSet<Int> = SetFactory.hashSetOf(503, 504, 429)
}
