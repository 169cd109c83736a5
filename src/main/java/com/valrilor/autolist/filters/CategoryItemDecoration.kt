/*
 * Spaces the items of a horizontal list in density-scaled pixels: a wide margin before the first
 * and after the last item, a narrow right gap between the others, and equal top and bottom
 * padding.
 */
package com.valrilor.autolist.filters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class CategoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect,view,parent,state)

        val density = view.context.resources.displayMetrics.density

        val index = parent.getChildAdapterPosition(view)

        if (index == 0) {
            outRect.left = (32f * density).roundToInt()
        }

        // At density 2, the last item gets 64 px on its right and every other item gets 16 px.
        if (parent.adapter != null && index == parent.adapter!!.itemCount - 1) {
            outRect.right = (32f * density).roundToInt()
        } else {
            outRect.right = (8f * density).roundToInt()
        }

        val padding = (16f * density).roundToInt()

        outRect.bottom = padding
        outRect.top = padding
    }
}
