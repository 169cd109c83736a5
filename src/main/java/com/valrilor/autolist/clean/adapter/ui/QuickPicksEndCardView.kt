/*
 * A frame layout that inflates the end-of-deck quick picks card. When back is clicked, it
 * dismisses the activity's presenter and relaunches the last search intent.
 */
package com.valrilor.autolist.clean.adapter.ui

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.valrilor.autolist.R
import com.valrilor.autolist.activities.QuickPicksActivity

class QuickPicksEndCardView(
  context: Context
) : FrameLayout(context, null, 0) {

  var listener: InteractionListener? = null

  interface InteractionListener

  init {
    inflate(context, R.layout.quick_picks_end_card, this)
    ButterKnife.a(this, this)
  }

  /**
   * The listener must be a QuickPicksActivity.CardViewInteractionListener, or the cast throws. A
   * null listener makes this do nothing.
   */
  fun onBackClicked() {
    listener?.let {
      val cardViewInteractionListener = it as QuickPicksActivity.CardViewInteractionListener
      cardViewInteractionListener.activity.presenter?.dismiss()

      val intent = cardViewInteractionListener.activity.lastSearchIntent
      // This overwrites any flags already on the saved intent. CLEAR_TOP closes activities above
      // an existing instance of the target.
      intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      cardViewInteractionListener.activity.startActivity(intent)
    }
  }
}
