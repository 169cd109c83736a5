/*
 * Collects a vehicle's year, make/model, trim and mileage and hands them to a form listener on
 * submit. The year comes from the year dropdown's text. Make, model and trim are written back
 * through properties after the host handles MMYTListener clicks, and the setters update the
 * dropdowns. The view model's trims state sets validation marks, trim enablement and the inline
 * error. Call initialize before use so the submit text and listener exist, and
 * setFormInputValidityObserver so trims updates are observed.
 */
package com.valrilor.autolist.vehiclevaluation

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.MakeModelFormViewBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.mygarage.UpdateVehicleInfo
import com.valrilor.autolist.utils.numbers.NumberFormattingTextWatcher
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.valrilor.autolist.utils.validations.NonEmptyFormInputValidator
import com.valrilor.autolist.utils.validations.NonEmptyNeutralFormInputValidator
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FormDropdownView
import com.valrilor.autolist.views.FormInputView
import com.valrilor.autolist.views.FormTextInputView
import java.util.Calendar
import javax.inject.Inject
import androidx.lifecycle.MediatorLiveData

class MakeModelFormView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyle), VehicleCaptureFormView, FormInputValidityListener {
  @Inject
  lateinit var vehicleValuationViewModelFactory: VehicleValuationViewModelFactory
  @Inject lateinit var analytics: Analytics
  /**
   * Scoped to the hosting Context as ViewModelStoreOwner, so it is the same instance other views
   * under that owner get from this factory.
   */
  private val valuationViewModel: VehicleValuationViewModel
  /**
   * Holds year, make/model, trim and mileage in that order; the validity observer and resetForm
   * both iterate it.
   */
  private val fieldList: MutableList<FormInputView> = mutableListOf()

  private val errorTextView: TextView
  private val submitButton: ALButton
  private val skipTextView: TextView
  private val yearDropdown: FormDropdownView
  private val makeModelDropdown: FormDropdownView
  private val trimDropdown: FormDropdownView
  private val mileageField: FormTextInputView
  private var formListener: VehicleCaptureFormView.FormListener? = null

  var mmytListener: MMYTListener? = null

  var sourcePage: String = "vehicle_valuation_view"
  /**
   * String resource restored onto the submit button whenever the loading state is cleared; it
   * holds the empty string until initialize replaces it.
   */
  var ctaText: Int = R.string.empty_string
  var feature: String = ""
  private var errorText: String = ""
  var make: String? = null
  /**
   * make has no setter of its own, so assign make before model or year; otherwise handleYMMSet
   * runs with a stale make and the dropdown text lags.
   */
  var model: String? = null
    set(value) {
      field = value
      handleYMMSet()
    }
  /**
   * Also written by the year dropdown's text listener, so picking a year can trigger
   * onYearMakeModelSelected.
   */
  var year: Int? = null
    set(value) {
      field = value
      handleYMMSet()
    }
  /**
   * onTrimsViewStateUpdated sets this back to null on every trims state, which also clears the
   * trim dropdown.
   */
  var trim: String? = null
    set(value) {
      field = value
      handleTrimSet(value)
    }

