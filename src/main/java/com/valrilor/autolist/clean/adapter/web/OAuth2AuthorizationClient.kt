/*
 * Contract for fetching an access token and its expiry asynchronously.
 */
package com.valrilor.autolist.clean.adapter.web

interface OAuth2AuthorizationClient {

    fun requestAccessToken(callback: (accessToken: String?, expiredAt: Long?) -> Unit)
}
