/*
 * Validates an email address first with local checks and then through the repository, and logs the
 * request and its outcome with the page and feature. One random request id is shared by the
 * request event and its outcome event, together with the optional vin. Blank or badly formatted
 * input returns the invalid_email state without any repository call. A successful response is
 * judged by its FINDING. Error results accept the email, so a failed lookup never blocks the form.
 */
package com.valrilor.autolist.utils.validations

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.utils.StringUtils
import java.util.UUID
import javax.inject.Inject

class EmailFormInputValidator constructor(
    private val sourcePage: String,
    private val feature: String,
    private val vin: String? = null,
) : FormInputValidator {

    @Inject
    lateinit var validationsRepository: ValidationsRepository

    @Inject
    lateinit var apiEventEmitter: ApiEventEmitter

    /**
     * Fills both lateinit fields from the app component, so they must be injected before validate
     * runs or reading them throws UninitializedPropertyAccessException.
     */
    init {
        AutoList.getApp().getComponent().inject(this)
    }

    private suspend fun validateEmail(value: String?): FormInputValidator.ValidationState {
        val email = value ?: ""
        val invalid = FormInputValidator.ValidationState.Invalid(R.string.invalid_email)

        if (email.isBlank()) {
            return invalid
        } else if (!StringUtils.isValidEmail(email)) {
            return invalid
        } else {
            // This same id is attached to the request event and to whichever outcome event
            // follows, so the two can be matched.
            val requestId = UUID.randomUUID().toString()
            apiEventEmitter.logGetApiRequestEvent(
                sourcePage, feature, "email_validation",
                mapOf(
                    "http_action" to HttpMethodType.Get.verb,
                    "request_id" to requestId,
                    "vin" to vin,
                ),
            )
            val result = validationsRepository.validateEmail(email)
            if (result is ResultType.Success) {
                apiEventEmitter.logGetApiSuccessEvent(
                    sourcePage, feature, "email_validation",
                    mapOf(
                        "http_response_code" to 200,
                        "http_action" to HttpMethodType.Get.verb,
                        "request_id" to requestId,
                        "vin" to vin,
                    ),
                )
                val response = result.value
                // A FINDING of "V" or a missing FINDING counts as valid, and any other finding is
                // rejected.
                if (listOf("V", null).contains(response.FINDING)) {
                    return FormInputValidator.ValidationState.Valid(email)
                }
                return invalid
            } else if (result is ResultType.ResponseError) {
                val responseError = result
                // Unlike the success path, both error paths return Valid with a null
                // validatedValue, so they do not echo the email back.
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage, feature, "email_validation",
                    responseError.code, responseError.error,
                    mapOf(
                        "http_response_code" to responseError.code,
                        "http_action" to HttpMethodType.Get.verb,
                        "request_id" to requestId,
                        "vin" to vin,
                    ),
                )
                return FormInputValidator.ValidationState.Valid() // The check could not be completed, so the email is accepted
            } else {
                // Reached for any result that is neither Success nor ResponseError, and it is
                // logged with a null code and a null error.
                apiEventEmitter.logGetApiResponseErrorEvent(
                    sourcePage, feature, "email_validation", null, null,
                    mapOf(
                        "http_response_code" to null,
                        "http_action" to HttpMethodType.Get.verb,
                        "request_id" to requestId,
                        "vin" to vin,
                    ),
                )
                return FormInputValidator.ValidationState.Valid() // The check could not be completed, so the email is accepted
            }
        }
    }

    override suspend fun validate(value: String?): FormInputValidator.ValidationState {
        return validateEmail(value)
    }
}