  init {
    // In layout preview the component is not injected, so the lateinit factory and analytics stay
    // unset.
    if (!isInEditMode) {
      AutoList.getApp().component.inject(this)
    }

    // Passing this as the parent attaches the inflated layout directly to this ConstraintLayout.
    val binding = MakeModelFormViewBinding.inflate(LayoutInflater.from(context), this)
    errorTextView = binding.errorTextView
    submitButton = binding.vehicleCaptureFooter.submitEstimateButton
    skipTextView = binding.vehicleCaptureFooter.skipTextView
    yearDropdown = binding.yearDropdown
    makeModelDropdown = binding.makeModelDropdown
    trimDropdown = binding.trimDropdown
    mileageField = binding.mileageInputLayout

    fieldList += yearDropdown
    fieldList += makeModelDropdown
    fieldList += trimDropdown
    fieldList += mileageField

    makeModelDropdown.setOnDropdownClickListener {
      makeModelDropdown.requestFocus()

      mmytListener?.onMakeModelClick(make, model)
    }
    trimDropdown.setOnDropdownClickListener {
      trimDropdown.requestFocus()

      mmytListener?.onTrimClick(trim)
    }
    // The trim field gets a neutral non-empty check instead of an error-producing one, unlike
    // mileage below.
    trimDropdown.setDropdownFormInputValidator(NonEmptyNeutralFormInputValidator())

    val viewModelProvider = ViewModelProvider(
      ctx as ViewModelStoreOwner,
      vehicleValuationViewModelFactory,
    )
    valuationViewModel = viewModelProvider[VehicleValuationViewModel::class]
    // Submit is enabled only while the callback reports every field in fieldList valid.
    attachFormInputValidityObserver(fieldList) { allFormsValid ->
      submitButton.isEnabled = allFormsValid
    }

    // The year list runs from currentYear + 1 down to 1960, so it holds currentYear - 1958
    // entries, with next year first.
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    // Years from 1960 through next year, newest first
    val yearList = (1960..currentYear + 1).toList().reversed().map { it.toString() }

    yearDropdown.setListItems(yearList)

    // Cleared or non-numeric text gives null through toIntOrNull, which keeps
    // onYearMakeModelSelected from firing.
    yearDropdown.addTextChangedListener { text ->
      year = text.toIntOrNull()
    }

    mileageField.setInputType(InputType.TYPE_CLASS_NUMBER)
    // LengthFilter counts every character in the field, including any separators the watcher adds,
    // not just digits.
    mileageField.addInputFilter(InputFilter.LengthFilter(7))
    val fieldEditText = mileageField.getEditText()
    if (fieldEditText != null) {
      mileageField.addTextWatcher(NumberFormattingTextWatcher(fieldEditText))
    }

    mileageField.setTextFormInputValidator(
      NonEmptyFormInputValidator(R.string.missing_mileage_error_message),
      true,
    )

    // The tap is tracked before onSubmit. A NumberFormatException from building or submitting
    // values is caught, so focus is still cleared afterwards.
    submitButton.setOnClickListener {
      analytics.trackEvent(
        EngagementEvent(
          sourcePage,
          feature,
          "request_vehicle_value_tap",
          mapOf("vehicle_submission_method" to "mmyt"),
        ),
      )
      try {
        formListener?.onSubmit(getFormValues())
      } catch (n: NumberFormatException) {
      }
      this.clearFocus()
    }

    skipTextView.setOnClickListener {
      analytics.trackEvent(
        EngagementEvent(
          sourcePage,
          feature,
          "skip_tap",
        ),
      )
      formListener?.onSkipClick()
    }
  }

  /**
   * The host gets the buttons' result through the request key; try again and go to search results
   * are the two outcomes.
   */
  private fun buildErrorDialog(): AutolistAlertDialog {
    return AutolistAlertDialog.Builder()
      .setTitle(R.string.vehicle_not_found_dialog_title)
      .setBody(R.string.vehicle_not_found_dialog_body)
      .setPositiveButtonText(R.string.try_again)
      .setNegativeButtonText(R.string.go_to_search_results)
      .alignButtonsVertically()
      .setRequestKey("error_dialog_request_key")
      .build()
  }

  private fun handleTrimSet(value: String?) {
    trimDropdown.setText(value)
  }

  /**
   * Locals allow smart casts. With make "A", model "B" and year null, the dropdown shows "A B"
   * with no callback. Setting a year then marks the year neutral and calls
   * onYearMakeModelSelected.
   */
  private fun handleYMMSet() {
    val make = make
    val model = model
    if (make != null && model != null) {
      makeModelDropdown.setText("$make $model")
      makeModelDropdown.updateValidationState(FormInputValidator.ValidationState.Neutral)
      if (year != null) {
        yearDropdown.updateValidationState(FormInputValidator.ValidationState.Neutral)
        mmytListener?.onYearMakeModelSelected()
      }
    } else {
      makeModelDropdown.setText(null)
    }
  }

  /**
   * Initialized and Loading disable trim and clear both marks or set them to loading. TrimsPresent
   * marks both valid and enables trim. NoTrims marks both invalid and shows the inline error.
   */
  internal fun onTrimsViewStateUpdated(trimsViewState: VehicleValuationViewModel.TrimsViewState) {
    trim = null
    when (trimsViewState) {
      VehicleValuationViewModel.TrimsViewState.Initialized -> {
        yearDropdown.updateValidationState(FormInputValidator.ValidationState.Unvalidated)
        makeModelDropdown.updateValidationState(FormInputValidator.ValidationState.Unvalidated)
        trimDropdown.isEnabled = false
        removeError()
      }
      VehicleValuationViewModel.TrimsViewState.Loading -> {
        yearDropdown.updateValidationState(FormInputValidator.ValidationState.Loading)
        makeModelDropdown.updateValidationState(FormInputValidator.ValidationState.Loading)
        trimDropdown.isEnabled = false
        removeError()
      }
      is VehicleValuationViewModel.TrimsViewState.TrimsPresent -> {
        yearDropdown.updateValidationState(FormInputValidator.ValidationState.Valid())
        makeModelDropdown.updateValidationState(FormInputValidator.ValidationState.Valid())
        trimDropdown.isEnabled = true
        removeError()
      }
      VehicleValuationViewModel.TrimsViewState.NoTrims -> {
        yearDropdown.updateValidationState(FormInputValidator.ValidationState.Invalid())
        makeModelDropdown.updateValidationState(FormInputValidator.ValidationState.Invalid())
        trimDropdown.isEnabled = false
        showError()
      }
    }
  }

