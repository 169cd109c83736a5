/*
 * Carries the details of a vehicle to add to the garage: VIN, plate and state, year, make, model,
 * trim and mileage. It is Parcelable, so it can be passed in a Bundle or Intent.
 */
package com.valrilor.autolist.mygarage.api

import android.os.Parcelable
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddUserVehiclesRequest constructor(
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
     * Copies the capture form fields in order, with the form's stateCode filling state.
     */
    constructor(formValues: VehicleCaptureFormValues) : this(
        formValues.vin,
        formValues.licensePlate,
        formValues.stateCode,
        formValues.year,
        formValues.make,
        formValues.model,
        formValues.trim,
        formValues.mileage
    )
}
