/*
 * Shows a year filter above a toggle that sends "new" under CONDITION. paramsToViews keys both
 * views by their search params. After the views are added to a linear layout, a ConstraintSet pins
 * that layout to all four edges of this view.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintSet
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param

/**
 * Group filter view containing a year filter and a new car toggle.
 */
class GroupYearFilterView(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : GroupFilterView(ctx, attrs, defStyle) {

  private val yearFilterView = YearFilterView(ctx, 1990)
  private val newCarToggleFilterView = ToggleFilterView(
    ctx,
    null,
    0,
    checkedValue = "new",
    textResId = R.string.only_show_new_cars,
  )

  override val paramsToViews: Map<Param, FilterView> = mapOf(
    SearchParams.YEAR to yearFilterView,
    SearchParams.CONDITION to newCarToggleFilterView
  )

  init {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )

    val group = createLinearLayout(ctx)
    group.addView(yearFilterView)
    // The toggle wraps its content and gets a 20dp bottom margin, which leaves space below it
    // inside the group.
    newCarToggleFilterView
      .layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.WRAP_CONTENT
    ).apply {
      setMargins(0, 0, 0, ViewUtils.dipsToPixels(20.0f))
    }
    group.addView(newCarToggleFilterView)
    addView(group)
    // clone must run after addView(group), so that the copied constraints include the group before
    // its edges are connected.
    ConstraintSet().apply {
      clone(this@GroupYearFilterView)
      connect(group.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
      connect(group.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
      connect(group.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
      connect(group.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    }.applyTo(this)
    // Called last, once the layout is built.
    setupFilterViewListeners()
  }

  /**
   * Returns only the year filter's values, leaving out the new-car toggle.
   */
  val yearParamValues: Map<Param, Collection<String>> get() = yearFilterView.getParamValues()
}
