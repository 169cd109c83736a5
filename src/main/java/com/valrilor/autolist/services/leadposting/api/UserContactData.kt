/*
 * Plain holder for optional contact fields; every field defaults to null.
 */
package com.valrilor.autolist.services.leadposting.api

data class UserContactData(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val postalCode: String? = null
)
