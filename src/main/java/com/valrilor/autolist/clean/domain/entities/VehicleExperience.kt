/*
 * Maps lowercase string codes to entries; fromValue matches exactly, so null, unknown or
 * differently cased input such as "Local" falls back to LOCAL.
 */
package com.valrilor.autolist.clean.domain.entities

enum class VehicleExperience(val value: String) {
    REGIONAL("regional"),
    LOCAL_IF_NEARBY("local_if_nearby"),
    LOCAL("local");

    companion object {
        fun fromValue(value: String?): VehicleExperience = when (value) {
            LOCAL.value -> LOCAL
            REGIONAL.value -> REGIONAL
            LOCAL_IF_NEARBY.value -> LOCAL_IF_NEARBY
            else -> LOCAL
        }
    }
}
