/*
 * Shows a prequalified financing offer for a vehicle. setTerms fills the inflated layout with the
 * monthly payment, expiration, dealer price, taxes, down payment, APR and term. setButtonAction
 * wires the continue button, and applyStatusCode returns the label and value views that match a
 * status code, so a caller can treat the changed fields. Every method looks its views up in the
 * layout inflated at construction.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.utils.currency.CurrencyUtils
import java.text.SimpleDateFormat
import java.util.Locale

class FinancingTermsContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated into this view itself, so every findViewById below depends on
        // these ids existing in that layout.
        inflate(context, R.layout.financing_prequal_terms_content, this)
    }

    /**
     * Only reports views and changes nothing itself. "down_term_changed" yields the down payment
     * and duration label/value pairs (four views), the other two codes yield one pair each, and
     * any other code yields an empty list.
     */
    fun applyStatusCode(statusCode: String): List<TextView> {
        return when (statusCode) {
            "down_term_changed" -> {
                listOf(
                    findViewById(R.id.downPaymentLabelTextView),
                    findViewById(R.id.downPaymentValueTextView),
                    findViewById(R.id.durationLabelTextView),
                    findViewById(R.id.durationValueTextView)
                )
            }
            "down_changed" -> {
                listOf(
                    findViewById(R.id.downPaymentLabelTextView),
                    findViewById(R.id.downPaymentValueTextView)
                )
            }
            "term_changed" -> {
                listOf(
                    findViewById(R.id.durationLabelTextView),
                    findViewById(R.id.durationValueTextView)
                )
            }
            else -> emptyList()
        }
    }

    fun setButtonAction(buttonAction: () -> Unit) {
        // Setting a new action replaces the previous click listener rather than adding to it.
        findViewById<TextView>(R.id.continueButton).setOnClickListener {
            buttonAction.invoke()
        }
    }

    fun setTerms(vehicle: Vehicle, financingTerms: FinancingTerms) {
        findViewById<TextView>(R.id.monthlyPaymentValue).text =
            CurrencyUtils.formatDouble(financingTerms.monthlyPayment)

        // The date is always written as month/day/year with US formatting, whatever the device
        // locale.
        findViewById<TextView>(R.id.expirationValue).text =
            context.getString(R.string.financing_terms_expiration, SimpleDateFormat("MM/dd/yyyy", Locale.US).format(financingTerms.expiresAt))

        // Dealer price comes preformatted from the vehicle, while the other money values go
        // through CurrencyUtils.formatDouble.
        findViewById<TextView>(R.id.dealerPriceValueTextView).text = vehicle.priceFormatted
        findViewById<TextView>(R.id.taxesValueTextView).text =
            CurrencyUtils.formatDouble(financingTerms.taxes)
        findViewById<TextView>(R.id.downPaymentValueTextView).text =
            CurrencyUtils.formatDouble(financingTerms.downPayment)
        findViewById<TextView>(R.id.aprValueTextView).text =
            context.getString(R.string.interest_rate_formatted, financingTerms.apr)
        findViewById<TextView>(R.id.durationValueTextView).text =
            context.getString(R.string.n_months, financingTerms.term)
    }
}
