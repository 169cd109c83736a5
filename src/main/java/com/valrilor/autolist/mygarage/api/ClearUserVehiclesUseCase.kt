/*
 * Clears repository vehicles directly, without the getResult wrapper other use cases use.
 */
package com.valrilor.autolist.mygarage.api

class ClearUserVehiclesUseCase(private val repository: UserVehicleRepository) {
    fun clear() {
        repository.clearUserVehicles()
    }
}
