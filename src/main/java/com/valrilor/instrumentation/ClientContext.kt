package com.valrilor.instrumentation

import com.valrilor.instrumentation.events.DeviceCategory

/**
 * The client that sends the records: its session, device kind and user agent. It goes with every
 * record.
 */
data class ClientContext(
    val sessionId: String?,
    val deviceCategory: DeviceCategory,
    val userAgent: String?,
)
