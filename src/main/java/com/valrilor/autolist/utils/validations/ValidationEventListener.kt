/*
 * Receives a request id before a remote validation and the raw JSON after it.
 */
package com.valrilor.autolist.utils.validations

import java.util.UUID
import org.json.JSONObject

interface ValidationEventListener {

    fun onAttempt(requestId: UUID)

    fun onSuccess(requestId: UUID, rawResponse: JSONObject?)
}
