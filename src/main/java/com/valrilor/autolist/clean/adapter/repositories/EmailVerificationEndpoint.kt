/*
 * Describes an unauthenticated POST to /api/email_verification that sends vin and email as
 * query-string parameters and expects a GenericResponse. Equality and hashing use only vin and
 * email, so two instances for the same pair are interchangeable.
 */
package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.adapter.repositories.models.GenericResponse
import com.valrilor.autolist.clean.adapter.web.AuthenticationType
import com.valrilor.autolist.clean.adapter.web.HttpEndpoint
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ParameterLocation
import com.valrilor.autolist.clean.domain.entities.QueryType
import java.net.URI

class EmailVerificationEndpoint(
    val vin: String,
    val email: String
) :
    HttpEndpoint<GenericResponse> {
    override val method: HttpMethodType = HttpMethodType.Post

    /**
     * The two pairs are spread as varargs into QueryType and flattened to a plain map, fixed at
     * construction.
     */
    override val parameters: Map<String, String> = QueryType(
        *arrayOf(
            "vin" to vin,
            "email" to email
        )
    ).toMap()

    override val parameterLocation: ParameterLocation = ParameterLocation.QueryString

    override val path: URI = URI("/api/email_verification")

    override val authenticationType: AuthenticationType = AuthenticationType.None

    override val responseType = GenericResponse::class

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmailVerificationEndpoint && vin == other.vin && email == other.email
    }

    override fun hashCode(): Int {
        // Stays consistent with equals: equal vin and email always give equal hashes.
        return vin.hashCode() * 31 + email.hashCode()
    }

    override fun toString(): String {
        return "EmailVerificationEndpoint(vin=$vin, email=$email)"
    }
}
