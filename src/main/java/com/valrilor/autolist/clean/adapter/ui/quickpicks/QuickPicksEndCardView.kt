/*
 * Inflates the card layout and, on a back-button tap, dismisses the listener activity's presenter
 * and restarts its last search intent.
 */
package com.valrilor.autolist.clean.adapter.ui.quickpicks

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.valrilor.autolist.R
import com.valrilor.autolist.activities.QuickPicksActivity

class QuickPicksEndCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0) : FrameLayout(context, attrs, defStyleAttrs) {
    var listener: InteractionListener? = null

    init {
        View.inflate(context, R.layout.quick_picks_end_card, this)
        // Binding must follow inflation so the back button exists for the click handler.
        ButterKnife.bind(this, this)
    }

    @OnClick(R.id.quick_picks_back_button)
    fun onBackClicked() {
        listener?.let {
            // The listener must be a CardViewInteractionListener, or this cast throws.
            val listener = it as QuickPicksActivity.CardViewInteractionListener
            listener.activity.presenter?.dismiss()
            listener.activity.lastSearchIntent.apply {
                // Assignment replaces any existing flags on the intent.
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                listener.activity.startActivity(this)
            }
        }
    }

    /**
     * Declares no methods.
     */
    interface InteractionListener
}
