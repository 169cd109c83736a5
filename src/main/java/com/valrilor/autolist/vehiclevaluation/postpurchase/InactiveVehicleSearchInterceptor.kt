package com.valrilor.autolist.vehiclevaluation.postpurchase

import okhttp3.Interceptor

interface InactiveVehicleSearchInterceptor : Interceptor {
    /**
     * Only responseCode is required; body and message fall back to defaults.
     */
    fun stubResponse(responseCode: Int, body: String = "", message: String = "Success")

    fun clearStubbing()
}
