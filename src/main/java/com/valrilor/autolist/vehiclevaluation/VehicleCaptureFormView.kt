/*
 * Defines the contract a vehicle capture form meets: its controller sets it up once through
 * initialize, then switches it between loading, success and the various error displays, while the
 * form reports submit, skip and error-dialog requests back through FormListener.
 */
package com.valrilor.autolist.vehiclevaluation

import androidx.annotation.StringRes
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.mygarage.UpdateVehicleInfo

interface VehicleCaptureFormView {
    val currentFormValues: VehicleCaptureFormValues?

    fun initialize(
        sourcePage: String,
        feature: String,
        @StringRes ctaSourceText: Int,
        @StringRes skipText: Int?,
        formListener: FormListener? = null,
        updateVehicleInfo: UpdateVehicleInfo? = null,
        submitButtonEngagementType: String? = null,
    )

    fun resetForm()

    fun showLoading()

    fun showSuccess()

    fun showRetryableError()

    fun showVehicleNotFound()

    fun showDuplicateVehicle()

    fun showNetworkError()

    fun showVinDecodingCollision()

    interface FormListener {
        // Receives the collected values; VehicleValuation stores them in its ViewModel and then
        // starts an evaluation or asks for login.
        fun onSubmit(values: VehicleCaptureFormValues)

        fun onSkipClick()

        fun showErrorDialog(alertDialog: AutolistAlertDialog)
    }
}
