/*
 * Forwards the throwable to the caller's failure callback, adding no handling.
 */
package com.valrilor.autolist.utils

/**
 * Performing side effect
 */
fun upsertLastSearchJavaOnFailure(doOnFailure: (Throwable) -> Unit, throwable: Throwable) {
    doOnFailure(throwable)
}
