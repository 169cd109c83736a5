/*
 * Maps a vehicle's history fields to display rows, each with an icon, summary and detail strings
 * and an optional text colour. getAllHistoryItems picks at most one row each for title, accidents
 * and owners, and falls back to a single NO_VEHICLE_HISTORY row. Callers then ask each row for its
 * text, which fills in the accident or owner count only for entries flagged to take one.
 */
package com.valrilor.autolist.vdp

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle

/**
 * The two flags decide whether getString gets a count argument, so they must match placeholders in
 * the string resources. textColorRes is set only for NO_VEHICLE_HISTORY.
 */
enum class VehicleHistoryItem(
    @DrawableRes val statusIcon: Int,
    @StringRes private val summaryTextRes: Int,
    @StringRes private val detailsTextRes: Int,
    private val summaryNeedsFormatArg: Boolean = false,
    private val detailsNeedsFormatArg: Boolean = false,
    @ColorRes val textColorRes: Int? = null,
) {
    CLEAN_TITLE(
        statusIcon = R.drawable.new_history_status_positive,
        summaryTextRes = R.string.clean_title,
        detailsTextRes = R.string.no_issues_reported
    ),
    SALVAGED_TITLE(
        statusIcon = R.drawable.new_history_status_negative,
        summaryTextRes = R.string.salvaged_title_issued,
        detailsTextRes = R.string.significant_damage_reported
    ),
    THEFT_RECOVERY_TITLE(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.thief_recovery_title_issued,
        detailsTextRes = R.string.salvaged_repaired_from_theft
    ),
    NO_ACCIDENTS(
        statusIcon = R.drawable.new_history_status_positive,
        summaryTextRes = R.string.no_accidents,
        detailsTextRes = R.string.no_accidents_or_damage_reported
    ),
    NO_ACCIDENTS_FRAME_DAMAGE(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.no_accidents,
        detailsTextRes = R.string.no_accidents_frame_damage_reported
    ),
    ONE_ACCIDENT(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.one_accident,
        detailsTextRes = R.string.no_damage_reported
    ),
    ONE_ACCIDENT_FRAME_DAMAGE(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.one_accident,
        detailsTextRes = R.string.frame_damage_reported
    ),
    ONE_ACCIDENT_TOTAL_LOSS(
        statusIcon = R.drawable.new_history_status_negative,
        summaryTextRes = R.string.one_accident,
        detailsTextRes = R.string.vehicle_is_total_loss
    ),
    MULTIPLE_ACCIDENTS(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.multiple_accidents,
        detailsTextRes = R.string.no_damage_reported,
        summaryNeedsFormatArg = true,
        detailsNeedsFormatArg = false
    ),
    MULTIPLE_ACCIDENTS_FRAME_DAMAGE(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.multiple_accidents,
        detailsTextRes = R.string.frame_damage_reported,
        summaryNeedsFormatArg = true,
        detailsNeedsFormatArg = false
    ),
    MULTIPLE_ACCIDENTS_TOTAL_LOSS(
        statusIcon = R.drawable.new_history_status_negative,
        summaryTextRes = R.string.multiple_accidents,
        detailsTextRes = R.string.vehicle_is_total_loss,
        summaryNeedsFormatArg = true,
        detailsNeedsFormatArg = false
    ),
    NO_PREVIOUS_OWNERS(
        statusIcon = R.drawable.new_history_status_positive,
        summaryTextRes = R.string.no_previous_owners,
        detailsTextRes = R.string.no_previous_owner_reported
    ),
    ONE_PREVIOUS_OWNER(
        statusIcon = R.drawable.new_history_status_positive,
        summaryTextRes = R.string.one_previous_owner,
        detailsTextRes = R.string.vehicle_has_one_previous_owner
    ),
    /**
     * The only entry whose details text also takes the count.
     */
    MULTIPLE_PREVIOUS_OWNERS(
        statusIcon = R.drawable.new_history_status_warning,
        summaryTextRes = R.string.multiple_previous_owners,
        detailsTextRes = R.string.vehicle_has_multiple_previous_owners,
        summaryNeedsFormatArg = true,
        detailsNeedsFormatArg = true
    ),
    NO_VEHICLE_HISTORY(
        statusIcon = R.drawable.new_history_status_none,
        summaryTextRes = R.string.no_vehicle_history,
        detailsTextRes = R.string.no_report_available_for_this_vehicle,
        summaryNeedsFormatArg = false,
        detailsNeedsFormatArg = false,
        textColorRes = R.color.grey2
    );

    /**
     * Returns the count the format flags ask for; a null count becomes 0, and entries without a
     * count get 0.
     */
    private fun getFormatArg(vehicle: Vehicle): Int {
        return when (this) {
            MULTIPLE_ACCIDENTS, MULTIPLE_ACCIDENTS_FRAME_DAMAGE, MULTIPLE_ACCIDENTS_TOTAL_LOSS ->
                vehicle.accidentCount ?: 0
            MULTIPLE_PREVIOUS_OWNERS ->
                vehicle.ownerCount ?: 0
            else -> 0
        }
    }

    /**
     * With MULTIPLE_PREVIOUS_OWNERS and ownerCount 3, the details string is formatted with 3;
     * every other entry reads its details string as is.
     */
    fun getDetailsText(context: Context, vehicle: Vehicle): String {
        return if (detailsNeedsFormatArg) {
            val formatArg = getFormatArg(vehicle)
            context.getString(detailsTextRes, formatArg)
        } else {
            context.getString(detailsTextRes)
        }
    }

    /**
     * Accident summaries with accidentCount 4 are formatted with 4, and owner summaries are
     * formatted with ownerCount.
     */
    fun getSummaryText(context: Context, vehicle: Vehicle): String {
        return if (summaryNeedsFormatArg) {
            val formatArg = getFormatArg(vehicle)
            context.getString(summaryTextRes, formatArg)
        } else {
            context.getString(summaryTextRes)
        }
    }

    companion object {
        /**
         * Salvage is checked before theft, so a vehicle with both flags true gets SALVAGED_TITLE.
         * A clean title needs both flags explicitly false; for example, isSalvage null with theft
         * false yields no title row.
         */
        private fun getTitleHistoryItem(vehicle: Vehicle): VehicleHistoryItem? = when {
            vehicle.isSalvage == false && vehicle.hasTheftHistory == false -> CLEAN_TITLE
            vehicle.isSalvage == true -> SALVAGED_TITLE
            vehicle.hasTheftHistory == true -> THEFT_RECOVERY_TITLE
            else -> null
        }

        /**
         * The first match wins and every check compares flags with == true or == false, so a null
         * flag never matches.
         */
        private fun getAccidentHistoryItem(vehicle: Vehicle): VehicleHistoryItem? {
            val accidentCount = vehicle.accidentCount

            return when {
                // With zero accidents, isDamaged false wins before frame damage is looked at. Zero
                // accidents with isDamaged true and hasFrameDamage false matches nothing and gives
                // null.
                accidentCount == 0 && vehicle.isDamaged == false -> NO_ACCIDENTS
                accidentCount == 0 && vehicle.hasFrameDamage == true -> NO_ACCIDENTS_FRAME_DAMAGE
                accidentCount == 1 && vehicle.hasFrameDamage == false -> ONE_ACCIDENT
                accidentCount == 1 && vehicle.hasFrameDamage == true -> ONE_ACCIDENT_FRAME_DAMAGE
                // Reached only when hasFrameDamage is null, since any non-null value matched one
                // of the two lines above; the same holds for the multiple-accident total-loss
                // line.
                accidentCount == 1 && vehicle.isSalvage == true -> ONE_ACCIDENT_TOTAL_LOSS
                (accidentCount ?: 0) > 1 && vehicle.hasFrameDamage == false -> MULTIPLE_ACCIDENTS
                (accidentCount ?: 0) > 1 && vehicle.hasFrameDamage == true -> MULTIPLE_ACCIDENTS_FRAME_DAMAGE
                (accidentCount ?: 0) > 1 && vehicle.isSalvage == true -> MULTIPLE_ACCIDENTS_TOTAL_LOSS
                else -> null
            }
        }

        private fun getOwnerHistoryItem(vehicle: Vehicle): VehicleHistoryItem? = when {
            // A null count gives no owner row; 0 or a negative count gives NO_PREVIOUS_OWNERS, 1
            // gives ONE_PREVIOUS_OWNER and 2 or more gives MULTIPLE_PREVIOUS_OWNERS.
            vehicle.ownerCount == null -> null
            (vehicle.ownerCount ?: 0) < 1 -> NO_PREVIOUS_OWNERS
            vehicle.ownerCount == 1 -> ONE_PREVIOUS_OWNER
            else -> MULTIPLE_PREVIOUS_OWNERS
        }

        /**
         * Result order is title, accidents, owners, with null picks dropped. If hasVehicleHistory
         * is false or null, or all three picks are null, the list is the single NO_VEHICLE_HISTORY
         * row.
         */
        fun getAllHistoryItems(vehicle: Vehicle): List<VehicleHistoryItem> = when (vehicle.hasVehicleHistory) {
            true -> listOfNotNull(
                getTitleHistoryItem(vehicle),
                getAccidentHistoryItem(vehicle),
                getOwnerHistoryItem(vehicle)
            ).ifEmpty { listOf(NO_VEHICLE_HISTORY) }
            else -> listOf(NO_VEHICLE_HISTORY)
        }
    }
}
