/*
 * Stacks three vehicle history filters, a clean title toggle, a no-accidents toggle and an owners
 * filter, in one linear layout. paramsToViews keys each of them by the search param it sets.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.params.Param

/**
 * Filter view that wraps the filters relating to vehicle history, including clean title toggle
 * and number of previous owners.
 */
class GroupVehicleHistoryView(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : GroupFilterView(ctx, attrs, defStyle) {

  private val cleanTitleToggleFilterView = ToggleFilterView(ctx)
  /**
   * Its checked value "0" is sent under MAX_ACCIDENTS.
   */
  private val noAccidentsToggleFilterView = ToggleFilterView(
    ctx = ctx,
    checkedValue = "0"
  )
  private val ownersFilterView = OwnersFilterView(ctx)

  override val paramsToViews: Map<Param, FilterView> = mapOf(
    SearchParams.CLEAN_TITLE to cleanTitleToggleFilterView,
    SearchParams.MAX_ACCIDENTS to noAccidentsToggleFilterView,
    SearchParams.MAX_OWNERS to ownersFilterView
  )

  init {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )
    val group = createLinearLayout(ctx)
    group.addView(cleanTitleToggleFilterView)
    group.addView(noAccidentsToggleFilterView)
    group.addView(ownersFilterView)
    addView(group)
    setupFilterViewListeners()
  }

  /**
   * Returns only the owners filter's values, not the two toggles.
   */
  val ownersParamValues: Map<Param, Collection<String>> get() = ownersFilterView.getParamValues()
}
