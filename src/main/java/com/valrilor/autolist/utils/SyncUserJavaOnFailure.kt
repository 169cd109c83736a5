/*
 * Passes the throwable to the caller's failure callback and does nothing else.
 */
package com.valrilor.autolist.utils

/**
 * Performing side effect
 */
fun syncUserJavaOnFailure(doOnFailure: (Throwable) -> Unit, throwable: Throwable) {
    doOnFailure(throwable)
}
