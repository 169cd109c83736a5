package com.valrilor.autolist.utils.ads

/** Context of where the ad is being shown in app. AKA what experience
 * the user is 1. touching 2. looking at when viewing the ad
 */
enum class AdUxContext(val value: String) {
    /**
     * Each value is sent as the "adflow" custom targeting key.
     */
    SRP("search-results-page"),
    VDP("no-native-1"),
    HOMEPAGE("awareness-1"),
    IMAGE_GALLERY("photo-1"),
    DEFAULT("ros")
}
