/*
 * Holds a soft pull's finance user GUID and expiry; isExpired compares the expiry with the current
 * time.
 */
package com.valrilor.autolist.clean.domain.entities.financing

import java.util.Date

data class SoftPull(
    val financeUserGuid: String,
    val expiresAt: Date
) {
    val isExpired: Boolean
        get() = expiresAt < Date(System.currentTimeMillis())
}
