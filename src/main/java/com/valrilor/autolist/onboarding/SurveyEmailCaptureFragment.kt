/*
 * Collects a full name and email on an onboarding survey step, shows the user's vehicle from the
 * shared valuation view model, and submits the contact data before navigating forward. Validators
 * on both fields feed a combined validity observer, and the view model's auth state also feeds the
 * submit button, so two streams drive one button through updateFormState. Back presses are
 * intercepted while the fragment is active and open a confirmation dialog whose positive answer
 * deletes the current vehicle. Both view models are activity-scoped, so their state is shared with
 * other screens of the same activity, and injection in onCreate must precede any use of them.
 */
package com.valrilor.autolist.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentSurveyEmailCaptureBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.noWhitespaceFilter
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.FullNameFormInputValidator
import com.valrilor.autolist.vehiclevaluation.FormInputValidityListener
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModel
import com.valrilor.autolist.vehiclevaluation.VehicleValuationViewModelFactory
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FormInputView
import com.valrilor.autolist.views.FormTextInputView
import java.text.DecimalFormat
import javax.inject.Inject

class SurveyEmailCaptureFragment :
    BaseFragment(),
    FormInputValidityListener {
    /**
     * Maps each form state to the submit button's look. ValidationNotPassed and Loading disable
     * it, and only Loading shows the spinner and swaps the label for the empty string resource.
     * OkToSubmit and Submitted render identically.
     */
    sealed class FormViewStates(
        val buttonEnabled: Boolean,
        val loadingIndicatorVisible: Boolean = false,
        @StringRes val submitButtonText: Int = R.string.get_estimate_cta,
    ) {
        data object ValidationNotPassed : FormViewStates(buttonEnabled = false)

        data object OkToSubmit : FormViewStates(buttonEnabled = true)

        data object Submitted : FormViewStates(buttonEnabled = true)

        data object Loading : FormViewStates(
            buttonEnabled = false,
            loadingIndicatorVisible = true,
            submitButtonText = R.string.empty_string,
        )
    }

    @Inject
    lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory
    /**
     * The lazy delegate reads the injected factory on first access, so that access must come after
     * the inject call in onCreate.
     */
    private val vehicleValuationViewModel: VehicleValuationViewModel by activityViewModels { vehicleValuationViewModelFactory }
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }
    @Inject
    lateinit var glideImageLoader: GlideImageLoader
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter
    /**
     * Assigned in onViewCreated before any observer is attached, so updateFormState calls from
     * those observers find it initialised.
     */
    private lateinit var submitButton: ALButton

    /**
     * Enabled from construction, registered in onResume and removed in onStop, so back presses are
     * intercepted only between those callbacks.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The request key must match the key given to setFragmentResultListener below, or
                // the dialog's result never reaches the listener.
                buildGoBackConfirmationDialog("delete_vehicle")
                    .show(parentFragmentManager, "dialog")

                trackEngagementEvent("back_tap")

                val listener = goBackConfirmationDialogListener()
                // FragmentManager replaces any earlier listener for the same key, so repeated back
                // presses do not stack listeners. Tying it to this fragment's lifecycle drops it
                // when the fragment is destroyed.
                parentFragmentManager.setFragmentResultListener(
                    "delete_vehicle",
                    this@SurveyEmailCaptureFragment,
                ) { key, bundle ->
                    listener(key, bundle)
                }
            }
        }

    fun buildGoBackConfirmationDialog(requestKey: String) =
        AutolistAlertDialog.Builder()
            .setTitle(R.string.welcome_survey_estimate_email_back_press_title)
            .setBody(R.string.welcome_survey_estimate_email_back_press_body)
            .setNegativeButtonText(R.string.cancel)
            .setPositiveButtonText(R.string.go_back)
            .setRequestKey(requestKey)
            .build()

    private fun displayUserVehicle(
        yearMakeModelTextView: TextView,
        userVehicle: UserVehicle,
        trimTextView: TextView,
        mileageTextView: TextView,
        stockVehicleImageView: ImageView,
        defaultVehicleImageView: ImageView,
    ) {
        yearMakeModelTextView.text = listOf(userVehicle.year.toString(), userVehicle.make, userVehicle.model).joinToString(" ")
        trimTextView.text = userVehicle.trim
        // The grouping pattern inserts thousands separators from the default locale, and " miles"
        // is a literal suffix. For example, 45000 becomes "45,000 miles" in a US locale.
        mileageTextView.text = DecimalFormat("#,### miles").format(userVehicle.mileageUnformatted.toDouble())
        // Every vehicle gets the default image, and the stock image view is hidden.
        defaultVehicleImageView.visibility = View.VISIBLE
        stockVehicleImageView.visibility = View.GONE
    }

    /**
     * Returns a lambda rather than handling the result directly. Only a Positive button deletes
     * the vehicle. A missing "confirmed" entry or any other button is tracked as a cancel. The
     * trailing Unit fixes the lambda's return type.
     */
    fun goBackConfirmationDialogListener() =
        { _: String, bundle: Bundle ->
            val action =
                when (bundle.getParcelable<SelectedAlertButton>("confirmed")) {
                    SelectedAlertButton.Positive -> {
                        vehicleValuationViewModel.deleteCurrentUserVehicle(
                            "onboarding_trade_in_email",
                            "vo_trade_in_value",
                        )
                        "confirm_vehicle_delete"
                    }
                    else -> "cancel_vehicle_delete"
                }

            trackEngagementEvent(action)
            Unit
        }

    /**
     * Delegates unchanged to the inherited implementation, as do the two observer overrides
     * further down.
     */
    override fun getAllFormsValid(viewList: List<FormInputView>) = super.getAllFormsValid(viewList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before either view model delegate is read, because their factory lambdas
        // use these lateinit fields.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflated binding is not kept. onViewCreated binds the root view again to reach the
        // fields.
        val binding =
            FragmentSurveyEmailCaptureBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(onBackPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning from the background logs another page view.
        surveyEventEmitter.logPageViewEvent(
            "onboarding_trade_in_email",
            "vo_trade_in_value",
        )
        surveyViewModel.onSlideShown(
            this,
            "onboarding_trade_in_email",
        )
    }

    override fun onStop() {
        super.onStop()
        onBackPressedCallback.remove()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        FragmentSurveyEmailCaptureBinding.bind(view).run {
            fullNameField.setTextFormInputValidator(
                FullNameFormInputValidator(),
                true,
            )
            emailField.setTextFormInputValidator(
                EmailFormInputValidator(
                    "onboarding_trade_in_email",
                    "vo_trade_in_value",
                ),
                true,
            )
            emailField.addInputFilter(noWhitespaceFilter)
            surveySubmitButton.setOnClickListener {
                onSubmit(
                    fullNameField,
                    emailField,
                )
            }
            submitButton = surveySubmitButton

            // Success fills in the vehicle summary, and Initialized pops this screen off the back
            // stack. Every other state is ignored.
            vehicleValuationViewModel.valuationViewState.observe(viewLifecycleOwner) { valuationViewState ->
                when (valuationViewState) {
                    is VehicleValuationViewModel.ValuationViewState.Success -> {
                        val userVehicle = valuationViewState.userVehicle
                        displayUserVehicle(
                            yearMakeModelText,
                            userVehicle,
                            trimText,
                            mileageText,
                            stockVehicleImage,
                            defaultVehicleImage,
                        )
                    }
                    is VehicleValuationViewModel.ValuationViewState.Initialized -> {
                        findNavController().popBackStack()
                    }
                    else -> {
                    }
                }
            }

            // Observes the combined validity of both fields and turns each change into OkToSubmit
            // or ValidationNotPassed.
            this@SurveyEmailCaptureFragment.attachFormInputValidityObserver(
                listOf(fullNameField, emailField),
                ::handleValidationChange,
            )

            // Auth state and field validity both call updateFormState, so whichever emits last
            // decides the button. For example, editing a field after a submission sets the button
            // back to a validity-based state.
            vehicleValuationViewModel
                .authViewState
                .observe(viewLifecycleOwner, ::updateAuthResultState)
        }
    }

    private fun handleValidationChange(isValid: Boolean) {
        updateFormState(
            if (isValid) {
                FormViewStates.OkToSubmit
            } else {
                FormViewStates.ValidationNotPassed
            },
        )
    }

    /**
     * Any auth state other than Loading maps to Submitted, which shows an enabled button with the
     * default label.
     */
    fun updateAuthResultState(viewState: VehicleValuationViewModel.AuthViewState) {
        updateFormState(
            if (viewState is VehicleValuationViewModel.AuthViewState.Loading) {
                FormViewStates.Loading
            } else {
                FormViewStates.Submitted
            },
        )
    }

    /**
     * The field text is read at click time. Navigation happens straight after submitContactData
     * returns, without waiting for an auth result.
     */
    private fun onSubmit(
        fullNameField: FormTextInputView,
        emailField: FormTextInputView,
    ) {
        val flowType = "onboarding_trade_in_email"
        val surveyType = "vo_trade_in_value"
        // Tracked through the survey emitter, whereas the back-press events go through
        // trackEngagementEvent and the inherited analytics.
        surveyEventEmitter.logEngagementEvent(flowType, surveyType, "get_estimate_tap")

        vehicleValuationViewModel.submitContactData(
            email = emailField.text,
            fullName = fullNameField.text,
            sourcePage = flowType,
            feature = surveyType,
        )

        findNavController().navigate(
            R.id.action_fragmentSurveyEmailCapture_next,
        )
    }

    override fun removeFormInputValidityObserver(
        formInputs: List<FormInputView>,
        lifecycleOwner: LifecycleOwner,
        callback: MediatorLiveData<Boolean>,
    ) {
        super.removeFormInputValidityObserver(formInputs, lifecycleOwner, callback)
    }

    override fun setFormInputValidityObserver(
        formInputs: List<FormInputView>,
        lifecycleOwner: LifecycleOwner,
        ignoredObserver: MediatorLiveData<Boolean>,
        callback: Observer<Boolean>,
        setInitialValueToFalse: Boolean,
    ) {
        super.setFormInputValidityObserver(
            formInputs,
            lifecycleOwner,
            ignoredObserver,
            callback,
            setInitialValueToFalse,
        )
    }

    /**
     * Every engagement from this screen is tagged with the same flow and survey type that onSubmit
     * and the page view use.
     */
    fun trackEngagementEvent(engagement: String) {
        val engagementEvent =
            EngagementEvent(
                "onboarding_trade_in_email",
                "vo_trade_in_value",
                engagement,
            )
        analytics.trackEvent(engagementEvent)
    }

    private fun updateFormState(state: FormViewStates) {
        // getString needs the fragment to be attached, so this runs only from the observers tied
        // to the view lifecycle.
        submitButton.run {
            isEnabled = state.buttonEnabled
            text = getString(state.submitButtonText)
            setLoading(state.loadingIndicatorVisible)
        }
    }
}
