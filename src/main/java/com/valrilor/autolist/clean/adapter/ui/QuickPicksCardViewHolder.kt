/*
 * Wraps a QuickPicksCardView in the shared quick-picks view holder base.
 */
package com.valrilor.autolist.clean.adapter.ui

class QuickPicksCardViewHolder(val view: QuickPicksCardView) : AbstractQuickPicksCardViewHolder(view)
