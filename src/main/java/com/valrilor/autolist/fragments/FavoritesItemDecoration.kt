package com.valrilor.autolist.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.utils.ViewUtils

internal class FavoritesItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        val paddingDp = 16f
        // Left and right are set on every item, but top only on the first. This keeps the vertical
        // gap between neighbours at one 16dp padding, not two.
        val padding = ViewUtils.dipsToPixels(paddingDp)

        // Add top margin only for the first item to avoid double space between items
        if (itemPosition == 0) {
            outRect.top = padding
        }

        // Set the bottom margin
        outRect.bottom = padding

        // Set right margin
        outRect.right = padding

        // Set left margin
        outRect.left = padding
    }
}
