/*
 * Shows up to two badges for a vehicle, an interaction badge and a secondary badge, both chosen by
 * the injected BadgeManager. On each setState, every setup method removes the view it added
 * earlier, asks the manager for a badge, and inflates a new one only when the manager returns one.
 * Outside the layout editor, init injects the manager from the app component. In edit mode
 * injection is skipped and two sample badges are shown, so setState must not run there.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.badges.Badge
import com.valrilor.autolist.utils.badges.BadgeManager
import javax.inject.Inject

class VdpBadgeContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), BadgesContainer {
    /**
     * Assigned by the injection in init; reading it before then throws.
     */
    @set:Inject
    override lateinit var badgeManager: BadgeManager
    /**
     * Each slot keeps its own view so that replacing one badge leaves the other in place.
     */
    private var interactionBadgeView: View? = null
    private var secondaryBadgeView: View? = null

    init {
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
        if (isInEditMode) {
            addBadge(Badge.VIEWED)
            addBadge(Badge.PRICE_DROP)
        }
    }

    /**
     * Each badge gets only a right margin of badges_view_horiz_margin, truncated to whole pixels;
     * the view is returned so the caller can track it.
     */
    private fun addBadge(badge: Badge): View {
        val textView = View.inflate(context, R.layout.badge, null) as TextView
        textView.text = resources.getString(badge.textRes)
        textView.visibility = View.VISIBLE
        textView.setBackgroundResource(badge.backgroundRes)
        val layoutParamsView = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        layoutParamsView.setMargins(
            0,
            0,
            resources.getDimension(R.dimen.badges_view_horiz_margin).toInt(),
            0,
        )
        textView.layoutParams = layoutParamsView
        addView(textView)
        return textView
    }

    /**
     * Runs before the secondary setup, so after setState the interaction badge always sits ahead
     * of the secondary badge.
     */
    private fun setupInteractionBadge(vehicle: Vehicle, shouldShowViewedBadge: Boolean) {
        interactionBadgeView?.let {
            removeView(it)
            interactionBadgeView = null
        }
        badgeManager.getInteractionBadge(
            vehicle.vin, shouldShowViewedBadge,
        )?.let { badge -> interactionBadgeView = addBadge(badge) }
    }

    private fun setupSecondaryBadge(vehicle: Vehicle, shouldShowHotCarBadge: Boolean) {
        secondaryBadgeView?.let {
            removeView(it)
            secondaryBadgeView = null
        }
        badgeManager.getSecondaryBadge(
            vehicle, shouldShowHotCarBadge,
        )?.let { badge -> secondaryBadgeView = addBadge(badge) }
    }

    override fun setState(vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean) {
        setupInteractionBadge(vehicle, shouldShowViewedBadge)
        setupSecondaryBadge(vehicle, shouldShowHotCarBadge)
    }
}
