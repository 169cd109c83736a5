/*
 * The two device kinds are serialized as the lowercase names "mobile" and "tablet".
 */
package com.valrilor.instrumentation.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeviceCategory {
    @SerialName("mobile") MOBILE,
    @SerialName("tablet") TABLET
}
