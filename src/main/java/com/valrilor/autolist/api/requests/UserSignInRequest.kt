/*
 * Holds the fields sent for a user sign-in as one immutable value, built either field by field or
 * directly from a User. The User constructor copies the identity, contact, loan and survey fields
 * as they are. Each of the seven alert and email preference flags instead comes from
 * user.propIfChanged, called with a HasUserFields property reference, so those values are whatever
 * that method returns rather than the raw property.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.models.User
import com.valrilor.autolist.models.interfaces.HasUserFields

/**
 * Every field except isAndroid is nullable with no default, so the primary constructor needs each
 * one passed, even as null; isAndroid defaults to true.
 */
data class UserSignInRequest(
    private val userId: Int?,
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

    private val isAndroid: Boolean = true,
) {
    /**
     * Passes no isAndroid argument, so every request built from a User carries true there;
     * androidVersionId is copied from the user, not computed here.
     */
    constructor(user: User) : this(
        userId = user.id,
        email = user.email,
        firstName = user.firstName,
        lastName = user.lastName,
        phone = user.phone,
        zip = user.zip,
        androidVersionId = user.androidVersionId,

        acceptsSearchAlerts = user.propIfChanged(HasUserFields::acceptsSearchAlerts),
        acceptsPriceAlerts = user.propIfChanged(HasUserFields::acceptsPriceAlerts),
        acceptsMygaragePriceHistoryAlerts = user.propIfChanged(HasUserFields::acceptsMygaragePriceHistoryAlerts),
        disableSmartAlerts = user.propIfChanged(HasUserFields::disableSmartAlerts),

        interestRate = user.interestRate,
        loanDuration = user.loanDuration,
        downPayment = user.downPayment,
        downPaymentPercentage = user.downPaymentPercentage,
        useDownPaymentPercentage = user.useDownPaymentPercentage,
        ccpaOptOut = user.ccpaOptOut,
        stateOfResidence = user.stateOfResidence,
        daysToPurchase = user.daysToPurchase,
        surveyCompletion = user.surveyCompletion,

        acceptsSearchEmails = user.propIfChanged(HasUserFields::acceptsSearchEmails),
        acceptsPriceEmails = user.propIfChanged(HasUserFields::acceptsPriceEmails),
        acceptsMarketingEmails = user.propIfChanged(HasUserFields::acceptsMarketingEmails),
    )
}
