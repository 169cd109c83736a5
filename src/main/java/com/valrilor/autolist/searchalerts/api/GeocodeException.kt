/*
 * Thrown by the repository when a query yields no location.
 */
package com.valrilor.autolist.searchalerts.api

class GeocodeException(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Exception(message, cause)
