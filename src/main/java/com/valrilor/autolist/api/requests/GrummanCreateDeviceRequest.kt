/*
 * Packages a device's registration details and a token into one request value.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.models.GrummanDeviceInfo

data class GrummanCreateDeviceRequest(
        private val userId: Int?,
        private val registrationId: String?,
        private val platform: String?,
        private val appVersionId: Int?,
        private val timezone: String?,
        private val token: String?) {

    /**
     * Copies the device fields but not id, which this request has no field for; the token comes
     * from the caller.
     */
    constructor(grummanDeviceInfo: GrummanDeviceInfo, token: String?) : this(
            grummanDeviceInfo.user_id,
            grummanDeviceInfo.registration_id,
            grummanDeviceInfo.platform,
            grummanDeviceInfo.app_version_id,
            grummanDeviceInfo.timezone,
            token
    )

}
