/*
 * Collects a down payment as one survey slide. Edits to the currency-formatted field reach
 * formatterCallback through a CurrencyFormattingTextWatcher. The callback stores the unformatted
 * amount in currentDownPayment, and surveyData and onSlideSubmit both read that stored value.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.currency.CurrencyFormattingTextWatcher
import com.valrilor.autolist.views.surveyviews.BaseSurveyContentView

class FinancingDownpaymentContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseSurveyContentView(context, attrs, defStyle) {
    /**
     * Resolved on every access, so it can be used only after init has inflated the layout.
     */
    private val priceEditText: android.widget.EditText get() = findViewById(R.id.priceEditText)

    override var slideType = "down_payment"

    override val surveyData: Map<String, String>
        get() = mapOf(
            "downPayment" to currentDownPayment
        )

    override var isSubmittable = true
    var currentDownPayment = ""

    /**
     * Declared above init because property initialisers run in order; placed below it, the watcher
     * would receive null. A null unformat result keeps the previous amount, and the submit button
     * shows only for text longer than one character.
     */
    private val formatterCallback = { current: String ->
        this.currentDownPayment =
            CurrencyUtils.unformatCurrencyString(priceEditText.text.toString())
                ?: this.currentDownPayment
        surveyInteractionListener?.setSubmitButtonVisibility(current.length > 1)
    }

    /**
     * Calls the base behaviour, then focuses the field, asks for the soft keyboard and moves the
     * cursor to the end of the existing text.
     */
    override var onViewEventListener: () -> Unit = {
        super.onViewEventListener()
        priceEditText.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(priceEditText, InputMethodManager.SHOW_IMPLICIT)
        priceEditText.setSelection(priceEditText.text.toString().length)
    }

    init {
        inflate(context, R.layout.financing_down_payment_layout, this)

        priceEditText.addTextChangedListener(
            CurrencyFormattingTextWatcher(priceEditText, formatterCallback)
        )
    }

    override fun onSlideSubmit() {
        saveUserAction("down_payment_selection", currentDownPayment)
        super.onSlideSubmit()
    }
}
