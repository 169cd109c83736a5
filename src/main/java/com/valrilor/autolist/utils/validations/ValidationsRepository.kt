/*
 * Wraps the email and phone-number validation calls of Api. Each method builds a request object
 * from the raw string and hands the call to safeApiCall with Dispatchers.IO, returning its
 * ResultType unchanged. The api field is filled by the app component in init, so it is set before
 * either method can be called.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.Api
import com.valrilor.autolist.api.requests.ValidateEmailRequest
import com.valrilor.autolist.api.requests.ValidatePhoneNumberRequest
import com.valrilor.autolist.api.responses.ValidateEmailResponse
import com.valrilor.autolist.api.responses.ValidatePhoneNumberResponse
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ValidationsRepository {

    @Inject
    lateinit var api: Api

    init {
        AutoList.getApp().component.inject(this)
    }

    suspend fun validateEmail(email: String): ResultType<ValidateEmailResponse> =
        safeApiCall(Dispatchers.IO) {
            api.validateEmail(ValidateEmailRequest(email))
        }

    suspend fun validatePhoneNumber(phoneNumber: String): ResultType<ValidatePhoneNumberResponse> =
        safeApiCall(Dispatchers.IO) {
            api.validatePhoneNumber(ValidatePhoneNumberRequest(phoneNumber))
        }
}
