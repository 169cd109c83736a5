/*
 * Mutable, nullable user settings and contact properties, which User.kt reads, compares and
 * parcels by reflection through USER_FIELDS in a fixed order.
 */
package com.valrilor.autolist.models.interfaces

import android.os.Parcelable

/**
 * A property added here also needs an entry in USER_FIELDS, or it is neither parcelled nor tracked
 * as a change.
 */
interface HasUserFields : Parcelable {
    var daysToPurchase: Int?
    var interestRate: Float?
    var zip: String?
    var firstName: String?
    var lastName: String?
    var email: String?
    var phone: String?
    var loanDuration: Int?
    var downPayment: Int?
    var downPaymentPercentage: Float?
    var useDownPaymentPercentage: Boolean?
    var stateOfResidence: String?
    var acceptsMarketingEmails: Boolean?
    var acceptsSearchEmails: Boolean?
    var acceptsPriceEmails: Boolean?
    var acceptsSearchAlerts: Boolean?
    var acceptsPriceAlerts: Boolean?
    var acceptsMygaragePriceHistoryAlerts: Boolean?
    var androidVersionId: Int?
    var firebaseUid: String?
    var disableSmartAlerts: Boolean?
    var ccpaOptOut: Boolean?
    var surveyCompletion: String?
}
