/*
 * Builds a comparison response event from the prompt, the response and two VINs, adding device and
 * session details. It then serializes the event to JSON and hands the UTF-8 bytes to a Kinesis
 * recorder. logResponse is the entry point: it calls buildResponseEvent, then asJson, then
 * saveRecord.
 */
package com.valrilor.autolist.comparison

import android.os.Build
import com.amazonaws.AmazonClientException
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder
import com.amazonaws.util.StringUtils
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.EventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ComparisonResponseLogger(autoList: AutoList, private val kinesisRecorder: KinesisRecorder?) {
    /**
     * Read once from string resources at construction and reused for every record.
     */
    private val streamName: String = autoList.getString(R.string.k_ai_stream)

    private fun buildResponseEvent(
        prompt: String,
        responseGuid: String,
        responseText: String,
        vin1: String,
        vin2: String
    ): ComparisonResponseEvent {
        // Read on each call, so the event carries whatever session id EventsLogger holds when it
        // is logged.
        val sessionGuid = EventsLogger.sessionGuid
        // For example, release 14 with API level 34 gives "Android 14 - SDK 34".
        val osVersion = "Android ${Build.VERSION.RELEASE} - SDK ${Build.VERSION.SDK_INT}"
        val appVersion = "14.22.0"
        val appName = "android"
        val eventContext = mapOf(
            "manufacturer" to Build.MANUFACTURER.toString(),
            "model" to Build.MODEL.toString(),
            "brand" to Build.BRAND.toString(),
            "device" to Build.DEVICE.toString(),
        )

        return ComparisonResponseEvent(
            responseGuid = responseGuid,
            prompt = prompt,
            response = responseText,
            vin1 = vin1,
            vin2 = vin2,
            appVersion = appVersion,
            appName = appName,
            sessionGuid = sessionGuid,
            osVersion = osVersion,
            eventContext = eventContext
        )
    }

    /**
     * Does nothing when kinesisRecorder is null. Only AmazonClientException is caught and reported
     * through Crashlytics; any other exception reaches the caller.
     */
    fun logResponse(prompt: String, responseGuid: String, responseText: String, vin1: String, vin2: String) {
        // Serialization runs outside the try, so its failures are not caught here, and it runs
        // even when no recorder is set.
        val json = buildResponseEvent(prompt, responseGuid, responseText, vin1, vin2).asJson()
        try {
            // saveRecord stores the bytes in the recorder's local queue under streamName rather
            // than sending them at once.
            kinesisRecorder?.saveRecord(json.toByteArray(StringUtils.UTF8), streamName)
        } catch (exception: AmazonClientException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
