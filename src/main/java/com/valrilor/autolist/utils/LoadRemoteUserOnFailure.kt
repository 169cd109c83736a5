/*
 * Forwards the failure to the supplied callback, adding no other handling.
 */
package com.valrilor.autolist.utils

fun loadRemoteUserOnFailure(doOnFailure: (Throwable) -> Unit, throwable: Throwable) {
    doOnFailure(throwable)
}
