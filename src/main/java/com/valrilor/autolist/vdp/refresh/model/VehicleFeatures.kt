/*
 * Holds a fixed, ordered list of highlighted vehicle features and compares free-text feature
 * strings against it. Both functions lowercase and trim the strings, then treat a pair as matching
 * when either string contains the other. One function returns the input features that match no key
 * feature. The other maps the input onto key features, deduplicates them, orders them by their
 * position in the list and can cap the count.
 */
package com.valrilor.autolist.vdp.refresh.model

object VehicleFeatures {
    val keyFeatures = listOf(
        "Heated seats",
        "Sunroof/Moonroof",
        "Third row seats",
        "Parking sensors",
        "Blind spot detection",
        "Lane departure warning",
        "Collision avoidance",
        "Keyless entry",
        "Leather seats",
        "Navigation",
        "Roadside assistance",
        "Security system",
        "Premium wheels",
        "Premium audio",
        "Remote engine start",
        "Handicap accessible",
        "Towing",
        "Roof rack",
        "Fog lights",
        "Soft top convertible",
        "Hard top convertible",
        "Spoiler",
        "Tinted Windows",
        "Cloth seats",
        "Adaptive cruise control",
        "Folding rear seat",
        "Power seats",
        "Premium seats",
        "Satellite radio",
        "Wifi",
        "Backup camera",
        "Bluetooth",
        "iPod/AUX",
        "Entertainment /DVD",
        "Warranty",
        "One owner",
    )

    private fun String.normalizeFeature(): String = lowercase().trim()

    fun getNonMatchingFeatures(features: List<String>): List<String> {
        // Normalize features so matching is case-insensitive and ignores surrounding whitespace
        val normalizedKeyFeatures = keyFeatures.map { it.normalizeFeature() }
        val normalizedFeatures = features.map { it.normalizeFeature() }

        // Keep features that neither contain nor are contained in any key feature
        return features.filterIndexed { index, _ ->
            val normalizedFeature = normalizedFeatures[index]
            // A blank input feature normalizes to "", and every key feature contains "", so blank
            // entries are always dropped from this result.
            normalizedKeyFeatures.none { keyFeature ->
                normalizedFeature.contains(keyFeature) || keyFeature.contains(normalizedFeature)
            }
        }
    }

    fun getWeightedFeatures(size: Int?, features: List<String>): List<String> {
        // Normalize features so matching is case-insensitive and ignores surrounding whitespace
        val normalizedKeyFeatures = keyFeatures.map { it.normalizeFeature() }
        val normalizedFeatures = features.map { it.normalizeFeature() }

        // Index of the first key feature each input feature matches, or -1 when none matches
        val matchingIndices = features
            .mapIndexed { index, _ ->
                val normalizedFeature = normalizedFeatures[index]
                // Takes the earliest key feature that matches, so a broad term resolves to the
                // first candidate. For example, "seats" matches "heated seats" at index 0, and
                // "premium" matches "Premium wheels" at index 12. The isNotEmpty check keeps blank
                // input from matching index 0.
                normalizedKeyFeatures.indexOfFirst { keyFeature ->
                    normalizedFeature.isNotEmpty() &&
                        (normalizedFeature.contains(keyFeature) || keyFeature.contains(normalizedFeature))
                }
            }
            .filter { it != -1 }

        // Collapses duplicates and orders the result by position in keyFeatures, not by input
        // order. For example, ["Bluetooth", "heated seats", "bluetooth"] gives indices [31, 0,
        // 31], then [0, 31], then ["Heated seats", "Bluetooth"].
        val uniqueMatchingIndices = matchingIndices.toSet().sorted()
        // A null size returns every match, and a size of 1 on the example above returns only
        // "Heated seats".
        return uniqueMatchingIndices.map { index -> keyFeatures[index] }.take(size ?: keyFeatures.size)
    }
}
