/*
 * Packages a device's id, registration details and a token into one request value.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.models.GrummanDeviceInfo

data class GrummanUpdateDeviceRequest(
        private val id: Int?,
        private val userId: Int?,
        private val registrationId: String?,
        private val platform: String?,
        private val appVersionId: Int?,
        private val timezone: String?,
        private val token: String?
) {
    /**
     * Copies all fields, id included, from the device info; the token is passed separately, and
     * nulls pass through unchanged.
     */
    constructor(deviceInfo: GrummanDeviceInfo, token: String?) : this(
            deviceInfo.id,
            deviceInfo.user_id,
            deviceInfo.registration_id,
            deviceInfo.platform,
            deviceInfo.app_version_id,
            deviceInfo.timezone,
            token
    )
}
