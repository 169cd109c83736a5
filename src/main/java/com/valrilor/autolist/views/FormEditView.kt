/*
 * A labelled form field built on a LinearLayout: the layout is inflated, its child views are bound
 * and analytics is injected, and the field's behaviour comes from its title. setView matches the
 * title against the name, phone, email and password strings to choose an input type. For email it
 * shows an address suggestion when the field loses focus, and for password it shows a show/hide
 * toggle. The text getter hands callers the trimmed value. Error display, enabling and editor
 * actions all act on the inner EditText.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics

import androidx.core.content.ContextCompat
import javax.inject.Inject

class FormEditView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {
    @BindView(R.id.form_edit_text_view) lateinit var formEditTextView: TextView
    @BindView(R.id.form_edit_edit_text) lateinit var formEditEditText: EditText
    @BindView(R.id.toggle_password_text_view) lateinit var togglePasswordTextView: TextView
    @BindView(R.id.bottom_line) lateinit var bottomLineView: View
    @BindView(R.id.email_suggest_view) lateinit var emailSuggestionView: EmailSuggestionView

    @BindString(R.string.name) lateinit var nameTitle: String
    @BindString(R.string.phone) lateinit var phoneTitle: String
    @BindString(R.string.email) lateinit var emailTitle: String
    @BindString(R.string.password) lateinit var passwordTitle: String
    @BindString(R.string.hide_text) lateinit var hideText: String
    @BindString(R.string.show_text) lateinit var showText: String

    @Inject lateinit var analytics: Analytics

    var title: String
        get() {
            return formEditTextView.text.toString()
        }
        set(value) {
            formEditTextView.text = value
        }

    var text: String?
        get() {
            val value = formEditEditText.text.toString()

            // Strips leading and trailing whitespace and control characters
            var startIndex = 0
            var startTrimming = false
            var endIndex = value.length - 1
            var endTrimming = false

            // Empty or all-blank input leaves the loop once the indices cross and falls through to
            // "", so this getter never returns null.
            while (startIndex <= endIndex) {
                val startChar = value[startIndex]
                val endChar = value[endIndex]
                val shouldTrimStart = startChar.toInt() <= ' '.toInt()
                val shouldTrimEnd = endChar.toInt() <= ' '.toInt()

                if (!startTrimming) {
                    if (!shouldTrimStart) {
                        startTrimming = true
                    } else {
                        startIndex++
                    }
                }

                if (!endTrimming) {
                    if (!shouldTrimEnd) {
                        endTrimming = true
                    } else {
                        endIndex--
                    }
                }

                if (startTrimming && endTrimming) {
                    return value.substring(startIndex, endIndex + 1)
                }
            }
            return ""
        }
        set(value) {
            formEditEditText.setText(value)
            // Puts the cursor after the newly set text.
            formEditEditText.setSelection(formEditEditText.text.length)
        }

    val isPasswordMasked: Boolean
       get() {
           // Kotlin's infix or binds tighter than ==, so this is an exact match against
           // password-plus-text. It turns false once togglePasswordMask has set plain
           // TYPE_CLASS_TEXT.
           return formEditEditText.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
       }

    /**
     * Starts true to match the masked password type that setView applies.
     */
    private var shouldMaskPassword = true

    init {
        View.inflate(context, getLayoutResourceId(), this)
        ButterKnife.bind(this)
        // In layout preview (edit mode) injection is skipped, so analytics stays uninitialized
        // there.
        if (!this.isInEditMode) {
            AutoList.getApp().component.inject(this)
        }

        if (attr != null) {
            val attributes = context.obtainStyledAttributes(attr, R.styleable.FormEditView)
            // Styled attribute index 1 is read as the title and index 0 as the hint. setView runs
            // only when a title is present.
            val title = attributes.getString(1)
            val hint = attributes.getString(0)
            if (title != null) {
                setView(title, hint)
            }
            attributes.recycle()
        }
    }

    fun setView(title: String, hint: String?) {
        formEditTextView.text = title
        formEditEditText.hint = hint
        // Any title other than the four known strings keeps plain text input and a hidden toggle.
        var inputType = InputType.TYPE_CLASS_TEXT
        togglePasswordTextView.visibility = View.GONE

        when (title) {
            nameTitle -> inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_CLASS_TEXT
            phoneTitle -> inputType = InputType.TYPE_CLASS_PHONE
            emailTitle -> {
                // This replaces the EditText's focus listener. A later call to
                // setOnFocusChangeListener on this view replaces it in turn, and the reverse order
                // works the same way.
                setEmailSuggestionView()
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            }
            passwordTitle -> {
                inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                togglePasswordTextView.visibility = View.VISIBLE
                togglePasswordTextView.setOnClickListener({ togglePasswordMask() })
            }
        }
        formEditEditText.inputType = inputType
    }

    @OnClick(R.id.email_suggest_view)
    fun changeEmailString() {
        // The tap is tracked even when there is no suggestion. The text is replaced and the view
        // hidden only when suggestedAddress is non-null.
        analytics.trackEvent("login", "emailsuggestion_tap", null, null)
        emailSuggestionView.suggestedAddress?.let {
            formEditEditText.setText(it.toString())
            emailSuggestionView.visibility = View.GONE
        }
    }

    private fun setEmailSuggestionView() {
        // Focusing the field hides the suggestion. Leaving it checks the current text and shows
        // the suggestion only when checkForEmailSuggestion returns true.
        formEditEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    emailSuggestionView.visibility = View.GONE
                } else {
                    if (emailSuggestionView.checkForEmailSuggestion(formEditEditText.text.toString())) {
                        analytics.trackEvent("login", "emailsuggestion_view", null, null)
                        emailSuggestionView.visibility = View.VISIBLE
                    }
                }
            }
    }

    fun setError(error: String?) {
        // Focus is requested before the error is set, on the inner EditText.
        formEditEditText.requestFocus()
        formEditEditText.error = error
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the inner EditText is enabled or disabled. Disabled fields get gray text and lose
        // the bottom line.
        formEditEditText.isEnabled = enabled
        formEditEditText.setTextColor(ContextCompat.getColor(context, if (enabled) R.color.black else R.color.autolist_gray_lighter))
        bottomLineView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun togglePasswordMask() {
        shouldMaskPassword = !shouldMaskPassword
        // While masked the label shows showText. While unmasked it shows hideText.
        val maskedText = if (shouldMaskPassword) showText else hideText
        togglePasswordTextView.text = maskedText
        // The typeface is saved before and reapplied after the input type change, so the font
        // stays the same across toggles.
        val typeface = formEditEditText.typeface
        val password = if (shouldMaskPassword) InputType.TYPE_TEXT_VARIATION_PASSWORD else 0
        formEditEditText.inputType = InputType.TYPE_CLASS_TEXT or password
        formEditEditText.typeface = typeface
        // Keeps the cursor at the end after the input type changes.
        formEditEditText.setSelection(formEditEditText.text.length)
    }

    fun setInputType(inputType: Int) {
        formEditEditText.inputType = inputType
    }

    /**
     * Listeners go to the inner EditText, so they see its focus changes rather than this layout's.
     */
    override fun setOnFocusChangeListener(focusChangedListener: OnFocusChangeListener) {
        formEditEditText.onFocusChangeListener = focusChangedListener
    }

    @OnEditorAction(R.id.form_edit_edit_text)
    fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            // Clearing focus here fires the EditText's focus listener, which for email fields runs
            // the suggestion check. Returning false leaves the action unconsumed.
            formEditEditText.clearFocus()
        }
        return false
    }

    private fun getLayoutResourceId(): Int {
        return R.layout.widget_auth_form_edit_view
    }
}
