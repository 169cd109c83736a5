/*
 * Serializable id-and-name pair shared by the four non-engine option lists in Trim.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable

@Serializable
data class TrimOption(
    val id: String,
    val name: String,
)
