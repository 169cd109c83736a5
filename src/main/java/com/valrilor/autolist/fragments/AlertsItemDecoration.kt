package com.valrilor.autolist.fragments

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.utils.ViewUtils

internal class AlertsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        val paddingDp = 16f
        // The value is converted on every call. For example, at density 3 the 16dp padding becomes
        // 48px.
        val padding = ViewUtils.dipsToPixels(paddingDp)

        // Add top margin only for the first item to avoid double space between items
        if (itemPosition == 0) {
            outRect.top = padding
        }

        // Set the bottom margin
        outRect.bottom = padding
    }
}
