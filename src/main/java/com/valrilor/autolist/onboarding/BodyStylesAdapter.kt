/*
 * Shows a fixed grid of ten body-style choices, each with a label, a stored value and an image,
 * and reports the chosen values through Listener after every click. SelectionAdapter holds the
 * selection state, and this class seeds it from initialSelections. It also keeps the "not sure"
 * entry (value "any") exclusive with the specific styles. Each click first clears the conflicting
 * choices, then lets the base class handle the click, then sends the current value list to the
 * listener.
 */
package com.valrilor.autolist.onboarding

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.SelectionAdapter
import com.valrilor.autolist.databinding.ViewHolderBodyStyleBinding

class BodyStylesAdapter(private val initialSelections: List<String>, private val listener: Listener) :
    SelectionAdapter<BodyStylesAdapter.BodyStyle>() {

  init {
    // This order is the display order, and deselectNotSure clears whatever sits last, so moving
    // the "any" entry off the end would make clicks clear a specific style instead.
    setItems(
        listOf(
            BodyStyle(R.string.convertible, "convertible", R.drawable.body_style_convertible),
            BodyStyle(R.string.coupe, "coupe", R.drawable.body_style_coupe),
            BodyStyle(R.string.crossover, "crossover", R.drawable.body_style_crossover),
            BodyStyle(R.string.hatchback, "hatchback", R.drawable.body_style_hatchback),
            BodyStyle(R.string.minivan, "minivan", R.drawable.body_style_van),
            BodyStyle(R.string.sedan, "sedan", R.drawable.body_style_sedan),
            BodyStyle(R.string.suv, "suv", R.drawable.body_style_suv),
            BodyStyle(R.string.truck, "truck", R.drawable.body_style_truck),
            BodyStyle(R.string.wagon, "wagon", R.drawable.body_style_wagon),
            BodyStyle(
                R.string.welcome_survey_body_style_not_sure,
                "any",
                R.drawable.body_style_not_sure,
            ),
        ))
  }

  /**
   * The exclusivity rule is applied only on clicks, so an initialSelections of ["sedan", "any"]
   * returns true for both sedan and not sure.
   */
  override fun isInitiallySelected(item: BodyStyle): Boolean {
    return initialSelections.contains(item.value.toString())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyStyleViewHolder {
    val itemView =
        ViewHolderBodyStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    return BodyStyleViewHolder(itemView)
  }

  inner class BodyStyleViewHolder(itemView: View) : SelectionViewHolder(itemView) {
    override fun onItemClick(position: Int) {
      // Choosing "not sure" clears every specific style, and choosing a specific style clears "not
      // sure". This runs before the base handler, so the clicked item's own state is left to the
      // base class.
      if ((selectionItems[position].item as BodyStyle).value == "any") {
        deselectBodyStyles()
      } else {
        deselectNotSure()
      }
      super.onItemClick(position)
      // The listener receives the full list of current values each time, not only the change made
      // by this click.
      listener.onSelectionsUpdated(getSelections())
    }

    override fun setSelectedView(item: BodyStyle) {
      // Image and label are set again on every state change because a view holder can be reused
      // for a different item.
      setInitialView(item)

      ViewHolderBodyStyleBinding.bind(itemView).run {
        root.backgroundTintList =
            ColorStateList.valueOf(root.context.getColor(R.color.black))
        label.setTextColor(root.context.getColor(R.color.white))
      }
    }

    override fun setDeselectedView(item: BodyStyle) {
      setInitialView(item)

      ViewHolderBodyStyleBinding.bind(itemView).run {
        // Clearing the tint undoes the black tint set for selected items and restores the layout's
        // own background.
        root.backgroundTintList = null
        label.setTextColor(root.context.getColor(R.color.black))
      }
    }

    private fun setInitialView(item: BodyStyle) {
      ViewHolderBodyStyleBinding.bind(itemView).run {
        bodyImage.setImageDrawable(itemView.context.getDrawable(item.imageRes))
        label.setText(item.label)
      }
    }

    private fun deselectBodyStyles() {
      selectionItems.forEachIndexed { index, item ->
        if (item.isSelected && (item.item as BodyStyle).value != "any") {
          item.isSelected = false
          notifyItemChanged(index)
        }
      }
    }

    // The "not sure" option is always the last item
    private fun deselectNotSure() {
      val notSureIndex = selectionItems.lastIndex
      // This is cleared and redrawn even when "not sure" was not selected.
      selectionItems[notSureIndex].isSelected = false
      notifyItemChanged(notSureIndex)
    }
  }

  /**
   * Null values are dropped, so a style built with a null value can be selected but is never
   * reported.
   */
  private fun getSelections(): List<String> = getItemSelections().mapNotNull { it.value }

  class BodyStyle(@StringRes val label: Int, val value: String?, @DrawableRes val imageRes: Int)

  fun interface Listener {
    fun onSelectionsUpdated(selections: List<String>)
  }

  companion object
}
