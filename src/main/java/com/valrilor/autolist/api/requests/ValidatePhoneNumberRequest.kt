package com.valrilor.autolist.api.requests

// passes in number string to check if phone # is valid
data class ValidatePhoneNumberRequest(
        val number: String
)
