/*
 * QuickPicksFragment implements it by refreshing its adapter and swiping its card stack.
 */
package com.valrilor.autolist.quickpicks

/**
 * What QuickPicksPresenter asks of the screen that shows the cards.
 */
interface QuickPicksPresentable {
    fun onCardsUpdated()
    fun onCardRemoved(index: Int)
    fun showNextCard()
}
