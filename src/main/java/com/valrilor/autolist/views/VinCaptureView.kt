/*
 * Captures a VIN and a mileage for the VIN tab of the vehicle capture form. A FormValidityChecker
 * watches both fields and calls onValidityCheck, which stores the result and forwards it to the
 * parent's TabValidityListener. vinFormValues yields values only after a passing check. When the
 * parent reports that the vehicle was not found, highlightFieldsToChange marks the VIN field, and
 * that mark keeps the tab reported invalid.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.databinding.VinCaptureViewBinding
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.utils.validations.ExactTextLengthTextValidator

/**
 * The validator rejects shorter text, and the input filter blocks longer text.
 */
private const val VIN_LENGTH = 17

class VinCaptureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val validityListener: VehicleCaptureFormView.TabValidityListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), FormValidityChecker.FormValidityListener,
    VehicleCaptureFormView.EstimateFormView {

    data class VinFormValues(
        val vin: String,
        val mileage: Int
    )

    private val vinEditText: TextFieldLayout
    private val mileageEditText: TextFieldLayout

    private var validationsSucceeded = false

    private val formValidityChecker = FormValidityChecker()

    init {
        // Pages of a ViewPager2 must fill it, so the page sets match_parent on itself.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val binding = VinCaptureViewBinding.inflate(LayoutInflater.from(context), this)

        binding.vinInputLayout.apply {
            setValidator(ExactTextLengthTextValidator(VIN_LENGTH))
            // The length filter is placed ahead of the field's existing filters, so those filters
            // are kept.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(VIN_LENGTH), *editText.filters)
        }
        vinEditText = binding.vinInputLayout

        binding.mileageVinInputLayout.apply {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.maxLines = 1
            // Seven digits cap mileage at 9,999,999, which fits in an Int when parsed in
            // vinFormValues.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(7), *editText.filters)
        }
        mileageEditText = binding.mileageVinInputLayout

        formValidityChecker.setValidityListeners(
            listOf(binding.vinInputLayout, binding.mileageVinInputLayout),
            this
        )
    }

    val vinFormValues: VinFormValues?
        get() = if (validationsSucceeded) {
            VinFormValues(
                vinEditText.getText().toString(),
                mileageEditText.getText()?.toInt() ?: 0
            )
        } else {
            null
        }

    override fun highlightFieldsToChange() {
        // A single space acts as a marker error. onValidityCheck reports the tab invalid while
        // this marker is set, so the submit button stays disabled until the VIN error changes.
        vinEditText.setError(" ")
    }

    override fun onValidityCheck(formValidityResults: Boolean) {
        validationsSucceeded = formValidityResults
        validityListener?.onValidationComplete(
            validationsSucceeded && vinEditText.getError().toString() != " "
        )
    }

    fun removeFormFieldListenersFrom(field: ValidatingField) {
        field.setValidEditListener(null)
        field.setInvalidEditListener(null)
        field.setTextChangeListener(null)
    }

    /**
     * Listeners are removed before both fields are emptied and are attached again afterwards
     * through the checker.
     */
    fun resetFormValues() {
        removeFormFieldListenersFrom(vinEditText)
        removeFormFieldListenersFrom(mileageEditText)
        vinEditText.setText(null)
        mileageEditText.setText(null)
        formValidityChecker.setValidityListeners(
            listOf(vinEditText, mileageEditText),
            this
        )
    }
}
