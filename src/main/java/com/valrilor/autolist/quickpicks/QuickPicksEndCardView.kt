/*
 * Inflates the end-card layout into this frame and binds it with ButterKnife. onBackClicked
 * forwards to the listener set by the owner and does nothing while listener is null.
 */
package com.valrilor.autolist.quickpicks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import butterknife.ButterKnife
import com.valrilor.autolist.R

/**
 * The card after the last quick pick; its back button hands control to the listener.
 */
class QuickPicksEndCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : FrameLayout(context, attrs, defStyleAttrs) {
    var listener: InteractionListener? = null

    init {
        View.inflate(context, R.layout.quick_picks_end_card, this)
        // Binding runs after inflation so the bound views already exist.
        ButterKnife.bind(this, this)
    }

    fun onBackClicked() {
        listener?.onEndCardBackClicked()
    }

    interface InteractionListener {
        fun onEndCardBackClicked()
    }
}
