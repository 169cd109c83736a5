/*
 * Serializable session record in which the background time and the process map default to null
 * when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SessionData(val sessionDetails: SessionDetails, val backgroundTime: BackgroundTime? = null, val processDataMap: Map<String, ProcessData>? = null)
