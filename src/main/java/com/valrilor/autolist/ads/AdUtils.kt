package com.valrilor.autolist.ads

import android.net.Uri

/**
 * Builds the targeting parameters for an ad request and loads the ad through [AutolistAd].
 */
class AdUtils {
    private fun getContentUrlFragment(rawFragment: String?, initialLength: Int): String? {
        if (rawFragment == null) {
            return null
        }
        var urlLength = initialLength
        val params = rawFragment.split('&')
        val paramStrings = mutableListOf<String>()
        for (param in params) {
            if (urlLength > 512) {
                break
            }
            val parts = param.split('=')
            if (parts.size != 2) {
                break
            }
            val encodedPart = "${Uri.encode(parts[0])}=${parts[1]}"
            // Stop once the pair would push the URL to the length limit
            if (encodedPart.length + urlLength >= 512) {
                break
            }
            // encoded part length + separator
            urlLength += encodedPart.length + 1
            paramStrings.add(encodedPart)
        }
        return paramStrings.joinToString("&")
    }

    fun getContentUrl(searchUrl: String?): String {
        // URLs longer than 512 characters are shortened
        if (searchUrl.toString().length <= 512) {
            return searchUrl.toString()
        }

        // Keep scheme:scheme-specific-part and as many fragment pairs as still fit.
        val parsedUrl: Uri = Uri.parse(searchUrl)

        val scheme = parsedUrl.scheme
        val specificPart = parsedUrl.schemeSpecificPart
        val baseUrl = "$scheme:$specificPart"

        val fragmentStr = getContentUrlFragment(parsedUrl.fragment, baseUrl.length + 1)

        return if (fragmentStr.isNullOrEmpty()) baseUrl else "$baseUrl#$fragmentStr"
    }

    fun loadAd(
        autolistAd: AutolistAd,
        adSlot: AdSlot,
        adInfo: AdInfo,
        sourcePage: String,
        adLoadFailedCallback: ((AutolistAd.AdLoadError) -> Unit)? = null,
    ) {
        val adConfiguration = HashMap<String, String>()

        adConfiguration["make"] = adInfo.make.toString()
        adConfiguration["model"] = adInfo.model.toString()
        adConfiguration["year"] = adInfo.year.toString()

        adConfiguration["pageType"] = adInfo.pageType

        adConfiguration["inLine"] = adSlot.inline

        // Identify the name of the application
        adConfiguration["app"] = adInfo.app

        adConfiguration["ageType"] = adInfo.ageType

        // Is the vehicle CPO?
        adConfiguration["cpo"] = adInfo.cpo.toString()

        adConfiguration["sellerId"] = adInfo.sellerId.toString()

        val bodyStyleString = adInfo.bodyStyle?.joinToString(",") ?: ""
        adConfiguration["body_style"] = bodyStyleString

        // Load the ad
        autolistAd.loadAd(
            adInfo.adUnit,
            adSlot,
            sourcePage,
            adConfiguration,
            getContentUrl(adInfo.contentUrl),
            adLoadFailedCallback)
    }
}
