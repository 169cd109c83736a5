/*
 * Common base type letting one RecyclerView adapter return vehicle and end-card holders.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractQuickPicksCardViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
