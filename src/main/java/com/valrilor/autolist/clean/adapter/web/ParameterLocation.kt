package com.valrilor.autolist.clean.adapter.web

/**
 * Endpoint parameters are appended to the URL only when the location is QueryString.
 */
sealed class ParameterLocation {
    object QueryString: ParameterLocation()
}
