/*
 * Sets the leading list view to full width and a fixed height, where the no-argument bind() uses
 * the height given at construction.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.view.View
import android.view.ViewGroup

class StartViewHolder(
    private var startView: View,
    private val startViewHeight: Int
) : SearchViewHolder(startView) {

    override fun bind() {
        bind(startViewHeight)
    }

    fun bind(height: Int) {
        startView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}
