/*
 * Builds a request body for creating a user from a User model, carrying profile, loan-calculator,
 * privacy and notification-preference values. Every field is nullable except isAndroid, which
 * defaults to true.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.models.User
import com.valrilor.autolist.models.interfaces.HasUserFields

/**
 * The properties are private, so outside code cannot read them back through property accessors.
 * The generated equals, hashCode and copy still cover all 23 parameters.
 */
data class UserCreateRequest(
    private val email: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val phone: String?,
    private val zip: String?,
    private val androidVersionId: Int?,
    private val acceptsSearchAlerts: Boolean?,
    private val acceptsPriceAlerts: Boolean?,
    private val acceptsMygaragePriceHistoryAlerts: Boolean?,
    private val disableSmartAlerts: Boolean?,
    private val interestRate: Float?,
    private val loanDuration: Int?,
    private val downPayment: Int?,
    private val downPaymentPercentage: Float?,
    private val useDownPaymentPercentage: Boolean?,
    private val ccpaOptOut: Boolean?,
    private val stateOfResidence: String?,
    private val daysToPurchase: Int?,
    private val surveyCompletion: String?,
    private val acceptsSearchEmails: Boolean?,
    private val acceptsPriceEmails: Boolean?,
    private val acceptsMarketingEmails: Boolean?,
    private val isAndroid: Boolean = true
) {
    /**
     * The arguments are positional, so reordering the primary constructor's same-typed Boolean,
     * Int or Float parameters would silently swap values. The six notification flags are passed
     * through propIfChanged, while the other fields are copied directly. isAndroid is not passed
     * and keeps its default of true.
     */
    constructor(user: User) : this(
        user.email,
        user.firstName,
        user.lastName,
        user.phone,
        user.zip,
        user.androidVersionId,
        user.propIfChanged(HasUserFields::acceptsSearchAlerts),
        user.propIfChanged(HasUserFields::acceptsPriceAlerts),
        user.propIfChanged(HasUserFields::acceptsMygaragePriceHistoryAlerts),
        user.propIfChanged(HasUserFields::disableSmartAlerts),
        user.interestRate,
        user.loanDuration,
        user.downPayment,
        user.downPaymentPercentage,
        user.useDownPaymentPercentage,
        user.ccpaOptOut,
        user.stateOfResidence,
        user.daysToPurchase,
        user.surveyCompletion,
        user.propIfChanged(HasUserFields::acceptsSearchEmails),
        user.propIfChanged(HasUserFields::acceptsPriceEmails),
        user.propIfChanged(HasUserFields::acceptsMarketingEmails)
    )
}
