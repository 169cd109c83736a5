/*
 * Lays out a vehicle's badges in a ConstraintLayout, with the interaction badge pinned to the
 * start edge and the secondary badge pinned to the end edge, each centered between top and bottom.
 * Each setState call first removes every child, then asks the injected BadgeManager for both
 * badges. For each badge it returns, a TextView with a freshly generated id is created and added.
 * One ConstraintSet, cloned after the views are added, then gets constraints only for the ids that
 * exist and is applied back to the layout.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.badges.Badge
import com.valrilor.autolist.utils.badges.BadgeManager
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class BadgesViewRefreshed : ConstraintLayout, BadgesContainer {

    @Inject
    override lateinit var badgeManager: BadgeManager

    init {
        // In the layout editor, injection is skipped and badgeManager stays uninitialized, so only
        // the sample badges below can be shown there.
        if (!isInEditMode) {
            AutoList.getApp()
                .component
                .inject(this)
        }

        // Full width lets the start and end badges sit at opposite edges of the row.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Show sample badges in the layout editor preview
        if (isInEditMode) {
            val interactionBadge = createBadge(Badge.VIEWED_V2)
            addView(interactionBadge)

            val secondaryBadge = createBadge(Badge.PRICE_DROP_V2)
            addView(secondaryBadge)

            val constraintSet = ConstraintSet()
            // Cloning after addView includes the new children. ConstraintSet.clone throws if any
            // child lacks an id, which is why createBadge assigns one.
            constraintSet.clone(this)
            applyInteractionBadgeConstraints(constraintSet, interactionBadge.id)
            applySecondaryBadgeConstraints(constraintSet, secondaryBadge.id)
            constraintSet.applyTo(this)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun addBadges(vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean) {
        var interactionBadgeId: Int? = null
        // A null result means no interaction badge, and its id stays null so no constraints are
        // applied for it.
        val interactionBadge = badgeManager.getInteractionBadge(vehicle.vin, shouldShowViewedBadge, true)
        if (interactionBadge != null) {
            val interactionBadgeView = createBadge(interactionBadge)
            interactionBadgeId = interactionBadgeView.id
            addView(interactionBadgeView)
        }

        var secondaryBadgeId: Int? = null
        val secondaryBadge = badgeManager.getSecondaryBadge(vehicle, shouldShowHotCarBadge, true)
        if (secondaryBadge != null) {
            val secondaryBadgeView = createBadge(secondaryBadge)
            secondaryBadgeId = secondaryBadgeView.id
            addView(secondaryBadgeView)
        }

        // If both badges are null, the clone has no badge constraints and applyTo leaves the
        // layout empty.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        if (interactionBadgeId != null) {
            applyInteractionBadgeConstraints(constraintSet, interactionBadgeId)
        }
        if (secondaryBadgeId != null) {
            applySecondaryBadgeConstraints(constraintSet, secondaryBadgeId)
        }
        constraintSet.applyTo(this)
    }

    private fun applyInteractionBadgeConstraints(constraintSet: ConstraintSet, badgeId: Int) {
        val badgeMargin = resources.getDimension(R.dimen.badges_view_horiz_margin).toInt()
        constraintSet.connect(badgeId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, badgeMargin)
        // Connecting both TOP and BOTTOM to the parent centers the badge vertically at the default
        // bias of 0.5.
        constraintSet.connect(badgeId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(badgeId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    }

    private fun applySecondaryBadgeConstraints(constraintSet: ConstraintSet, badgeId: Int) {
        val badgeMargin = resources.getDimension(R.dimen.badges_view_horiz_margin).toInt()
        // The margin here is on the end side, mirroring the start margin of the interaction badge.
        constraintSet.connect(badgeId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, badgeMargin)
        constraintSet.connect(badgeId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(badgeId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
    }

    private fun clearExistingBadges() {
        // This removes every child, including any that did not come from createBadge.
        removeAllViews()

        val constraintSet = ConstraintSet()
        constraintSet.applyTo(this)
    }

    private fun createBadge(badge: Badge): TextView {
        val badgeView = View.inflate(context, R.layout.badge, null) as TextView
        // Ids must be set before the view is added, because constraints are looked up by id.
        badgeView.id = View.generateViewId()
        badgeView.text = context.getString(badge.textRes)
        badgeView.visibility = View.VISIBLE
        badgeView.setBackgroundResource(badge.backgroundRes)
        badgeView.isAllCaps = true
        badgeView.typeface = ResourcesCompat.getFont(context, R.font.titillium_bold)
        badgeView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        badgeView.minimumWidth = ViewUtils.dipsToPixels(81f)
        badgeView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        return badgeView
    }

    override fun setState(vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean) {
        clearExistingBadges()
        addBadges(vehicle, shouldShowViewedBadge, shouldShowHotCarBadge)
    }
}