  /**
   * Unlike removeError, this resets the submit button and stored error text and leaves the inline
   * error view untouched.
   */
  private fun clearError() {
    clearLoadingState()
    this.errorText = ""
  }

  private fun clearLoadingState() {
    submitButton.isLoading = false
    submitButton.text = context.getString(ctaText)
  }

  /**
   * INVISIBLE rather than GONE keeps the error's space so the layout does not shift when it
   * reappears.
   */
  private fun removeError() {
    errorTextView.setText(R.string.empty_string)
    errorTextView.visibility = INVISIBLE
  }

  override fun initialize(
    sourcePage: String,
    feature: String,
    ctaSourceText: Int,
    skipText: Int?,
    formListener: VehicleCaptureFormView.FormListener?,
    updateVehicleInfo: UpdateVehicleInfo?,
    submitButtonEngagementType: String?,
  ) {
    this.sourcePage = sourcePage
    this.feature = feature
    this.ctaText = ctaSourceText
    submitButton.text = context.getString(ctaText)
    // A null skipText hides the skip link entirely; otherwise it is shown with that string.
    if (skipText == null) {
      skipTextView.visibility = GONE
    } else {
      skipTextView.text = skipTextView.context.getString(skipText)
    }
    this.formListener = formListener
  }

  private fun showError() {
    errorTextView.visibility = VISIBLE
    errorTextView.setText(R.string.pvoc_ymmt_error)
  }

  private fun showErrorDialog() {
    clearError()
    formListener?.showErrorDialog(buildErrorDialog())
  }

  /**
   * Missing make, model or trim become empty strings, a missing year becomes the current year, and
   * mileage has commas removed first, so "12,345" gives 12345 while empty text gives 0.
   */
  private fun getFormValues(): VehicleCaptureFormValues {
    return VehicleCaptureFormValues(
      make ?: "",
      model ?: "",
      year ?: Calendar.getInstance().get(Calendar.YEAR),
      trim ?: "",
      mileageField.getText().replace(",", "").toIntOrNull() ?: 0,
    )
  }

  override val currentFormValues: VehicleCaptureFormValues get() {
    return getFormValues()
  }

  override fun setFormInputValidityObserver(
    fieldList: List<FormInputView>,
    lifecycleOwner: LifecycleOwner,
    allFieldsValidState: MediatorLiveData<Boolean>,
    observer: Observer<Boolean>,
    waitForValidationsComplete: Boolean,
  ) {
    super.setFormInputValidityObserver(
      fieldList,
      lifecycleOwner,
      allFieldsValidState,
      observer,
      waitForValidationsComplete,
    )
    // Trims state is observed on the same lifecycle as validity, so trims updates start only after
    // this is called.
    valuationViewModel.trimsViewStateLiveData.observe(lifecycleOwner, ::onTrimsViewStateUpdated)
  }

  override fun removeFormInputValidityObserver(
    fieldList: List<FormInputView>,
    lifecycleOwner: LifecycleOwner,
    allFieldsValidState: MediatorLiveData<Boolean>,
  ) {
    super.removeFormInputValidityObserver(
      fieldList,
      lifecycleOwner,
      allFieldsValidState,
    )
    // removeObservers drops every observer tied to lifecycleOwner on this LiveData, not only the
    // one added above.
    if (valuationViewModel.trimsViewStateLiveData.hasObservers()) {
      valuationViewModel.trimsViewStateLiveData.removeObservers(lifecycleOwner)
    }
  }

  override fun showSuccess() {
    clearLoadingState()
  }

  override fun showDuplicateVehicle() {
    clearError()
  }

  /**
   * Retryable, network and vehicle-not-found errors all show the same not-found dialog after
   * clearing the loading state.
   */
  override fun showRetryableError() {
    showErrorDialog()
  }

  override fun showNetworkError() {
    showErrorDialog()
  }

  override fun showVinDecodingCollision() {}

  override fun showVehicleNotFound() {
    showErrorDialog()
  }

  override fun showLoading() {
    // Only showSuccess, resetForm and the error paths through clearError turn this loading state
    // off again.
    submitButton.isLoading = true
  }

  /**
   * Clearing model and year runs handleYMMSet with null make, so the make/model text empties;
   * clearing trim empties the trim dropdown before each field resets.
   */
  override fun resetForm() {
    year = null
    make = null
    model = null
    trim = null
    fieldList.forEach {
      it.reset()
    }
    clearLoadingState()
    clearError()
  }

  /**
   * The host receives the current values on click and is expected to write the chosen make, model
   * and trim back through the properties.
   */
  interface MMYTListener {
    fun onMakeModelClick(make: String?, model: String?)
    fun onYearMakeModelSelected()
    fun onTrimClick(trim: String?)
  }

  companion object
}
