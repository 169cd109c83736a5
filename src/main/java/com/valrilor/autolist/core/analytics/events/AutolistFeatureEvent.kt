/*
 * Adds the feature entry after the base map is built, so it replaces any supplemental feature key.
 */
package com.valrilor.autolist.core.analytics.events

interface AutolistFeatureEvent : AutolistEvent {
    val feature: String

    override fun asMap(): MutableMap<String, Any> {
        val map = super<AutolistEvent>.asMap()
        map["feature"] = feature
        return map
    }
}
