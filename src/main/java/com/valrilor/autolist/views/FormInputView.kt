/*
 * A TextInputLayout subclass that holds a pluggable validator and publishes each validation state
 * through LiveData, leaving the visual rendering of a state to subclasses via
 * displayValidationResult. validate() cancels any earlier run, marks the state Loading, and runs
 * the validator in a coroutine on the view tree's lifecycle scope. It then posts the result to the
 * LiveData and renders it on the UI thread. updateValidationState instead sets and renders a state
 * synchronously on the calling thread. The end icon mode read from attributes at construction is
 * kept so it can be restored after lock or validation icons replace it.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.google.android.material.textfield.TextInputLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base for views that take user input and validate it. To use this view, provide it with a
 * [FormInputValidator] imply whatever success and failure is based on the implemented logic.
 *
 * This class is open but can't provide any useful functionality independently. Extend it to provide
 * new features:
 * - [FormTextInputView]
 */
abstract class FormInputView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val defaultEndIconMode: Int =
        context.obtainStyledAttributes(attrs, R.styleable.FormInputView).run {
            /**
             * Falls back to END_ICON_NONE when the attribute is absent; the TypedArray is recycled
             * right after this single read.
             */
            getInt(R.styleable.FormInputView_endIconMode, TextInputLayout.END_ICON_NONE).also {
                recycle()
            }
        },
) : TextInputLayout(context, attrs, defStyleAttr) {
    // Kept so a new validate() call can cancel the coroutine still running for earlier text.
    private var validationJob: Job? = null
    private val mutableValidationState =
        MutableLiveData<FormInputValidator.ValidationState>(FormInputValidator.ValidationState.Unvalidated)
    var validator: FormInputValidator? = null
    val validationState: LiveData<FormInputValidator.ValidationState> = mutableValidationState

    init {
        // on creation, set end icon to default
        endIconMode = defaultEndIconMode
    }

    fun addTextChangedListener(onTextChanged: (String) -> Unit) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input such as "   " is reported as "", while non-blank text is
                // passed unchanged, including its surrounding spaces.
                onTextChanged(s?.takeIf { !it.isBlank() }?.toString() ?: "")
            }
        })
    }

    private fun clearText() {
        editText?.text?.clear()
    }

    // Applies the same blank-to-empty rule as the text-change listener, so callers never receive
    // whitespace-only strings.
    fun getText(): String = editText?.text?.takeIf { !it.isBlank() }?.toString() ?: ""

    // The same text as a property for Kotlin callers; Java keeps getText()/setText().
    var text: String
        // The renamed accessors avoid JVM signature clashes, since the property's default getter
        // and setter would compile to the same getText()/setText(String) signatures as the
        // functions.
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)

    // Checks the mode read at construction rather than the current endIconMode, so it stays true
    // while a lock or validation icon is temporarily shown.
    fun isPasswordToggleEndIcon(): Boolean = defaultEndIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE

    // The mode stays custom but has no drawable, so no end icon is drawn.
    fun removeCustomEndIcon() {
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        endIconDrawable = null
    }

    fun reset() {
        clearText()
        updateValidationState(FormInputValidator.ValidationState.Unvalidated)
    }

    fun resetNeutral() {
        clearText()
        updateValidationState(FormInputValidator.ValidationState.Neutral)
    }

    fun setCustomEndIcon(@DrawableRes iconRes: Int, iconColor: ColorStateList? = null) {
        endIconMode = TextInputLayout.END_ICON_CUSTOM
        endIconDrawable = context.getDrawable(iconRes)
        if (iconColor != null) setEndIconTintList(iconColor)
    }

    // Re-enabling restores the default mode, which also drops any custom icon such as the
    // validation pass icon.
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            setCustomEndIcon(iconRes = R.drawable.ic_lock)
        } else {
            // restore default (maybe password toggle)
            endIconMode = defaultEndIconMode
        }
    }

    fun setFormValidator(formInputValidator: FormInputValidator) {
        this.validator = formInputValidator
    }

    fun setPasswordIcon() {
        endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        setErrorIconDrawable(null)
    }

    fun setText(text: String?) {
        editText?.setText(text.orEmpty())
    }

    abstract fun displayValidationResult(
        validationResult: FormInputValidator.ValidationState,
        isLocked: Boolean,
    )

    fun updateValidationState(
        validationState: FormInputValidator.ValidationState,
        isLocked: Boolean = false,
    ) {
        // LiveData's setValue must run on the main thread, unlike the postValue used in
        // validate().
        mutableValidationState.value = validationState
        displayValidationResult(validationState, isLocked)
    }

    fun validate(isLocked: Boolean = false, coroutineContext: CoroutineContext = Dispatchers.IO) {
        // Does nothing without a validator; without a lifecycle owner (e.g. not yet attached), the
        // state becomes Loading but no job is launched.
        validator?.let { validator ->
            validationJob?.cancel()
            mutableValidationState.value = FormInputValidator.ValidationState.Loading
            validationJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(context = coroutineContext) {
                // The validator sees the raw text, without the blank-to-empty rule used by
                // getText().
                val validationState = validator.validate(editText?.text.toString())
                // may run off the main thread, so the state is posted and the UI update goes through post
                mutableValidationState.postValue(validationState)
                // post queues rendering on the view's UI thread after the LiveData update is
                // posted.
                post { displayValidationResult(validationState, isLocked) }
            }
        }
    }
}
