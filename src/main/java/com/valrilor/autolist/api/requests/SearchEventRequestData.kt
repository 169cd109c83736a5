/*
 * Pairs search parameters with user params; searchVersion defaults to 3.
 */
package com.valrilor.autolist.api.requests

class SearchEventRequestData internal constructor(private val searchParams: Map<String, Any?>, private val userParams: UserParams, private val searchVersion: Int = 3)
