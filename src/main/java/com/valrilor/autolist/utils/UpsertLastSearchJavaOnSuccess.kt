/*
 * Hands the user to the caller's success callback with no changes.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.models.User

/**
 * Performing side effect
 */
fun upsertLastSearchJavaOnSuccess(doOnSuccess: (User) -> Unit, user: User) {
    doOnSuccess(user)
}
