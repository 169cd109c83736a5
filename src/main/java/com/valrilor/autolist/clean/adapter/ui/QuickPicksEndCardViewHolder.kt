/*
 * Wraps a QuickPicksEndCardView in the shared quick-picks view holder base.
 */
package com.valrilor.autolist.clean.adapter.ui

class QuickPicksEndCardViewHolder(view: QuickPicksEndCardView) : AbstractQuickPicksCardViewHolder(view)
