/*
 * Feeds a RecyclerView with one vehicle card per QuickPicksCardModel, followed by a single end
 * card. Positions inside the card list map to the card view type, and the position after the last
 * card maps to the end-card type. onCreateViewHolder builds the matching view and hands it the
 * adapter's listener. onBindViewHolder fills only vehicle cards, with formatted text, the photo
 * URL and the favorite state.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrilor.autolist.clean.adapter.presentation.models.QuickPicksCardModel

import java.text.NumberFormat
import java.util.Locale

class QuickPicksCardStackAdapter(
    private val cards: List<QuickPicksCardModel>,
    private val listener: InteractionListener?,
) : RecyclerView.Adapter<AbstractQuickPicksCardViewHolder>() {
    companion object {
        private const val VIEW_TYPE_CARD = 0
        private const val VIEW_TYPE_END_CARD = 1
    }

    // One extra item for the end card after the last vehicle card
    override fun getItemCount(): Int = cards.size + 1

    /**
     * With three cards, positions 0 to 2 give VIEW_TYPE_CARD and position 3 gives
     * VIEW_TYPE_END_CARD. With no cards, position 0 is the end card.
     */
    override fun getItemViewType(position: Int): Int =
        if (position <= cards.lastIndex) VIEW_TYPE_CARD else VIEW_TYPE_END_CARD

    override fun onBindViewHolder(holder: AbstractQuickPicksCardViewHolder, position: Int) {
        // End-card holders match no branch and are left unbound.
        when (holder) {
            is QuickPicksCardViewHolder -> cards[position].apply {
                // The values are joined with single spaces, so 2019, Honda and Civic become "2019
                // Honda Civic".
                holder.view.displayNameText = (
                    listOf(
                        vehicle.year,
                        vehicle.make,
                        vehicle.model
                    ).joinToString(separator = " ")
                )
                // A null price leaves priceText null. Otherwise the price is shown as whole US
                // dollars, so 18499.6 rounds to $18,500.
                holder.view.priceText = (vehicle.price?.let {
                    NumberFormat.getCurrencyInstance(Locale.US).apply {
                        maximumFractionDigits = 0
                    }.format(vehicle.price)
                })
                holder.view.locationText = userVehicle.locationText
                holder.view.mileageText = vehicle.prettyMiles
                holder.view.photoUrl = vehicle.primaryPhotoUrl
                holder.view.isFavorited = isFavorited
                // Runs on every bind, so a recycled view has its contact text reset before it
                // shows another vehicle.
                holder.view.resetContactText()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractQuickPicksCardViewHolder = when (viewType) {
        // Any view type other than VIEW_TYPE_CARD falls through to the end card.
        VIEW_TYPE_CARD -> QuickPicksCardViewHolder(
            QuickPicksCardView(parent.context).apply { listener = this@QuickPicksCardStackAdapter.listener },
        )
        else -> QuickPicksEndCardViewHolder(
            QuickPicksEndCardView(parent.context).apply { listener = this@QuickPicksCardStackAdapter.listener },
        )
    }

    /**
     * One listener object serves both view kinds by implementing both view interfaces.
     */
    interface InteractionListener : QuickPicksCardView.InteractionListener, QuickPicksEndCardView.InteractionListener
}
