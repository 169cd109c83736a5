/*
 * Callbacks a quick picks view gets when its cards change or run out.
 */
package com.valrilor.autolist.clean.adapter.presentation

interface QuickPicksPresentable {
    fun onCardsUpdated()
    fun onCardRemoved(index: Int)
    fun onLastCard()
}
