/*
 * Five contact fields (first name, last name, email, phone, zip) with a submit button: every edit
 * goes to the Listener, and a submit tap validates all fields before reporting onSubmit.
 * initializeContactInfoFields prefills and validates the fields that have stored values, then
 * attaches the text watchers. The validationsInFlight guard drops taps until every validation
 * future of the current round has finished. Callers show progress on the button through
 * setSubmitButtonLoading.
 */
package com.valrilor.autolist.imco.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewImcoContactInfoBinding
import com.valrilor.autolist.imco.domain.ContactDataField
import com.valrilor.autolist.views.ValidatingTextFieldLayout
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors

class ImcoContactInfoView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    interface Listener {
        fun onSubmit()
        fun onContactDataUpdated(field: ContactDataField, value: String)
    }

    val binding = ViewImcoContactInfoBinding.inflate(LayoutInflater.from(context), this)

    // Set when a submit round starts and cleared only once every field's validation future has
    // completed, whether it passed or failed.
    private var validationsInFlight = false

    var listener: Listener? = null

    @Suppress("UnstableApiUsage")
    private fun validateThenSubmitImcoSurvey() {
        // Ignore taps while a previous round of validations is still running
        if (validationsInFlight) {
            return
        }
        validationsInFlight = true

        // Each field starts its own validation and returns a future, so all five run together
        // rather than one after another.
        val validations = validatingFields().map {
            it.validate()
        }
        // Submit only when every field passed; always release the guard once all validations are done
        Futures.whenAllSucceed(validations).run(
            { listener?.onSubmit() },
            MoreExecutors.directExecutor(),
        )
        // directExecutor runs the reset on whichever thread finishes the last future, so after a
        // failed round the next tap can retry.
        Futures.whenAllComplete(validations).run(
            { validationsInFlight = false },
            MoreExecutors.directExecutor(),
        )
    }

    fun setSubmitButtonLoading(isLoading: Boolean) {
        binding.submitButton.setLoading(isLoading)
        // When loading ends, the label is set back to the get-my-offer string.
        if (!isLoading) {
            binding.submitButton.text = context.getString(R.string.get_my_offer)
        }
    }

    fun initializeContactInfoFields(contactData: Map<ContactDataField, String>) {
        setUpField(binding.imcoFirstNameField, contactData, ContactDataField.FirstName)
        setUpField(binding.imcoLastNameField, contactData, ContactDataField.LastName)
        setUpField(binding.imcoEmailField, contactData, ContactDataField.Email)
        setUpField(binding.imcoPhoneField, contactData, ContactDataField.Phone)
        setUpField(binding.imcoZipField, contactData, ContactDataField.Zip)
    }

    private fun setUpField(
        fieldLayout: ValidatingTextFieldLayout,
        contactData: Map<ContactDataField, String>,
        field: ContactDataField,
    ) {
        val editText = fieldLayout.editText

        // Fields absent from the map keep their current text. The watcher is attached only after
        // the prefill, so prefilled values are not echoed back through onContactDataUpdated.
        contactData[field]?.let {
            editText.setText(it)
            fieldLayout.validate()
        }

        // Each call adds one more watcher, so a second call to initializeContactInfoFields makes
        // every edit reach the listener twice.
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Sends the whole current text on every change, not only the part that
                    // changed.
                    listener?.onContactDataUpdated(field, editable.toString())
                }
            },
        )
    }

    // A field joins the submit validation only if it is listed here.
    private fun validatingFields(): Array<ValidatingTextFieldLayout> {
        return arrayOf(
            binding.imcoFirstNameField,
            binding.imcoLastNameField,
            binding.imcoEmailField,
            binding.imcoPhoneField,
            binding.imcoZipField,
        )
    }

    // Kotlin runs property initializers and init blocks in declaration order, so the binding and
    // its submit button already exist here.
    init {
        binding.submitButton.setOnClickListener {
            validateThenSubmitImcoSurvey()
        }
    }
}
