/*
 * Declares the Retrofit endpoints for listing, adding, updating and deleting a user's vehicles;
 * every call is a suspend function, so it must run inside a coroutine.
 */
package com.valrilor.autolist.mygarage.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserVehiclesApi {
    @GET("/api/user_vehicles")
    suspend fun getUserVehicles(): UserVehiclesResult

    /**
     * The id argument fills the {user_vehicle_id} segment of the path.
     */
    @PUT("/api/user_vehicles/{user_vehicle_id}")
    suspend fun updateUserVehicle(
        @Path("user_vehicle_id") userVehicleId: Int,
        @Body requestBodyUser: UpdateUserVehicleRequest,
    ): UpdateUserVehiclesResult

    @POST("/api/user_vehicles")
    suspend fun addUserVehicles(
        @Body requestBodyUser: AddUserVehiclesRequest,
    ): AddUserVehiclesResult

    /**
     * No result type is declared, so callers get Unit on success.
     */
    @DELETE("/api/user_vehicles/{user_vehicle_id}")
    suspend fun deleteUserVehicle(
        @Path("user_vehicle_id") userVehicleId: Int,
    )
}
