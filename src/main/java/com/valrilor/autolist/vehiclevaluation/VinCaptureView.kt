/*
 * Inflates the VIN and mileage fields into a themed ConstraintLayout, attaches a filter and a
 * validator to each, and passes the combined validity of both to validityListener on every change.
 * getVinFormValues reads both fields only when all are valid. highlightFieldsToChange and
 * resetFormValues let the parent form push state back into the fields. Each tap on the VIN info
 * link builds a fresh dialog with a tabbed pager.
 */
package com.valrilor.autolist.vehiclevaluation

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.DialogVinInfoBinding
import com.valrilor.autolist.databinding.VinCaptureViewBinding
import com.valrilor.autolist.utils.numbers.NumberFormattingTextWatcher
import com.valrilor.autolist.utils.validations.ExactTextLengthFormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import com.valrilor.autolist.utils.validations.NonEmptyFormInputValidator
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView.EstimateFormView
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView.TabValidityListener
import com.valrilor.autolist.views.FormInputView
import com.valrilor.autolist.views.FormTextInputView
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Both caps typing and sets the exact length the validator requires, so a 16-character VIN stays
 * invalid.
 */
private const val VIN_LENGTH = 17

/**
 * VIN and mileage form, the VIN tab of VinLicensePlateFormView. It reports combined validity to
 * validityListener, and the VIN info link opens pages on where to find the VIN.
 */
class VinCaptureView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val validityListener: TabValidityListener? = null,
) : ConstraintLayout(context, attrs, defStyleAttr), FormInputValidityListener, EstimateFormView {

    private val vinEditText: FormTextInputView

    private val mileageEditText: FormTextInputView

    /**
     * Both fields, VIN first; this single list drives validity, value checks and reset.
     */
    private val fieldList: List<FormInputView>

    init {
        // Inflated through a wrapper with the app theme, so the fields get that theme whatever the
        // host context's theme is.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_AutoList)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val binding = VinCaptureViewBinding.inflate(LayoutInflater.from(themedContext), this)
        vinEditText = binding.vinInputLayout
        mileageEditText = binding.mileageVinInputLayout
        fieldList = listOf(vinEditText, mileageEditText)

        vinEditText.apply {
            addInputFilter(InputFilter.LengthFilter(VIN_LENGTH))
            setTextFormInputValidator(
                ExactTextLengthFormInputValidator(R.string.missing_vin_error_message, VIN_LENGTH),
                validateOnTextChange = true,
            )
        }

        mileageEditText.apply {
            setInputType(InputType.TYPE_CLASS_NUMBER)
            addInputFilter(InputFilter.LengthFilter(7))
            // The watcher is built on the inner EditText; if there is none, no formatting is
            // added.
            mileageEditText.editText?.let { addTextWatcher(NumberFormattingTextWatcher(it)) }
            setTextFormInputValidator(
                NonEmptyFormInputValidator(R.string.missing_mileage_error_message),
                validateOnTextChange = true,
            )
        }

        binding.vinInfoTapArea.setOnClickListener { showVinInfo() }

        // Called with the combined result for both fields; with no listener the result is dropped.
        attachFormInputValidityObserver(fieldList) {
            validityListener?.onValidationComplete(it)
        }
    }

    private fun showVinInfo() {
        val dialog = Dialog(context)
        val binding = DialogVinInfoBinding.inflate(LayoutInflater.from(context))
        binding.viewPager.adapter = VinInfoTabAdapter()
        // The tab callback does nothing, so the tabs only mark the current page.
        TabLayoutMediator(binding.pageIndicator, binding.viewPager) { _, _ -> }.attach()
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        // Each tap builds a new dialog; the close button dismisses only that one.
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /**
     * Null unless both fields are Valid. The mileage is sent without the formatter's commas.
     */
    fun getVinFormValues(): VehicleCaptureFormValues? =
        if (getAllFormsValid(fieldList)) {
            // Commas are removed before parsing, so "75,000" gives 75000; text that still does not
            // parse becomes 0.
            VehicleCaptureFormValues(
                vinEditText.getText(),
                mileageEditText.getText().replace(",", "").toIntOrNull() ?: 0,
            )
        } else {
            null
        }

    /**
     * A VIN that found no vehicle is marked Invalid; mileage keeps its state.
     */
    override fun highlightFieldsToChange() {
        vinEditText.updateValidationState(ValidationState.Invalid())
    }

    fun resetFormValues() {
        // Resets each field through its own reset, in list order.
        fieldList.forEach { it.reset() }
    }
}
