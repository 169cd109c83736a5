/*
 * Builds the price group: a price filter, an in-house financing toggle, a no-price toggle and a
 * budget estimate button, stacked in one linear layout. Only the three filter views are keyed by
 * search param in paramsToViews; the button is not in the map. applyBudgetEstimate moves the price
 * range and then pushes the group's current values to filterViewListener. The button's listener is
 * passed straight through the setter and getter pair.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param

/**
 * Group filter view containing a price filter, in-house financing toggle, and "no price" toggle.
 */
class GroupPriceFilterView(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : GroupFilterView(ctx, attrs, defStyle) {

  private val priceFilterView = PriceFilterView(ctx)
  private val inHouseFinToggleFilterView = ToggleFilterView(
    ctx,
    null,
    0,
    textResId = R.string.in_house_financing,
  )
  private val excludeNoPriceFilterView = ToggleFilterView(
    ctx,
    null,
    0,
    textResId = R.string.listings_with_no_price_description
  )
  private val budgetEstimateButtonView = BudgetEstimateButtonView(ctx)

  override val paramsToViews: Map<Param, FilterView> = mapOf(
    SearchParams.PRICE to priceFilterView,
    SearchParams.IS_BUY_HERE_PAY_HERE to inHouseFinToggleFilterView,
    SearchParams.EXCLUDE_NO_PRICE to excludeNoPriceFilterView
  )

  init {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )

    budgetEstimateButtonView.promptText = null
    budgetEstimateButtonView.subtitleText =
      ctx.getString(R.string.build_your_budget_estimate_filter_prompt)

    val group = createLinearLayout(ctx)
    group.addView(priceFilterView)
    group.addView(inHouseFinToggleFilterView)
    group.addView(excludeNoPriceFilterView)

    // These 16dp margins on all sides apply only to the budget button; the three filter views
    // above are added without explicit layout params.
    val layoutParams = LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    )

    val dips16 = ViewUtils.dipsToPixels(16.0f)
    layoutParams.setMargins(dips16, dips16, dips16, dips16)

    group.addView(budgetEstimateButtonView, layoutParams)

    addView(group)

    // Called last, once all views are added to the group.
    setupFilterViewListeners()
  }

  /**
   * Uses the [priceMax] as the maximum of the price range slide, with a minimum of 0
   */
  fun applyBudgetEstimate(priceMax: String) {
    // The priceMax string must parse as a float, or toFloat throws NumberFormatException; for
    // example "25000" sets the range to 0 to 25000.
    priceFilterView.setMinMax(0.0f, priceMax.toFloat())
    // The safe call means nothing is sent when no listener is set.
    filterViewListener?.sendParamValues(getParamValues())
  }

  fun setBudgetEstimateListener(value: BudgetEstimateButtonView.Listener?) {
    budgetEstimateButtonView.listener = value
  }

  fun getBudgetEstimateListener(): BudgetEstimateButtonView.Listener? {
    return budgetEstimateButtonView.listener
  }

  /**
   * Returns only the price filter's values, leaving out both toggles.
   */
  val priceParamValues: Map<Param, Collection<String>> get() = priceFilterView.getParamValues()
}
