/*
 * Holds a QuickPicksCardView for the card stack, exposed as view.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

class QuickPicksCardViewHolder(val view: QuickPicksCardView):
        AbstractQuickPicksCardViewHolder(view)
