/*
 * Lays out up to two badges for a vehicle listing in one full-width row: an interaction badge
 * pinned to the start edge and a secondary badge pinned to the end edge, both centred vertically.
 * setState is the entry point. It removes the previous badges and then asks the injected
 * BadgeManager which badges apply, creating a TextView only for each non-null answer. Positions
 * are set with a ConstraintSet because every badge gets a generated id at runtime. In the layout
 * editor, injection is skipped and two sample badges are shown instead.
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
import javax.inject.Inject

class ListingViewBadgeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BadgesContainer {

    @Inject override lateinit var badgeManager: BadgeManager

    init {
        if (!isInEditMode) AutoList.getApp().component.inject(this)

        // Sets its own params so the row spans its parent's width and wraps its height.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        if (isInEditMode) {
            val phoneBadge = createBadge(Badge.VIEWED_V2)
            addView(phoneBadge)

            val vwpBadge = createBadge(Badge.PRICE_DROP_V2)
            addView(vwpBadge)

            ConstraintSet().apply {
                clone(this@ListingViewBadgeContainer)
                applyInteractionBadgeConstraints(this, phoneBadge.id)
                applySecondaryBadgeConstraints(this, vwpBadge.id)
                applyTo(this@ListingViewBadgeContainer)
            }
        }
    }

    private fun addBadges(
        vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean
    ) {
        val interactionBadge = badgeManager.getInteractionBadge(vehicle.vin, shouldShowViewedBadge, true)
        val interactionBadgeId = interactionBadge
            ?.let { createBadge(it) }
            ?.also { addView(it) }
            ?.id

        val secondaryBadge = badgeManager.getSecondaryBadge(vehicle, shouldShowHotCarBadge, true)
        val secondaryBadgeId = secondaryBadge
            ?.let { createBadge(it) }
            ?.also { addView(it) }
            ?.id

        // The set is cloned only after addView, so it starts from the newly added badges. A badge
        // the manager did not return gets no constraints.
        ConstraintSet().apply {
            clone(this@ListingViewBadgeContainer)
            interactionBadgeId?.let { applyInteractionBadgeConstraints(this, it) }
            secondaryBadgeId?.let { applySecondaryBadgeConstraints(this, it) }
            applyTo(this@ListingViewBadgeContainer)
        }
    }

    private fun applyInteractionBadgeConstraints(
        constraintSet: ConstraintSet, badgeId: Int
    ) {
        constraintSet.apply {
            connect(
                badgeId,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                resources.getDimension(R.dimen.badges_view_horiz_margin).toInt()
            )
            // Tying both top and bottom to the parent centres the badge vertically.
            connect(badgeId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(badgeId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
    }

    private fun applySecondaryBadgeConstraints(
        constraintSet: ConstraintSet, badgeId: Int
    ) {
        constraintSet.apply {
            // Mirrors the interaction badge, using the same margin dimension on the end side.
            connect(
                badgeId,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                resources.getDimension(R.dimen.badges_view_horiz_margin).toInt()
            )
            connect(badgeId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(badgeId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
    }

    private fun clearExistingBadges() {
        removeAllViews()
        ConstraintSet().applyTo(this@ListingViewBadgeContainer)
    }

    /**
     * Inflating with a null root returns the badge layout's root, cast to TextView, without parent
     * layout params, so params are set below.
     */
    private fun createBadge(badge: Badge) = (inflate(context, R.layout.badge, null) as TextView).apply {
        // A unique runtime id lets the ConstraintSet address this badge.
        id = View.generateViewId()
        text = context.getString(badge.textRes)
        visibility = VISIBLE
        setBackgroundResource(badge.backgroundRes)
        isAllCaps = true
        typeface = ResourcesCompat.getFont(context, R.font.titillium_bold)
        textAlignment = TEXT_ALIGNMENT_CENTER
        // Keeps short labels at least 81 dp wide, converted to pixels by ViewUtils.dipsToPixels.
        minimumWidth = ViewUtils.dipsToPixels(81f)

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Clearing first means repeated calls, such as rebinding for another vehicle, replace the
     * badges rather than stacking them.
     */
    override fun setState(
        vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean
    ) {
        clearExistingBadges()
        addBadges(vehicle, shouldShowViewedBadge, shouldShowHotCarBadge)
    }
}
