/*
 * Ties a vehicle capture form to VehicleValuationViewModel: construction injects dependencies,
 * hands the form a listener, and observes the ViewModel's valuation state so each state drives one
 * form display. A submit stores the form values in the ViewModel, then either starts an evaluation
 * or asks the owner to log in. When the form is a MakeModelFormView it also gets a make/model/trim
 * listener that opens selection dialogs, and fragment result listeners copy the picks back into
 * the form. Outcomes reach the owner through VocListener.
 */
package com.valrilor.autolist.vehiclevaluation

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.params.TrimParam
import javax.inject.Inject

class VehicleValuation(
    val vehicleCaptureFormView: VehicleCaptureFormView,
    viewModelStoreOwner: ViewModelStoreOwner,
    private val fragmentManager: FragmentManager,
    parentLifecycleOwner: LifecycleOwner,
    val sourcePage: String,
    val feature: String,
    @StringRes ctaSourceText: Int,
    val vehicleCaptureFormListener: VocListener?,
    @StringRes skipText: Int?,
) {
    /**
     * Assigned once in init; every later use goes through a safe call.
     */
    private var vehicleValuationViewModel: VehicleValuationViewModel? = null

    @Inject
    lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userManager: UserManager

    /**
     * Read at each submit, not at construction, so changing it later affects the next submit.
     */
    var allowAnonymousSubmission = true

    init {
        // Must run first: the factory, analytics and userManager are lateinit and are used below
        // and in the listeners, so reading them earlier throws.
        AutoList.getApp().component.inject(this)
        // The form must also be an Android View or this cast throws; its view-tree owner is
        // preferred, and the parent owner is used when none is found on the view or its ancestors.
        val lifecycleOwner = (vehicleCaptureFormView as View).findViewTreeLifecycleOwner() ?: parentLifecycleOwner
        initializeView(ctaSourceText, skipText, fragmentManager, lifecycleOwner)

        // Scoped to viewModelStoreOwner, so later VehicleValuation objects built with the same
        // owner share this ViewModel and its stored form values.
        vehicleValuationViewModel =
            ViewModelProvider(
                viewModelStoreOwner,
                vehicleValuationViewModelFactory,
            )[VehicleValuationViewModel::class]

        // LiveData delivers only while lifecycleOwner is at least started and replays the latest
        // state to a new observer, so a recreated form shows the current state at once.
        vehicleValuationViewModel?.valuationViewState?.observe(lifecycleOwner) { result ->
            updateValuationResultState(result)
        }
    }

    var tradeInValue: Int? = null
        private set

    private fun createFormListener() =
        object : VehicleCaptureFormView.FormListener {
            override fun onSkipClick() {
                vehicleCaptureFormListener?.onSkip()
            }

            override fun onSubmit(values: VehicleCaptureFormValues) {
                // Stored before evaluating because the evaluation reads the values back from the
                // ViewModel instead of taking them as arguments.
                vehicleValuationViewModel?.storedFormValues = values
                loginOrEvaluateVehicle()
            }

            override fun showErrorDialog(alertDialog: AutolistAlertDialog) {
                alertDialog.show(fragmentManager, "valuation_alert")
            }
        }

    private fun createMMYTListener(fragmentManager: FragmentManager) =
        object : MakeModelFormView.MMYTListener {
            override fun onMakeModelClick(
                make: String?,
                model: String?,
            ) {
                ValuationMakeDialogFragment.newInstance(make, model).show(fragmentManager, "dialog")
            }

            override fun onTrimClick(trim: String?) {
                // Trims must already be fetched for the chosen vehicle; in any other trims state
                // the tap does nothing.
                val trimViewState = vehicleValuationViewModel?.trimsViewStateLiveData?.value
                if (trimViewState is VehicleValuationViewModel.TrimsViewState.TrimsPresent) {
                    SingleSelectionTrimFragment.newInstance(
                        TrimParam(
                            "trim",
                            "Any",
                            trimViewState.trims.toTypedArray(),
                            trimViewState.trims.toTypedArray(),
                            trimViewState.model,
                        ),
                        trim,
                    ).show(fragmentManager, "dialog")
                }
            }

            override fun onYearMakeModelSelected() {
                // Trims are fetched only for a MakeModelFormView with year, make and model all
                // set; any null ends the call silently.
                val view = vehicleCaptureFormView as? MakeModelFormView ?: return
                val year = view.year ?: return
                val make = view.make ?: return
                val model = view.model ?: return
                vehicleValuationViewModel?.fetchTrims(
                    sourcePage,
                    feature,
                    year,
                    make,
                    model,
                )
            }
        }

    private fun initializeView(
        @StringRes ctaSourceText: Int,
        @StringRes skipText: Int?,
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        vehicleCaptureFormView.initialize(
            sourcePage = sourcePage,
            feature = feature,
            ctaSourceText,
            skipText,
            formListener = createFormListener(),
        )

        // Only make/model forms get the selection listener and the three fragment result
        // listeners, including the error dialog one.
        if (vehicleCaptureFormView is MakeModelFormView) {
            val mmytListener = createMMYTListener(fragmentManager)

            val makeModelFormView = vehicleCaptureFormView as MakeModelFormView
            makeModelFormView.mmytListener = mmytListener
            setMakeModelFragmentResultListener(fragmentManager, lifecycleOwner, makeModelFormView)
            setTrimsFragmentResultListener(fragmentManager, lifecycleOwner, makeModelFormView)
            setErrorDialogResultListener(fragmentManager, lifecycleOwner)
        }
    }

    private fun loginOrEvaluateVehicle() {
        when {
            // Example: allowAnonymousSubmission false and an anonymous user leads to
            // onLoginRequired, a no-op by default; a signed-in user, or the flag true, leads to
            // evaluation.
            allowAnonymousSubmission || !userManager.isAnonymous -> {
                vehicleValuationViewModel?.evaluateVehicleFromStoredFormValues(sourcePage, feature)
            }
            else -> vehicleCaptureFormListener?.onLoginRequired()
        }
    }

    private fun setErrorDialogResultListener(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Negative sends the user toward search results by setting the welcome survey flag and
        // calling onSkip; any other value, even a missing one, counts as trying another vehicle.
        // Each result tracks one event.
        fragmentManager.setFragmentResultListener(ERROR_DIALOG_REQUEST_KEY, lifecycleOwner) { _, bundle ->
            val confirmed = bundle.getParcelable<SelectedAlertButton>(ERROR_DIALOG_RESULT__BUTTON_CLICKED__KEY)
            if (confirmed == SelectedAlertButton.Negative) {
                analytics.trackEvent(EngagementEvent(VEHICLE_NOT_FOUND_DIALOG, feature, GO_TO_SEARCH_RESULTS_TAP))
                WelcomeSurveyActivity.showSearchResultsModalAfterSurvey = true
                vehicleCaptureFormListener?.onSkip()
            } else {
                analytics.trackEvent(EngagementEvent(VEHICLE_NOT_FOUND_DIALOG, feature, TRY_DIFFERENT_VEHICLE_TAP))
            }
        }
    }

    private fun setMakeModelFragmentResultListener(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        makeModelFormView: MakeModelFormView,
    ) {
        fragmentManager.setFragmentResultListener("MAKE_MODEL_SELECTION", lifecycleOwner) { _, bundle ->
            val make = bundle.getString("make") ?: ""
            val model = bundle.getString("model") ?: ""
            makeModelFormView.make = make
            makeModelFormView.model = model
        }
    }

    private fun setTrimsFragmentResultListener(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        makeModelFormView: MakeModelFormView,
    ) {
        fragmentManager.setFragmentResultListener("request_key", lifecycleOwner) { _, bundle ->
            val trim = bundle.getString("selected_trim_key")
            makeModelFormView.trim = trim
        }
    }

    private fun updateValuationResultState(resultState: VehicleValuationViewModel.ValuationViewState) {
        // Success also notifies the owner and records the trade-in value; any state not matched
        // here shows the retryable error.
        when (resultState) {
            is VehicleValuationViewModel.ValuationViewState.Initialized -> {
                vehicleCaptureFormView.resetForm()
            }
            is VehicleValuationViewModel.ValuationViewState.Loading -> {
                vehicleCaptureFormView.showLoading()
            }
            is VehicleValuationViewModel.ValuationViewState.Success -> {
                vehicleCaptureFormView.showSuccess()
                vehicleCaptureFormListener?.onVehicleCapture()
                tradeInValue = resultState.userVehicle.currentTradeInValue
            }
            is VehicleValuationViewModel.ValuationViewState.VehicleNotFound -> {
                vehicleCaptureFormView.showVehicleNotFound()
            }
            is VehicleValuationViewModel.ValuationViewState.DuplicateVehicle -> {
                vehicleCaptureFormView.showDuplicateVehicle()
            }
            is VehicleValuationViewModel.ValuationViewState.NetworkError -> {
                vehicleCaptureFormView.showNetworkError()
            }
            else -> {
                vehicleCaptureFormView.showRetryableError()
            }
        }
    }

    /**
     * Only resets the ViewModel; the form changes solely through the state it then emits.
     */
    fun reset() {
        vehicleValuationViewModel?.onReset()
    }

    interface VocListener {
        fun onVehicleCapture()

        fun onSkip()

        fun onLoginRequired() {}
    }

    companion object {
        /**
         * Must match the key the error dialog posts its result under; the second key holds the
         * SelectedAlertButton.
         */
        private const val ERROR_DIALOG_REQUEST_KEY = "error_dialog_request_key"
        private const val ERROR_DIALOG_RESULT__BUTTON_CLICKED__KEY = "confirmed"
        private const val VEHICLE_NOT_FOUND_DIALOG = "vehicle_not_found_dialog"
        private const val GO_TO_SEARCH_RESULTS_TAP = "go_to_search_results_tap"
        private const val TRY_DIFFERENT_VEHICLE_TAP = "try_different_vehicle_tap"
    }
}
