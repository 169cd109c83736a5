/*
 * Request body for the device-info calls. The secondary constructor copies six device fields from
 * a GrummanDeviceInfo and adds the token.
 */
package com.valrilor.autolist.grumman.api

import com.valrilor.autolist.models.GrummanDeviceInfo

data class GrummanDeviceInfoRequest(
    private val id: Int?,
    private val userId: Int?,
    private val registrationId: String?,
    private val platform: String?,
    private val appVersionId: Int?,
    private val timezone: String?,
    private val token: String?,
){
    /**
     * Every field may be null, and the token comes from the caller rather than from the device
     * info.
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
