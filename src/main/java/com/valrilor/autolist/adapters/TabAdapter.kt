/*
 * Hands a RecyclerView a fixed list of prebuilt views, one per position, so nothing is inflated or
 * rebound.
 */
package com.valrilor.autolist.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TabAdapter(val viewList: List<View>) : RecyclerView.Adapter<TabAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return viewList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so onCreateViewHolder gets the index of the view to
        // wrap; position 2 gets viewList[2].
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each position has its own view, so there is nothing to bind.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(viewList[viewType])
    }
}
