/*
 * Shows a suggested correction for an email address under an underlined "change" label.
 * checkForEmailSuggestion runs MailCheck with the default configuration. A match is stored in
 * suggestedAddress and written into the suggestion text, cut down to its domain when it is long.
 * Callers can also set an address directly, which shows it in full.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.mailcheck.EmailAddress
import com.valrilor.autolist.utils.mailcheck.MailCheck
import com.valrilor.autolist.utils.mailcheck.config.DefaultConfiguration

class EmailSuggestionView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    @BindView(R.id.text_view_email_suggestion)
    lateinit var emailSuggestionTextView: TextView

    @BindView(R.id.text_view_email_suggestion_change)
    lateinit var emailSuggestionChangeTextView: TextView

    @BindString(R.string.change)
    lateinit var changeString: String

    @BindString(R.string.invalid_email)
    lateinit var invalidEmail: String

    /**
     * The setter rewrites the suggestion text on every assignment, so it relies on the views that
     * init binds.
     */
    var suggestedAddress: EmailAddress? = null
        set(address) {
            field = address
            emailSuggestionTextView.text = context.getString(
                R.string.email_suggestion,
                suggestedAddress
            )
        }

    init {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, getLayoutResourceId(), this)
        // Binding has to come first, because it fills changeString, which the next line reads.
        ButterKnife.bind(this)
        val content = SpannableString(changeString)
        // The underline covers the whole label.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        emailSuggestionChangeTextView.text = content
    }

    /**
     * @return true if an email suggestion is found, false otherwise
     */
    fun checkForEmailSuggestion(email: String): Boolean {
        val mailCheck = MailCheck(DefaultConfiguration())
        // Assigning through the setter already writes the full address; the lines below may then
        // overwrite it with a shorter form.
        suggestedAddress = mailCheck.suggest(email)
        if (suggestedAddress != null) {
            var suggestionString = suggestedAddress.toString()
            // For example, a 30-character suggestion is shown as its domain only, while one of 24
            // characters or fewer is shown whole.
            if (suggestionString.length > 24) {
                suggestionString = suggestedAddress!!.domain
            }
            emailSuggestionTextView.text = context.getString(
                R.string.email_suggestion,
                suggestionString
            )
            return true
        }
        return false
    }

    /**
     * Goes through the property setter, so the full address is shown with no length cut.
     */
    fun setSuggestedAddress(email: String) {
        suggestedAddress = EmailAddress(email)
    }

    private fun getLayoutResourceId(): Int {
        return R.layout.widget_email_suggestion_view
    }
}
