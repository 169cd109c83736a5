/*
 * Exposes clearing the user's vehicles as a single call that delegates to the repository.
 */
package com.valrilor.autolist.mygarage

import com.valrilor.autolist.mygarage.api.UserVehicleRepository

class ClearUserVehiclesUseCase(private val repository: UserVehicleRepository) {
    fun clear() = repository.clearUserVehicles()
}
