/*
 * Replaces LinearSnapHelper's centre snapping with start snapping for horizontal
 * LinearLayoutManager lists. findSnapView picks the child to settle on, and
 * calculateDistanceToFinalSnap gives the scroll that brings that child's start edge to the padding
 * start. Other layout managers and vertical lists use the parent's choice of view, but their
 * distance here always stays zero.
 */
package com.valrilor.autolist.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/** Snaps a horizontal list so that an item's start lines up with the list's start. */
class StartSnapHelper : LinearSnapHelper() {
    /**
     * Cached horizontal helper; helperFor rebuilds it whenever the list's layout manager changes.
     */
    private var helper: OrientationHelper? = null

    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val h = helperFor(layoutManager)
            // Positive when the item starts to the right of the padding. For example, a start of
            // 40 with padding of 16 gives a scroll of 24 to the left.
            distance[0] = h.getDecoratedStart(targetView) - h.startAfterPadding
        }
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // At the end of the list the last item is shown whole instead of snapping back.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val child = layoutManager.findViewByPosition(first) ?: return null
        val h = helperFor(layoutManager)
        // The first item snaps in when at least half of it shows, else the next one does.
        return if (h.getDecoratedEnd(child) >= h.getDecoratedMeasurement(child) / 2 && h.getDecoratedEnd(child) > 0) {
            child
        } else {
            // Null when the next item is not laid out, which means no snap happens.
            layoutManager.findViewByPosition(first + 1)
        }
    }
}
