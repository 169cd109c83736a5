/*
 * Provides an estimate form made of a license plate field, a state dropdown and a mileage field.
 * It wires validation into each field and reports their combined validity to an optional
 * TabValidityListener. The init block inflates the layout, stores the three fields and their order
 * in fieldList, and configures each field. It then attaches the validity observer, which starts
 * working once the view is attached to a window. getLicenseFormValues, highlightFieldsToChange and
 * resetFormValues act on these same fields. The coroutineContext given to the constructor drives
 * text validation and the delayed opening of the dropdown.
 */
package com.valrilor.autolist.vehiclevaluation

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.LicensePlateCaptureViewBinding
import com.valrilor.autolist.utils.location.LocationData
import com.valrilor.autolist.utils.numbers.NumberFormattingTextWatcher
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import com.valrilor.autolist.utils.validations.NonEmptyFormInputValidator
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView.EstimateFormView
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView.TabValidityListener
import com.valrilor.autolist.views.FormDropdownView
import com.valrilor.autolist.views.FormInputView
import com.valrilor.autolist.views.FormTextInputView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context defaults to Dispatchers.Main. With no validityListener, validity changes
 * are computed but not reported.
 */
class LicensePlateCaptureView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val validityListener: TabValidityListener? = null,
    private val coroutineContext: CoroutineContext = Dispatchers.Main,
) : ConstraintLayout(context, attrs, defStyleAttr), FormInputValidityListener, EstimateFormView {

    private val licensePlateEditText: FormTextInputView

    private val stateDropdown: FormDropdownView

    private val mileageEditText: FormTextInputView

    private var fieldList: List<FormInputView>

    init {
        // Inflating through a wrapper themed with Theme_AutoList applies that theme to the
        // inflated views whatever the host context's theme is. The binding inflates its content
        // directly into this layout.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_AutoList)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding = LicensePlateCaptureViewBinding.inflate(LayoutInflater.from(themedContext), this)
        licensePlateEditText = binding.licensePlateInputLayout
        stateDropdown = binding.stateDropdown
        mileageEditText = binding.mileageInputLayout
        // This list decides which fields take part in validity checks, value extraction and reset.
        fieldList = listOf(licensePlateEditText, stateDropdown, mileageEditText)
        // setting up license plate validator
        licensePlateEditText.apply {
            setTextFormInputValidator(
                NonEmptyFormInputValidator(R.string.missing_license_plate_error_message),
                validateOnTextChange = true,
                coroutineContext = coroutineContext,
            )
            // Pressing submit on the keyboard clears focus, hides the soft keyboard, and then
            // opens the state dropdown 250 ms later on coroutineContext.
            setOnKeyboardSubmit {
                licensePlateEditText.clearFocus()
                val inputManager: InputMethodManager = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(licensePlateEditText.windowToken, 0)
                CoroutineScope(coroutineContext).launch {
                    delay(250L)
                    stateDropdown.showDropDown()
                }
            }
            addTextChangedListener {
                // Validation runs here only while the field is currently Invalid, so an error
                // state is re-checked on each edit.
                if (licensePlateEditText.validationState.value is ValidationState.Invalid) {
                    licensePlateEditText.validate(coroutineContext = coroutineContext)
                }
            }
        }

        // setting up state validator
        stateDropdown.apply {
            setListItems(LocationData.STATES)
            setDropdownFormInputValidator(
                NonEmptyFormInputValidator(R.string.missing_state_error_message),
            )
            addTextChangedListener {
                if (stateDropdown.validationState.value is ValidationState.Invalid) {
                    stateDropdown.validate()
                }
            }
        }

        // setting up mileage validator
        mileageEditText.apply {
            // Only digits are accepted, with at most 7 characters. A formatting text watcher is
            // added when the wrapped EditText exists.
            setInputType(InputType.TYPE_CLASS_NUMBER)
            addInputFilter(InputFilter.LengthFilter(7))
            mileageEditText.editText?.let {
                addTextWatcher(
                    NumberFormattingTextWatcher(
                        it,
                    ),
                )
            }
            setTextFormInputValidator(
                NonEmptyFormInputValidator(R.string.missing_mileage_error_message),
                validateOnTextChange = true,
                coroutineContext = coroutineContext,
            )
        }
        // The listener receives the combined flag each time any field's validation state changes
        // while this view is attached.
        attachFormInputValidityObserver(fieldList) {
            validityListener?.onValidationComplete(it)
        }
    }

    fun getLicenseFormValues(): VehicleCaptureFormValues? {
        // Returns null unless all three fields are Valid. Mileage has its commas removed before
        // parsing: "12,345" becomes 12345, and text that still fails to parse becomes 0.
        return if (getAllFormsValid(fieldList)) {
            VehicleCaptureFormValues(
                licensePlateEditText.getText(),
                stateDropdown.getText(),
                mileageEditText.getText().replace(",", "").toIntOrNull() ?: 0,
            )
        } else {
            null
        }
    }

    override fun highlightFieldsToChange() {
        // Only the plate and state fields are marked Invalid; mileage keeps its current state.
        licensePlateEditText.apply {
            updateValidationState(ValidationState.Invalid())
        }
        stateDropdown.apply {
            updateValidationState(ValidationState.Invalid())
        }
    }

    fun resetFormValues() {
        fieldList.forEach { it.reset() }
    }
}
