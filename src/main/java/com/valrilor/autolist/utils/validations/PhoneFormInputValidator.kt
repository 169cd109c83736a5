/*
 * Validates a phone number first with the local format check and then through the repository, and
 * logs the request and its outcome with the page and feature. Null or blank input is Neutral.
 * Unlike the email check, every failed lookup rejects the number with invalid_phone.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.utils.StringUtils
import javax.inject.Inject

class PhoneFormInputValidator constructor(
    private val sourcePage: String,
    private val feature: String,
) : FormInputValidator {

    @Inject
    lateinit var validationsRepository: ValidationsRepository

    @Inject
    lateinit var apiEventEmitter: ApiEventEmitter

    /**
     * Injects both lateinit fields, which validate reads on every remote check.
     */
    init {
        AutoList.getApp().getComponent().inject(this)
    }

    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        val phone = value ?: ""
        val invalid = FormInputValidator.ValidationState.Invalid(R.string.invalid_phone)

        if (value.isNullOrBlank()) {
            return FormInputValidator.ValidationState.Neutral
        } else if (!StringUtils.isValidPhone(phone)) {
            return invalid
        } else {
            // Unlike the email check, these events carry no request id or parameter map.
            apiEventEmitter.logGetApiRequestEvent(sourcePage, feature, "phone_check")
            val result = validationsRepository.validatePhoneNumber(phone)
            if (result is ResultType.Success) {
                apiEventEmitter.logGetApiSuccessEvent(sourcePage, feature, "phone_check")
                val response = result.value
                // The response's boolean result alone decides whether the number is accepted.
                if (response.result) {
                    return FormInputValidator.ValidationState.Valid(phone)
                }
                return invalid
            } else if (result is ResultType.ResponseError) {
                apiEventEmitter.logGetApiResponseErrorEvent(sourcePage, feature, "phone_check", result.code, result.error)
                return invalid
            } else {
                apiEventEmitter.logGetApiResponseErrorEvent(sourcePage, feature, "phone_check", null, null)
                return invalid
            }
        }
    }
}
