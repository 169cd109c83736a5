package com.valrilor.autolist.clean.adapter.ui.quickpicks

class QuickPicksCardViewHolder(override val view: QuickPicksCardView):
        AbstractQuickPicksCardViewHolder(view)
