/*
 * Delegates to storage to drop expired potential-purchase vehicles, passing along the given VIN.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import com.valrilor.autolist.utils.LocalStorage
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ClearExpiredPotentialPurchaseVehiclesUseCase(
    private val storage: LocalStorage
) {
    fun execute(vin: String) {
        storage.clearExpiredPotentialPurchaseVehicles(vin)
    }
}
