/*
 * Callers supply the BadgeManager and then call setState with a vehicle and flags choosing which
 * optional badges appear.
 */
package com.valrilor.autolist.views

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.badges.BadgeManager

/** A view that shows a vehicle's badges; listings show the hot car badge unless told otherwise. */
interface BadgesContainer {
    var badgeManager: BadgeManager

    fun setState(vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean = true)
}
