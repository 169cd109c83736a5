/*
 * Validates an email in two stages: a local format check through StringUtils.isValidEmail, then a
 * remote check through the injected ValidationsRepository. Only the remote stage notifies the
 * event listener: onAttempt comes before the call, and onSuccess with the raw JSON comes after a
 * successful response. Failed responses are thrown as ApiException rather than returned.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.utils.StringUtils
import java.util.UUID
import javax.inject.Inject

open class EmailValidator : Validator {
    @Inject
    lateinit var validationsRepository: ValidationsRepository

    init {
        // Field injection runs in init, so validationsRepository is set before validate can be
        // called.
        AutoList.getApp().component.inject(this)
    }

    override suspend fun validate(
        value: String?,
        eventListener: ValidationEventListener?,
    ): ValidationResponse {
        val email = value?.takeIf { StringUtils.isValidEmail(it) } ?: return ValidationResponse(false)

        val requestId = UUID.randomUUID()
        eventListener?.onAttempt(requestId)
        return when (val emailValidationResponse = validationsRepository.validateEmail(email)) {
            is ResultType.Success -> {
                val validateEmailResponse = emailValidationResponse.value
                // A FINDING of "V" or null counts as valid; any other value is invalid and carries
                // SUGG_EMAIL as the suggestion only when it is not blank.
                val validation = if (validateEmailResponse.FINDING in listOf("V", null)) {
                    ValidationResponse(true)
                } else {
                    val suggestion = validateEmailResponse.SUGG_EMAIL
                    if (suggestion.isNullOrBlank()) {
                        ValidationResponse(false)
                    } else {
                        ValidationResponse(false, validateEmailResponse.SUGG_EMAIL)
                    }
                }
                eventListener?.onSuccess(requestId, validateEmailResponse.toJson())
                validation
            }
            is ResultType.ResponseError -> throw ApiException(
                emailValidationResponse.code,
                emailValidationResponse.error ?: "",
            )
            else -> throw ApiException(null, "")
        }
    }
}
