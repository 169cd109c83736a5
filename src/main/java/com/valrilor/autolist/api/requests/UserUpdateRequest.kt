/*
 * Holds nullable values for a user update: contact details, alert and email preferences, loan
 * settings, a privacy opt-out, residence and survey fields. The values come either straight
 * through the primary constructor or from a User, where each one is read with propIfChanged and
 * the matching HasUserFields property reference. The User-based constructor never sets isAndroid,
 * so it keeps its default of true.
 */
package com.valrilor.autolist.api.requests

import com.valrilor.autolist.models.User
import com.valrilor.autolist.models.interfaces.HasUserFields

/**
 * The User-based constructor passes its 22 values by position, so their order must match these
 * parameters. Many neighbours share a type (email, firstName, lastName, phone and zip are all
 * String?), so a reorder would still compile but put values in the wrong fields. As a data class,
 * its equals, hashCode and toString cover all 23 properties, private ones included.
 */
data class UserUpdateRequest(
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
    // Carries only the user's properties that have changed.
    constructor(
        user: User,
    ) : this(
        user.propIfChanged(HasUserFields::email),
        user.propIfChanged(HasUserFields::firstName),
        user.propIfChanged(HasUserFields::lastName),
        user.propIfChanged(HasUserFields::phone),
        user.propIfChanged(HasUserFields::zip),
        user.propIfChanged(HasUserFields::androidVersionId),
        user.propIfChanged(HasUserFields::acceptsSearchAlerts),
        user.propIfChanged(HasUserFields::acceptsPriceAlerts),
        user.propIfChanged(HasUserFields::acceptsMygaragePriceHistoryAlerts),
        user.propIfChanged(HasUserFields::disableSmartAlerts),
        user.propIfChanged(HasUserFields::interestRate),
        user.propIfChanged(HasUserFields::loanDuration),
        user.propIfChanged(HasUserFields::downPayment),
        user.propIfChanged(HasUserFields::downPaymentPercentage),
        user.propIfChanged(HasUserFields::useDownPaymentPercentage),
        user.propIfChanged(HasUserFields::ccpaOptOut),
        user.propIfChanged(HasUserFields::stateOfResidence),
        user.propIfChanged(HasUserFields::daysToPurchase),
        user.propIfChanged(HasUserFields::surveyCompletion),
        user.propIfChanged(HasUserFields::acceptsSearchEmails),
        user.propIfChanged(HasUserFields::acceptsPriceEmails),
        user.propIfChanged(HasUserFields::acceptsMarketingEmails),
    )
}
