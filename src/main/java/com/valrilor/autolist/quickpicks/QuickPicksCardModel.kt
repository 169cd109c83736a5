package com.valrilor.autolist.quickpicks

import com.valrilor.autolist.clean.domain.common.LocationText
import com.valrilor.autolist.clean.domain.entities.Vehicle
import java.text.NumberFormat
import java.util.Locale

data class QuickPicksCardModel(
    private val quickPicksVehicle: QuickPicksVehicle,
) {
    /**
     * vehicle and isFavorited are fixed at construction. The other properties are recomputed on
     * each read.
     */
    val vehicle: Vehicle = quickPicksVehicle.vehicle

    val displayName: String
        get() = listOf(vehicle.year, vehicle.make, vehicle.model, vehicle.trim)
            .joinToString(" ")

    val photoUrl: String?
        get() = vehicle.primaryPhotoUrl

    val price: String?
        get() = vehicle.price?.let {
            // US currency with no fraction digits. For example, 23999 formats as "$23,999". The
            // formatter is new on each call, so changing its digits affects nothing else.
            NumberFormat.getCurrencyInstance(Locale.US).run {
                maximumFractionDigits = 0
                format(it.toInt())
            }
        }

    val location: LocationText?
        get() = quickPicksVehicle.locationText

    val mileage: String?
        get() = vehicle.prettyMiles

    val isFavorited: Boolean = quickPicksVehicle.isFavorited
}
