/*
 * Wraps the end card view so the card stack can show it.
 */
package com.valrilor.autolist.quickpicks

class QuickPicksEndCardViewHolder(view: QuickPicksEndCardView) : AbstractQuickPicksCardViewHolder(view)
