/*
 * A concrete FormInputView that inflates its own layout, applies the XML inputType to the wrapped
 * field, and renders validation states as error text plus end icons. Locked fields are disabled
 * and show a lock icon; unlocked fields show a pass icon, restore a password toggle or clear the
 * icon. setTextFormInputValidator chooses when validation runs. It either debounces text changes
 * by 700 ms before calling validate(), or validates on the keyboard's next/done action and when
 * focus is lost.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.FormTextInputViewBinding
import com.valrilor.autolist.utils.validations.FormInputValidator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.formInputStyle,
) : FormInputView(context, attrs, defStyleAttr) {
    private var delayValidationJob: Job? = null
    private var showValidationIcon = true

    init {
        // Inflating with this as parent attaches the EditText, which is what populates editText,
        // so this must precede the block that configures it.
        FormTextInputViewBinding.inflate(LayoutInflater.from(context), this)

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.FormTextInputView).apply {
                // Read only when attrs is present, defaulting to plain text input.
                val inputType = getInt(R.styleable.FormTextInputView_android_inputType, InputType.TYPE_CLASS_TEXT)

                recycle()

                editText?.apply {
                    this.inputType = inputType
                    // Each instance inflates the same layout, so a generated id keeps the wrapped
                    // fields from sharing one id.
                    id = View.generateViewId()
                    setErrorEnabled(true)
                }
            }
        }
    }

    private fun getInputFilters(): Array<InputFilter> {
        return editText?.filters ?: emptyArray()
    }

    /**
     * Locked wins and disables the view, which shows the lock icon; otherwise a password field
     * gets its toggle back, and any other field loses its custom icon.
     */
    private fun removeEndIconIfUnlocked(isLocked: Boolean) {
        when {
            isLocked -> setEnabled(false)
            isPasswordToggleEndIcon() -> setPasswordIcon()
            else -> removeCustomEndIcon()
        }
    }

    private fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        editText?.setOnEditorActionListener(onEditorActionListener)
    }

    /**
     * Add input filters to this view. This method ensures that the newInputFilter takes precedence
     * over any input filters already applied to this [FormTextInputView]
     */
    fun addInputFilter(newInputFilter: InputFilter) {
        // Filters run in array order, so with existing [A], adding B gives [B, A], and adding C
        // afterwards gives [C, B, A].
        editText?.filters = arrayOf(newInputFilter, *getInputFilters())
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        editText?.addTextChangedListener(textWatcher)
    }

    override fun displayValidationResult(
        validationResult: FormInputValidator.ValidationState,
        isLocked: Boolean,
    ) {
        when (validationResult) {
            is FormInputValidator.ValidationState.Valid -> {
                error = null
                if (isLocked) {
                    setEnabled(false)
                } else if (showValidationIcon && !isPasswordToggleEndIcon()) {
                    val currentColor = context.getColor(R.color.ALGREEN1)
                    setCustomEndIcon(
                        iconRes = R.drawable.ic_validation_pass,
                        iconColor = ColorStateList.valueOf(currentColor),
                    )
                }
            }

            is FormInputValidator.ValidationState.Invalid -> {
                // The message is resolved by the validation result itself against this view's
                // context.
                error = validationResult.getErrorMessage(context)
                removeEndIconIfUnlocked(isLocked)
            }

            FormInputValidator.ValidationState.Neutral -> {
                error = null
                removeEndIconIfUnlocked(isLocked)
            }

            // no UI change for other states
            else -> Unit
        }
    }

    fun setInputType(type: Int) {
        editText?.inputType = type
    }

    /**
     * Sets the focus change listener of the wrapped [EditText].
     */
    fun setOnFormFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        editText?.onFocusChangeListener = onFocusChangeListener
    }

    /**
     * Runs [onKeyboardSubmit] when the keyboard's next or done action is triggered on the wrapped [EditText].
     */
    fun setOnKeyboardSubmit(onKeyboardSubmit: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                onKeyboardSubmit()
            }
            // Returning false leaves the default IME handling in place, such as moving focus on
            // next.
            false
        }
    }

    fun setTextFormInputValidator(
        formInputValidator: FormInputValidator,
        validateOnTextChange: Boolean = false,
        isLocked: Boolean = false,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        showValidationIcon: Boolean = true,
    ) {
        // Stored before wiring so displayValidationResult reads the current choice.
        this.showValidationIcon = showValidationIcon
        validator = formInputValidator
        if (validateOnTextChange) {
            addTextChangedListener { text ->
                delayValidationJob?.cancel()

                // Without a lifecycle owner, nothing is scheduled for this change.
                with(findViewTreeLifecycleOwner()?.lifecycleScope) {
                    delayValidationJob = this?.launch(context = coroutineContext) {
                        delay(timeMillis = 700)
                        // With the default EmptyCoroutineContext, validate() launches on
                        // lifecycleScope's own main dispatcher rather than its Dispatchers.IO
                        // default.
                        validate(isLocked = isLocked, coroutineContext = coroutineContext)
                    }
                }
            }
        } else {
            setOnKeyboardSubmit { validate(isLocked = isLocked, coroutineContext = coroutineContext) }
            // Only losing focus triggers validation; these setters replace any editor-action or
            // focus listener set earlier on the field.
            setOnFormFocusChangeListener { _, hasFocus -> if (hasFocus.not()) validate(isLocked = isLocked, coroutineContext = coroutineContext) }
        }
    }
}
