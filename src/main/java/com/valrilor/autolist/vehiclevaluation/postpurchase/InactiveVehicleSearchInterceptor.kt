package com.valrilor.autolist.vehiclevaluation.postpurchase

import okhttp3.Interceptor

interface InactiveVehicleSearchInterceptor : Interceptor {
    /**
     * Only httpCode is required; body and responseMessage fall back to defaults.
     */
    fun stubResponse(httpCode: Int, body: String = "", responseMessage: String = "Success")

    fun clearStubbing()
}
