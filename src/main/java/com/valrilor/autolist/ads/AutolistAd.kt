/*
 * Hosts at most one Pubmatic banner inside a FrameLayout wrapper and tracks its lifecycle with
 * analytics and crash reporting. The current banner is never held in a field: it is looked up each
 * time as the wrapper child tagged "ad". loadAd builds TargetingData and passes it to
 * createOrUpdateAd, which either reuses the tagged banner or asks BannerAdFactory for a new one
 * wired to a listener from buildAdListener. That listener drives onAdLoaded or onAdFailedToLoad
 * and records success or failure events, and destroyAd later removes and destroys the banner on
 * the main thread. bindViews must set wrapper before adView or any load is used, which init
 * guarantees.
 */
package com.valrilor.autolist.ads

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.databinding.WidgetAutolistAdBinding
import com.valrilor.autolist.utils.LocalStorage
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.core.POBBidEventListener
import javax.inject.Inject
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.LoggerHolder

open class AutolistAd @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var bannerAdFactory: BannerAdFactory
    @Inject lateinit var crashlytics: FirebaseCrashlytics
    @Inject lateinit var localStorage: LocalStorage

    /**
     * Returns null when no banner is attached to the wrapper; createOrUpdateAd sets the tag that
     * makes a banner findable here.
     */
    val adView: POBBannerView?
        get() = wrapper.findViewWithTag<POBBannerView>("ad")

    lateinit var wrapper: FrameLayout

    var hostReadyForAd: Boolean = true

    /**
     * Comes from the XML keepHeight attribute and is false when there are no attrs or the
     * attribute is absent; it is only the default argument of destroyAd.
     */
    private val keepHeight: Boolean =
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    R.styleable.AutolistAd
                )

            val value =
                typedArray.getBoolean(
                    R.styleable.AutolistAd_keepHeight,
                    false
                )

            // The value is copied out before recycling, because a TypedArray must not be read
            // after recycle.
            typedArray.recycle()

            value
        } ?: false

    /**
     * Stays empty until the first loadAd; detach analytics and crash keys read it.
     */
    private var currentSourcePage: String = ""

    /**
     * The default does nothing and supplies a null bid listener, so new banners get a null
     * listener unless a subclass overrides this.
     */
    open val bidEventConfiguration: BidEventConfiguration = object : BidEventConfiguration {
        override fun bidEventListener(): POBBidEventListener? = null
        override fun loadAdForBid() {}
    }

    // the openwrap profile id to be used in the ads
    open val openwrapProfileId: Int = 7469

    init {
        bindViews(attrs)
        // Keeps focus from reaching the banner's child views.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        // In layout preview the injection is skipped, so the @Inject fields stay uninitialized
        // there.
        if (!isInEditMode) {
            AutoList.getApp().component.inject(this)
        }
    }

    /**
     * Assigned only when a banner is created; the same instance is handed to the factory, so the
     * in-place updates made on reuse are seen by the event handler's config listener.
     */
    private lateinit var targetingData: TargetingData
    private var currentSlot: AdSlot? = null

    private fun buildPubmaticTargetingMap(
        customTargetingMap: Map<String, String>
    ): Map<String, List<String>> {
        // Drops empty values and the literal string "null", then wraps each value in a list;
        // {"make":"ford","trim":"","year":"null"} becomes {"make":["ford"]}.
        return customTargetingMap
            .filter { it.value.isNotEmpty() && it.value != "null" }
            .mapValues { listOf(it.value) }
    }

    /*
     * This method assumes we only ever want one visible ad in the
     * container at a time, so this class is limited to only
     * 1 ad per AutolistAd.
     */
    private fun createOrUpdateAd(
        adUnit: String,
        slot: AdSlot,
        newTargetingData: TargetingData,
        sourcePage: String,
        adLoadFailedCallback: ((AdLoadError) -> Unit)?
    ): POBBannerView {
        // Source page and slot are stored first so that later crash keys and detach events name
        // the latest load.
        currentSourcePage = sourcePage
        currentSlot = slot
        // Reuse path: the existing banner keeps its listener and event handler, and only the
        // shared targeting fields are overwritten.
        val ad = adView?.also {
            targetingData.customTargetingMap = newTargetingData.customTargetingMap
            targetingData.contentUrl = newTargetingData.contentUrl
            targetingData.ccpaString = newTargetingData.ccpaString
        } ?: createPubmaticAd(
            newTargetingData,
            adUnit,
            slot,
            sourcePage,
            adLoadFailedCallback
        ).also {
            // The bid listener is attached only to newly created banners.
            it.setBidEventListener(bidEventConfiguration.bidEventListener())
        }
        ad.tag = "ad"
        // Custom parameters are rebuilt from the new map on every load, whether the banner is new
        // or reused.
        ad.impression?.setCustomParam(buildPubmaticTargetingMap(newTargetingData.customTargetingMap))
        // A reused banner already has a parent, and adding a view that has one would throw, so
        // only new banners are added.
        if (ad.parent == null) {
            wrapper.addView(ad)
        }
        return ad
    }

    private fun createPubmaticAd(
        newTargetingData: TargetingData,
        adUnit: String,
        slot: AdSlot,
        sourcePage: String,
        adLoadFailedCallback: ((AdLoadError) -> Unit)?
    ): POBBannerView {
        targetingData = newTargetingData
        return bannerAdFactory
            .createPubmaticBannerAd(
                context = context,
                adUnitId = adUnit,
                adSizes = slot.sizes,
                targetingData = targetingData,
                openwrapProfileId = openwrapProfileId,
                autolistAdListener =
                    buildAdListener(
                        gaCategory = "ad_load",
                        slotName = slot.value,
                        sourcePage = sourcePage,
                        addFailedCallback = adLoadFailedCallback
                    )
            )
    }

    /**
     * Any failure is recorded to Crashlytics with page and slot keys, then rethrown wrapped in a
     * Throwable naming the slot.
     */
    private fun removeAndDestroyAd(adView: POBBannerView) {
        try {
            wrapper.removeView(adView)
            adView.destroy()
        } catch (exception: Exception) {
            crashlytics.setCustomKey("source_page", currentSourcePage)
            crashlytics.setCustomKey("ad_slot", currentSlot?.value ?: "unknown-slot")
            crashlytics.recordException(exception)
            throw Throwable("Failed to remove and destroy ${currentSlot?.value} ad", exception)
        }
    }

    interface BidEventConfiguration {
        fun loadAdForBid()
        fun bidEventListener(): POBBidEventListener?
    }

    /**
     * Restores wrap-content height, which undoes the height pinned by destroyAd; does nothing when
     * there are no layout params yet.
     */
    private fun wrapHeight() {
        layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = it
        }
    }

    /**
     * Inflates into this view; attrs is unused here but is passed so overrides can read it.
     */
    open fun bindViews(attrs: AttributeSet?) {
        val binding =
            WidgetAutolistAdBinding.inflate(LayoutInflater.from(context), this, true)
        wrapper = binding.adWrapper
    }

    /**
     * onAdReceived shows this view before tracking; onAdFailed runs the hook, then the optional
     * callback, then logging and tracking.
     */
    fun buildAdListener(
        gaCategory: String,
        slotName: String,
        sourcePage: String,
        addFailedCallback: ((AdLoadError) -> Unit)?
    ) = object : AutolistAdListener {
        override fun onAdReceived() {
            onAdLoaded()
            analytics.trackEvent(
                category = gaCategory,
                action = "success",
                label = slotName,
                value = null
            )
            analytics.trackEvent(
                event = AppEvent(
                    sourcePage,
                    "ads_loading",
                    "load_ad",
                    mapOf(
                        "ad_slot" to slotName,
                        "status" to "success"
                    )
                )
            )
        }

        override fun onAdFailed(error: AdLoadError) {
            onAdFailedToLoad()
            addFailedCallback?.let { it(error) }
            val errorMessage = error.message
            LoggerHolder.logger.e(errorMessage)
            analytics.trackEvent(
                category = gaCategory,
                action = "failure_$errorMessage",
                label = slotName,
                value = error.code
            )
            analytics.trackEvent(
                event = AppEvent(
                    sourcePage,
                    "ads_loading",
                    "load_ad",
                    mapOf(
                        "ad_slot" to slotName,
                        "status" to "failure",
                        "failure_reason" to "failure_$errorMessage",
                        "error_code" to error.code
                    )
                )
            )
        }
    }

    @JvmOverloads
    open fun destroyAd(keepHeight: Boolean = this.keepHeight) {
        adView?.let { view ->
            if (keepHeight) {
                // Pins the current measured height so the space stays reserved after removal;
                // assigning layoutParams back makes the new height take effect.
                layoutParams.height = height
                layoutParams = layoutParams
            }
            // View removal must run on the main thread, so calls from other threads post the work
            // to the wrapper's queue; the banner is captured before posting.
            if (Looper.getMainLooper().isCurrentThread) {
                removeAndDestroyAd(view)
            } else {
                wrapper.post {
                    removeAndDestroyAd(view)
                }
            }
        }
    }

    /**
     * Both hooks lock on this instance; subclasses override them to react to load results.
     */
    @Synchronized
    open fun onAdFailedToLoad() {}

    @Synchronized
    open fun onAdLoaded() {
        show()
    }

    /**
     * The attempt events are tracked before ad.loadAd, so they always come before the success or
     * failure events sent from the listener.
     */
    open fun loadAd(
        adUnit: String,
        slot: AdSlot,
        sourcePage: String,
        customTargetingMap: Map<String, String>,
        contentUrl: String?,
        adLoadFailedCallback: ((AdLoadError) -> Unit)?
    ) {
        // A fixed default privacy string is used when storage has none.
        val ccpaString = localStorage.getAdPrivacyString() ?: "1NN-"
        val newTargetingData =
            TargetingData(customTargetingMap, contentUrl, ccpaString)

        val ad =
            createOrUpdateAd(adUnit, slot, newTargetingData, sourcePage, adLoadFailedCallback)
        analytics.trackEvent(
            category = "ad_load",
            action = "attempt",
            label = slot.value,
            value = null
        )

        analytics.trackEvent(
            event = AppEvent(
                sourcePage,
                "ads_loading",
                "load_ad",
                mapOf(
                    "ad_slot" to slot.value,
                    "status" to "attempt"
                )
            )
        )

        // Results arrive asynchronously through the listener built in buildAdListener.
        ad.loadAd()
    }

    fun onResumed() {
        // Both lifecycle calls do nothing when no banner is attached.
        adView?.resumeAutoRefresh()
    }

    fun onStopped() {
        adView?.pauseAutoRefresh()
    }

    fun prepareToDisplayAd() {
        // Delegates to the bid configuration, which is a no-op by default.
        bidEventConfiguration.loadAdForBid()
    }

    /** Plain ads always show; the adhesion ad adds its own conditions. */
    open fun shouldShow(): Boolean = true

    fun show() {
        visibility = View.VISIBLE
        wrapHeight()
    }

    /**
     * With keepHeight true the view's visibility is left as it is.
     */
    fun hide(keepHeight: Boolean) {
        if (!keepHeight) {
            visibility = View.GONE
        }
    }

    /**
     * Attempt and success events bracket the superclass call; on failure, a failure event and
     * crash keys are recorded and the exception is rethrown wrapped, so no success event is sent.
     */
    override fun onDetachedFromWindow() {
        analytics.trackEvent(
            event = AppEvent(
                currentSourcePage,
                "ads_detached",
                "ad_detach_attempt"
            )
        )
        try {
            super.onDetachedFromWindow()
        } catch (ex: Exception) {
            analytics.trackEvent(
                AppEvent(
                    currentSourcePage,
                    "ads_detached",
                    "ad_detach_failed",
                    mapOf("errorMessage" to ex.message)
                )
            )
            crashlytics.setCustomKey("source_page", currentSourcePage)
            crashlytics.setCustomKey("ad_slot", currentSlot?.value ?: "unknown-slot")
            crashlytics.log("failed to detach ad")
            crashlytics.recordException(ex)
            throw Throwable("Failed to detach ${currentSlot?.value} ad from window", ex)
        }
        analytics.trackEvent(
            event = AppEvent(
                currentSourcePage,
                "ads_detached",
                "ad_detach_success"
            )
        )
    }

    companion object

    /**
     * Carries a numeric code alongside the message; BannerAdFactory maps one SDK error code to
     * NETWORK_ERROR_CODE and passes every other code through.
     */
    class AdLoadError(
        val code: Long,
        message: String
    ) : Throwable(message) {
        companion object {
            const val NETWORK_ERROR_CODE = 1L
        }
    }
}
