/*
 * Wraps an inflated text_picker_field layout so it can act as a ValidatingField. Text, hint,
 * listeners, validation, focus requests and teardown are mostly forwarded to the inner
 * TextFieldLayout, which is looked up by id on each call. A click listener given to
 * setOnClickListener goes to both the text field and the indicator image, and it blocks focus
 * inside the field so the inner edit text cannot take focus.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.api.ListenableFutureHandler
import com.valrilor.autolist.utils.validations.OnInvalidTextEditListener
import com.valrilor.autolist.utils.validations.OnTextChangeListener
import com.valrilor.autolist.utils.validations.OnValidTextEditListener
import com.valrilor.autolist.utils.validations.ValidationEventListener
import com.valrilor.autolist.utils.validations.ValidationResponse

class PickerTextFieldLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), ValidatingField {
    init {
        // Inflation must come first, because every accessor below depends on the child views it
        // adds.
        inflate(context, R.layout.text_picker_field, this)
    }

    var shouldShowValidationIcon: Boolean = false

    override fun getText(): String? = findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).text
    override fun setText(value: String?) {
            findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).text = value
        }

    var hint: String?
        get() = findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).hint
        set(value) {
            findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).hint = value
        }

    override fun getTextChangeListener(): OnTextChangeListener? = findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).textChangeListener
    override fun setTextChangeListener(value: OnTextChangeListener?) { findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).textChangeListener = value }

    /**
     * This listener is kept only in this class and is never passed to the inner field.
     */
    private var invalidEditListener: OnInvalidTextEditListener? = null
    override fun getInvalidEditListener() = invalidEditListener
    override fun setInvalidEditListener(listener: OnInvalidTextEditListener?) { invalidEditListener = listener }
    var validationEventListener: ValidationEventListener? = null

    override fun getValidEditListener(): OnValidTextEditListener? {
        return findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).validEditListener
    }

    override fun requestFocusIfBlank() = findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).requestFocusIfBlank()
    override fun validate(): ListenableFutureHandler<ValidationResponse> = findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).validate()
    /**
     * Wraps the caller's listener so a valid edit first clears the inner field's error. A null
     * listener still installs the wrapper, which then only clears the error.
     */
    override fun setValidEditListener(listener: OnValidTextEditListener?) {
        findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).validEditListener =
            OnValidTextEditListener { validText ->
                // Clear any error shown on the field
                findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).error = null
                listener?.onValidTextEdit(validText)
            }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).apply {
            // Stops the inner views from taking focus, so a tap reaches the click listener
            // instead.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            setOnClickListener(l)
        }
        findViewById<ImageView>(R.id.pickerIndicatorImageView).setOnClickListener(l)
    }

    override fun onDestroy() {
        findViewById<TextFieldLayout>(R.id.pickerTextFieldLayout).onDestroy()
    }
}
