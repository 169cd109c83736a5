package com.valrilor.autolist.clean.domain.entities

/**
 * A listing's tracking parameters, as the API sends them: name to value.
 */
typealias TrackingParams = Map<String, Any?>
