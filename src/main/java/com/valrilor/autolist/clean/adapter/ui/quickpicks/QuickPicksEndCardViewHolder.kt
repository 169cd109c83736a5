/*
 * Holds a QuickPicksEndCardView as a card-stack holder.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

class QuickPicksEndCardViewHolder(view: QuickPicksEndCardView): AbstractQuickPicksCardViewHolder(view)
