package com.valrilor.autolist.api.requests

// passes in email address to check if email is valid
data class ValidateEmailRequest(
        val email: String
)
