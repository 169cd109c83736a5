/*
 * Unwraps the repository's ResultType through valueOrThrow, which FetchTrimsUseCase uses as well.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.models.MakeModelMap

/**
 * Fetches the makes and models map (cached by the repository); a failure is thrown as ApiException.
 */
class GetMakesModelsUseCase(private val vehicleInfoRepository: VehicleInfoRepository) {
    suspend fun execute(sourcePage: String, feature: String): MakeModelMap =
        vehicleInfoRepository.fetchMakesModels(sourcePage, feature).valueOrThrow()
}

/**
 * The value of a successful result; every error result is thrown as ApiException.
 */
internal fun <T> ResultType<T>.valueOrThrow(): T = when (this) {
    is ResultType.Success -> value
    is ResultType.ResponseError -> throw ApiException(code, error ?: "", errorBody)
    // NetworkError is a single object, so it is matched by equality rather than with is. It and
    // UnknownError throw with a null code, while a response error keeps its code and error body
    // and turns a null error into an empty message.
    ResultType.NetworkError -> throw ApiException(null, "Unable to connect to network")
    is ResultType.UnknownError -> throw ApiException(null, error ?: "An unknown error occurred")
}
