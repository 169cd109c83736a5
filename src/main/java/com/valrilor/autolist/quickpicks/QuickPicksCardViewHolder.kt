package com.valrilor.autolist.quickpicks

class QuickPicksCardViewHolder(private val view: QuickPicksCardView) : AbstractQuickPicksCardViewHolder(view) {
    fun bind(card: QuickPicksCardModel) {
        with(view) {
            displayNameText = card.displayName
            priceText = card.price
            locationText = card.location
            mileageText = card.mileage
            photoUrl = card.photoUrl
            isFavorited = card.isFavorited
            // Runs last, so a recycled view drops the disabled controls and sent text left by its
            // previous vehicle.
            resetCardState()
        }
    }
}
