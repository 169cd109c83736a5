/*
 * Every afterTextChanged reaches the change listener, including changes made by setText, and
 * losing focus runs validate except in the layout editor. validate reads the text at once and
 * checks it in a main-thread coroutine. When the check finishes, it sets the error and end icon,
 * calls one listener and completes the returned handler. Each listener is a single field, so a
 * setter replaces the previous one. onDestroy stops pending checks but leaves the layout usable.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.api.ListenableFutureHandler
import com.valrilor.autolist.databinding.ValidatingTextFieldLayoutBinding
import com.valrilor.autolist.utils.validations.OnInvalidTextEditListener
import com.valrilor.autolist.utils.validations.OnTextChangeListener
import com.valrilor.autolist.utils.validations.OnValidTextEditListener
import com.valrilor.autolist.utils.validations.ValidationEventListener
import com.valrilor.autolist.utils.validations.ValidationResponse
import com.valrilor.autolist.utils.validations.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * A text field (validating_text_field_layout) that checks its text with the subclass's validator
 * when validate() is called or the field loses focus: a valid text clears the error and tells the
 * valid edit listener; an invalid one shows errorMessage and tells the invalid edit listener, with
 * the validator's suggestion. Subclasses give the validator, input type and autofill hint.
 */
abstract class ValidatingTextFieldLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    hintMessage: String,
    var errorMessage: String,
) : LinearLayout(context, attrs, defStyleAttr), ValidatingField {

    /**
     * Read when the launched check starts, not when validate is called, so a validator swapped in
     * between is the one used.
     */
    abstract var validator: Validator
    abstract val inputType: Int
    abstract val autofillHint: String

    /** Shows the pass icon at the end of the field after a valid check. */
    open var shouldShowValidationIcon: Boolean = true

    /**
     * Inflated with this view as the parent, so the layout's views are added to this vertical
     * LinearLayout.
     */
    private val binding =
        ValidatingTextFieldLayoutBinding.inflate(LayoutInflater.from(context), this)
    val textInputLayout: TextInputLayout = binding.validatingTextInputLayout
    val editText: TextInputEditText = binding.validatingEditText

    private var validListener: OnValidTextEditListener? = null
    private var invalidListener: OnInvalidTextEditListener? = null
    private var changeListener: OnTextChangeListener? = null
    private var eventListener: ValidationEventListener? = null
    /**
     * With SupervisorJob, one failed check leaves the scope alive for later ones; Dispatchers.Main
     * runs the result handling on the thread that may touch the views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Setting null clears the error message shown.
     */
    var error: CharSequence?
        get() = textInputLayout.error
        set(value) {
            textInputLayout.error = value
        }

    var hint: String?
        get() = textInputLayout.hint?.toString()
        set(value) {
            textInputLayout.hint = value
        }

    init {
        orientation = VERTICAL
        hint = hintMessage
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                changeListener?.onTextFieldValueChange()
            }
        })
        // Checks run only when focus leaves the field, not on each keystroke; isInEditMode keeps
        // the layout preview from running a validator.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !isInEditMode) validate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subclass properties are only set once their constructors ran, so they are applied here.
        editText.inputType = inputType
        if (autofillHint.isNotEmpty()) editText.setAutofillHints(autofillHint)
    }

    /**
     * Null when the EditText holds no Editable, so callers must allow for it.
     */
    override fun getText(): String? = editText.text?.toString()

    override fun setText(text: String?) {
        editText.setText(text)
    }

    override fun getValidEditListener(): OnValidTextEditListener? = validListener

    override fun setValidEditListener(listener: OnValidTextEditListener?) {
        validListener = listener
    }

    override fun getInvalidEditListener(): OnInvalidTextEditListener? = invalidListener

    override fun setInvalidEditListener(listener: OnInvalidTextEditListener?) {
        invalidListener = listener
    }

    override fun getTextChangeListener(): OnTextChangeListener? = changeListener

    override fun setTextChangeListener(listener: OnTextChangeListener?) {
        changeListener = listener
    }

    fun getValidationEventListener(): ValidationEventListener? = eventListener

    fun setValidationEventListener(listener: ValidationEventListener?) {
        eventListener = listener
    }

    /**
     * The text is captured before the launch, so typing during a slow check does not change what
     * is judged. For example, an invalid address with a suggestion sets errorMessage as the error,
     * hides the icon, passes the suggestion to the invalid listener, and then completes the
     * handler with the same response.
     */
    override fun validate(): ListenableFutureHandler<ValidationResponse> {
        val future = ListenableFutureHandler<ValidationResponse>()
        val value = getText()
        // If onDestroy cancels this coroutine first, neither the listeners nor the handler hear of
        // the check.
        scope.launch {
            val response = validator.validate(value, eventListener)
            if (response.valid) {
                error = null
                showValidationIcon(shouldShowValidationIcon)
                validListener?.onValidTextEdit(value)
            } else {
                error = errorMessage
                showValidationIcon(false)
                invalidListener?.onInvalidTextEdit(response.suggestion)
            }
            future.onSuccess(response)
        }
        return future
    }

    private fun showValidationIcon(show: Boolean) {
        textInputLayout.endIconMode = if (show) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
        // Custom mode shows ic_validation_pass; END_ICON_NONE removes any end icon.
        if (show) textInputLayout.endIconDrawable = context.getDrawable(R.drawable.ic_validation_pass)
    }

    override fun requestFocusIfBlank(): Boolean {
        // Whitespace counts as blank: "  " or null focuses the field and returns true.
        if (!getText().isNullOrBlank()) return false
        editText.requestFocus()
        return true
    }

    fun disableEdit() {
        // Only the EditText is disabled; the listeners and validation stay in place.
        editText.isEnabled = false
    }

    /** Stops running checks and drops the listeners. */
    override fun onDestroy() {
        // cancelChildren cancels only the running checks, not the scope's job, so a later validate
        // call still launches a check.
        scope.coroutineContext.cancelChildren()
        validListener = null
        invalidListener = null
        changeListener = null
        eventListener = null
    }
}
