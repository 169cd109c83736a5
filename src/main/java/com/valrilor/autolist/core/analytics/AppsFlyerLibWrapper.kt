/*
 * Delegation layer that AppsFlyerLogger calls, with each method forwarding to AppsFlyerLib.
 */
package com.valrilor.autolist.core.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.valrilor.autolist.AutoList

/**
 * Wrapper class for AppsFlyerLib.
 */
class AppsFlyerLibWrapper(private val appsFlyerLib: AppsFlyerLib) {
    fun getAppsFlyerUID(context: Context): String? = appsFlyerLib.getAppsFlyerUID(context)

    fun logEvent(context: Context, label: String, eventValues: Map<String, Any?>?) {
        appsFlyerLib.logEvent(context, label, eventValues)
    }

    fun setCustomerUserId(id: String?) {
        appsFlyerLib.setCustomerUserId(id)
    }

    fun setSharingFilterForPartners(vararg partners: String) {
        appsFlyerLib.setSharingFilterForPartners(*partners)
    }

    /**
     * Uses the application context from AutoList, not a passed-in context.
     */
    fun start() {
        appsFlyerLib.start(AutoList.getAppContext())
    }

    /**
     * Sets the customer id first, then logs a session with the given context instead of calling
     * start.
     */
    fun startWithCustomerId(id: String, context: Context) {
        appsFlyerLib.setCustomerUserId(id)
        appsFlyerLib.logSession(context)
    }
}
