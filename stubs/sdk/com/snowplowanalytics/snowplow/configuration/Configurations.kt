// Stand-ins for the Snowplow Android tracker's configuration classes (the served tracker is 1.x, without this API): plain settings holders.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext

class NetworkConfiguration(val endpoint: String) : Configuration

class SubjectConfiguration : Configuration {
    var userId: String? = null

    fun userId(userId: String?) = apply { this.userId = userId }
}

class GlobalContextsConfiguration(val contextGenerators: MutableMap<String, GlobalContext>) : Configuration

class TrackerConfiguration(val appId: String) : Configuration {
    /** The contexts, autotracking and anonymisation that are switched on or off, by name. */
    val settings = mutableMapOf<String, Boolean>()

    fun sessionContext(on: Boolean) = set("sessionContext", on)
    fun platformContext(on: Boolean) = set("platformContext", on)
    fun geoLocationContext(on: Boolean) = set("geoLocationContext", on)
    fun applicationContext(on: Boolean) = set("applicationContext", on)
    fun lifecycleAutotracking(on: Boolean) = set("lifecycleAutotracking", on)
    fun screenViewAutotracking(on: Boolean) = set("screenViewAutotracking", on)
    fun screenContext(on: Boolean) = set("screenContext", on)
    fun exceptionAutotracking(on: Boolean) = set("exceptionAutotracking", on)
    fun installAutotracking(on: Boolean) = set("installAutotracking", on)
    fun diagnosticAutotracking(on: Boolean) = set("diagnosticAutotracking", on)
    fun userAnonymisation(on: Boolean) = set("userAnonymisation", on)

    private fun set(name: String, on: Boolean) = apply { settings[name] = on }
}
