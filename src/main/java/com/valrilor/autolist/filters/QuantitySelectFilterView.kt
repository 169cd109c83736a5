/*
 * Shows the options of a multi-option filter parameter as a four-column grid and reports every
 * change in the selection to the listener. The init block builds the RecyclerView, gives it a
 * MultiSelectFilterAdapter whose change callback sends paramValues upward, and pins it to the
 * start, top and bottom of this view with a ConstraintSet. setInitialValues fills the adapter from
 * a Query, and paramValues reads the selections back as a one-entry map keyed by param.
 */
package com.valrilor.autolist.filters

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import kotlin.math.ceil

class QuantitySelectFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilterView(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView

    private val dips16 = ViewUtils.dipsToPixels(16f)

    private val adapter: MultiSelectFilterAdapter?
        get() = recyclerView.adapter as? MultiSelectFilterAdapter

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Rows come from item count over four, rounded up: 10 items give ceil(2.5) = 3 rows.
            val numberOfRows = ceil((parent.adapter?.itemCount ?: 0) / 4f.toDouble())
            // Positions are zero-based, so one is added first: position 8 gives ceil(9/4) = 3, the
            // last of the 3 rows, and position 7 gives row 2.
            val itemRow = ceil((parent.getChildAdapterPosition(view) + 1) / 4f.toDouble())

            // Last row has a lower margin
            outRect.bottom = if (itemRow == numberOfRows) {
                ViewUtils.dipsToPixels(8f)
            } else {
                ViewUtils.dipsToPixels(12f)
            }
            // Every cell gets the same right gap, including those in the fourth column.
            outRect.right = dips16
        }
    }

    init {
        recyclerView = RecyclerView(context).apply {
            // ConstraintSet.connect works by view id, so the RecyclerView needs one before the
            // constraints below are set.
            id = R.id.recyclerView
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(dips16, 0, dips16, 0)
            }
            adapter = MultiSelectFilterAdapter(true).apply {
                setSelectionChangedListener {
                    // The whole current map is sent on each change, not just the option that
                    // changed.
                    filterViewListener?.sendParamValues(paramValues)
                }
            }
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(itemDecoration)
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        addView(recyclerView)

        // This runs after addView so that the cloned set already contains the RecyclerView. With
        // no END constraint, the wrap-content grid stays anchored at the start.
        ConstraintSet().apply {
            clone(this@QuantitySelectFilterView)
            connect(recyclerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(recyclerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(recyclerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(this@QuantitySelectFilterView)
        }
    }

    override val paramValues: Map<Param, Collection<String>>
        get() {
            // If no adapter is attached, the selections are empty.
            val selections = adapter?.selections.orEmpty()
            // With no param set the result is an empty map, not a map with an empty value.
            return param?.let {
                mapOf(
                    it to selections
                )
            }.orEmpty()
        }

    override fun setInitialValues(query: Query) {
        // The cast throws if param is null or is not a MultiOptionsParam, so param must be set to
        // one before this is called.
        val multiOptionsParam = param as MultiOptionsParam
        adapter?.setValues(multiOptionsParam, query.getMultiParamValues(multiOptionsParam))
    }
}
