/*
 * Base row type whose subclasses each supply their own bind step.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind()
}
