package com.valrilor.autolist.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.WidgetAutolistAdhesionAdBottomBinding
import com.valrilor.autolist.databinding.WidgetAutolistAdhesionAdTopBinding
import com.valrilor.autolist.utils.AnimationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The adhesion ad that we place on top of the screen at the top and bottom of
 * the screen. We use an "adhesion" ad so that the ads does not take up our screen
 * real state
 */
class AutolistAdhesionAd @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AutolistAd(ctx, attrs, defStyleAttr, defStyleRes) {

    var adUxContext: AdUxContext = AdUxContext.DEFAULT

    /** Tracks the delayed job that shows the close button */
    private var showCloseButtonJob: Job? = null

    private val adhesionAdsEnabled = context.resources.getBoolean(R.bool.should_show_adhesion_ads)
    lateinit var adStateManager: AdhesionAdStateManager
    lateinit var animationUtils: AnimationUtils

    private var placement = 0

    init {
        // !isInEditMode is a work around for Android studio's "Layout Editor" preview
        if (!isInEditMode) {
            // Injection is skipped in the layout editor preview, so the lateinit dependencies stay
            // unset there.
            AutoList.getApp().component.inject(this)
        }
    }

    lateinit var closeButton: View

    override fun bindViews(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutolistAd)
            // Placement is the first attribute of the AutolistAd styleable. Without attrs it stays
            // 0.
            placement = typedArray.getInt(0, 0)
            typedArray.recycle()
        }
        val inflater = LayoutInflater.from(context)
        // 0 selects the top layout; any other value selects the bottom one.
        if (placement == 0) {
            val binding = WidgetAutolistAdhesionAdTopBinding.inflate(inflater, this)
            wrapper = binding.adWrapper
            closeButton = binding.adCloseButton
        } else {
            val binding = WidgetAutolistAdhesionAdBottomBinding.inflate(inflater, this)
            wrapper = binding.adWrapper
            closeButton = binding.adCloseButton
        }

        // Both branches assign closeButton, so it is always set before this listener is attached.
        closeButton.setOnClickListener { onAdClose() }
    }

    /**
     * Destroying first cancels any pending close-button reveal. Marking the context closed makes
     * shouldShow return false for that context afterwards.
     */
    private fun onAdClose() {
        destroyAd()
        animationUtils.fadeViewOut(this)
        adStateManager.markAdClosedForContext(adUxContext)
    }

    override fun destroyAd(keepHeight: Boolean) {
        // if the ad is destroyed, we should stop the delayed method call we used to show
        // the close button
        showCloseButtonJob?.cancel()
        super.destroyAd(keepHeight)
    }

    override fun onAdFailedToLoad() {
        // A failed load clears host readiness, so shouldShow returns false until readiness is set
        // again.
        hostReadyForAd = false
        super.onAdFailedToLoad()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The close button appears 5000 ms after a load. destroyAd cancels this job if the ad goes
        // away first.
        showCloseButtonJob = MainScope().launch {
            delay(5000L)
            closeButton.visibility = View.VISIBLE
        }
    }

    /**
     * All three must hold: the resource flag is on, the ad was not closed in this context, and the
     * host is ready.
     */
    override fun shouldShow(): Boolean {
        val isAdClosed = adStateManager.isAdClosedForContext(adUxContext)
        return adhesionAdsEnabled && !isAdClosed && hostReadyForAd
    }
}
