/*
 * Bundles the vehicle fields sent to the repository when updating a user vehicle. Parcelize
 * generates the Parcelable code, so the request can travel in Android bundles.
 */
package com.valrilor.autolist.mygarage.api

import android.os.Parcelable
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateUserVehicleRequest(
    val vin: String?,
    val licensePlate: String?,
    val state: String?,
    val year: Int?,
    val make: String?,
    val model: String?,
    val trim: String?,
    val mileage: Int
) : Parcelable {

    /**
     * Copies each form value one to one, with state taken from stateCode. Only mileage is
     * non-null, so the form must always supply it.
     */
    constructor(formValues: VehicleCaptureFormValues) : this(
        vin = formValues.vin,
        licensePlate = formValues.licensePlate,
        state = formValues.stateCode,
        year = formValues.year,
        make = formValues.make,
        model = formValues.model,
        trim = formValues.trim,
        mileage = formValues.mileage
    )
}
