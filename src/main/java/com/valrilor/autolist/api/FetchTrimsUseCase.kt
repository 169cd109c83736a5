/*
 * Both execute overloads go through the repository and unwrap its ResultType with valueOrThrow, so
 * callers get either the trims or an ApiException.
 */
package com.valrilor.autolist.api

/**
 * Fetches the trims of a make and model over a year range (or a single year); a failure is thrown
 * as ApiException.
 */
class FetchTrimsUseCase(private val vehicleInfoRepository: VehicleInfoRepository) {
    suspend fun execute(
        make: String,
        model: String,
        yearMin: Int?,
        yearMax: Int?,
        sourcePage: String,
        feature: String,
    ): List<String> =
        vehicleInfoRepository.fetchTrims(make, model, yearMin, yearMax, sourcePage, feature).valueOrThrow()

    /**
     * Passes year as both bounds, so the range holds that single year.
     */
    suspend fun execute(make: String, model: String, year: Int, sourcePage: String, feature: String): List<String> =
        execute(make, model, year, year, sourcePage, feature)
}
