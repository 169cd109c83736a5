/*
 * Decides quick-picks visibility purely from the vehicle's own eligibility flag.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.models.BaseVehicle

class QuickPicksManager {
    fun shouldShowQuickPicks(vehicle: BaseVehicle) = vehicle.isQuickPicksEligible
}
