/*
 * Collects name, email, phone and date of birth as one survey slide. The four field views, in that
 * order, form the fields list. That list is registered with a FormValidityChecker and searched
 * when the slide is shown, so the keyboard lands on the first blank field. surveyData reads the
 * fields on each access, splits the name in two and converts the date to an ISO string.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.DateTimeUtils
import com.valrilor.autolist.utils.FormValidityChecker
import com.valrilor.autolist.utils.validations.AdultAgeValidator
import com.valrilor.autolist.views.ValidatingField
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView
import java.text.ParseException

class FinancingPersonalDetailsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseSurveyContentView(context, attrs, defStyle), FormValidityChecker.FormValidityListener {
    private val nameField: com.valrilor.autolist.views.FullNameFieldLayout get() = findViewById(R.id.nameField)
    private val emailField: com.valrilor.autolist.views.EmailFieldWithSuggestionLayout get() = findViewById(R.id.emailField)
    private val phoneField: com.valrilor.autolist.views.PhoneFieldLayout get() = findViewById(R.id.phoneField)
    private val dobField: com.valrilor.autolist.views.DateFieldLayout get() = findViewById(R.id.dobField)

    override var slideType = "personal_details"

    override var isSubmittable = true

    internal var fields = ArrayList<ValidatingField>()

    override val surveyData: Map<String, String>
        get() {
            // Everything after the first space is treated as the last name
            val split = nameField.text?.split(Regex(" "), 2)
            var firstName = ""
            var lastName = ""
            // A null name leaves both parts empty. With a limit of 2, "Jo Ann Lee" gives "Jo" and
            // "Ann Lee", and " Lee" gives an empty first name.
            split?.also {
                firstName = if (it.isNotEmpty()) it[0] else ""
                lastName = if (it.size > 1) it[1] else ""
            }

            val email = emailField.text ?: ""
            val phoneNumber = phoneField.text ?: ""

            // Reads the date as month/day/year; text that fails to parse yields an empty string
            // instead of throwing out of the getter.
            val formattedDob = try {
                val dobText = dobField.text ?: ""
                DateTimeUtils.convertToISOString("MM/dd/yyyy", dobText)
            } catch (e: ParseException) {
                ""
            }

            return mapOf(
                "first_name" to firstName,
                "last_name" to lastName,
                "email" to email,
                "phone" to phoneNumber,
                "date_of_birth" to formattedDob
            )
        }

    /**
     * Calls the base behaviour, then focuses the first blank field and opens the keyboard on it.
     */
    override var onViewEventListener = {
        super.onViewEventListener()
        openKeyboardOnFirstBlankField()
    }

    private val formValidityChecker = FormValidityChecker()

    init {
        inflate(context, R.layout.financing_personal_details_layout, this)

        emailField.setShouldShowValidationIcon(true)
        // Replaces the date field's validator before the field joins the list that is checked for
        // validity.
        dobField.validator = AdultAgeValidator()
        setDateFieldInteractionListener(context, dobField, null, 18)

        fields.addAll(listOf(nameField, emailField, phoneField, dobField))

        formValidityChecker.setValidityListeners(
            fields, this
        )
    }

    fun openKeyboardOnFirstBlankField() {
        // first stops at the first field whose requestFocusIfBlank returns true, so later blank
        // fields are never asked to take focus. That field is cast to View to find its inner
        // EditText for the keyboard.
        try {
            // first() throws NoSuchElementException when no field is blank.
            val nextFocusEditText = (fields.first { field -> field.requestFocusIfBlank() } as View)
                .findViewById<EditText>(R.id.validating_edit_text)

            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(nextFocusEditText, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: NoSuchElementException) {
            // if all ValidatingFields are not blank, do nothing.
        }
    }
}
