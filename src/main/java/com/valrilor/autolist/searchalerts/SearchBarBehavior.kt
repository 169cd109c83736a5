/*
 * Coordinator behavior that slides the save-search bar mostly out of view when content scrolls
 * down and back when it scrolls up, logging a hide or display analytics event for each change.
 * Only vertical nested scrolls are accepted, and isAnimating makes scroll input ignored while a
 * 100 ms slide runs. isCurrentlyVisible tracks the intended state, so each direction triggers only
 * one animation. When the main recycler view stops being visible while the bar is shown, the bar
 * is hidden outright.
 */
package com.valrilor.autolist.searchalerts

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.views.ALButton

import javax.inject.Inject

class SearchBarBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<SaveSearchBar>() {

    @Inject
    lateinit var analytics: Analytics

    private var isAnimating = false
    private val smoothInterpolator: TimeInterpolator = DecelerateInterpolator(1.5f)
    private var isCurrentlyVisible = true

    init {
        AutoList.getApp().component.inject(this)
    }

    private fun animateDown(child: SaveSearchBar) {
        // The button is disabled while the bar is tucked away, so the partly visible button cannot
        // be tapped.
        child.findViewById<ALButton>(R.id.saveSearchButton).apply {
            isEnabled = false
        }
        isAnimating = true
        // With 85% of the height translated, a 100 px bar moves 85 px down and leaves 15 px
        // showing.
        child.animate()
            .translationY(child.height.toFloat() * 0.85f) // partially translate out of view
            .setDuration(100)
            .setInterpolator(smoothInterpolator)
            .withEndAction {
                isAnimating = false
            }
            .start()
    }

    private fun animateUp(child: SaveSearchBar) {
        child.findViewById<ALButton>(R.id.saveSearchButton).apply {
            isEnabled = true
        }
        isAnimating = true
        child.animate()
            .translationY(0f) // Move back to original position
            .setDuration(100)
            .setInterpolator(smoothInterpolator)
            .withEndAction {
                // Reset position after animation ends
                child.translationY = 0f
                isAnimating = false
            }
            .start()
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: SaveSearchBar,
        dependency: View
    ): Boolean = dependency.id == R.id.main_recycler_view

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: SaveSearchBar,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false for horizontal scrolls means onNestedPreScroll is not called for them.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    private fun logViewEvent(action: String, resultCount: Int) {
        val viewMetaData = mapOf(
            "category" to "footer",
            "action" to action,
            "label" to "feature_view",
            "value" to mapOf("vehicles_found" to resultCount),
            "owner" to "autolist-mobile",
        )
        // Unlike the bar's own display event, the source page here is always srp.
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = "srp",
                viewType = "feature_view",
                eventContext = viewMetaData,
                feature = "saved_search_banner",
            ),
        )
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: SaveSearchBar,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        val vehicleCount = child.vehicleCount

        // Positive dy hides and negative dy shows; zero dy or a repeat in the same direction does
        // nothing, and no scroll is consumed here.
        if (!isAnimating) {
            if (dy > 0 && isCurrentlyVisible) {
                animateDown(child)
                isCurrentlyVisible = false
                logViewEvent("hide", vehicleCount)
            } else if (dy < 0 && !isCurrentlyVisible) {
                animateUp(child)
                isCurrentlyVisible = true
                logViewEvent("display", vehicleCount)
            }
        }
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: SaveSearchBar,
        dependency: View
    ): Boolean {
        // Only a dependency that stops being visible while the bar is shown hides it; returning
        // true reports that the child changed.
        if (dependency.visibility == View.VISIBLE || child.visibility != View.VISIBLE) return false

        child.visibility = View.GONE
        isCurrentlyVisible = false
        return true
    }
}
