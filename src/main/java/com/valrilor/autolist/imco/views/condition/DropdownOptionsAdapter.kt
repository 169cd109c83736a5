/*
 * Lists a question's response options as single-choice rows, ordered by displayOrder and titled
 * from matching tooltips where there are any. Assigning question rebuilds the SelectableOption
 * list and preselects the options already among the question's answers. A row click runs
 * onSelected, which moves the selection to that row, refreshes the rows whose flag changed and
 * records the choice with addAnswer.
 */
package com.valrilor.autolist.imco.views.condition

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.ImcoDropdownOptionViewBinding
import com.valrilor.autolist.imco.domain.ConditionResponseOption
import com.valrilor.autolist.imco.domain.ImcoQuestion
import com.valrilor.autolist.imco.domain.ImcoTooltip

class DropdownOptionsAdapter : RecyclerView.Adapter<DropdownOptionsAdapter.OptionViewHolder>() {
    private val selectableOptions = mutableListOf<SelectableOption>()

    /**
     * Data class equality compares both responseOption and isSelected, and onSelected uses that
     * equality to find the clicked entry.
     */
    data class SelectableOption(
        val responseOption: ConditionResponseOption,
        var isSelected: Boolean
    )

    var question: ImcoQuestion? = null
        set(value) {
            // The field is stored before rebuilding because asSelectableOptions reads this
            // property to find answers; a null question leaves the list empty.
            field = value
            selectableOptions.clear()
            selectableOptions.addAll(value?.asSelectableOptions() ?: emptyList())
            notifyDataSetChanged()
        }

    private fun ImcoQuestion.asSelectableOptions(): List<SelectableOption> {
        return responseOptions.sortedBy { it.displayOrder } .map {
            SelectableOption(
                responseOption  = it,
                isSelected = this@DropdownOptionsAdapter.question?.answers?.contains(it) == true
            )
        }
    }

    private fun onSelected(selectableOption: SelectableOption) {
        // Only one row stays selected: the clicked row is set, any other selected row is cleared,
        // and just those rows are notified. For example, with index 1 selected, clicking index 3
        // notifies indexes 1 and 3 and calls addAnswer once.
        selectableOptions.forEachIndexed { index, selectable ->
            if(selectable == selectableOption) {
                selectableOption.isSelected = true
                notifyItemChanged(index)
                question?.addAnswer(selectable.responseOption)
            } else if (selectable.isSelected) {
                selectable.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int = selectableOptions.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val selectableOption = selectableOptions[position]
        holder.bind(selectableOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ImcoDropdownOptionViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding.root)
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(selectableOption: SelectableOption) {
            // A tooltip belongs to an option when their displayOrder values are equal, and the
            // first such tooltip is used.
            val tooltip: ImcoTooltip? = question?.tooltips?.find {
                it.displayOrder == selectableOption.responseOption.displayOrder
            }
            val binding = ImcoDropdownOptionViewBinding.bind(itemView)
            // Without a tooltip, the option text becomes the title and the description is set to
            // null.
            binding.title.text = tooltip?.title ?: selectableOption.responseOption.text
            binding.description.text = tooltip?.description
            // The click listener captures the entry bound here, so a rebind replaces it with the
            // row now shown.
            binding.root.setOnClickListener { onSelected(selectableOption) }
            updateForSelectedState(binding, selectableOption)
        }
        private fun updateForSelectedState(
            binding: ImcoDropdownOptionViewBinding,
            selectableOption: SelectableOption
        ) {
            // Both branches set the background and both text colors, so a recycled row never keeps
            // the other state's colors.
            if (selectableOption.isSelected) {
                binding.root.backgroundTintList =  ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.black)
                )
                val color = ContextCompat.getColor(binding.root.context, R.color.white)
                binding.title.setTextColor(color)
                binding.description.setTextColor(color)
            } else {
                binding.root.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, R.color.white)
                )
                val color = ContextCompat.getColor(binding.root.context, R.color.black)
                binding.title.setTextColor(color)
                binding.description.setTextColor(color)
            }
        }
    }
}
