/*
 * Passes each request to the chain unchanged and returns its response as is.
 */
package com.valrilor.autolist.mygarage.api

import okhttp3.Interceptor
import okhttp3.Response

class UserVehicleInterceptorImpl : UserVehicleInterceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response = chain.proceed(chain.request())
}
