/*
 * Serializable trim record grouping its choices into per-category lists; engines use
 * EngineTrimOption, while the other four categories share TrimOption.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable

@Serializable
data class Trim(
    val id: Int,
    val name: String,
    val engines: List<EngineTrimOption>,
    val drivetrains: List<TrimOption>,
    val transmissions: List<TrimOption>,
    val exteriorColors: List<TrimOption>,
    val features: List<TrimOption>,
)
