/*
 * Renders a list of labelled text buttons in which a tap makes one option selected and reports its
 * value. Each option pair becomes a mutable TextButtonItem. The view holder paints selected items
 * black with white text. On a tap it clears every selected item, marks the tapped one and passes
 * that item's value, which may be null, to the listener.
 */
package com.valrilor.autolist.guidedsearch

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ViewHolderTextButtonBinding
import kotlin.Pair

class SelectableTextButtonAdapter(
    optionsList: List<Pair<Int, String?>>,
    initialSelection: String?,
    private val listener: TextButtonListener,
) : RecyclerView.Adapter<SelectableTextButtonAdapter.TextButtonViewHolder>() {

    /**
     * Every option whose value equals initialSelection starts selected. A null selection selects the
     * option whose value is null, and duplicate values start with several selected.
     */
    private val selectableOptionsList = optionsList.map {
        TextButtonItem(it.first, it.second, initialSelection == it.second)
    }

    override fun getItemCount() = selectableOptionsList.size

    /**
     * label is a string resource id passed to setText. isSelected is the only mutable state and is
     * read on every bind.
     */
    inner class TextButtonItem(val label: Int, val value: String?, var isSelected: Boolean)

    override fun onBindViewHolder(holder: TextButtonViewHolder, position: Int) {
        holder.onBind(selectableOptionsList[position])
    }

    inner class TextButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both branches set the tint and the text colour because holders are recycled and may
         * still show a previous item's state.
         */
        private fun showItemAsSelected(binding: ViewHolderTextButtonBinding, isSelected: Boolean) {
            if (isSelected) {
                binding.root.backgroundTintList =
                    ColorStateList.valueOf(binding.root.context.getColor(R.color.black))
                binding.label.setTextColor(binding.root.context.getColor(R.color.white))
            } else {
                binding.root.backgroundTintList = null
                binding.label.setTextColor(binding.root.context.getColor(R.color.black))
            }
        }

        /**
         * Clears every selected item, not just one, and redraws each item it changed.
         */
        private fun unselectPreviouslySelectedItem() {
            selectableOptionsList.forEachIndexed { index, item ->
                if (item.isSelected) {
                    item.isSelected = false
                    notifyItemChanged(index)
                }
            }
        }

        fun onBind(item: TextButtonItem) {
            with(ViewHolderTextButtonBinding.bind(itemView)) {
                label.setText(item.label)
                showItemAsSelected(this, item.isSelected)

                root.setOnClickListener {
                    unselectPreviouslySelectedItem()
                    item.isSelected = true
                    // TextButtonItem does not override equals, so indexOf finds this exact
                    // instance even when two items share a value. Tapping an item that is already
                    // selected unselects and reselects it, and the listener is still called.
                    notifyItemChanged(selectableOptionsList.indexOf(item))
                    listener.onSelectionUpdated(item.value)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextButtonViewHolder {
        val binding = ViewHolderTextButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextButtonViewHolder(binding.root)
    }

    fun interface TextButtonListener {
        fun onSelectionUpdated(selection: String?)
    }
}
