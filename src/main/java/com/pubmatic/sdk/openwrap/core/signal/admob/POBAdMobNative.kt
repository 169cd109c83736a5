/*
 * Produces the native-ad object of an OpenRTB request from a fixed layout. getRTBJson is the entry
 * point: it calls buildAssets for eight asset descriptors and buildEventTrackers for one
 * impression tracker, then hands both to buildNativeRequestJson, which serializes them into a JSON
 * string. getRTBJson then wraps that string with a version and an api list. No state is kept
 * between calls, so every call builds fresh objects.
 */
package com.pubmatic.sdk.openwrap.core.signal.admob

import com.pubmatic.sdk.common.POBInstanceProvider
import com.pubmatic.sdk.openwrap.core.POBNative
import com.pubmatic.sdk.openwrap.core.POBRequest
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestDataAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestEventTracker
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestImageAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBCoreNativeRequestTitleAsset
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeDataAssetType
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeEventTrackingMethod
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeEventType
import com.pubmatic.sdk.openwrap.core.nativead.POBNativeImageAssetType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Pubmatic integration object responsible to generate an RTB request for Admob network.
 */
class POBAdMobNative : POBNative {
    /**
     * Eight assets are added in a fixed order (title, main image, description, icon, CTA text,
     * rating, price, sponsored), and buildNativeRequestJson keeps that order when it fills the
     * assets array.
     */
    private fun buildAssets(): List<POBCoreNativeRequestAsset> {
        val assetList = mutableListOf<POBCoreNativeRequestAsset>()

        val titleAsset = POBCoreNativeRequestTitleAsset(1, true, 25)
        assetList.add(titleAsset)

        val mainImage =
            POBCoreNativeRequestImageAsset(
                5,
                true,
                POBNativeImageAssetType.MAIN,
                284,
                144,
            )
        assetList.add(mainImage)

        val bodyAsset = POBCoreNativeRequestDataAsset(3, true, POBNativeDataAssetType.DESCRIPTION)
        bodyAsset.setLength(90)
        assetList.add(bodyAsset)

        val iconImageAsset =
            POBCoreNativeRequestImageAsset(
                2,
                false,
                POBNativeImageAssetType.ICON,
                50,
                50,
            )
        assetList.add(iconImageAsset)

        val ctaAsset = POBCoreNativeRequestDataAsset(4, true, POBNativeDataAssetType.CTA_TEXT)
        ctaAsset.setLength(15)
        assetList.add(ctaAsset)

        // Rating is the only data asset with no setLength call; description, CTA, price and
        // sponsored each get a limit.
        val ratingAsset = POBCoreNativeRequestDataAsset(6, false, POBNativeDataAssetType.RATING)
        assetList.add(ratingAsset)

        val priceAsset = POBCoreNativeRequestDataAsset(7, false, POBNativeDataAssetType.PRICE)
        priceAsset.setLength(15)
        assetList.add(priceAsset)

        val sponsoredAsset = POBCoreNativeRequestDataAsset(8, false, POBNativeDataAssetType.SPONSORED)
        sponsoredAsset.setLength(25)
        assetList.add(sponsoredAsset)

        return assetList
    }

    private fun buildEventTrackers(): List<POBCoreNativeRequestEventTracker> {
        val eventTrackingMethods = mutableListOf<POBNativeEventTrackingMethod>()
        // The single impression tracker offers both image-pixel and JavaScript tracking. Because
        // buildEventTrackers never returns an empty list, the eventtrackers key is always written
        // for requests built here.
        eventTrackingMethods.add(POBNativeEventTrackingMethod.IMAGE)
        eventTrackingMethods.add(POBNativeEventTrackingMethod.JAVASCRIPT)
        val impressionEventTracker = POBCoreNativeRequestEventTracker(POBNativeEventType.IMPRESSION, eventTrackingMethods)
        return listOf(impressionEventTracker)
    }

    /**
     * Returns Admob required rtb object for native ads.
     *
     * @return A JSONObject of the OpenRTB object needs for Admob to display native ads.
     */
    override fun getRTBJson(): JSONObject {
        val nativeJson = JSONObject()
        // The native request is stored as a serialized string, not as a nested JSONObject. A
        // reader of the value under request must parse that JSON text again.
        nativeJson.put("request", buildNativeRequestJson(buildAssets(), buildEventTrackers())) // native request
        nativeJson.put("ver", "1.2")
        // A HashSet keeps the api list free of duplicates. When getMeasurementProvider returns
        // null, the set stays empty and api is written as an empty array. Otherwise it holds only
        // the OMSDK value.
        val apiSet = HashSet<Any>()
        val nativeMeasurement = POBInstanceProvider.getSdkConfig().getMeasurementProvider("com.pubmatic.sdk.omsdk.POBNativeMeasurement")
        nativeMeasurement?.let {
            apiSet.add(POBRequest.API.OMSDK.value)
        }
        nativeJson.put("api", JSONArray(apiSet))
        return nativeJson
    }

    private fun buildNativeRequestJson(
        assetList: List<POBCoreNativeRequestAsset>,
        eventTrackers: List<POBCoreNativeRequestEventTracker>,
    ): String {
        val nativeJson = JSONObject()

        val assetArray = JSONArray()
        for (asset in assetList) {
            assetArray.put(asset.getRTBJSON())
        }
        nativeJson.put("assets", assetArray)

        nativeJson.put("ver", "1.2")

        // For an empty tracker list the eventtrackers key is left out entirely, rather than
        // written as an empty array.
        if (eventTrackers.isNotEmpty()) {
            val eventTrackerArray = JSONArray()
            for (eventTracker in eventTrackers) {
                eventTrackerArray.put(eventTracker.getRTBJSON())
            }
            nativeJson.put("eventtrackers", eventTrackerArray)
        }

        return nativeJson.toString()
    }
}
