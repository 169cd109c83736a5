/*
 * Supplies the HTTP client with its backend base URL, rebuilt from local storage on every read so
 * changed settings take effect without a new config.
 */
package com.valrilor.autolist.clean.config

import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient
import com.valrilor.autolist.utils.LocalStorage
import java.net.URL

class CoreHttpConfig(val storage: LocalStorage): Okhttp3HttpClient.Config {
    override val baseUrl: URL get() {
        val backendApiEndpoint = storage.backendApiEndpoint
        val protocol = if (storage.allowSsl) "https" else "http"
        val port = if (storage.allowSsl) 443 else storage.backendApiPort
        val urlString = "${protocol}://${backendApiEndpoint}:${port}"

        return URL(urlString)
    }
}
