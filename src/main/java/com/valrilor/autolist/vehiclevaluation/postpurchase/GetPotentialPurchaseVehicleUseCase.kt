/*
 * Fetches a potential-purchase vehicle by VIN straight from local storage, passing back its
 * nullable result.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import com.valrilor.autolist.utils.LocalStorage

class GetPotentialPurchaseVehicleUseCase(private val storage: LocalStorage) {
    fun execute(vin: String): PotentialPurchaseVehicle? {
        return storage.getPotentialPurchaseVehicle(vin)
    }
}
