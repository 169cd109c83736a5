/*
 * Defines an abstract ConstraintLayout for buyer intelligence panels that holds two listeners and
 * the current vehicle and BuyerIntelligence data, leaving subclasses to wire the listeners and
 * render each piece of data. @JvmOverloads generates the one-, two- and three-argument
 * constructors that layout inflation calls.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.BuyerIntelligence

abstract class BaseBuyerIntelligenceView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Both listeners are lateinit, so reading either before it is assigned throws
    // UninitializedPropertyAccessException.
    lateinit var linkInteractionListener: LinkInteractionListener
    lateinit var buyerIntelligenceListener: BuyerIntelligenceListener

    var buyerIntelligence: BuyerIntelligence? = null
    var vehicle: Vehicle? = null

    protected companion object

    interface BuyerIntelligenceListener {
        fun openCarfaxLink()
    }

    abstract fun setupListeners(
        linkInteractionListener: LinkInteractionListener,
        buyerIntelligenceListener: BuyerIntelligenceListener
    )

    abstract fun setVehicleInfo(vehicle: Vehicle)

    abstract fun setBuyerIntelligenceInfo(buyerIntelligence: BuyerIntelligence)
}
