/*
 * Holds the summary of one vehicle's offer as a Parcelable so it can be passed between screens.
 * Both secondary constructors take the id, VIN, image and display text from the queried vehicle;
 * they differ only in the offer fields.
 */
package com.valrilor.autolist.imco

import android.os.Parcelable
import com.valrilor.autolist.imco.domain.EvaluationReport
import com.valrilor.autolist.imco.domain.ImcoQueryVehicle
import com.valrilor.autolist.utils.DateTimeUtils
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The closed constructor sets the state "closed" and leaves mileage, value, URL and expiry null.
 * The active one sets "hasOffer", copies the report's final offer and URL, and adds
 * daysUntilExpiry in the Calendar.DATE field to DateTimeUtils.today(), so 7 gives a date seven
 * days on. The description joins year, make, model and trim with spaces and drops whichever of the
 * last three are null.
 */
@Parcelize
data class ImcoOffer(
    val userVehicleId: Int,
    val vehicleVin: String,
    val vehicleDetails: String,
    val vehicleImageUrl: String?,
    val offerState: String,
    val offerMileage: Int?,
    val offerFinalValue: Int?,
    val offerUrl: String?,
    val offerExpirationDate: Date?
) : Parcelable {
    /**
     * Used for a closed offer
     */
    constructor(userVehicle: ImcoQueryVehicle) : this(
        userVehicleId = userVehicle.userVehicleId,
        vehicleVin = userVehicle.vin,
        vehicleDetails = listOfNotNull(
            userVehicle.year.toString(),
            userVehicle.make,
            userVehicle.model,
            userVehicle.trim
        ).joinToString(" "),
        vehicleImageUrl = userVehicle.stockPhotoUrl,
        offerState = "closed",
        offerMileage = null,
        offerFinalValue = null,
        offerUrl = null,
        offerExpirationDate = null
    )

    /**
     * Used for an active offer
     */
    constructor(
        userVehicle: ImcoQueryVehicle,
        evaluationReport: EvaluationReport,
        mileage: Int,
        daysUntilExpiry: Int
    ) : this(
        userVehicleId = userVehicle.userVehicleId,
        vehicleVin = userVehicle.vin,
        vehicleDetails = listOfNotNull(
            userVehicle.year.toString(),
            userVehicle.make,
            userVehicle.model,
            userVehicle.trim
        ).joinToString(" "),
        vehicleImageUrl = userVehicle.stockPhotoUrl,
        offerState = "hasOffer",
        offerMileage = mileage,
        offerFinalValue = evaluationReport.finalOffer,
        offerUrl = evaluationReport.offerUrl,
        offerExpirationDate = DateTimeUtils.incrementFieldBy(
            Calendar.DATE, DateTimeUtils.today(), daysUntilExpiry
        )
    )
}
