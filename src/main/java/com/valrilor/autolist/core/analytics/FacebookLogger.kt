package com.valrilor.autolist.core.analytics

import android.app.Application
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every SDK call is checked against CrashShieldHandler.isObjectCrashing, and failures go to
 * CrashShieldHandler.handleThrowable, so callers never see the exception.
 */
class FacebookLogger(
    private val eventLogger: AppEventsLogger,
    private val crashlytics: FirebaseCrashlytics,
) {
    private fun logEvent(event: String) {
        try {
            // The outer catch reports anything thrown outside the guarded call to Crashlytics.
            val logger = eventLogger
            // A logger that already failed is skipped instead of being called again
            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                try {
                    logger.logEvent(event, null)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, logger)
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
        }
    }

    private fun logPurchase(partnerType: String?) {
        val params = Bundle().apply {
            putString("partner_type", partnerType)
        }
        // Null partner type becomes an empty string here, while FirebaseLogger passes null
        // through.
        val leadValue = getPartnerLeadValue(partnerType ?: "")
        val purchaseAmount = BigDecimal(leadValue)
        val currency = Currency.getInstance("USD")

        val logger = eventLogger
        // Two guard levels: a failure inside logPurchase marks the AppEventsLogger class, which
        // skips later purchases for any logger; other failures mark this logger instance.
        if (!CrashShieldHandler.isObjectCrashing(logger)) {
            try {
                if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger::class.java)) {
                    try {
                        logger.logPurchase(purchaseAmount, currency, params)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventsLogger::class.java)
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, logger)
            }
        }
    }

    fun initTracker(shouldTrack: Boolean) {
        // Both settings get the same flag.
        FacebookSdk.setAutoLogAppEventsEnabled(shouldTrack)

        FacebookSdk.setAdvertiserIDCollectionEnabled(shouldTrack)

        // Activation runs only after both settings are written, and only when tracking is allowed.
        if (shouldTrack) {
            AppEventsLogger.activateApp(
                FacebookSdk.getApplicationContext() as Application,
                FacebookSdk.getApplicationId(),
            )
        }

        // Turning tracking off sets "LDU" with extra arguments; turning it on clears the options
        // with an empty array.
        if (!shouldTrack) {
            FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
        } else {
            FacebookSdk.setDataProcessingOptions(arrayOf())
        }
    }

    /**
     * Unlike initTracker(false), this passes "LDU" without the two extra arguments.
     */
    fun limitTracking() {
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
    }

    fun trackFavoriteConversion() {
        logEvent("fb_mobile_add_to_wishlist")
    }

    fun trackLeadConversion(partnerType: String?) {
        // The plain event and the purchase are guarded separately, so a failing first call doesn't
        // stop the second.
        logEvent("leadConversion")
        logPurchase(partnerType)
    }

    fun trackSearchConversion() {
        logEvent("fb_mobile_search")
    }
}
