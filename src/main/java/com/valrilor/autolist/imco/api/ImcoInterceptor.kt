/*
 * Extends OkHttp's Interceptor so a caller can stub a response code for one endpoint or clear that
 * stub.
 */
package com.valrilor.autolist.imco.api

import okhttp3.Interceptor

interface ImcoInterceptor : Interceptor {
    fun stubResponse(path: Path, responseCode: Int)
    fun clearStubbing(path: Path)

    /**
     * Each apiPath matches a route declared in ImcoApi.
     */
    enum class Path(val apiPath: String, val responsePath: String) {
        Trims("/api/car_offer/trim_options", "trims"),
        Questions("/api/car_offer/consumer_questions", "questions"),
        Evaluation("/api/car_offer/partner_evaluation", "evaluation")
    }
}
