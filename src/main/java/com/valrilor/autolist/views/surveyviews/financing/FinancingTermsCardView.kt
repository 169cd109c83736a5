/*
 * Wraps a FinancingTermsContentView in a card with a badge and forwards terms and the button
 * action to it. When terms arrive, their status code is passed to the content view first. Any
 * components it reports as changed are recoloured to match the badge, whose label switches to the
 * new-terms string.
 */
package com.valrilor.autolist.views.surveyviews.financing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.databinding.FinancingPrequalTermsCardBinding

class FinancingTermsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var financingTermsContentView: FinancingTermsContentView

    var badge: CardView
    var badgeText: TextView

    init {
        // Attached to this view at inflation, so the three references below point into this card's
        // own layout.
        val binding = FinancingPrequalTermsCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        financingTermsContentView = binding.financingTermsContentView
        badge = binding.badge
        badgeText = binding.badgeText
    }

    fun applyStatusCode(statusCode: String?) {
        // A null status code returns before the content view is touched, and an empty result
        // leaves the badge and colours as they are.
        val changedComponents = financingTermsContentView.applyStatusCode(statusCode ?: return)
        if (changedComponents.isNotEmpty()) {
            val newTermsBadgeColor = ContextCompat.getColor(context, R.color.financing_terms_new_terms_badge)

            badge.setCardBackgroundColor(newTermsBadgeColor)
            badgeText.text = context.getString(R.string.financing_badge_new_terms)

            changedComponents.forEach { it.setTextColor(newTermsBadgeColor) }
        }
    }

    fun setButtonAction(buttonAction: () -> Unit) {
        financingTermsContentView.setButtonAction(buttonAction)
    }

    fun setTerms(vehicle: Vehicle, financingTerms: FinancingTerms) {
        applyStatusCode(financingTerms.statusCode)
        financingTermsContentView.setTerms(
            vehicle,
            financingTerms
        )
    }
}
