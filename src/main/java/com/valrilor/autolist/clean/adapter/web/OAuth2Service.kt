/*
 * Suspending source of an access token, null when none is obtained.
 */
package com.valrilor.autolist.clean.adapter.web

interface OAuth2Service {

    suspend fun authorize(): String?
}
