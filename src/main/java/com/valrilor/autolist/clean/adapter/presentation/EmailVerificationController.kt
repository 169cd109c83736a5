/*
 * Runs the email verification flow. It reads the VIN and email held by the presenter and sends a
 * verification request over HTTP. It moves the presenter's state, which redraws the view, through
 * loading to sent, or back to needing verification.
 */
package com.valrilor.autolist.clean.adapter.presentation

import com.valrilor.autolist.clean.adapter.repositories.EmailVerificationEndpoint
import com.valrilor.autolist.clean.adapter.repositories.HttpEmailVerificationRepository
import com.valrilor.autolist.clean.adapter.web.HttpClientError
import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient
import com.valrilor.autolist.clean.domain.email_verification.EmailVerificationRepository

class EmailVerificationController(
    val presenter: EmailVerificationPresenter,
    val emailVerificationRepository: EmailVerificationRepository
) {
    suspend fun requestVerification() {
        presenter.state = EmailVerificationPresenter.State.LOADING
        val vin = presenter.vin
        val email = presenter.email
        // If either value is null, no request is made and the state stays at LOADING.
        if (email != null && vin != null) {
            try {
                ((emailVerificationRepository as HttpEmailVerificationRepository).client as Okhttp3HttpClient).makeRequest(EmailVerificationEndpoint(vin, email))
                presenter.state = EmailVerificationPresenter.State.EMAIL_SENT
            } catch (error: HttpClientError) {
                // An HttpClientError returns the user to the prompt, and other exceptions
                // propagate.
                presenter.state = EmailVerificationPresenter.State.NEEDS_VERIFICATION
            }
        }
    }
}
