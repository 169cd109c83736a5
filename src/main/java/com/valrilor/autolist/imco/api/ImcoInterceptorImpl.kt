package com.valrilor.autolist.imco.api

import okhttp3.Interceptor
import okhttp3.Response

class ImcoInterceptorImpl : ImcoInterceptor {
    override fun stubResponse(path: ImcoInterceptor.Path, responseCode: Int) {
        // Stubbing is not supported in this implementation
    }

    override fun clearStubbing(path: ImcoInterceptor.Path) {
        // Stubbing is not supported in this implementation
    }

    /**
     * Every request goes through unchanged, so stub settings have no effect with this
     * implementation.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
