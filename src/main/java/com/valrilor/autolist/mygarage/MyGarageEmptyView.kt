/*
 * Shown when the garage has no vehicles. It inflates its layout into itself and exposes that
 * layout's background guideline through MyGarageView. Each add-vehicle tap goes through Debouncer,
 * then logs an engagement event and calls the listener. Injection happens in init, before any tap
 * can reach analytics.
 */
package com.valrilor.autolist.mygarage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.MyGarageEmptyViewBinding
import com.valrilor.autolist.utils.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MyGarageEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ConstraintLayout(context, attrs, defStyleAttr), MyGarageView {

    @Inject
    lateinit var analytics: Analytics

    var listener: EmptyGarageListener? = null

    override val backgroundBottomGuideline: Guideline

    interface EmptyGarageListener {
        fun onAddVehicle()
    }

    init {
        // Must run before the click handler is attached, since onAddVehicleClicked reads the
        // lateinit analytics.
        AutoList.getApp().component.inject(this)
        val emptyViewBinding = MyGarageEmptyViewBinding.inflate(LayoutInflater.from(context), this)
        backgroundBottomGuideline = emptyViewBinding.backgroundBottomGuideline
        emptyViewBinding.trackVehiclePrompt.addVehicleButton.setOnClickListener(onAddVehicleClick())
    }

    private fun onAddVehicleClick(): (View) -> Unit {
        val function: (View) -> Unit =
            { view -> onAddVehicleClicked(view) }
        // Builds a fresh scope on the constructor's dispatcher, which is Main unless a caller
        // passes another.
        return Debouncer.debounce(scope = CoroutineScope(dispatcher), debounceAction = function)
    }

    private fun onAddVehicleClicked(view: View) {
        analytics.trackEvent(
            EngagementEvent("my_garage_empty", "my_garage", "add_vehicle_tap")
        )

        // With no listener set, a tap is only tracked and nothing else happens.
        listener?.onAddVehicle()
    }
}
