/*
 * Supplies an auth token and throws IdTokenError on failure; getIdTokenNullable turns only that
 * error into null.
 */
package com.valrilor.autolist.clean.adapter.web

interface IdTokenProvider {
    @Throws(IdTokenError::class)
    suspend fun getIdToken(): String

    suspend fun getIdTokenNullable(): String? {
        return try {
            getIdToken()
        } catch (e: IdTokenError) {
            null
        }
    }
}
