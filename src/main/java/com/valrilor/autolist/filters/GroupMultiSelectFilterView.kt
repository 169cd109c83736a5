package com.valrilor.autolist.filters

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import androidx.core.content.res.ResourcesCompat

/**
 * Shows one titled filter per config, stacked in a single vertically scrolling column. Quantity
 * configs get a grid filter and all others a checkbox filter.
 */
class GroupMultiSelectFilterView(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
  configObjects: List<MultiSelectConfig> = listOf(),
  private val fromSearchFilters: Boolean = false
) : FilterView(ctx, attrs, defStyle) {

  private val dips6 = ViewUtils.dipsToPixels(6.0f)
  private val dips10 = ViewUtils.dipsToPixels(10.0f)
  private val dips16 = ViewUtils.dipsToPixels(16.0f)

  private val paramsToViews: Map<MultiOptionsParam, Pair<TextView, FilterView>>

  data class MultiSelectConfig(
    val param: MultiOptionsParam,
    val title: String = "",
    val isQuantity: Boolean = false,
    val expandDefault: Boolean = false
  )

  init {
    // ConstraintLayout is just used to wrap the ScrollView and do the layout
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )
    // associate keeps config order, so titles and filters appear in the order given. If a param
    // repeats, the later config replaces the earlier one's views, and those views are never added.
    paramsToViews = configObjects.associate { config ->
      config.param to createViewsForConfig(ctx, config)
    }

    // The scroll view is attached to this view first, and the column of title and filter pairs
    // goes inside it.
    createAndAddScrollView(ctx).addView(createLinearLayoutWithViewsFromMap(ctx, paramsToViews))
  }

  /**
   * This method will create a stretching ScrollView that will be used to add
   * to self.
   */
  private fun createAndAddScrollView(ctx: Context) : NestedScrollView {
    val scrollView = NestedScrollView(ctx).apply {
      layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
      )
      id = generateViewId()
    }
    addView(scrollView)

    // Stretch the scroll view so that it takes up the entire
    // parent view and sits on top.
    val constraintSet = ConstraintSet()
    // Cloning must happen after addView, so the new scroll view is part of the set before it is
    // pinned to all four parent edges.
    constraintSet.clone(this)
    constraintSet.connect(scrollView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    constraintSet.connect(scrollView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    constraintSet.connect(scrollView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    constraintSet.connect(scrollView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    constraintSet.applyTo(this)
    return scrollView
  }

  /**
   * Builds the Linear Layout which includes each title view followed by its
   * filter view, with dips10 of padding at the top of the linear layout.
   */
  private fun createLinearLayoutWithViewsFromMap(
    ctx: Context,
    map: Map<MultiOptionsParam, Pair<TextView, FilterView>>
  ): LinearLayout = LinearLayout(ctx).apply {
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )
    orientation = LinearLayout.VERTICAL
    // Only the top padding is set to dips10. Left, right and bottom keep their current padding.
    setPadding(paddingLeft, dips10, paddingRight, paddingBottom)
    map.values.forEach { viewPair ->
      addView(viewPair.first)
      addView(viewPair.second)
    }
  }

  /**
   * Creates a title view that is positioned above a child view.
   */
  private fun createTitleView(title: String) : TextView = TextView(context).apply {
    layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.WRAP_CONTENT
    ).apply {
      setMargins(dips16, dips6, dips16, 0)
    }
    typeface = ResourcesCompat.getFont(context, R.font.titillium_bold)
    textSize = 16.0f
    text = title
    isAllCaps = true
  }

  /**
   * Creates the title view and the filter view for a config: a grid based
   * filter view for quantity configs, otherwise a checkbox filter view.
   */
  private fun createViewsForConfig(
    context: Context,
    config: MultiSelectConfig
  ) : Pair<TextView, FilterView> {
    val titleView = createTitleView(config.title)
    val filterView = if (config.isQuantity) MultiSelectGridFilterView(
        context = context,
        fromSearchFilters = fromSearchFilters
    ) else {
      MultiSelectCheckboxFilterView(context, null, 0, false).apply {
        overscrollEnabled = false
      }
    }

    filterView.layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    ).apply {
      setMargins(0, dips16, 0, 0)
    }
    return titleView to filterView
  }

  /**
   * Merges every child's values into one map. If two children report the same Param, the later
   * child's values win. With no configs the map is empty.
   */
  override fun getParamValues(): Map<Param, Collection<String>> = buildMap {
    paramsToViews.values.forEach { viewPair ->
      putAll(viewPair.second.getParamValues())
    }
  }

  override fun setInitialValues(query: Query) {
    // Each child filter is initialised from the query using its own param.
    paramsToViews.forEach { (param, viewPair) ->
      viewPair.second.initializeFilterView(param, query)
    }
  }
}
