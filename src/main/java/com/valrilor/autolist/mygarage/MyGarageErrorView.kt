/*
 * Error-state view that inflates its layout into itself, exposes the background guideline through
 * MyGarageView, and forwards try-again taps to tryAgainButtonListener.
 */
package com.valrilor.autolist.mygarage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.valrilor.autolist.databinding.MyGarageErrorViewBinding

class MyGarageErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MyGarageView {

    var tryAgainButtonListener: InteractionListener? = null

    interface InteractionListener {
        fun onTryAgain()
    }

    override val backgroundBottomGuideline: Guideline

    init {
        val errorViewBinding = MyGarageErrorViewBinding.inflate(LayoutInflater.from(context), this)
        backgroundBottomGuideline = errorViewBinding.backgroundBottomGuideline
        errorViewBinding.tryAgainButton.setOnClickListener { onTryAgainClicked(it) }
    }

    private fun onTryAgainClicked(view: View) {
        // A tap made before a listener is assigned is dropped.
        tryAgainButtonListener?.onTryAgain()
    }
}
