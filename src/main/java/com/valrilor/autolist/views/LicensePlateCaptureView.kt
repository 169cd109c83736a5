/*
 * Gathers a license plate, a state picked from a dropdown and a mileage, and tells an optional
 * TabValidityListener whether the form is complete. The plate and mileage fields are registered
 * with a FormValidityChecker, which reports back through onValidityCheck. The state dropdown is
 * tracked separately by its own text watcher and focus listener. validationsSucceeded caches the
 * checker's last result so that the state watcher and getLicenseFormValues can combine it with the
 * current state text.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.LicensePlateCaptureViewBinding
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.utils.location.LocationData
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class LicensePlateCaptureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val validityListener: VehicleCaptureFormView.TabValidityListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), FormValidityChecker.FormValidityListener, VehicleCaptureFormView.EstimateFormView {

    private val formValidityChecker = FormValidityChecker()
    private val licensePlateEditText: TextFieldLayout
    private val stateSelectorWrapper: TextInputLayout
    private val stateSelector: AutoCompleteTextView
    private val mileageEditText: TextFieldLayout
    /**
     * Last result reported by the validity checker; false until the first report.
     */
    private var validationsSucceeded = false

    /**
     * Built only by getLicenseFormValues, with mileage taken as 0 when the field text is null.
     */
    data class LicensePlateFormValues(val plateNumber: String, val stateCode: String, val mileage: Int)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val inflater = LayoutInflater.from(context)
        val binding = LicensePlateCaptureViewBinding.inflate(inflater, this)
        licensePlateEditText = binding.licensePlateInputLayout
        stateSelectorWrapper = binding.stateDropdown
        stateSelector = binding.stateSelector
        mileageEditText = binding.mileageInputLayout

        /**
         * Choosing next on the plate field opens the state list; returning false leaves the action
         * unconsumed, so default handling still runs.
         */
        licensePlateEditText.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                licensePlateEditText.clearFocus()
                stateSelector.showDropDown()
            }
            false
        }
        licensePlateEditText.editText.addTextChangedListener(object : TextWatcher {
            // Editing the plate clears any state error, including the single-space marker from
            // highlightFieldsToChange.
            override fun afterTextChanged(s: Editable?) {
                val wrapperError = stateSelectorWrapper.error
                if (wrapperError != null && wrapperError.any()) {
                    stateSelectorWrapper.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        (stateSelector as MaterialAutoCompleteTextView).apply {
            setAdapter(ArrayAdapter(context, R.layout.dropdown_list_item_layout, R.id.dropDownItemText, LocationData.STATES))
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            onItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ ->
                mileageEditText.requestFocusAndShowKeyboard()
            }

            // Leaving the dropdown with no state shows the missing-state error; any other focus
            // change hides the soft keyboard.
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && stateSelector.text.toString().isEmpty()) {
                    stateSelectorWrapper.error = context.getString(R.string.missing_state_error_message)
                } else {
                    imm.hideSoftInputFromWindow(this.windowToken, 0)
                }
            }
        }

        stateSelector.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Picking a state likewise clears the plate's error marker.
                val textError = licensePlateEditText.error
                if (textError != null && textError.any()) {
                    licensePlateEditText.error = null
                }

                // A non-empty state reports the cached checker result; an empty state always
                // reports invalid.
                if (s != null && s.length > 0) {
                    stateSelectorWrapper.error = null
                    validityListener?.onValidationComplete(validationsSucceeded)
                } else {
                    validityListener?.onValidationComplete(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mileageEditText.editText.inputType = InputType.TYPE_CLASS_NUMBER
        /**
         * The seven-digit cap is put in front of the existing filters so that those filters are
         * kept.
         */
        mileageEditText.editText.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(7)) + mileageEditText.editText.filters

        formValidityChecker.setValidityListeners(listOf(licensePlateEditText, mileageEditText), this)
    }

    fun getLicenseFormValues(): LicensePlateFormValues? {
        val state = stateSelector.text.toString()

        // For example, a passing checker with state "CA" yields values, but an empty state yields
        // null even when the checker passed.
        return if (validationsSucceeded && state.isNotEmpty()) {
            LicensePlateFormValues(
                plateNumber = licensePlateEditText.text.toString(),
                stateCode = state,
                mileage = mileageEditText.text?.toInt() ?: 0,
            )
        } else {
            null
        }
    }

    override fun onValidityCheck(valid: Boolean) {
        validationsSucceeded = valid
        // Reports true only when the checker passed and a state is chosen, and not both fields
        // carry the single-space marker.
        validityListener?.onValidationComplete(
            valid &&
                stateSelector.text.isNotEmpty() &&
                (licensePlateEditText.error.toString() != WHITESPACE ||
                    stateSelectorWrapper.error.toString() != WHITESPACE),
        )
    }

    /**
     * A single-space error flags both fields without message text; onValidityCheck treats the pair
     * as invalid until editing one field clears the other's marker.
     */
    override fun highlightFieldsToChange() {
        licensePlateEditText.error = WHITESPACE
        stateSelectorWrapper.error = WHITESPACE
    }

    fun removeFormFieldListenersFrom(field: ValidatingField) {
        field.setValidEditListener(null)
        field.setInvalidEditListener(null)
        field.setTextChangeListener(null)
    }

    fun resetFormValues() {
        // Listeners come off first so that clearing the text fires no validation callbacks, then
        // registration is repeated.
        removeFormFieldListenersFrom(licensePlateEditText)
        removeFormFieldListenersFrom(mileageEditText)
        licensePlateEditText.setText(null)
        stateSelector.text.clear()
        mileageEditText.setText(null)

        formValidityChecker.setValidityListeners(
            listOf(licensePlateEditText, mileageEditText),
            this,
        )
    }

    companion object {
        /**
         * The error text that highlightFieldsToChange sets and that onValidityCheck compares
         * against.
         */
        private const val WHITESPACE = " "
    }
}
