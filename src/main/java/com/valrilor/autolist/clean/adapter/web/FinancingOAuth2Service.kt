package com.valrilor.autolist.clean.adapter.web

import com.valrilor.autolist.utils.LocalStorage
import kotlinx.coroutines.CompletableDeferred

class FinancingOAuth2Service(
    private val client: OAuth2AuthorizationClient,
    val storage: LocalStorage
) :
    OAuth2Service {

    override suspend fun authorize(): String? {
        // Bridges the callback-based client into a suspend call: await resumes once the callback
        // completes the deferred.
        val deferred = CompletableDeferred<String?>()

        // On first call, or when the token expires request a new access token
        if(hasTokenExpired()) {
            client.requestAccessToken { accessToken, expiredAt ->
                if(accessToken != null && expiredAt != null) {
                    // Only a complete token and expiry pair is persisted; a null token still
                    // completes the call with null.
                    storage.financingAuthorizationResponse =
                        OAuth2Response(accessToken, expiredAt)
                }
                deferred.complete(accessToken)
            }
        } else {
            // For the following calls, just read the persisted token from the storage
            deferred.complete(storage.financingAuthorizationResponse?.accessToken)
        }

        return deferred.await()
    }

    /**
     * The token counts as expired 600000 ms (10 minutes) before expiredAt, and whenever nothing is
     * stored. For example, expiredAt 1,000,000 counts as expired once the clock passes 400,000.
     */
    fun hasTokenExpired(): Boolean {
        return storage.financingAuthorizationResponse?.let {
            (it.expiredAt - 600000) < System.currentTimeMillis()
        } ?: true
    }
}
