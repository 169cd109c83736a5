package com.valrilor.autolist.api

import com.valrilor.autolist.api.requests.ValidateEmailRequest
import com.valrilor.autolist.api.requests.ValidatePhoneNumberRequest
import com.valrilor.autolist.api.responses.ValidateEmailResponse
import com.valrilor.autolist.api.responses.ValidatePhoneNumberResponse
import com.valrilor.autolist.models.CheckVersionResponse
import com.valrilor.autolist.models.MakeModelMap
import unnamed.BodyParam
import unnamed.HeaderValues
import unnamed.HttpGet
import unnamed.HttpPost
import unnamed.QueryParam

interface Api {
    /**
     * The flag is fixed in the path, so every call sends it.
     */
    @HttpGet("/makes-and-models?popular_and_all=true")
    suspend fun makesAndModels(): MakeModelMap

    @HttpGet("/trims")
    suspend fun trims(@QueryParam("make") make: String, @QueryParam("model") model: String, @QueryParam("start_year") startYear: Int?, @QueryParam("end_year") endYear: Int?): List<String>

    @HttpGet("/api/check_version")
    suspend fun checkVersion(
        @QueryParam("platform") platform: String,
        @QueryParam("platform_version") platformVersion: String,
        @QueryParam("app_version") appVersion: String,
        @QueryParam("manufacturer") manufacturer: String,
        @QueryParam("model") model: String,
    ): CheckVersionResponse

    /**
     * AddUserAgentAndRetryInterceptor reads this "timeout" header and replaces the chain timeout
     * for this call only.
     */
    @HttpPost("/api/phone_check")
    @HeaderValues("timeout: 3000")
    suspend fun validatePhoneNumber(@BodyParam requestBody: ValidatePhoneNumberRequest): ValidatePhoneNumberResponse

    /**
     * Same per-call timeout override as validatePhoneNumber.
     */
    @HttpPost("/api/email_validation")
    @HeaderValues("timeout: 3000")
    suspend fun validateEmail(@BodyParam requestBody: ValidateEmailRequest): ValidateEmailResponse
}
