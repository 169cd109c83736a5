/*
 * Sends a named event with no parameters to the Facebook app events logger, and catches any
 * throwable the call raises.
 */
package com.valrilor.autolist.clean.domain.analytics

import com.facebook.appevents.AppEventsLogger
import m.e.a.a

class FacebookLogger(val eventLogger: AppEventsLogger) {

    fun logEvent(eventName: String?) {
        try {
            eventLogger.logEvent(eventName, null)
        } catch (throwable: Throwable) {
            a.a(throwable)
        }
    }
}
