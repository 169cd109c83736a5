/*
 * Checks an email address first against the platform email pattern, then remotely through the
 * Client taken from the application component at construction. The outcome reaches the caller's
 * handler as a Response that may carry a suggested address. Each remote attempt and its success or
 * failure are logged under one random UUID, so the events can be matched.
 */
package com.valrilor.autolist.utils

import android.util.Patterns

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.models.ValidateEmailResponse

import java.util.UUID

class EmailValidator {
    lateinit var client: Client

    init {
        client = (AutoList.context as AutoList).component.provideClient()
    }

    fun validate(email: String, handler: Client.Handler<Response>, eventContext: String, vin: String) {
        // An address that fails the local pattern is reported as invalid through onSuccess, with
        // no network call and no logging.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            handler.onSuccess(Response(false))
            return
        }

        val uuid = UUID.randomUUID()
        EventsLogger.logEmailValidationAttempt(vin, eventContext, uuid)
        client.validateEmail(email, object: Client.Handler<ValidateEmailResponse> {
            override fun onFailure(error: Client.ApiError) {
                handler.onFailure(error)
                EventsLogger.logEmailValidationFailure(vin, eventContext, uuid, error.message)
            }

            override fun onSuccess(data: ValidateEmailResponse?) {
                EventsLogger.logEmailValidationSuccess(vin, eventContext, uuid, data)
                // A null body counts as invalid, since null?.FINDING is null and so never equals
                // "V".
                val valid: Boolean = data?.FINDING == "V"
                if (valid) {
                    handler.onSuccess(Response(true))
                } else {
                    val suggestion: String? = data?.SUGG_EMAIL
                    // Blank suggestions are dropped, so callers only receive a suggestion that has
                    // text.
                    if (suggestion.isNullOrBlank()) {
                        handler.onSuccess(Response(false))
                    } else { // invalid, but a suggested address is available
                        handler.onSuccess(Response(false, data?.SUGG_EMAIL))
                    }
                }

            }
        })
    }

    data class Response(
            val valid: Boolean,
            val suggestion: String? = null
    )
}
