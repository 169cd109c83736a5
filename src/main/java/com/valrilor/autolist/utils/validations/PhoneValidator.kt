/*
 * Validates a phone number locally with StringUtils.isValidPhone, then remotely through the
 * injected ValidationsRepository, and returns the server's result flag. An empty string counts as
 * valid and hides the validation icon through shouldShowPhoneValidationIcon, which any other input
 * switches back on. Failed server responses are thrown as ApiException, and the event listener is
 * never used.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.utils.StringUtils
import javax.inject.Inject

open class PhoneValidator : Validator {
    @Inject
    lateinit var validationsRepository: ValidationsRepository

    @Suppress("UnusedPrivateMember")
    var shouldShowPhoneValidationIcon = true; private set

    init {
        AutoList.getApp().component.inject(this)
    }

    override suspend fun validate(value: String?, eventListener: ValidationEventListener?): ValidationResponse {
        // Only the exact empty string qualifies; null or whitespace-only input goes on to the
        // format check.
        if (value == "") {
            shouldShowPhoneValidationIcon = false
            return ValidationResponse(true)
        } else {
            shouldShowPhoneValidationIcon = true
        }

        if (!StringUtils.isValidPhone(value)) {
            return ValidationResponse(false)
        }

        return when (val phoneValidationResponse = validationsRepository.validatePhoneNumber(value!!)) {
            is ResultType.Success -> ValidationResponse(
                phoneValidationResponse.value.result,
            )
            is ResultType.ResponseError -> throw ApiException(
                phoneValidationResponse.code,
                phoneValidationResponse.error ?: "",
            )
            else -> throw ApiException(null, "")
        }
    }
}
