/*
 * Passes the synced user to the caller's success callback unchanged.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.models.User

/**
 * Performing side effect
 */
fun syncUserJavaOnSuccess(doOnSuccess: (User) -> Unit, user: User) {
    doOnSuccess(user)
}
