/*
 * A form field backed by a dropdown. It inflates its layout into the FormInputView base and keeps
 * the auto-complete field for item and dismiss handling. It turns validator states into the
 * field's error text. Once setDropdownFormInputValidator has been called, validation runs on text
 * changes and when the dropdown is dismissed.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.FormDropdownViewBinding
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import com.google.android.material.textfield.MaterialAutoCompleteTextView

class FormDropdownView
@JvmOverloads
constructor(
  context: Context,
  attr: AttributeSet? = null,
  defStyleAttr: Int = R.attr.formDropdownStyle,
) : FormInputView(context, attr, defStyleAttr, 3) {
  private val dropdownField: MaterialAutoCompleteTextView

  init {
    val binding = FormDropdownViewBinding.inflate(LayoutInflater.from(context), this)

    dropdownField = binding.dropdownField

    // Turned on before displayValidationResult sets any error text.
    isErrorEnabled = true
  }

  override fun displayValidationResult(
    validationResult: FormInputValidator.ValidationState,
    isLocked: Boolean,
  ) {
    when (validationResult) {
      is ValidationState.Valid,
      ValidationState.Neutral,
      -> error = null
      is ValidationState.Invalid -> error = validationResult.getErrorMessage(context)
      // Loading and Unvalidated leave whatever error is shown unchanged.
      ValidationState.Loading, ValidationState.Unvalidated -> Unit
    }
  }

  fun setDropdownFormInputValidator(formInputValidator: FormInputValidator) {
    setFormValidator(formInputValidator)

    addTextChangedListener { validate() }
    // Dismissal also validates, so closing the list without picking an item still updates the
    // error.
    dropdownField.setOnDismissListener { validate() }
  }

  fun setListItems(items: List<String>) {
    dropdownField.setSimpleItemSelectedColor(context.getColor(R.color.grey4))
    dropdownField.setSimpleItems(items.toTypedArray())
  }

  fun setOnDropdownClickListener(onClickListener: View.OnClickListener) {
    // Does nothing when editText is null.
    editText?.setOnClickListener(onClickListener)
  }

  fun setOnItemSelectedListener(
    onItemSelectedListener: AdapterView.OnItemSelectedListener,
  ) {
    dropdownField.onItemSelectedListener = onItemSelectedListener
  }

  fun showDropDown() {
    dropdownField.showDropDown()
  }
}
