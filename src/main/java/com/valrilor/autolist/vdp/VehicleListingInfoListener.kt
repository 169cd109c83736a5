/*
 * Declares three no-argument callbacks that every implementer must provide.
 */
package com.valrilor.autolist.vdp

interface VehicleListingInfoListener {
    fun onMonthlyPaymentClick()
    fun onFeeButtonClick()
    fun onNegotiateClick()
}
