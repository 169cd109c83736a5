/*
 * Serializable tooltip data where title and display order may be null but description is required.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable

@Serializable
data class ImcoTooltip(
    val title: String?,
    val description: String,
    val displayOrder: Int?,
)
