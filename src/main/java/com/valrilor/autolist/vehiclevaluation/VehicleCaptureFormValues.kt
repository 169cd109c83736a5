/*
 * Holds vehicle form input in one of three shapes: make, model, year and trim; license plate with
 * state code; or VIN. Each shape includes mileage, and the secondary constructors set every other
 * field to null.
 */
package com.valrilor.autolist.vehiclevaluation

data class VehicleCaptureFormValues(
    val vin: String?, // vin is null if trim or license plate exists
    val licensePlate: String?,
    val stateCode: String?,
    val make: String?,
    val model: String?,
    val year: Int?,
    val trim: String?,
    val mileage: Int,
) {
    constructor(
        make: String,
        model: String,
        year: Int,
        trim: String,
        mileage: Int
    ) : this(null, null, null, make, model, year, trim, mileage)

    constructor(
        licensePlate: String,
        stateCode: String,
        mileage: Int
    ) : this(null, licensePlate, stateCode, null, null, null, null, mileage)

    constructor(
        vin: String,
        mileage: Int
    ) : this(vin, null, null, null, null, null, null, mileage)
}
