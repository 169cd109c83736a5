package com.valrilor.autolist.quickpicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sealed, so every card holder subclass must stay in this package and module.
 */
sealed class AbstractQuickPicksCardViewHolder(view: View) : RecyclerView.ViewHolder(view)
