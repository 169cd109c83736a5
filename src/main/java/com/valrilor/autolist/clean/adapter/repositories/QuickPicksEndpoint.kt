/*
 * Describes an authenticated GET request for quick-pick vehicles tied to one VIN, with the reply
 * decoded as a VehicleSearchResponse. The VIN is placed in the path. The optional query becomes
 * query-string parameters, filtered by includedParameters.
 */
package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.adapter.repositories.models.VehicleSearchResponse
import com.valrilor.autolist.clean.adapter.web.AuthenticationType
import com.valrilor.autolist.clean.adapter.web.HttpEndpoint
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ParameterLocation
import com.valrilor.autolist.clean.domain.entities.QueryType

import java.net.URI
import kotlin.reflect.KClass

data class QuickPicksEndpoint(
    val vin: String,
    val query: QueryType?,
    val includedParameters: Set<String> = setOf("exclude_regional"),
) : HttpEndpoint<VehicleSearchResponse> {
    override val method: HttpMethodType = HttpMethodType.Get

    // Only the query parameters listed in includedParameters are sent
    override val parameters: Map<String, Any>? = query?.let {
        // When query is null, parameters is null rather than an empty map. With the default set, a
        // query holding exclude_regional and other keys yields just the exclude_regional entry.
        buildMap {
            it.toMap().filter { (key, _) ->
                key in includedParameters
            }.forEach { (key, value) ->
                put(key, value)
            }
        }
    }

    override val parameterLocation = ParameterLocation.QueryString

    /**
     * vin is inserted unescaped, so it must be valid in a URI path or the URI constructor throws
     * URISyntaxException.
     */
    override val path: URI = URI("/api/vehicles/$vin/quick_picks")

    override val authenticationType: AuthenticationType = AuthenticationType.Required

    override val responseType: KClass<VehicleSearchResponse> = VehicleSearchResponse::class
}
