/*
 * Serializable record of the session and device details attached to events.
 */
package unnamed

import com.valrilor.instrumentation.events.DeviceCategory

import kotlinx.serialization.Serializable

@Serializable
internal data class EventMetadata(
    val sessionGuid: String,
    val platform: String,
    val deviceCategory: DeviceCategory,
    val appName: String,
    val deviceUserAgent: String
) {

    /**
     * Fills both platform and appName with "android".
     */
    constructor(sessionGuid: String, deviceCategory: DeviceCategory, deviceUserAgent: String) :
        this(sessionGuid, "android", deviceCategory, "android", deviceUserAgent)
}
