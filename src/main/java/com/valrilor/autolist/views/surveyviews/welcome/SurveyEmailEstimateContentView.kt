/*
 * Shows the survey slide that collects a name and email to request a trade-in estimate, using the
 * activity-scoped VehicleValuationViewModel. Construction injects dependencies, inflates the form
 * and wires validation, then starts observing auth state so submit results drive the button and
 * advance the slide. onShow registers a back-press callback, a dialog result listener and the
 * valuation observer once, guarded by shouldAddObserversAndListeners, which onSlideSubmit and
 * clearListenersAndGoBack reset to true. Back press asks for confirmation; confirming deletes the
 * vehicle. When the view model later reports Initialized, the observer is removed and back
 * navigation runs.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.WelcomeSurveyGetMyEstimateLayoutBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModel
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory
import com.valrilor.autolist.views.EmailFieldLayout
import com.valrilor.autolist.views.FullNameFieldLayout
import com.valrilor.autolist.views.ValidatingTextFieldLayout
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import java.text.DecimalFormat
import javax.inject.Inject

class SurveyEmailEstimateContentView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSurveyContentView(ctx, attrs, defStyleAttr) {

    /**
     * Init blocks and property initializers run in declaration order, so injection happens first
     * and the second init block can use the factory through the lazy view model.
     */
    init {
        AutoList.getApp().component.inject(this)
    }

    @Inject
    lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var glideImageLoader: GlideImageLoader

    override var slideType: String = "get_estimate_view"

    /**
     * Resolved lazily, so the factory is injected before first use. The host context must be a
     * ViewModelStoreOwner or the cast throws, and the instance is shared with anything else using
     * the same owner.
     */
    private val vehicleValuationViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner, vehicleValuationViewModelFactory)
            .get(VehicleValuationViewModel::class.java)
    }

    /**
     * Runs the base listener first, then logs the page view for this slide.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener.invoke()
        surveyEventEmitter.logPageViewEvent("onboarding_trade_in_email", "vo_trade_in_value")
    }

    /**
     * Must be declared above viewBinding, whose apply block uses it during construction; declared
     * later it would still be null there.
     */
    private val formValidityChecker: FormValidityChecker = FormValidityChecker()

    /**
     * Inflates with this view as parent. The validity checker reports back through
     * onValidityCheck, which sets the button state.
     */
    private val viewBinding = WelcomeSurveyGetMyEstimateLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
    ).apply {
        formSubmitButton.setOnClickListener(buildSubmitClickListener(emailField, fullNameField))
        fullNameField.shouldShowValidationIcon = false
        emailField.shouldShowValidationIcon = false
        formValidityChecker.setValidityListeners(
            listOf<ValidatingTextFieldLayout>(fullNameField, emailField),
            this@SurveyEmailEstimateContentView,
        )
    }

    /**
     * Success fills in the vehicle summary. Initialized means there is no longer a vehicle to
     * estimate, so the slide leaves.
     */
    private val valuationViewStateObserver: Observer<VehicleValuationViewModel.ValuationViewState> =
        Observer { viewState ->
            when (viewState) {
                is VehicleValuationViewModel.ValuationViewState.Success -> {
                    viewBinding.apply {
                        displayUserVehicle(
                            yearMakeModelText,
                            viewState,
                            trimText,
                            mileageText,
                            stockVehicleImage,
                            defaultVehicleImage,
                        )
                    }
                }
                is VehicleValuationViewModel.ValuationViewState.Initialized -> clearListenersAndGoBack()
                else -> {
                    // Other states are ignored.
                }
            }
        }

    /**
     * True means onShow must register listeners; it is set to false while they are registered.
     */
    var shouldAddObserversAndListeners: Boolean = true

    /**
     * Assigned only in onShow when the context is a FragmentActivity. onSlideSubmit and the dialog
     * listener expect that assignment to have happened.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val submitButton: Button = viewBinding.formSubmitButton

    private val loadingIndicator: ProgressBar = viewBinding.loadingIndicator

    /**
     * Shared by the dialog builder and the fragment result listener so the dialog's result is
     * routed back here.
     */
    val dialogRequestKey = "delete_vehicle"

    /**
     * Declared after submitButton and loadingIndicator, so updateAuthResultState can use them.
     * This observer lives for the host lifecycle, not per showing.
     */
    init {
        vehicleValuationViewModel.authViewState.observe(context as LifecycleOwner, Observer { updateAuthResultState(it) })
    }

    /**
     * Each state fixes the button's enabled flag, its text and the spinner's visibility; by
     * default the spinner is hidden and the text is the estimate call to action.
     */
    sealed class FormViewStates(
        val buttonEnabled: Boolean,
        val loadingIndicatorVisible: Boolean = false,
        @StringRes val submitButtonText: Int = R.string.get_estimate_cta,
    ) {
        object ValidationNotPassed : FormViewStates(false)
        object OkToSubmit : FormViewStates(true)
        /**
         * While loading, the button text is blanked so the spinner shows in its place.
         */
        object Loading : FormViewStates(false, loadingIndicatorVisible = true, submitButtonText = R.string.empty_string)
        object Submitted : FormViewStates(true)
    }

    private fun buildSubmitClickListener(
        emailField: EmailFieldLayout,
        fullNameField: FullNameFieldLayout,
    ) = View.OnClickListener {
        this.clearFocus()
        surveyEventEmitter.logEngagementEvent("onboarding_trade_in_email", "vo_trade_in_value", "get_estimate_tap")
        vehicleValuationViewModel.submitContactData(
            "${emailField.text}",
            "${fullNameField.text}",
            "onboarding_trade_in_email",
            "vo_trade_in_value",
        )
    }

    @SuppressLint("SetTextI18n")
    private fun displayUserVehicle(
        yearMakeModelText: TextView,
        viewState: VehicleValuationViewModel.ValuationViewState.Success,
        trimText: TextView,
        mileageText: TextView,
        stockVehicleImage: ImageView,
        defaultVehicleImage: ImageView,
    ) {
        // Year, make and model are joined by single spaces into one line.
        yearMakeModelText.text =
            listOf(
                viewState.userVehicle.year.toString(),
                viewState.userVehicle.make,
                viewState.userVehicle.model,
            ).joinToString(
                " ",
            )
        trimText.text = viewState.userVehicle.trim
        // The pattern groups thousands and keeps no decimals, so 45231 becomes "45,231 miles" in a
        // locale using commas; the separator follows the default locale.
        mileageText.text =
            DecimalFormat("#,### miles").format(viewState.userVehicle.mileageUnformatted.toDouble())
        // With a stock photo URL, the stock view is shown and loading starts; without one, only
        // the default image is shown.
        viewState.userVehicle.stockPhotoUrl?.let { photoUrl ->
            stockVehicleImage.visibility = VISIBLE
            defaultVehicleImage.visibility = GONE
            loadPhotoUrl(stockVehicleImage, defaultVehicleImage, photoUrl)
        } ?: run {
            defaultVehicleImage.visibility = VISIBLE
            stockVehicleImage.visibility = GONE
        }
    }

    private fun loadPhotoUrl(stockVehicleImage: ImageView, defaultVehicleImage: ImageView, photoUrl: String) {
        // The request listener is given both image views and the URL, together with the source
        // page and feature used by this slide.
        glideImageLoader.loadIntoImageView(
            context = context,
            photoUrl = photoUrl,
            imageView = stockVehicleImage,
            requestListener = glideImageLoader.showDefaultOnImageLoadFailure(
                defaultImageView = defaultVehicleImage,
                stockImageView = stockVehicleImage,
                stockPhotoUrl = photoUrl,
                sourcePage = "onboarding_trade_in_email",
                feature = "vo_trade_in_value",
                analytics = analytics,
            ),
        )
    }

    private fun buildGoBackConfirmationDialog(requestKey: String) = AutolistAlertDialog.Builder()
        .setTitle(R.string.welcome_survey_estimate_email_back_press_title)
        .setBody(R.string.welcome_survey_estimate_email_back_press_body)
        .setNegativeButtonText(R.string.cancel)
        .setPositiveButtonText(R.string.go_back)
        .setRequestKey(requestKey)
        .build()

    /**
     * Reads the "confirmed" button from the result. Positive disables and removes the back
     * callback before deleting, so the back press in clearListenersAndGoBack is not intercepted
     * again. Either outcome is tracked.
     */
    private fun goBackConfirmationDialogListener(): (String, Bundle) -> Unit = { _, result ->
        val engagementObject = if (result.getParcelable<SelectedAlertButton>(
                "confirmed",
            ) == SelectedAlertButton.Positive
        ) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            vehicleValuationViewModel.deleteCurrentUserVehicle(
                sourcePage = "onboarding_trade_in_email",
                feature = "vo_trade_in_value",
            )

            "confirm_vehicle_delete"
        } else {
            "cancel_vehicle_delete"
        }
        trackEngagement(engagementObject)
    }

    private fun clearListenersAndGoBack() {
        // Detaching first stops further Initialized emissions from re-entering this path during
        // navigation.
        vehicleValuationViewModel.valuationViewState.removeObserver(valuationViewStateObserver)
        (context as? FragmentActivity)?.apply {
            onBackPressedDispatcher.onBackPressed()
        }
        // Lets a later onShow register everything again.
        shouldAddObserversAndListeners = true
    }

    @VisibleForTesting
    fun updateAuthResultState(authViewState: VehicleValuationViewModel.AuthViewState) {
        // Every state other than Loading submits the slide and marks the form Submitted; if
        // surveyInteractionListener is null, only the form state changes.
        val formViewState = when (authViewState) {
            is VehicleValuationViewModel.AuthViewState.Loading -> {
                FormViewStates.Loading
            }
            else -> {
                surveyInteractionListener?.submitSlide()
                FormViewStates.Submitted
            }
        }
        updateFormState(formViewState)
    }

    private fun updateFormState(formViewStates: FormViewStates) {
        // The single place that maps a form state onto the button and the spinner.
        submitButton.isEnabled = formViewStates.buttonEnabled
        submitButton.setText(formViewStates.submitButtonText)
        loadingIndicator.visibility = if (formViewStates.loadingIndicatorVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun onShow() {
        super.onShow()
        // Prevents duplicate callbacks and observers when the slide is shown repeatedly before
        // submission or leaving.
        if (shouldAddObserversAndListeners) {
            shouldAddObserversAndListeners = false
            (context as? FragmentActivity)?.apply {
                onBackPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        buildGoBackConfirmationDialog(requestKey = dialogRequestKey)
                            .show(supportFragmentManager, "dialog")
                        trackEngagement("back_tap")
                    }
                }
                // Registered with the activity as lifecycle owner, so the dispatcher drops the
                // callback when the activity is destroyed.
                onBackPressedDispatcher.addCallback(this@apply, onBackPressedCallback)
                // Setting a listener for the same key replaces any earlier one, so repeated
                // registration does not stack listeners.
                supportFragmentManager.setFragmentResultListener(
                    dialogRequestKey,
                    this,
                    goBackConfirmationDialogListener(),
                )
            }

            // Observes with the host lifecycle.
            vehicleValuationViewModel.valuationViewState.observe(
                context as LifecycleOwner,
                valuationViewStateObserver,
            )
        }
    }

    override fun onSlideSubmit() {
        super.onSlideSubmit()
        // Undoes what onShow registered so the next showing starts fresh; the fragment result
        // listener is left in place.
        vehicleValuationViewModel.valuationViewState.removeObserver(valuationViewStateObserver)
        onBackPressedCallback.remove()
        shouldAddObserversAndListeners = true
    }

    override fun onValidityCheck(formIsValid: Boolean) {
        // Valid input enables the button; invalid input disables it.
        updateFormState(if (formIsValid) FormViewStates.OkToSubmit else FormViewStates.ValidationNotPassed)
    }

    /**
     * Sends an engagement event with this slide's fixed source page and feature.
     */
    private fun trackEngagement(engagementObject: String) = analytics.trackEvent(
        EngagementEvent(
            sourcePage = "onboarding_trade_in_email",
            feature = "vo_trade_in_value",
            engagementType = engagementObject,
        ),
    )
}
