package com.valrilor.autolist.mygarage.api

import unnamed.Body
import unnamed.Delete
import unnamed.Get
import unnamed.Path
import unnamed.Post
import unnamed.Put

interface UserVehiclesApi {
    @Get("/api/user_vehicles")
    suspend fun getUserVehicles(): UserVehiclesResult

    /**
     * The {user_vehicle_id} placeholder is filled from userVehicleId.
     */
    @Put("/api/user_vehicles/{user_vehicle_id}")
    suspend fun updateUserVehicle(
        @Path("user_vehicle_id") userVehicleId: Int,
        @Body requestBodyUser: UpdateUserVehicleRequest,
    ): UpdateUserVehiclesResult

    @Post("/api/user_vehicles")
    suspend fun addUserVehicles(
        @Body requestBodyUser: AddUserVehiclesRequest,
    ): AddUserVehiclesResult

    /**
     * No return type is declared, so callers get no response data back.
     */
    @Delete("/api/user_vehicles/{user_vehicle_id}")
    suspend fun deleteUserVehicle(
        @Path("user_vehicle_id") userVehicleId: Int,
    )
}
