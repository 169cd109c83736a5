package com.valrilor.autolist.core.analytics

import android.app.Application
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency
import unnamed.AppEventsActivator
import unnamed.CrashGuard
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.EventLogger
import unnamed.EventLoggerImpl
import unnamed.SdkConfig
import unnamed.TrackingSettings

/**
 * Every SDK call is checked against CrashGuard.crashingObjects, and failures go to
 * CrashGuard.handleThrowable, so callers never see the exception.
 */
class FacebookLogger(
    private val eventLogger: EventLogger,
    private val crashlytics: FirebaseCrashlytics,
) {
    private fun logEvent(event: String) {
        try {
            // The outer catch reports anything thrown outside the guarded call, such as reading
            // eventLogger.logger, to Crashlytics.
            val logger = eventLogger.logger
            // A logger that already failed is skipped instead of being called again
            if (!CrashGuard.crashingObjects.contains(logger)) {
                try {
                    logger.logEvent(event, null)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(logger, e)
                }
            }
        } catch (e: Throwable) {
            crashlytics.logException(e)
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

        val logger = eventLogger.logger
        val crashingObjects = CrashGuard.crashingObjects
        // Two guard levels: a failure inside logPurchase marks the EventLoggerImpl class, which
        // skips later purchases for any logger; other failures mark this logger instance.
        if (!crashingObjects.contains(logger)) {
            try {
                if (!crashingObjects.contains(EventLoggerImpl::class.java)) {
                    try {
                        logger.logPurchase(purchaseAmount, currency, params, false, null)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(EventLoggerImpl::class.java, e)
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(logger, e)
            }
        }
    }

    fun initTracker(shouldTrack: Boolean) {
        // Both settings get the same flag and timestamp. If the first block's failure puts
        // TrackingSettings in crashingObjects, the second block is skipped too.
        if (!CrashGuard.crashingObjects.contains(TrackingSettings::class.java)) {
            try {
                val setting = TrackingSettings.autoLogEventsSetting
                setting.value = shouldTrack
                setting.lastUpdated = System.currentTimeMillis()
                // Before initialization the setting is not saved directly; initialize() is called
                // instead.
                if (TrackingSettings.initialized.get()) {
                    TrackingSettings.saveSetting(setting)
                } else {
                    TrackingSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TrackingSettings::class.java, e)
            }
        }

        if (!CrashGuard.crashingObjects.contains(TrackingSettings::class.java)) {
            try {
                val setting = TrackingSettings.advertiserIdSetting
                setting.value = shouldTrack
                setting.lastUpdated = System.currentTimeMillis()
                if (TrackingSettings.initialized.get()) {
                    TrackingSettings.saveSetting(setting)
                } else {
                    TrackingSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(TrackingSettings::class.java, e)
            }
        }

        // Activation runs only after both settings are written, and only when tracking is allowed.
        if (shouldTrack) {
            AppEventsActivator.activateApp(
                SdkConfig.getApplicationContext() as Application,
                SdkConfig.getApplicationId(),
            )
        }

        // Turning tracking off sets "LDU" with extra arguments; turning it on clears the options
        // with an empty array.
        if (!shouldTrack) {
            SdkConfig.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
        } else {
            SdkConfig.setDataProcessingOptions(arrayOf())
        }
    }

    /**
     * Unlike initTracker(false), this passes "LDU" without the two extra arguments.
     */
    fun limitTracking() {
        SdkConfig.setDataProcessingOptions(arrayOf("LDU"))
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
