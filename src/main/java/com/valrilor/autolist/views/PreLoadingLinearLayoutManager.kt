/*
 * Overrides only the extra layout space and keeps every other LinearLayoutManager behaviour.
 */
package com.valrilor.autolist.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical [LinearLayoutManager] that lays out one extra screen of items ahead of the scroll
 * direction, so the listings below the fold are bound (and their images requested) before they
 * scroll into view.
 */
class PreLoadingLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        val extra = if (orientation == VERTICAL) height else width
        // Index 1 is the end side. It gets one full height (width when horizontal) unless super's
        // value is larger: a 1920 px tall list with super's 0 gets 1920 px.
        extraLayoutSpace[1] = maxOf(extraLayoutSpace[1], extra)
    }
}
