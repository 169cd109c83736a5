/*
 * Email field that pairs an EmailFieldLayout with an EmailSuggestionView and offers a corrected
 * address when validation reports an invalid one. Most ValidatingField calls pass straight through
 * to the inner layout. Valid edits clear the error and hide the suggestion; invalid edits show the
 * suggestion when one is supplied. The public listener setters wrap the caller's listener, so this
 * internal handling keeps running alongside it. Tapping the suggestion writes it into the field,
 * clears the error, completes validatorFuture with a valid response and then notifies
 * suggestionClickListener.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.valrilor.autolist.api.ListenableFutureHandler
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.databinding.EmailFieldBinding
import com.valrilor.autolist.utils.validations.OnInvalidTextEditListener
import com.valrilor.autolist.utils.validations.OnTextChangeListener
import com.valrilor.autolist.utils.validations.OnValidTextEditListener
import com.valrilor.autolist.utils.validations.ValidationEventListener
import com.valrilor.autolist.utils.validations.ValidationResponse

class EmailFieldWithSuggestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), ValidatingField {

    private val emailFieldLayout: EmailFieldLayout
    private val suggestionView: EmailSuggestionView
    var suggestionClickListener: OnSuggestionClickListener? = null
    /**
     * Completed with a passing response each time a suggestion is accepted; it is created once and
     * never replaced.
     */
    private var validatorFuture = ListenableFutureHandler<ValidationResponse>()
    var shouldShowValidationIcon: Boolean = true

    init {
        val binding = EmailFieldBinding.inflate(LayoutInflater.from(context), this)
        emailFieldLayout = binding.emailFieldTextLayout

        suggestionView = binding.viewEmailSuggestion.apply {
            setOnClickListener {
                onSuggestionClick()
            }
        }

        // This layout takes focus only when none of its descendants want it, so focus normally
        // lands in the email input.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        // These default listeners are installed before any caller sets its own; the public setters
        // replace them with wrappers that do the same work and then call the caller's listener.
        val sharedValidateWatcher = object : OnValidTextEditListener, OnInvalidTextEditListener {
            override fun onValidTextEdit(text: String?) = clearError()

            override fun onInvalidTextEdit(suggestedAddress: String?) = displaySuggestion(suggestedAddress)
        }
        emailFieldLayout.apply {
            setValidEditListener(sharedValidateWatcher)
            setInvalidEditListener(sharedValidateWatcher)
        }
    }

    override fun onDestroy() = emailFieldLayout.onDestroy()

    private fun clearError() {
        emailFieldLayout.error = null
        clearSuggestion()
    }

    private fun clearSuggestion() {
        suggestionView.setSuggestedAddress("")
        suggestionView.visibility = GONE
    }

    private fun displaySuggestion(suggestedAddress: String?) {
        // A null suggestion means there is nothing to offer, so any suggestion still shown is
        // hidden; the viewed event is logged only when a suggestion is displayed.
        if (suggestedAddress == null) {
            clearSuggestion()
        } else {
            setSuggestion(suggestedAddress)
            EventsLogger.logEmailSuggestionViewed()
        }
    }

    private val suggestedAddress: String?
        get() = suggestionView.suggestedAddress?.toString()

    private fun setSuggestion(suggestionAddress: String) {
        suggestionView.setSuggestedAddress(suggestionAddress)
        suggestionView.visibility = VISIBLE
    }

    fun disableEdit() = emailFieldLayout.disableEdit()

    fun getError(): String? = emailFieldLayout.error?.toString()?.trim()

    /**
     * These getters return what the inner layout holds, so after the setters below they yield the
     * wrapping listeners, not the ones passed in.
     */
    override fun getInvalidEditListener(): OnInvalidTextEditListener? = emailFieldLayout.getInvalidEditListener()

    override fun getText(): String? = emailFieldLayout.text

    override fun getTextChangeListener(): OnTextChangeListener? = emailFieldLayout.getTextChangeListener()

    override fun getValidEditListener(): OnValidTextEditListener? = emailFieldLayout.getValidEditListener()

    fun getValidationEventListener(): ValidationEventListener? = emailFieldLayout.getValidationEventListener()

    internal fun onSuggestionClick() {
        var handled = false

        // Prioritize firing a suggestion click before firing click-through click listener
        val suggestedAddress = suggestedAddress
        if (suggestedAddress != null) {
            handled = true
            // The accepted address is treated as valid right away: the field is filled, the error
            // and suggestion are cleared, and validatorFuture is resolved with true.
            setText(suggestedAddress)
            clearError()
            validatorFuture.onSuccess(ValidationResponse(true))
        }
        // The listener is called even when no suggestion was present, with handled set to false in
        // that case.
        if (suggestionClickListener != null) {
            suggestionClickListener!!.onClick(handled)
        }
        EventsLogger.logEmailSuggestionAccepted()
    }

    fun setError(error: String?) {
        emailFieldLayout.error = error
    }

    override fun setInvalidEditListener(listener: OnInvalidTextEditListener?) {
        emailFieldLayout.apply {
            setInvalidEditListener(object : OnInvalidTextEditListener {
                override fun onInvalidTextEdit(suggestedAddress: String?) {
                    displaySuggestion(suggestedAddress)
                    listener?.onInvalidTextEdit(suggestedAddress)
                }
            })
        }
    }

    override fun setText(text: String?) {
        emailFieldLayout.text = text
    }

    override fun setTextChangeListener(listener: OnTextChangeListener?) = emailFieldLayout.setTextChangeListener(listener)

    override fun setValidEditListener(listener: OnValidTextEditListener?) {
        emailFieldLayout.setValidEditListener(object : OnValidTextEditListener {
            override fun onValidTextEdit(text: String?) {
                clearError()
                listener?.onValidTextEdit(text)
            }
        })
    }

    fun setValidationEventListener(listener: ValidationEventListener?) = emailFieldLayout.setValidationEventListener(listener)

    override fun validate() = emailFieldLayout.validate()

    override fun requestFocusIfBlank() = emailFieldLayout.requestFocusIfBlank()

    interface OnSuggestionClickListener {
        fun onClick(isSuggestionHandled: Boolean)
    }
}
