/*
 * Holds a user's answers across a multi-step form and publishes, through a StateFlow, which step
 * numbers are currently valid. Each property setter and setContactInfoField call onValueUpdated,
 * which re-checks step 1 (not leased, mileage, trim and three trim options), step 2 (a color) and
 * step 3 (a complete condition report). Choosing a trim first clears the options that depend on
 * it. Condition report answers call back into the same check through doOnAnswer, and fromJson
 * re-attaches that callback and recomputes after decoding.
 */
package com.valrilor.autolist.imco.domain

import com.valrilor.autolist.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
class SelectedResponses {

    /**
     * Read-only snapshot for display; selectedFeatures is copied with toList, so later changes to
     * the set don't show in it.
     */
    data class SelectionsForDisplay(
        val isLeased: Boolean?,
        val mileage: String?,
        val trimName: String?,
        val engineName: String?,
        val drivetrainName: String?,
        val transmissionName: String?,
        val colorName: String?,
        val selectedFeatures: List<TrimOption>
    )

    /**
     * Starts as true, so step 1 stays invalid until the user sets it to false.
     */
    var isLeased: Boolean = true
        set(newValue) {
            field = newValue
            onValueUpdated()
        }
    var mileage: String? = null
        set(newValue) {
            // Commas are stripped, so "12,500" is stored as "12500"; null stays null.
            field = newValue?.replace(",", "")
            onValueUpdated()
        }
    var selectedTrim: Trim? = null
        set(newValue) {
            field = newValue
            // Each setter reached from clearTrimOptionSelections recomputes on its own, so several
            // interim lists are published before the final update below.
            clearTrimOptionSelections()
            onValueUpdated()
        }
    var selectedEngine: EngineTrimOption? = null
        set(newValue) {
            field = newValue
            onValueUpdated()
        }
    var selectedDrivetrain: TrimOption? = null
        set(newValue) {
            field = newValue
            onValueUpdated()
        }
    var selectedTransmission: TrimOption? = null
        set(newValue) {
            field = newValue
            onValueUpdated()
        }
    var selectedColor: String? = null
        set(newValue) {
            field = newValue
            onValueUpdated()
        }
    /**
     * Contents are changed in place, so adding or clearing features does not by itself call
     * onValueUpdated.
     */
    var selectedFeatures: MutableSet<TrimOption> = mutableSetOf()
        private set

    /**
     * Not serialized, so a decoded instance starts with an empty list until onValueUpdated runs.
     */
    @Transient
    private val mutableValidSections = MutableStateFlow<List<Int>>(listOf())

    @Transient
    val validSections: StateFlow<List<Int>> = mutableValidSections

    var conditionReport: ConditionReport? = null
        private set

    var firstName: String? = null
        private set
    var lastName: String? = null
        private set
    var email: String? = null
        private set
    var phone: String? = null
        private set
    var zip: String? = null
        private set

    private fun areStep1TrimOptionsValid(): Boolean {
        return selectedEngine != null && selectedDrivetrain != null && selectedTransmission != null
    }

    private fun clearTrimOptionSelections() {
        selectedEngine = null
        selectedDrivetrain = null
        selectedTransmission = null
        selectedColor = null
        selectedFeatures.clear()
    }

    /**
     * Needs every part at once: for example, a trim and all three options but mileage "" still
     * fails.
     */
    private fun isStep1Valid(): Boolean {
        return (
            !isLeased && !mileage.isNullOrEmpty() &&
                selectedTrim != null &&
                areStep1TrimOptionsValid()
            )
    }

    private fun isStep2Valid(): Boolean {
        return selectedColor != null
    }

    /**
     * Rebuilds the list in the order 1, 2, 3; for example, a chosen color with no trim yields [2].
     */
    private fun onValueUpdated() {
        val sections = mutableListOf<Int>()
        if (isStep1Valid()) {
            sections.add(1)
        }
        if (isStep2Valid()) {
            sections.add(2)
        }
        if (conditionReport?.isComplete() == true) {
            sections.add(3)
        }
        mutableValidSections.value = sections
    }

    /**
     * Phone is not required here, although it is part of the contact map.
     */
    val isContactInfoComplete: Boolean
        get() =
            firstName != null && lastName != null && email != null && zip != null

    fun mapContactData(): Map<ContactDataField, String?> =
        mapOf(
            ContactDataField.FirstName to firstName,
            ContactDataField.LastName to lastName,
            ContactDataField.Email to email,
            ContactDataField.Phone to phone,
            ContactDataField.Zip to zip
        )

    fun selectionsForDisplay(): SelectionsForDisplay {
        return SelectionsForDisplay(
            isLeased,
            mileage,
            selectedTrim?.name,
            selectedEngine?.name,
            selectedDrivetrain?.name,
            selectedTransmission?.name,
            selectedColor,
            selectedFeatures.toList()
        )
    }

    /**
     * A report with the same version as the current one is ignored, and accepting a new one does
     * not recompute by itself, so step 3 changes only after the next answer or update.
     */
    fun setConditionReportIfNewVersion(newReport: ConditionReport) {
        if (newReport.version != conditionReport?.version) {
            newReport.doOnAnswer { onValueUpdated() }
            conditionReport = newReport
        }
    }

    /**
     * Each call below recomputes, so this publishes five times.
     */
    fun setContactDataFieldsFromUser(user: User) {
        setContactInfoField(ContactDataField.FirstName, user.firstName)
        setContactInfoField(ContactDataField.LastName, user.lastName)
        setContactInfoField(ContactDataField.Phone, user.phone)
        setContactInfoField(ContactDataField.Zip, user.zip)
        setContactInfoField(ContactDataField.Email, user.email)
    }

    fun setContactInfoField(field: ContactDataField, value: String?) {
        when (field) {
            ContactDataField.Email -> email = value
            ContactDataField.FirstName -> firstName = value
            ContactDataField.LastName -> lastName = value
            ContactDataField.Phone -> phone = value
            ContactDataField.Zip -> zip = value
        }
        onValueUpdated()
    }

    fun toJson(): String {
        return Json.encodeToString(SelectedResponses.serializer(), this)
    }

    companion object {
        /**
         * Null input yields a fresh instance; a malformed string makes decodeFromString throw.
         */
        fun fromJson(jsonString: String?): SelectedResponses {
            return (
                jsonString?.let {
                    Json.decodeFromString(
                        serializer(),
                        jsonString
                    )
                }
                    ?.apply {
                        // Questions get onDeserialized before the answer callback is attached
                        // again, since callbacks are not restored by decoding.
                        conditionReport?.questions?.forEach(ImcoQuestion::onDeserialized)
                        conditionReport?.doOnAnswer { onValueUpdated() }
                        onValueUpdated()
                    }
                ) ?: SelectedResponses()
        }
    }
}
