/*
 * Compares free-text vehicle feature strings with a fixed list of key-feature labels. Both sides
 * are lowercased and trimmed, and a pair matches when either string contains the other.
 * getNonMatchingFeatures returns the original inputs that match no key. getWeightedFeatures
 * replaces each input with the first key it matches, removes duplicates, orders the result by
 * position in the key list and truncates it.
 */
package com.valrilor.autolist.vdp.refresh.model

import java.util.Locale

class VdpVehicleFeatures {

    /**
     * List order is the priority: indexOfFirst picks the earliest matching key, and results are
     * sorted by this index.
     */
    private val keyFeatures: MutableList<String> = mutableListOf(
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

    private fun normalizeFeature(feature: String): String {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        return feature.lowercase(Locale.ROOT).trim()
    }

    // Features that match none of the key features
    fun getNonMatchingFeatures(features: List<String>): List<String> {

        val lowCaseKeyFeatures = keyFeatures.map { normalizeFeature(it) }
        val lowCaseFeatures = features.map { normalizeFeature(it) }

        // Filtering by index returns the caller's original strings while testing the normalized
        // copy. An empty or blank input is contained in every key, so it is always dropped.
        return features.filterIndexed { index, _ ->
            val feature = lowCaseFeatures[index]
            lowCaseKeyFeatures.none { keyFeature ->
                feature.contains(keyFeature) || keyFeature.contains(feature)
            }
        }
    }

    // Key features matched by the given features, in key-feature order
    fun getWeightedFeatures(size: Int?, features: List<String>): List<String> {

        val lowCaseKeyFeatures = keyFeatures.map { normalizeFeature(it) }
        val lowCaseFeatures = features.map { normalizeFeature(it) }

        // Example: "Bluetooth audio", "heated seats" and "leather" map to indices 31, 0 and 8,
        // which sort to Heated seats, Leather seats, Bluetooth. The isNotEmpty check stops a blank
        // input from matching index 0.
        val moveUpToFront = features.mapIndexed { index, _ ->
            val feature = lowCaseFeatures[index]
            lowCaseKeyFeatures.indexOfFirst { keyFeature ->
                feature.isNotEmpty() && (feature.contains(keyFeature) || keyFeature.contains(feature))
            }
        }.filter { it != -1 }
            .distinct()
            .sorted()
            .map { keyFeatures[it] }
            .let { keyFeatureLabel ->
                keyFeatureLabel.take(size ?: keyFeatures.count())
            }

        return moveUpToFront
    }


}
