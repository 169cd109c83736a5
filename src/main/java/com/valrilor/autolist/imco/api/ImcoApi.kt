/*
 * Declares the Retrofit calls for the car-offer endpoints: a POST that submits a vehicle
 * evaluation, and GETs that fetch trim options for a VIN or the consumer question list.
 */
package com.valrilor.autolist.imco.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ImcoApi {
    companion object {}

    @POST("/api/car_offer/partner_evaluation")
    suspend fun evaluateVehicle(@Body request: EvaluationRequest): EvaluationResponse

    /**
     * If no zip code is given, the query sends the string "0".
     */
    @GET("/api/car_offer/trim_options")
    suspend fun getTrimOptions(
        @Query("vin") vin: String,
        @Query("zipcode") zipCode: String = "0",
    ): ImcoTrimsResponse

    @GET("/api/car_offer/consumer_questions")
    suspend fun getQuestions(): QuestionsResponse
}
