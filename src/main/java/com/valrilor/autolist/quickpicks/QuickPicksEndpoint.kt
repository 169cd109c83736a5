/*
 * Describes an authenticated GET to /api/vehicles/{vin}/quick_picks that returns a
 * QuickPicksSearchResponse. Only the query entries whitelisted in includedParameters are sent, as
 * query-string parameters. Being a data class, two endpoints are equal when their vin, query and
 * parameter set all match.
 */
package com.valrilor.autolist.quickpicks

import com.valrilor.autolist.clean.adapter.repositories.models.QuickPicksSearchResponse
import com.valrilor.autolist.clean.adapter.web.AuthenticationType
import com.valrilor.autolist.clean.adapter.web.HttpEndpoint
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ParameterLocation
import com.valrilor.autolist.clean.domain.entities.QueryType

import java.net.URI

data class QuickPicksEndpoint(
    private val vin: String,
    private val query: QueryType?,
    private val includedParameters: Set<String> = setOf("exclude_regional")
) : HttpEndpoint<QuickPicksSearchResponse> {

    override val method = HttpMethodType.Get

    // Only the query entries whose keys are listed in includedParameters are sent
    override val parameters = query?.let {
        it.toMap().filterKeys {
            includedParameters.contains(it)
        }
    }

    override val parameterLocation = ParameterLocation.QueryString

    /**
     * The vin is interpolated without escaping, and the URI constructor throws URISyntaxException
     * if it contains characters that are illegal in a URI, such as spaces.
     */
    override val path = URI("/api/vehicles/$vin/quick_picks")

    override val authenticationType = AuthenticationType.Required

    override val responseType = QuickPicksSearchResponse::class
}
