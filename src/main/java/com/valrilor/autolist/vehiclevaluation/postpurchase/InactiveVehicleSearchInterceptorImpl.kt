/*
 * A pass-through OkHttp interceptor: each request goes on unchanged through chain.proceed, and
 * both stub calls do nothing, so responses always come from the rest of the chain.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import okhttp3.Interceptor
import okhttp3.Response

class InactiveVehicleSearchInterceptorImpl : InactiveVehicleSearchInterceptor {
    override fun stubResponse(httpCode: Int, body: String, responseMessage: String) {
        // Stubbing is not supported in this implementation
    }

    override fun clearStubbing() {
        // Stubbing is not supported in this implementation
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
