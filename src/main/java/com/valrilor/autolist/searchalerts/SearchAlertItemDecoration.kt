/*
 * Gives each item a right offset of ViewUtils.dipsToPixels(8f), so neighbouring pills in
 * SearchAlertView's horizontal filter bar are spaced apart.
 */
package com.valrilor.autolist.searchalerts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.utils.ViewUtils

internal class SearchAlertItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Include padding on the right
        outRect.right = ViewUtils.dipsToPixels(8f)
    }
}
