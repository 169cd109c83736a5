/*
 * Wraps each item with a toggleable selection flag for a RecyclerView. setItems builds the
 * wrappers using the subclass's isInitiallySelected, each bind draws the selected or deselected
 * view, and a click flips the flag and rebinds that row. setItems must run before the list is
 * counted, since selectionItems is lateinit.
 */
package com.valrilor.autolist.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SelectionAdapter<T> : RecyclerView.Adapter<SelectionAdapter<T>.SelectionViewHolder>() {

    inner class SelectionItem<T>(val item: T, var isSelected: Boolean)

    abstract fun isInitiallySelected(item: T): Boolean

    lateinit var selectionItems: List<SelectionItem<T>>

    inner abstract class SelectionViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        abstract fun setSelectedView(item: T)

        abstract fun setDeselectedView(item: T)

        private fun setSelectionView(position: Int) {
            val item = selectionItems[position].item
            if (selectionItems[position].isSelected) {
                setSelectedView(item)
            } else {
                setDeselectedView(item)
            }
        }

        fun onBind(position: Int) {
            setSelectionView(position)
            // The listener keeps the position from this bind; notifyItemChanged rebinds the row
            // and replaces the listener.
            itemView.setOnClickListener { onItemClick(position) }
        }

        open fun onItemClick(position: Int) {
            val selectionItem = selectionItems[position]
            selectionItem.isSelected = !selectionItem.isSelected
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return selectionItems.count()
    }

    /**
     * Returns selected items in list order; a selected null item is dropped by mapNotNull.
     */
    fun getItemSelections(): List<T> {
        return selectionItems.mapNotNull {
            if (it.isSelected) {
                it.item
            } else {
                null
            }
        }
    }

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.onBind(position)
    }

    fun setItems(items: List<T>) {
        selectionItems = items.map { SelectionItem(it, this@SelectionAdapter.isInitiallySelected(it)) }
    }
}
