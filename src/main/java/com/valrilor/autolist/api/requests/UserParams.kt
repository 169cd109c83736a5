/*
 * Holds a user id and androidVersionId, both nullable; isAndroid defaults to true.
 */
package com.valrilor.autolist.api.requests

class UserParams internal constructor(private val id: Int?, private val androidVersionId: Int?, private val isAndroid: Boolean = true)
