/*
 * Unwraps the repository's body-style lookup into the BodyStyles value, and turns each failure
 * kind of ResultType into a thrown ApiException.
 */
package com.valrilor.autolist.filters

import com.valrilor.autolist.api.VehicleInfoRepository
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.models.BodyStyles

class FetchBodyStylesUseCase(
    private val vehicleInfoRepository: VehicleInfoRepository
) {
    /**
     * Only response errors keep their code. Network and unknown errors pass a null code, and
     * missing error text becomes an empty string or "unknown failure".
     */
    suspend fun execute(make: String, model: String, year: String, trim: String): BodyStyles =
        when (val result = vehicleInfoRepository.fetchBodyStyles(make, model, year, trim)) {
            is ResultType.Success -> result.value
            is ResultType.ResponseError -> throw ApiException(result.code, result.error ?: "")
            is ResultType.NetworkError -> throw ApiException(null, "Unable to connect to network")
            is ResultType.UnknownError -> throw ApiException(null, result.error ?: "unknown failure")
        }
}
