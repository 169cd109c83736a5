/*
 * Keeps a pass/fail flag for each field and reports form-wide validity to one listener.
 * setValidityListeners must be called first: it stores the listener, marks every field invalid and
 * installs three callbacks on each field. A text change triggers field.validate(), and the field's
 * valid or invalid callback then updates the map. The listener hears true only when every flag is
 * true, while any invalid edit reports false at once.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.utils.validations.OnInvalidTextEditListener
import com.valrilor.autolist.utils.validations.OnTextChangeListener
import com.valrilor.autolist.utils.validations.OnValidTextEditListener
import com.valrilor.autolist.views.ValidatingField
import java.util.HashMap

// Used to turn a list of ValidatingFields into one form to get validity results from.
class FormValidityChecker {

    interface FormValidityListener {
        fun onValidityCheck(isValid: Boolean)
    }

    private var formValidityListener: FormValidityListener? = null

    private var validationsMap = HashMap<ValidatingField, Boolean>()

    private fun getValidTextEditListenerFor(field: ValidatingField): OnValidTextEditListener {
        return object : OnValidTextEditListener {
            override fun onValidTextEdit(validatedValue: String?) {
                validationsMap[field] = true
                validationsMap.takeIf { it.isNotEmpty() }?.entries?.let { entries ->
                    for ((_, isValid) in entries) {
                        // This return exits onValidTextEdit without notifying, so a valid edit
                        // stays silent while any other field is false; e.g. with fields A and B,
                        // if A turns valid and B is untouched, no callback fires.
                        if (!isValid) return
                    }
                    formValidityListener?.onValidityCheck(true)
                }
            }
        }
    }

    private fun getInvalidTextEditListenerFor(field: ValidatingField): OnInvalidTextEditListener {
        return object : OnInvalidTextEditListener {
            override fun onInvalidTextEdit(suggestion: String?) {
                validationsMap[field] = false
                formValidityListener?.onValidityCheck(false)
            }
        }
    }

    private fun getTextChangeListenerFor(field: ValidatingField): OnTextChangeListener {
        return object : OnTextChangeListener {
            override fun onTextFieldValueChange() {
                field.validate()
            }
        }
    }

    fun setValidityListeners(fields: List<ValidatingField>, listener: FormValidityListener) {
        formValidityListener = listener
        for (field in fields) {
            // Fields from an earlier call are never removed from the map, so they still count
            // toward the all-true check.
            validationsMap[field] = false

            field.validEditListener = getValidTextEditListenerFor(field)
            field.invalidEditListener = getInvalidTextEditListenerFor(field)
            field.textChangeListener = getTextChangeListenerFor(field)
        }
    }
}
