package com.valrilor.autolist.quickpicks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

private enum class ViewTypes(val type: Int) {
    VEHICLE_CARD(0),
    END_CARD(1),
}

class QuickPicksCardStackAdapter(
    private val cards: List<QuickPicksCardModel>,
    private val listener: InteractionListener?,
) : RecyclerView.Adapter<AbstractQuickPicksCardViewHolder>() {
    /**
     * Positions 0 through lastIndex are vehicles. Position cards.size is always the end card.
     */
    override fun getItemViewType(position: Int): Int =
        if (position <= cards.lastIndex) {
            ViewTypes.VEHICLE_CARD.type
        } else {
            ViewTypes.END_CARD.type
        }

    /**
     * One extra slot for the end card. An empty list still shows the end card.
     */
    override fun getItemCount(): Int = cards.size + 1

    override fun onBindViewHolder(holder: AbstractQuickPicksCardViewHolder, position: Int) {
        // End card holders take no data, so they are not bound.
        if (holder is QuickPicksCardViewHolder) {
            holder.bind(cards[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractQuickPicksCardViewHolder {
        // Any view type other than VEHICLE_CARD gets an end card view.
        return when (viewType) {
            ViewTypes.VEHICLE_CARD.type ->
                QuickPicksCardViewHolder(
                    QuickPicksCardView(
                        parent.context,
                    ).apply { this.listener = this@QuickPicksCardStackAdapter.listener },
                )

            else -> {
                QuickPicksEndCardViewHolder(
                    QuickPicksEndCardView(
                        parent.context,
                    ).apply { this.listener = this@QuickPicksCardStackAdapter.listener },
                )
            }
        }
    }

    /**
     * A single listener serves both the vehicle cards and the end card.
     */
    interface InteractionListener : QuickPicksCardView.InteractionListener, QuickPicksEndCardView.InteractionListener
}
