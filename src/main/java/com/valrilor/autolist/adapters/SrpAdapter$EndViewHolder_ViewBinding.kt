/*
 * Extends the base end-holder binding with the search results' own controls: a create-alert button
 * and an expand-search link, each given a debounced click listener. unbind releases this class's
 * references first and then calls the base unbind.
 */
package com.valrilor.autolist.adapters

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import com.valrilor.autolist.R
import butterknife.internal.DebouncingOnClickListener
class `SrpAdapter$EndViewHolder_ViewBinding`(target: SrpAdapter.EndViewHolder,
                                            root: View) : `BaseVehicleAdapter$EndViewHolder_ViewBinding`(target, root) {

    /**
     * This class keeps its own nullable target to catch a repeated unbind.
     */
    var target: SrpAdapter.EndViewHolder? = target
    private var createAlertButtonView: View? = null
    private var expandSearchLinkView: View? = null


    init {
        target.createAlertButton = root.findViewById<Button>(R.id.create_alert_button)

        createAlertButtonView = target.createAlertButton

        createAlertButtonView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(viewClicked: View) {
                target.onButtonClick(viewClicked)
            }
        })

        expandSearchLinkView = root.findViewById<View>(R.id.expand_search_link)

        // The `!!` throws if the end layout has no expand_search_link.
        expandSearchLinkView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(viewClicked: View) {
                target.onExpandSearchClick(viewClicked)
            }
        })
    }

    override fun unbind() {
        val target = this.target
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.createAlertButton = null

        createAlertButtonView!!.setOnClickListener(null)
        createAlertButtonView = null
        expandSearchLinkView!!.setOnClickListener(null)
        expandSearchLinkView = null

        // The base bindings are released last, after this class has cleared its own views.
        super.unbind()
    }

}

private fun SrpAdapter.EndViewHolder.onExpandSearchClick(button: View) {
    // When no end-view listener was given, the tap does nothing.
    adapter.endViewInteractionListener?.onExpandSearchClick()
}

private fun SrpAdapter.EndViewHolder.onButtonClick(button: View) {
    (button as Button).isEnabled = false
    button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

    // Same flow as the inline alert button, but reported with the location "end_of_results".
    adapter.onCreateAlertListener.onCreateAlertClick("end_of_results")
}
