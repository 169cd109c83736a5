/*
 * Forwards each removed index to the alerts fragment's adapter, and once removal animations finish
 * shows the empty alerts screen if no saved searches remain.
 */
package com.valrilor.autolist.fragments

import com.valrilor.autolist.utils.RecyclerViewUtils

internal class AlertsFragmentRemoveListener(
    private val fragment: AlertsFragment
) : RecyclerViewUtils.OnRemoveItemListener {
    override fun onItemRemoved(index: Int) {
        fragment.searchAlertsAdapter.notifySavedSearchRemoved(index)
    }

    override fun onAnimationsFinished() {
        if (fragment.savedSearchList.isEmpty()) {
            fragment.showEmptyAlertsScreen()
        }
    }
}
