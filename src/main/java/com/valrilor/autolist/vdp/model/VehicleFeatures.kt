/*
 * Matches free-text feature names against a fixed, ordered list of key features using loose,
 * case-insensitive substring matching. Both public methods normalize the key list and the input
 * the same way and test containment in either direction, so "Heated Seats Front" and a bare
 * "seats" both match "Heated seats". getNonMatchingFeatures returns the inputs that match nothing.
 * getWeightedFeatures returns the key features that some input matched, in key-list order.
 */
package com.valrilor.autolist.vdp.model

object VehicleFeatures {

    /**
     * The order here is the priority getWeightedFeatures uses: earlier entries are returned first.
     */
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
        "One owner"
    )

    fun getNonMatchingFeatures(features: List<String>): List<String> {
        val normalizedKeyFeatures = keyFeatures.map { normalizeFeature(it) }
        val normalizedFeatures = features.map { normalizeFeature(it) }

        // Returns the original, unnormalized strings. An empty or all-whitespace feature
        // normalizes to "", which every key contains, so it is always filtered out here.
        return features
            .filterIndexed { index, _ ->
                val currentFeature = normalizedFeatures[index]
                normalizedKeyFeatures.none { keyFeature ->
                    currentFeature.contains(keyFeature) || keyFeature.contains(currentFeature)
                }
            }
    }

    /**
     * The weighted features are those that are also in keyFeatures but ordered by the order in keyFeatures that they
     * appear in. Returns the [size] items with the earliest index in keyFeatures.
     */
    fun getWeightedFeatures(size: Int?, features: List<String>): List<String> {
        val normalizedKeyFeatures = keyFeatures.map { normalizeFeature(it) }
        val normalizedFeatures = features.map { normalizeFeature(it) }

        // Example: inputs "Bluetooth", "heated seats" and "wifi" give indices 31, 0 and 29, sorted
        // to 0, 29, 31. With size 2 the result is "Heated seats", "Wifi", in the key list's
        // spelling. A null size returns every match, and a negative size makes take throw.
        val matchingIndices = features
            .mapIndexedNotNull { index, _ ->
                val currentFeature = normalizedFeatures[index]

                // Each input maps to the earliest key it matches, so an input matching several
                // keys counts once; the isNotEmpty guard stops blank inputs from matching index 0.
                normalizedKeyFeatures.indexOfFirst { keyFeature ->
                    currentFeature.isNotEmpty() &&
                        (currentFeature.contains(keyFeature) || keyFeature.contains(currentFeature))
                }.takeIf { it != -1 }
            }
            .toSet()
            .sorted()

        return keyFeatures
            .filterIndexed { index, _ -> matchingIndices.contains(index) }
            .take(size ?: keyFeatures.size)
    }

    /**
     * Only lowercases and trims the ends; inner spacing and punctuation must still match the key
     * text for containment to succeed.
     */
    private fun normalizeFeature(feature: String): String {
        return feature.lowercase().trim()
    }
}
