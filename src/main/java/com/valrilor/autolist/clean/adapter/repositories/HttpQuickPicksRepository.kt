package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient
import com.valrilor.autolist.clean.domain.entities.QueryType
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.quick_picks.QuickPicksRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.coroutineScope

class HttpQuickPicksRepository(val client: HttpClient) : QuickPicksRepository {

    override suspend fun getQuickPicks(vin: String, type: QueryType): List<Vehicle> {
        // client must be an Okhttp3HttpClient; any other HttpClient fails here with
        // ClassCastException.
        return coroutineScope {
            (client as Okhttp3HttpClient).makeRequest(QuickPicksEndpoint(vin, type)).records.map {
                // createdAt is a UTC timestamp; unparseable values become null
                val createdAt = it.createdAt?.let {
                    // A fresh formatter per record because SimpleDateFormat keeps mutable parse
                    // state and is not thread-safe. The pattern has no zone or fractional seconds;
                    // parse reads only the leading match, so trailing text such as a zone suffix
                    // is ignored.
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        Locale.US
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }.let { parser ->
                        try {
                            parser.parse(it)
                        } catch (ex: ParseException) {
                            null
                        }
                    }
                }

                // Null or unrecognized experience strings fall back to Local rather than failing
                // the record.
                val experience =
                    when (it.experience) {
                        "regional" -> Vehicle.Experience.Regional
                        "local_if_nearby" -> Vehicle.Experience.LocalIfNearby
                        else -> Vehicle.Experience.Local
                    }

                Vehicle(
                    active = it.active,
                    acceptsLeads = it.acceptsLeads,
                    city = it.city,
                    state = it.state,
                    lat = it.lat,
                    lon = it.lon,
                    make = it.make,
                    model = it.model,
                    condition = it.condition,
                    mileage = it.mileageHumanized,
                    trim = it.trim,
                    vin = it.vin,
                    year = it.year,
                    createdAt = createdAt,
                    recentPriceDrop = it.recentPriceDrop,
                    primaryPhotoUrl = it.primaryPhotoUrl,
                    availableNationwide = it.availableNationwide,
                    experience = experience,
                    provider = it.provider,
                    isHot = it.isHot,
                    quickPicksEligible = it.quickPicksEligible,
                    providerId = it.providerId,
                    providerGroupId = it.providerGroupId,
                    trackingParams = it.trackingParams,
                    priceUnformatted = it.priceUnformatted,
                    thumbnailUrlLarge = it.thumbnailUrlLarge,
                    dealerGroupUuid = it.dealerGroupUuid,
                    partnerType = it.partnerType
                )
            }
        }
    }
}
