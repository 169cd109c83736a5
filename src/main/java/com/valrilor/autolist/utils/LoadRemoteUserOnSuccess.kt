/*
 * Hands the loaded user to the supplied success callback unchanged.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.models.User

fun loadRemoteUserOnSuccess(doOnSuccess: (User) -> Unit, user: User) {
    doOnSuccess(user)
}
