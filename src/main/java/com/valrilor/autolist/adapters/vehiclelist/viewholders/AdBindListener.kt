/*
 * Callback run when an ad row binds its ad, given the row's view type.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

interface AdBindListener {
    fun onBreakerAdBound(viewType: Int)
}
