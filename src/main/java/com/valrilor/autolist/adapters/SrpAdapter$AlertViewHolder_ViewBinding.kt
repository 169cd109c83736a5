/*
 * Binds the create-alert button of the mid-results alert row. The constructor stores the button on
 * the holder, keeps a second reference for unbinding, and routes debounced clicks to
 * onButtonClick. That handler disables the button, plays haptic feedback and reports the click to
 * the adapter's alert listener with the location "mid_srp_alert_view".
 */
package com.valrilor.autolist.adapters

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import butterknife.Unbinder
import com.valrilor.autolist.R
import butterknife.internal.DebouncingOnClickListener
class `SrpAdapter$AlertViewHolder_ViewBinding`(target: SrpAdapter.AlertViewHolder,
                                             root: View) : Unbinder {

    var target: SrpAdapter.AlertViewHolder? = target
    private var createAlertButtonView: View? = null


    init {
        target.createAlertButton = root.findViewById<Button>(R.id.create_alert_button)

        // A separate reference is kept so unbind can still remove the listener after the holder's
        // field has been nulled.
        createAlertButtonView = target.createAlertButton

        // The `!!` throws if the layout has no create_alert_button.
        createAlertButtonView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(viewClicked: View) {
                target.onButtonClick(viewClicked)
            }
        })
    }

    override fun unbind() {
        val target = this.target
        // A second unbind finds the target already null and throws.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.createAlertButton = null

        createAlertButtonView!!.setOnClickListener(null)
        createAlertButtonView = null
    }
}

private fun SrpAdapter.AlertViewHolder.onButtonClick(button: View) {
    (button as Button).isEnabled = false
    button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

    // The location string tells the listener the click came from the inline alert rather than from
    // the end of the results.
    adapter.onCreateAlertListener.onCreateAlertClick("mid_srp_alert_view")
}
