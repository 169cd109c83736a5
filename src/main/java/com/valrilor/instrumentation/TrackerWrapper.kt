/*
 * A plain mutable holder with no locking; reads see null until controller is assigned.
 */
package com.valrilor.instrumentation

import com.snowplowanalytics.snowplow.controller.TrackerController

/** The Snowplow tracker in use; null until the app creates or finds one. */
class TrackerWrapper {
    var controller: TrackerController? = null
}
