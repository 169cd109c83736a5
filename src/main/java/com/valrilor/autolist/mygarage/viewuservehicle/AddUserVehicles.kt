/*
 * Hooks a vehicle capture form up to the view model that adds a new garage vehicle or, when update
 * info is given, updates an existing one. The constructor runs a fixed sequence: dependency
 * injection, form setup with a submit listener, view model lookup, observing the result state, and
 * registering a listener for the VIN collision dialog's result. Form submissions and dialog picks
 * both go to the view model. Its view states come back through updateAddUserVehicleResultState,
 * which drives the form's UI and the success callback.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModel
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModel.AddUserVehicleViewState
import com.valrilor.autolist.mygarage.AddUserVehiclesViewModelFactory
import com.valrilor.autolist.mygarage.DecodedVinCandidate
import com.valrilor.autolist.mygarage.UpdateVehicleInfo
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormValues
import com.valrilor.autolist.vehiclevaluation.VehicleCaptureFormView
import com.valrilor.autolist.vehiclevaluation.VinDecodingCollisionDialogFragment

class AddUserVehicles(
    private val vehicleCaptureFormView: VehicleCaptureFormView,
    private val addSuccessListener: AddSuccessListener?,
    storeOwner: ViewModelStoreOwner,
    val sourcePage: String,
    val feature: String,
    ctaSourceText: Int,
    private val fragmentManager: FragmentManager,
    private val updateInfo: UpdateVehicleInfo? = null,
    submitButtonEngagementType: String? = null,
) {
    /**
     * Both lateinit fields are filled by the inject call in init, which must run before the
     * factory is read when the view model is created; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addUserVehiclesViewModelFactory: AddUserVehiclesViewModelFactory
    lateinit var analytics: Analytics
    /**
     * Stays null while the form is initialized, so the form listener reaches it only through safe
     * calls and does nothing if invoked before the assignment below.
     */
    private var addUserVehiclesViewModel: AddUserVehiclesViewModel? = null

    init {
        AutoList.getApp().component.inject(this)
        vehicleCaptureFormView.initialize(
            sourcePage,
            feature,
            ctaSourceText,
            null,
            createFormListener(),
            updateInfo,
            submitButtonEngagementType,
        )
        storeOwner.also {
            // ViewModelProvider returns the instance already stored for this owner if there is
            // one, so every AddUserVehicles built on the same owner shares one view model and its
            // state.
            addUserVehiclesViewModel =
                ViewModelProvider(
                    it,
                    addUserVehiclesViewModelFactory,
                )[AddUserVehiclesViewModel::class.java]
        }
        // storeOwner must also be a LifecycleOwner; the cast here and in the result listener
        // throws ClassCastException otherwise.
        addUserVehiclesViewModel?.addUserVehicleViewState?.observe(storeOwner as LifecycleOwner) {
            updateAddUserVehicleResultState(it)
        }
        // Receives the vehicle the user picked in the collision dialog shown for the
        // VinDecodingCollision state, delivered under this request key.
        fragmentManager.setFragmentResultListener(
            "decoded_vin_request_key",
            storeOwner as LifecycleOwner,
            { _, bundle: Bundle ->
                val selectedVehicle: DecodedVinCandidate? =
                    bundle.getParcelable("selected_vehicle_key")
                val form = vehicleCaptureFormView.currentFormValues
                // Mileage falls back in order: the form's value, the vehicle's stored mileage,
                // then 0; with no form values and an existing mileage of 42000, 42000 is sent.
                val mileage = form?.mileage ?: updateInfo?.existingMileageValue ?: 0

                // Only VIN, make, model, year and trim come from the picked candidate; the two
                // nulls leave the other form fields unset, and a missing candidate yields all-null
                // vehicle fields.
                val vehicleCaptureFormValues =
                    VehicleCaptureFormValues(
                        selectedVehicle?.vin,
                        null,
                        null,
                        selectedVehicle?.make,
                        selectedVehicle?.model,
                        selectedVehicle?.year,
                        selectedVehicle?.trim,
                        mileage,
                    )
                // Only update mode acts on the pick; without updateInfo the result is dropped. The
                // analytics tags here are fixed strings rather than sourcePage and feature.
                updateInfo?.let {
                    addUserVehiclesViewModel?.updateUserVehicle(
                        it.vehicleId,
                        vehicleCaptureFormValues,
                        "vehicles_dont_match_dialog",
                        "progressive_voc",
                    )
                }
            },
        )
    }

    private fun createFormListener(): VehicleCaptureFormView.FormListener {
        return object : VehicleCaptureFormView.FormListener {
            override fun onSubmit(values: VehicleCaptureFormValues) {
                // updateInfo decides the mode: a present value updates that vehicle id, otherwise
                // a new vehicle is added.
                if (updateInfo != null) {
                    addUserVehiclesViewModel?.updateUserVehicle(updateInfo.vehicleId, values, sourcePage, feature)
                } else {
                    addUserVehiclesViewModel?.addUserVehicles(values, sourcePage, feature)
                }
            }

            override fun onSkipClick() {
                // not implemented
            }

            override fun showErrorDialog(dialog: AutolistAlertDialog) {
                // Shown under its own tag so it does not collide with the collision dialog's
                // "dialog" tag.
                dialog.show(fragmentManager, "vin_decoding_error")
            }
        }
    }

    private fun updateAddUserVehicleResultState(addUserVehicleViewState: AddUserVehicleViewState) {
        // Maps each view state to one form action. VinUpdateFailure deliberately shows nothing,
        // and any state not listed falls through to the retryable error.
        when (addUserVehicleViewState) {
            is AddUserVehicleViewState.Initialized -> {
                vehicleCaptureFormView.resetForm()
            }
            is AddUserVehicleViewState.Success -> {
                vehicleCaptureFormView.showSuccess()
                addSuccessListener?.onSuccess()
            }
            is AddUserVehicleViewState.VinDecodingCollision -> {
                // The collision dialog needs updateInfo, so it opens only in update mode, while
                // the form shows its collision state in both modes.
                if (updateInfo != null) {
                    VinDecodingCollisionDialogFragment.newInstance(
                        addUserVehicleViewState.candidates,
                        updateInfo,
                    ).show(fragmentManager, "dialog")
                }
                vehicleCaptureFormView.showVinDecodingCollision()
            }
            is AddUserVehicleViewState.Loading -> {
                // Loading caused by a dialog pick does not switch the form into its loading UI.
                if (!addUserVehicleViewState.isFromDialog) {
                    vehicleCaptureFormView.showLoading()
                }
            }
            is AddUserVehicleViewState.VehicleNotFound -> {
                vehicleCaptureFormView.showVehicleNotFound()
            }
            is AddUserVehicleViewState.DuplicateVehicle -> {
                vehicleCaptureFormView.showDuplicateVehicle()
            }
            is AddUserVehicleViewState.NetworkError -> {
                vehicleCaptureFormView.showNetworkError()
            }
            is AddUserVehicleViewState.VinUpdateFailure -> {}
            else -> {
                // Catches every other AddUserVehicleViewState subtype.
                vehicleCaptureFormView.showRetryableError()
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface AddSuccessListener {
        fun onSuccess()
    }
}
