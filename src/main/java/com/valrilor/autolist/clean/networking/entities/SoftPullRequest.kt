/*
 * Applicant details for a soft pull. All fields are required, and income is an Int.
 */
package com.valrilor.autolist.clean.networking.entities

data class SoftPullRequest (
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val dateOfBirth: String,
    val street: String,
    val city: String,
    val state: String,
    val zip: String,
    val annualIncome: Int
)
