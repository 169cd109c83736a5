/*
 * Shows up to two badges for a vehicle inside a LinearLayout, an interaction badge and a secondary
 * badge, both chosen by the injected BadgeManager. Each slot keeps a reference to the view it last
 * added, so setState swaps just that view instead of clearing the whole layout. Because setState
 * refreshes the interaction slot before the secondary one, and addView appends, the interaction
 * badge ends up ahead of the secondary badge after each call.
 */
package com.valrilor.autolist.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.badges.Badge
import com.valrilor.autolist.utils.badges.BadgeManager
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class BadgesView : LinearLayout, BadgesContainer {

    @Inject
    override lateinit var badgeManager: BadgeManager

    /**
     * Holds the view shown for the interaction badge, or null when there is none, so that the next
     * setState can remove exactly this child.
     */
    private var interactionBadgeView: View? = null

    private var secondaryBadgeView: View? = null

    init {
        // Injection is skipped in the layout editor, so badgeManager stays uninitialized there,
        // and reading it would throw UninitializedPropertyAccessException.
        if (!isInEditMode) {
            AutoList.getApp()
                    .component
                    .inject(this)
        }

        // Show sample badges in the layout editor preview
        if (isInEditMode) {
            addBadge(Badge.VIEWED)
            addBadge(Badge.PRICE_DROP)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates R.layout.badge with no parent, sets the badge's text and background, appends it as
     * the last child and returns it so the caller can remove it later. The cast assumes the
     * layout's root is a TextView.
     */
    private fun addBadge(badge: Badge): View {
        val badgeView = View.inflate(context, R.layout.badge, null)
        (badgeView as TextView).text = resources.getString(badge.textRes)
        badgeView.visibility = View.VISIBLE
        badgeView.setBackgroundResource(badge.backgroundRes)

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val badgeMargin = resources.getDimension(R.dimen.badges_view_horiz_margin).toInt()
        // Margins are passed as left, top, right, bottom, so only the right side gets the gap
        // between adjacent badges.
        layoutParams.setMargins(0, 0, badgeMargin, 0)
        badgeView.layoutParams = layoutParams

        addView(badgeView)

        return badgeView
    }

    private fun setupInteractionBadge(vehicle: Vehicle, shouldShowViewedBadge: Boolean) {
        // The old view is removed first, so repeated calls never stack two interaction badges.
        if (interactionBadgeView != null) {
            removeView(interactionBadgeView)

            interactionBadgeView = null
        }

        val badge = badgeManager.getInteractionBadge(vehicle.vin, shouldShowViewedBadge)

        // When the manager returns null, the slot stays empty until a later call gets a badge.
        if (badge != null) {
            interactionBadgeView = addBadge(badge)
        }
    }

    private fun setupSecondaryBadge(vehicle: Vehicle, shouldShowHotCarBadge: Boolean) {
        if (secondaryBadgeView != null) {
            removeView(secondaryBadgeView)

            secondaryBadgeView = null
        }

        val badge = badgeManager.getSecondaryBadge(vehicle, shouldShowHotCarBadge)

        if (badge != null) {
            secondaryBadgeView = addBadge(badge)
        }
    }

    override fun setState(vehicle: Vehicle, shouldShowViewedBadge: Boolean, shouldShowHotCarBadge: Boolean) {
        setupInteractionBadge(vehicle, shouldShowViewedBadge)
        setupSecondaryBadge(vehicle, shouldShowHotCarBadge)
    }
}
