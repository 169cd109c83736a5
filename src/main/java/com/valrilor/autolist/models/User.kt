package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.models.interfaces.HasUserFields
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Fallback loan settings; the down payment has both a percent and a dollar default.
 */
const val DEFAULT_LOAN_DURATION = 60
const val DEFAULT_DOWN_PAYMENT_PERCENT = 20
const val DEFAULT_DOWN_PAYMENT_DOLLAR = 10000

/**
 * The user fields that are compared, snapshotted and parcelled, in a fixed order.
 */
@Suppress("UNCHECKED_CAST")
private val USER_FIELDS = listOf(
    HasUserFields::daysToPurchase, HasUserFields::interestRate, HasUserFields::zip,
    HasUserFields::firstName, HasUserFields::lastName, HasUserFields::email, HasUserFields::phone,
    HasUserFields::loanDuration, HasUserFields::downPayment, HasUserFields::downPaymentPercentage,
    HasUserFields::useDownPaymentPercentage, HasUserFields::stateOfResidence,
    HasUserFields::acceptsMarketingEmails, HasUserFields::acceptsSearchEmails,
    HasUserFields::acceptsPriceEmails, HasUserFields::acceptsSearchAlerts,
    HasUserFields::acceptsPriceAlerts, HasUserFields::acceptsMygaragePriceHistoryAlerts,
    HasUserFields::androidVersionId, HasUserFields::firebaseUid, HasUserFields::disableSmartAlerts,
    HasUserFields::ccpaOptOut, HasUserFields::surveyCompletion,
) as List<KMutableProperty1<HasUserFields, Any?>>

private val CONTACT_FIELDS = listOf(
    HasUserFields::firstName, HasUserFields::lastName, HasUserFields::email, HasUserFields::phone,
    HasUserFields::zip,
)

/**
 * The user's settings and contact data as the server and local storage hold them (Gson, with
 * snake_case names). Also the snapshot that [User.oldUserFields] keeps of the last synced values.
 */
open class UserFields : HasUserFields {
    override var daysToPurchase: Int? = null
    override var interestRate: Float? = null
    override var zip: String? = null
    override var firstName: String? = null
    override var lastName: String? = null
    override var email: String? = null
    override var phone: String? = null
    override var loanDuration: Int? = null
    override var downPayment: Int? = null
    override var downPaymentPercentage: Float? = null
    override var useDownPaymentPercentage: Boolean? = null
    override var stateOfResidence: String? = null
    override var acceptsMarketingEmails: Boolean? = null
    override var acceptsSearchEmails: Boolean? = null
    override var acceptsPriceEmails: Boolean? = null
    override var acceptsSearchAlerts: Boolean? = null
    override var acceptsPriceAlerts: Boolean? = null
    override var acceptsMygaragePriceHistoryAlerts: Boolean? = null
    override var androidVersionId: Int? = null
    override var firebaseUid: String? = null
    override var disableSmartAlerts: Boolean? = null
    override var ccpaOptOut: Boolean? = null
    override var surveyCompletion: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        USER_FIELDS.forEach { dest.writeValue(it.get(this)) }
    }

    protected fun readFields(source: Parcel) {
        USER_FIELDS.forEach { it.set(this, source.readValue(UserFields::class.java.classLoader)) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFields> {
            override fun createFromParcel(source: Parcel) = UserFields().apply { readFields(source) }
            override fun newArray(size: Int) = arrayOfNulls<UserFields>(size)
        }
    }
}

/**
 * The app's user. [oldUserFields] holds the values last synced with the server, so that
 * [hasChanges] and [propIfChanged] tell what an update has to send.
 */
class User : UserFields() {
    var id: Int? = null
    var oldUserFields: UserFields = UserFields()

    val stringId: String? get() = id?.toString()

    /** A user with an id from the server. */
    val isPresent: Boolean get() = id != null

    val hasEmail: Boolean get() = !email.isNullOrBlank()

    /** A user without an email has not signed up or logged in. */
    val isAnonymous: Boolean get() = !hasEmail

    /** First and last name joined by a space; set splits at the first space. */
    var fullName: String?
        get() = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }
        set(value) {
            val parts = value?.trim()?.split(" ", limit = 2)
            firstName = parts?.getOrNull(0)?.ifBlank { null }
            lastName = parts?.getOrNull(1)?.trim()?.ifBlank { null }
        }

    val loanDurationWithDefault: Int get() = loanDuration ?: DEFAULT_LOAN_DURATION

    val downPaymentPercentageWithDefault: Int
        get() = downPaymentPercentage?.toInt() ?: DEFAULT_DOWN_PAYMENT_PERCENT

    val downPaymentDollarWithDefault: Int get() = downPayment ?: DEFAULT_DOWN_PAYMENT_DOLLAR

    fun shouldUseDownPaymentPercentage(): Boolean = useDownPaymentPercentage != false

    /** Turns every email subscription (marketing, search and price emails) on or off. */
    fun subscribeToEmails(subscribe: Boolean) {
        acceptsMarketingEmails = subscribe
        acceptsSearchEmails = subscribe
        acceptsPriceEmails = subscribe
    }

    /** The value of [prop] when it differs from the last synced one, else null. */
    fun <T> propIfChanged(prop: KProperty1<HasUserFields, T>): T? =
        prop.get(this).takeIf { it != prop.get(oldUserFields) }

    fun hasChanges(): Boolean = USER_FIELDS.any { it.get(this) != it.get(oldUserFields) }

    fun hasContactDataChanges(): Boolean = CONTACT_FIELDS.any { it.get(this) != it.get(oldUserFields) }

    /** Takes the current values as the synced ones. */
    fun forgetChanges() {
        USER_FIELDS.forEach { it.set(oldUserFields, it.get(this)) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(id)
        oldUserFields.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel) = User().apply {
                readFields(source)
                id = source.readValue(Int::class.java.classLoader) as Int?
                oldUserFields = UserFields.CREATOR.createFromParcel(source)
            }
            override fun newArray(size: Int) = arrayOfNulls<User>(size)
        }
    }
}
