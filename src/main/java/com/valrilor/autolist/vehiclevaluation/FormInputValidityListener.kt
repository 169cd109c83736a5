/*
 * Combines the validation-state LiveData of several form fields into one MediatorLiveData<Boolean>
 * that reports whether every field is Valid. setFormInputValidityObserver adds each field as a
 * source; every source emission recomputes getAllFormsValid and pushes the result to an observer
 * that is bound to a lifecycle owner. removeFormInputValidityObserver undoes this for the same
 * mediator and owner. The attach helpers differ in where the owner comes from: a fragment's view
 * lifecycle, or the view tree on window attach and detach. doActionOnValidationsComplete uses the
 * same machinery once to wait for pending validations.
 */
package com.valrilor.autolist.vehiclevaluation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import com.valrilor.autolist.views.FormInputView

interface FormInputValidityListener {

    /**
     * A null, Unvalidated or Loading state counts as still pending. Any other state, such as Valid
     * or Invalid, counts as finished.
     */
    private fun fieldValidationComplete(validationState: ValidationState?): Boolean =
        when (validationState) {
            null,
            ValidationState.Unvalidated,
            ValidationState.Loading,
            -> false

            else -> true
        }

    /**
     * viewLifecycleOwner throws outside the fragment's view lifetime, so call this between
     * onCreateView and onDestroyView. The observer is dropped when that lifecycle is destroyed.
     */
    fun Fragment.attachFormInputValidityObserver(
        fieldList: List<FormInputView>,
        observer: Observer<Boolean>,
    ) {
        val allFieldsValidState = MediatorLiveData<Boolean>()
        val lifecycleOwner = viewLifecycleOwner
        setFormInputValidityObserver(fieldList, lifecycleOwner, allFieldsValidState, observer)
    }

    fun getAllFormsValid(fieldList: List<FormInputView>): Boolean {
        // A field that is Invalid, Loading, Unvalidated or null makes the result false. An empty
        // list gives true.
        return fieldList.all { it.validationState.value is ValidationState.Valid }
    }

    fun removeFormInputValidityObserver(
        fieldList: List<FormInputView>,
        lifecycleOwner: LifecycleOwner,
        allFieldsValidState: MediatorLiveData<Boolean>,
    ) {
        fieldList.forEach { input ->
            allFieldsValidState.removeSource(input.validationState)
        }
        // removeObservers removes only the observers that were registered with this lifecycle
        // owner.
        if (allFieldsValidState.hasObservers()) {
            allFieldsValidState.removeObservers(lifecycleOwner)
        }
    }

    fun setFormInputValidityObserver(
        fieldList: List<FormInputView>,
        lifecycleOwner: LifecycleOwner,
        allFieldsValidState: MediatorLiveData<Boolean>,
        observer: Observer<Boolean>,
        waitForValidationsComplete: Boolean = false,
    ) {
        fieldList.forEach { input ->
            if (!waitForValidationsComplete || !fieldValidationComplete(input.validationState.value)) {
                // MediatorLiveData rejects adding the same source again with a different observer,
                // so each field must be removed before it is added to the same mediator a second
                // time.
                allFieldsValidState.addSource(input.validationState) {
                    allFieldsValidState.value = getAllFormsValid(fieldList)
                }
            }
        }
        allFieldsValidState.observe(lifecycleOwner, observer)
    }

    fun validateFields(fieldList: List<FormInputView>) {
        fieldList.forEach { it.validate() }
    }

    /**
     * Validates the fields, waits until every field's validation is complete, then runs the action
     * when all are valid. Without a view-tree lifecycle owner, nothing is waited for.
     */
    fun doActionOnValidationsComplete(view: View, fieldList: List<FormInputView>, action: () -> Unit) {
        validateFields(fieldList)
        // If validate() leaves every field finished, the decision is made right away and no
        // observer is created.
        if (fieldList.all { fieldValidationComplete(it.validationState.value) }) {
            if (getAllFormsValid(fieldList)) action()
            return
        }
        // Without a view-tree lifecycle owner, the action never runs for fields that are still
        // pending.
        val lifecycleOwner = view.findViewTreeLifecycleOwner() ?: return
        val allFieldsValidState = MediatorLiveData<Boolean>()
        // Emissions are ignored while any field is pending. On the first emission where all fields
        // are finished, the observer removes itself and its sources before it acts, so later edits
        // do not run the action again.
        val observer = Observer<Boolean> { allValid ->
            if (fieldList.all { fieldValidationComplete(it.validationState.value) }) {
                removeFormInputValidityObserver(fieldList, lifecycleOwner, allFieldsValidState)
                if (allValid) action()
            }
        }
        setFormInputValidityObserver(fieldList, lifecycleOwner, allFieldsValidState, observer, waitForValidationsComplete = true)
    }

    fun View.attachFormInputValidityObserver(
        fieldList: List<FormInputView>,
        observer: Observer<Boolean>,
    ) {
        // One mediator is shared across every attach and detach cycle of this view. Its sources
        // are added on attach and removed on detach, which keeps re-attachment from adding
        // duplicates.
        val allFieldsValidState = MediatorLiveData<Boolean>()
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                    setFormInputValidityObserver(fieldList, lifecycleOwner, allFieldsValidState, observer)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                    removeFormInputValidityObserver(fieldList, lifecycleOwner, allFieldsValidState)
                }
            }
        })
    }
}
