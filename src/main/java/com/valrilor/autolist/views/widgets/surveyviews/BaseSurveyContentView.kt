/*
 * Base for survey slide views: it injects dependencies on construction, labels pre-inflated
 * checkbox or radio lists, and reports back to the parent slide through OnActionListener.
 * Subclasses inflate a layout in their init and then use these helpers. Each choice goes to
 * analytics at once and into loggingData, which subclasses log in getSearchParamsOnSubmit. Until
 * setActionListener is called, listener is null and submit or button-mode calls are skipped.
 */
package com.valrilor.autolist.views.widgets.surveyviews

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.utils.Analytics
import com.valrilor.autolist.utils.UserManager

abstract class BaseSurveyContentView(ctx: Context) : ConstraintLayout(ctx) {

    /**
     * Filled by logUserAction with each non-null value; a subclass hands the whole list to its
     * slide logging on submit.
     */
    val loggingData = ArrayList<Pair<String, Any>>()
    lateinit var analytics: Analytics
    lateinit var userManager: UserManager
    lateinit var client: Client
    /**
     * Must be assigned before a subclass's getSearchParamsOnSubmit runs, because that method reads
     * it.
     */
    lateinit var slideType: String
    var listener: OnActionListener? = null

    interface OnActionListener {
        fun submitSlide()
        fun setSubmitButtonMode(enabled: Boolean)
    }

    init {
        // Runs in the base constructor, before any subclass init block, and the subclasses call
        // analytics inside theirs.
        AutoList.getApp().component.inject(this)
    }

    open fun destroyView() {}

    fun setActionListener(surveySlideParentView: SurveySlideParentView) {
        // Throws ClassCastException if the parent does not implement OnActionListener.
        listener = surveySlideParentView as OnActionListener
    }

    abstract fun getSearchParamsOnSubmit(): ArrayList<Pair<String, String>>?

    protected fun setCheckBoxesText(checkBoxValues: ArrayList<String>) {
        // Child i gets value i; with 3 values and 5 children, children 3 and 4 are set GONE. Every
        // child is cast to CheckBox.
        for (checkBoxIdx in 0 until findViewById<ConstraintLayout>(R.id.checkBoxListLayout).childCount) {
            if (checkBoxIdx < checkBoxValues.size) {
                (findViewById<ConstraintLayout>(R.id.checkBoxListLayout).getChildAt(checkBoxIdx) as CheckBox).run {
                    text = checkBoxValues[checkBoxIdx]
                    typeface = android.support.v4.content.b.f.a(context)
                }
            } else {
                findViewById<ConstraintLayout>(R.id.checkBoxListLayout).getChildAt(checkBoxIdx).visibility = View.GONE // hide extra checkboxes
            }
        }
    }

    protected fun setRadioButtonsText(radioButtonsValues: ArrayList<Pair<String, Int>>) {
        for (radioButtonIdx in 0 until findViewById<RadioGroup>(R.id.surveyRadioGroup).childCount) {
            if (radioButtonIdx < radioButtonsValues.size) {
                (findViewById<RadioGroup>(R.id.surveyRadioGroup).getChildAt(radioButtonIdx) as RadioButton).run {
                    text = radioButtonsValues[radioButtonIdx].first
                }
            } else {
                findViewById<RadioGroup>(R.id.surveyRadioGroup).getChildAt(radioButtonIdx).visibility = View.GONE // hide extra buttons
            }
        }
    }

    /**
     * All the listeners share one counter: checking two boxes and then unchecking one leaves 1, so
     * submit stays enabled.
     */
    protected fun setSubmitButtonModeAccordingToCheckedBoxes() {
        var numberOfCheckedBoxes = 0
        for (checkBoxIdx in 0 until findViewById<ConstraintLayout>(R.id.checkBoxListLayout).childCount) {
            (findViewById<ConstraintLayout>(R.id.checkBoxListLayout).getChildAt(checkBoxIdx) as CheckBox).setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) numberOfCheckedBoxes++ else numberOfCheckedBoxes--
                listener?.setSubmitButtonMode(numberOfCheckedBoxes > 0)
            }

        }
    }

    protected fun logUserActionAndSubmitSlide(loggingKey: String, loggingValue: String) {
        logUserAction(loggingKey, loggingValue)
        // The submit is queued on the view and runs 150 ms after logging; listener is read at that
        // time.
        postDelayed({
            listener?.submitSlide()
        }, 150L)
    }

    protected fun logUserAction(action: String, loggingValue: Any?) {
        // A null value is not stored, but it is still tracked with the text "null".
        loggingValue?.let {
            loggingData.add(Pair(action, it))
        }
        analytics.trackEvent("survey", action, loggingValue.toString(), null)
    }

    protected fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
    }
}
