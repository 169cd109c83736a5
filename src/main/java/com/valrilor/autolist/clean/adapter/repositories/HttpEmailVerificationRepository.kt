/*
 * Binds the EmailVerificationRepository contract to an HttpClient, declaring no members of its
 * own.
 */
package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.domain.email_verification.EmailVerificationRepository

class HttpEmailVerificationRepository(val client: HttpClient) : EmailVerificationRepository
