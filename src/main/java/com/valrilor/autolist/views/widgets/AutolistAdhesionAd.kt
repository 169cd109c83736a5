/*
 * An ad banner docked at the top or bottom, chosen by a styled attribute. A close button appears
 * five seconds after an ad loads. Closing destroys the ad, fades the view out and sets a flag on
 * AutoList. A failed load also makes shouldShow return false.
 */
package com.valrilor.autolist.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import butterknife.BindView
import butterknife.OnClick
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.ViewUtils

class AutolistAdhesionAd(
    ctx: Context,
    attrs: AttributeSet
) : AutolistAd(ctx, attrs) {
    private val showCloseButtonRunnable = Runnable { closeButton.visibility = View.VISIBLE }
    private var shouldShow = false

    private var placement = 0

    @BindView
    lateinit var closeButton: View

    init {
        shouldShow = resources.getBoolean(R.bool.should_show_adhesion_ads)
    }

    /**
     * Placement is read before delegating to super.init, so getLayoutId sees it if the base
     * initialization asks for the layout.
     */
    override fun init(context: Context, set: AttributeSet?) {
        if (set != null) {
            val attributes = context.obtainStyledAttributes(set, R.styleable.AutolistAd)
            this.placement = attributes.getInt(0, 0)
            attributes.recycle()
        }

        super.init(context, set)
    }

    override fun getLayoutId(): Int {
        // Placement 1 gives the bottom layout; any value other than 0 or 1 gives 0.
        return when (placement) {
            0 -> R.layout.widget_autolist_adhesion_ad_top
            1 -> R.layout.widget_autolist_adhesion_ad_bottom
            else -> 0
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // handler is null while the view is detached, and then the close button is never
        // scheduled.
        handler?.postDelayed(showCloseButtonRunnable, 5000)
    }

    override fun onAdFailedToLoad() {
        shouldShow = false
        super.onAdFailedToLoad()
    }

    @OnClick
    internal fun onAdClose() {
        destroyAd()
        ViewUtils.fadeViewOut(this)
        AutoList.adhesionAdClosed = true
    }

    /**
     * Both the resource setting and the result of the last load must allow it, and the ad must not
     * have been closed.
     */
    fun shouldShow(): Boolean {
        return shouldShow && !AutoList.adhesionAdClosed
    }
}
