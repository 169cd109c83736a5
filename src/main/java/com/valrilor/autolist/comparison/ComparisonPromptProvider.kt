package com.valrilor.autolist.comparison

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.vdp.imv.ImvComparison
import com.valrilor.autolist.vdp.model.VehicleFeatures
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.text.Regex
import kotlinx.coroutines.withContext

/**
 * Builds the AI comparison prompt for two vehicles from an ordered list of
 * comparison lines.
 */
class ComparisonPromptProvider(
    private val dispatcher: CoroutineContext,
) {

    /**
     * A possible point of difference between the two vehicles.
     *
     * Lines where both vehicles match (for example the same condition or the same
     * deal rating) set `isDifference` to `false` so they are not counted as
     * differences when choosing the prompt's lead sentence.
     */
    data class ComparisonLine(val text: String, val isDifference: Boolean = true)

    /**
     * Builds the full prompt for comparing the two vehicles.
     */
    suspend fun buildPrompt(vehicle1: Vehicle, vehicle2: Vehicle): String = withContext(dispatcher) {
        val standardComparisons = buildComparisonLines(vehicle1, vehicle2)
        val differenceCount = standardComparisons.count { it.isDifference }
        /**
         * If no line counts as a difference, the lines are rebuilt with thresholds ignored. This
         * gives small gaps in price, mileage and year a chance to appear. Lines whose output does
         * not depend on thresholds come out the same either way.
         */
        val (comparisons, summaryLead) = when {
            // One to three differences get the "few key comparisons" lead. Four or more get the
            // "several" lead.
            differenceCount != 0 -> standardComparisons to when (differenceCount) {
                1, 2, 3 -> "The vehicles are similar, but have a few key comparisons: "
                else -> "The vehicles have several comparisons: "
            }

            else -> {
                // No differences pass the thresholds, so compare again ignoring them
                buildComparisonLines(vehicle1, vehicle2, ignoreThresholds = true) to
                        "The vehicles are nearly the same, but have some minor comparisons: "
            }
        }
        buildPrompt(
            summaryLead,
            comparisons.joinToString("\n\n") { line -> line.text },
        )
    }

    /**
     * The prompt is the instruction paragraph, a blank line, then the lead sentence followed by
     * the comparison lines.
     */
    internal fun buildPrompt(summaryLead: String, comparisons: String): String = listOf(
        "The sentences below are facts about two vehicles being compared. Rewrite them as one polished paragraph of between 100 and 130 words, ending with a complete sentence, covering the pros and cons of each vehicle. Do not change any vehicle names, numbers, or verdicts. Do not add any information that is not in the sentences below.",
        summaryLead + "\n" + comparisons,
    ).joinToString("\n\n")

    /**
     * Builds possible points of difference between the two vehicles as an ordered list of lines.
     */
    internal fun buildComparisonLines(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
        ignoreThresholds: Boolean = false,
    ): List<ComparisonLine> {
        val (name1, name2) = getVehicleDisplayLabels(vehicle1, vehicle2)
        // The order lines are added here is the order they appear in the prompt.
        val parts = buildList {
            // Combine mileage with price when we have both.
            // If we have price but not mileage, or mileage but not price, do the individual
            // comparison
            getPriceMileageComparisons(vehicle1, vehicle2, name1, name2, ignoreThresholds)
                .map { ComparisonLine(it) }
                .let(::addAll)
            // Deal rating, condition and MPG return ComparisonLine directly, so they can mark a
            // match as not a difference. The other comparisons always count as differences.
            getDealRatingComparison(
                vehicle1.dealRating,
                vehicle2.dealRating,
                name1,
                name2
            )?.let(::add)
            getYearComparison(vehicle1.year, vehicle2.year, name1, name2, ignoreThresholds)?.let { ComparisonLine(it) }
                ?.let(::add)
            getConditionComparison(
                vehicle1.condition,
                vehicle2.condition,
                name1,
                name2
            )?.let(::add)
            // This line appears only when both vehicles have a damage or salvage description. If
            // only one vehicle has damage, nothing is emitted.
            getDamageSalvageComparison(
                buildDamageSalvageDescription(vehicle1),
                buildDamageSalvageDescription(vehicle2),
                name1,
                name2,
            )?.let { ComparisonLine(it) }?.let(::add)
            // Whenever both vehicles have a history, this line is added and counted as a
            // difference, even when both descriptions read the same.
            getTheftInspectionComparison(
                vehicle1,
                vehicle2,
                name1,
                name2,
            )?.let { ComparisonLine(it) }?.let(::add)
            getMpgComparison(vehicle1.mpg, vehicle2.mpg, name1, name2)?.let(::add)
            getPreviousOwnersComparison(
                vehicle1,
                vehicle2,
                name1,
                name2,
            )?.let { ComparisonLine(it) }?.let(::add)
            getAccidentsComparison(
                vehicle1,
                vehicle2,
                name1,
                name2,
            )?.let { ComparisonLine(it) }?.let(::add)
            getFeatureListComparison(
                vehicle1.allFeatures,
                vehicle2.allFeatures,
                name1,
                name2,
            )?.let { ComparisonLine(it) }?.let(::add)
        }

        return parts.toList()
    }

    /* Takes the booleans and strings from the respective vehicle to help the AI understand the significance of the salvage/damage */
    private fun buildDamageSalvageDescription(vehicle: Vehicle): String? = buildList {
        // These flags are nullable, so null is treated the same as false.
        if (vehicle.isSalvage == true) add("salvage title")
        if (vehicle.hasFrameDamage == true) add("frame damage")
        if (vehicle.isDamaged == true) add("reported damage")
        vehicle.vehicleDamageCategory?.trim()?.takeIf(String::isNotEmpty)
            ?.let { add("damage category: $it") }
        vehicle.worstDamage?.trim()?.takeIf(String::isNotEmpty)
            ?.let { add("worst damage noted: $it") }
    }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(", ")

    /**
     * Return the backend value if it has valid value, treat 0 and negative values as missing
     */
    private fun comparablePrice(price: Int?): Int? = price?.takeIf { it > 0 }

    /* Helper funcs */
    /* Averages the first two numbers found in a fuel economy string */
    private fun combinedMpg(value: String): Int? {
        // Every run of digits counts as a separate number, in the order it appears.
        val san = Regex("(\\d+)").findAll(value).map { it.value.toInt() }.toList()
        // The average is truncated toward zero. "21 city / 30 hwy" gives 25.5, which becomes 25.
        // With fewer than two numbers in the string, the result is null.
        return if (san.size >= 2) ((san[0] + san[1]) / 2.0).toInt() else null
    }

    // Describes the theft and inspection history
    private fun describeTheftInspectionLine(
        hasTheftHistory: Boolean?,
        hasInspectionFailure: Boolean?,
    ): String {
        // A null flag is worded as "not indicated", not as unknown.
        val theftHistoryLine = "${
            if (hasTheftHistory == true) "theft history reported"
            else "no theft history indicated"
        }; ${
            if (hasInspectionFailure == true) "inspection failure reported"
            else "no inspection failure indicated"
        }"
        return theftHistoryLine
    }

    /** Only called for price vs mileage: both the price AND mileage differences are real and
     * meaningful. Emits a natural-language tradeoff sentence calling out the two differences and
     * hinting which of the two gaps is larger when miles are given a dollar value.
     */
    private fun splitPriceMileageTradeoffLine(
        cheaperName: String,
        fewerMilesName: String,
        absPriceDiff: Int,
        fewerMiles: Int,
        moreMiles: Int,
    ): String {
        // Use a representative car price per mile in our sentence to hint at when the higher
        // price doesn't make up for the larger mileage difference
        val costPerMile = 0.12
        // The mileage gap is converted to dollars so it can be weighed against the price gap. For
        // example, 40,000 vs. 30,000 miles gives 10,000 × 0.12 = $1,200.
        val mileageAdvantage = (moreMiles - fewerMiles) * costPerMile
        val priceGap = absPriceDiff.toDouble()
        // The 1.15 factor is a margin: one gap must exceed the other by at least 15% to dominate.
        // A $1,500 price gap against a $1,200 mileage value (10,000 miles) dominates, because
        // 1,500 ≥ 1,380. A $1,300 price gap falls in the "similarly material" branch. This path
        // only runs when both gaps are non-zero, so both flags are never true together.
        val priceDominates = priceGap >= mileageAdvantage * 1.15
        val mileDominates = mileageAdvantage >= priceGap * 1.15
        // Locale.US fixes the decimal point, so this always reads "$0.12" whatever the device
        // locale.
        val costPerMileString = String.format(Locale.US, "$%.2f", costPerMile)

        val tradeoffLine = when {
            priceDominates && !mileDominates ->
                "In this rough comparison, the dollar price gap is larger than the mileage gap when miles are valued at about $costPerMileString each."

            mileDominates && !priceDominates ->
                "In this rough comparison, the mileage gap matters more than the price gap when miles are valued at about $costPerMileString each."

            else ->
                "In this rough comparison, the price gap and mileage gap (valuing miles at about $costPerMileString each) are similarly material."
        }

        // The US currency format includes grouping and cents, so a gap of 1500 prints as
        // "$1,500.00".
        val priceLine = "$cheaperName has a lower price, ${
            NumberFormat.getCurrencyInstance(Locale.US).format(absPriceDiff)
        } less than $fewerMilesName. Lower price is better."
        val mileageLine =
            "$fewerMilesName has fewer miles ($fewerMiles vs. $moreMiles). Fewer miles is better."

        // Add an ending with a dollar price per mile, but disclaim it so the model doesn't
        // mention dollar price per mile in the comparison
        return "$priceLine $mileageLine $tradeoffLine But do not mention the dollar price per mile valuation in the response. Use this only as context."
    }

    // Compares accident counts when both vehicles have a vehicle history
    private fun getAccidentsComparison(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
        vehicleName1: String,
        vehicleName2: String,
    ): String? {
        // Accident counts are compared only when both vehicles report a history. Equal counts
        // produce no line.
        if (vehicle1.hasVehicleHistory != true || vehicle2.hasVehicleHistory != true) return null
        val acc1 = vehicle1.accidentCount
        val acc2 = vehicle2.accidentCount
        if (acc1 == null || acc2 == null) return null
        // A positive diff means vehicle 1 has more accidents.
        val diff = acc1 - acc2
        return when {
            diff > 0 -> "$vehicleName2 has fewer accidents ($acc2 vs. $acc1). Fewer accidents is better."
            diff < 0 -> "$vehicleName1 has fewer accidents ($acc1 vs. $acc2). Fewer accidents is better."
            else -> null
        }
    }

    /**
     * Returns a condition comparison line, or null if either condition is missing.
     */
    private fun getConditionComparison(
        cond1: String?,
        cond2: String?,
        vehicleName1: String,
        vehicleName2: String,
    ): ComparisonLine? {
        val trimmed1 = cond1?.trim()?.takeIf { it.isNotEmpty() }
        val trimmed2 = cond2?.trim()?.takeIf { it.isNotEmpty() }
        if (trimmed1 == null || trimmed2 == null) return null
        // A case-insensitive match reports the first vehicle's spelling.
        if (trimmed1.equals(trimmed2, ignoreCase = true)) {
            return ComparisonLine(
                "$vehicleName1 and $vehicleName2 both list condition as: $trimmed1.",
                isDifference = false,
            )
        }
        val line = "$vehicleName1 lists condition as: $trimmed1. $vehicleName2 lists condition as: $trimmed2."
        return ComparisonLine(line)
    }

    /**
     * Puts both damage/salvage descriptions onto one line when both vehicles have one
     */
    private fun getDamageSalvageComparison(
        damageSummary1: String?,
        damageSummary2: String?,
        vehicleName1: String,
        vehicleName2: String,
    ): String? {
        if (damageSummary1 == null || damageSummary2 == null) return null
        return "$vehicleName1: $damageSummary1. $vehicleName2: $damageSummary2."
    }

    /**
     * Returns a comparison line for deal ratings, or null if either rating is missing or uncertain.
     */
    private fun getDealRatingComparison(
        dealRating1: String?,
        dealRating2: String?,
        vehicleName1: String,
        vehicleName2: String,
    ): ComparisonLine? {
        val rating1 = ImvComparison.getImvComparison(dealRating1)
        val rating2 = ImvComparison.getImvComparison(dealRating2)

        // If either rating is NO_RATING or UNCERTAIN, no deal line is produced.
        if ((setOf(rating1, rating2) intersect setOf(
                ImvComparison.NO_RATING,
                ImvComparison.UNCERTAIN,
            )).isNotEmpty()
        ) {
            return null
        }

        // A rating missing from the rank table ranks below every ranked rating. Two such ratings
        // tie and take the shared-rating branch.
        val rank1 = DEAL_RATING_RANK[rating1] ?: Int.MAX_VALUE
        val rank2 = DEAL_RATING_RANK[rating2] ?: Int.MAX_VALUE
        return when {
            // Better rated vehicle is the lower rank value
            rank1 < rank2 -> ComparisonLine("$vehicleName1 has a better deal rating.")
            rank2 < rank1 -> ComparisonLine("$vehicleName2 has a better deal rating.")
            // Tie
            else -> {
                // The tie label is read from a string resource through the application context.
                val label = AutoList.getAppContext().getString(rating1.dealDisplayName)
                ComparisonLine(
                    "$vehicleName1 and $vehicleName2 both have the same deal rating ($label).",
                    isDifference = false,
                )
            }
        }
    }

    /**
     * Compares exclusive key features between two sets of features and returns
     * a combined formatted string, or null if no comparison is applicable.
     */
    private fun getFeatureListComparison(
        allFeatures1: List<String>,
        allFeatures2: List<String>,
        vehicleName1: String,
        vehicleName2: String,
    ): String? {
        // Picks the weighted key features. If 5 or fewer are found, we fall back to the first features
        val (filtered1, filtered2) = getFeaturesToCompare(allFeatures1, allFeatures2)

        // Exclusive highlights logic
        if (filtered1.isEmpty() || filtered2.isEmpty()) return null

        // Features are matched case-insensitively. A feature on both lists is dropped from both
        // exclusive lists.
        val exclusive1 = filtered1.filter { key1 ->
            filtered2.none { key2 -> key2.equals(key1, ignoreCase = true) }
        }
        val exclusive2 = filtered2.filter { key2 ->
            filtered1.none { key1 -> key1.equals(key2, ignoreCase = true) }
        }

        // Identical feature lists produce no line.
        if (exclusive1.isEmpty() && exclusive2.isEmpty()) return null

        // Sends the model the exclusive lists.
        val list1Str = exclusive1.joinToString(", ").ifEmpty { "(none)" }
        val list2Str = exclusive2.joinToString(", ").ifEmpty { "(none)" }

        // Precomputes the winner of the feature matchup so the model does not decide it
        val featureVerdict = when {
            // The verdict depends only on how many exclusive features each vehicle has, not on
            // which features they are.
            exclusive1.size > exclusive2.size -> "$vehicleName1 has more exclusive high-tech and safety features."
            exclusive2.size > exclusive1.size -> "$vehicleName2 has more exclusive high-tech and safety features."
            else -> "Both vehicles have a similar number of exclusive features."
        }

        val entirety = buildString {
            append("Features that only $vehicleName1 has (not in $vehicleName2): \n")
            append("$list1Str \n\nFeatures that only $vehicleName2 has (not in ")
            append("$vehicleName1): \n$list2Str \n\n")
            append(featureVerdict)
            append(
                " The vehicle with more exclusive high-tech and safety features is better. "
                        + "Do not re-count or re-rank the feature lists above to reach a different conclusion. \n\n"
            )
        }

        return entirety
    }

    private fun getFeaturesToCompare(
        allFeatures1: List<String>,
        allFeatures2: List<String>
    ): Pair<List<String>, List<String>> {
        // As many weighted features are requested as there are key features defined.
        val highlightsSize = VehicleFeatures.keyFeatures.size
        val top5Features1 = VehicleFeatures.getWeightedFeatures(highlightsSize, allFeatures1)
        val top5Features2 = VehicleFeatures.getWeightedFeatures(highlightsSize, allFeatures2)

        // Fall back to top N features if not enough features found.
        val minimumHighlightFeatures = 5
        val fallbackFeatureCap = 15
        val fallback1 = allFeatures1.take(fallbackFeatureCap)
        val fallback2 = allFeatures2.take(fallbackFeatureCap)
        // The weighted list is used only when it has more than 5 entries. Exactly 5 or fewer falls
        // back to the first 15 listed features, in their original order.
        val filtered1 = top5Features1.takeIf { it.size > minimumHighlightFeatures } ?: fallback1
        val filtered2 = top5Features2.takeIf { it.size > minimumHighlightFeatures } ?: fallback2
        return Pair(filtered1, filtered2)
    }

    /**
     * Returns a comparison line for mileage if the difference is notable, otherwise returns null.
     */
    private fun getMileageComparison(
        mile1: Int?,
        mile2: Int?,
        vehicleName1: String,
        vehicleName2: String,
        ignoreThresholds: Boolean,
    ): String? {
        // The zero defaults never reach the output, because the null check is the first branch
        // below.
        val difference = (mile1 ?: 0) - (mile2 ?: 0)
        val max = max(mile1 ?: 0, mile2 ?: 0)
        val absDifference = abs(difference)
        return when {
            mile1 == null || mile2 == null -> null
            // Skip when both vehicles have under 1000 miles
            !ignoreThresholds && mile1 < 1000 && mile2 < 1000 -> null
            // Skip when the percent difference is 30% or less
            !ignoreThresholds && (max == 0 || (absDifference.toDouble() / max) <= 0.30) -> null
            difference > 0 -> "$vehicleName2 has fewer miles ($mile2 vs. $mile1). Fewer miles is better."
            difference < 0 -> "$vehicleName1 has fewer miles ($mile1 vs. $mile2). Fewer miles is better."
            else -> null
        }
    }

    /**
     * Returns a line with respect to the fuel economy listed for each vehicle.
     */
    private fun getMpgComparison(
        mpg1: String?,
        mpg2: String?,
        vehicleName1: String,
        vehicleName2: String,
    ): ComparisonLine? {
        val trimmed1 = mpg1?.trim()?.takeIf { it.isNotEmpty() }
        val trimmed2 = mpg2?.trim()?.takeIf { it.isNotEmpty() }
        if (trimmed1 == null || trimmed2 == null) return null
        if (trimmed1.equals(trimmed2, ignoreCase = true)) {
            return ComparisonLine(
                "$vehicleName1 and $vehicleName2 both list fuel economy (MPG) as: $trimmed1.",
                isDifference = false,
            )
        }
        // The winner is identified by label. This works because getVehicleDisplayLabels always
        // returns two different labels.
        val isBetter = pickBetterMpg(trimmed1, trimmed2, vehicleName1, vehicleName2)
        return if (isBetter != null) {
            val loser = if (isBetter == vehicleName1) vehicleName2 else vehicleName1
            val betterMpg = if (isBetter == vehicleName1) trimmed1 else trimmed2
            val worseMpg = if (isBetter == vehicleName1) trimmed2 else trimmed1
            ComparisonLine("$isBetter has better fuel economy ($betterMpg) than $loser ($worseMpg). Higher MPG is better.")
        } else {
            // This covers unparseable values and equal averages. The line still counts as a
            // difference.
            ComparisonLine("$vehicleName1 lists fuel economy (MPG) as: $trimmed1. $vehicleName2 lists fuel economy (MPG) as: $trimmed2. Higher MPG is better.")
        }
    }

    /**
     * Compares previous owner counts when both vehicles have a vehicle history
     */
    private fun getPreviousOwnersComparison(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
        vehicleName1: String,
        vehicleName2: String,
    ): String? {
        if (vehicle1.hasVehicleHistory != true || vehicle2.hasVehicleHistory != true) return null
        val own1 = vehicle1.ownerCount
        val own2 = vehicle2.ownerCount
        if (own1 == null || own2 == null) return null
        val diff = own1 - own2
        return when {
            diff > 0 -> "$vehicleName2 has fewer previous owners ($own2 vs. $own1). Fewer previous owners is better."
            diff < 0 -> "$vehicleName1 has fewer previous owners ($own1 vs. $own2). Fewer previous owners is better."
            else -> null
        }
    }

    /* Compares price for or against vehicle. Returns early if only one vehicle has a price listed */
    private fun getPriceComparison(
        price1: Int?,
        price2: Int?,
        vehicleName1: String,
        vehicleName2: String,
        ignoreThresholds: Boolean,
    ): String? {
        // Prices arrive here already filtered by comparablePrice. A gap must be more than 20% of
        // the higher price, so 25,000 vs. 21,000 (16%) is skipped.
        if (price1 == null || price2 == null) return null
        val difference = price1 - price2
        val max = max(price1, price2)

        // Make sure the price difference is greater than 20% to be substantial.
        if (!ignoreThresholds && (max == 0 || abs(difference).toDouble() / max <= 0.20)) {
            return null
        }
        return when {
            difference > 0 -> "$vehicleName2 has a lower price. Lower price is better."
            difference < 0 -> "$vehicleName1 has a lower price. Lower price is better."
            else -> null
        }
    }

    /**
     * Produces the price/mileage comparison lines for a pair of vehicles
     */
    private fun getPriceMileageComparisons(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
        name1: String,
        name2: String,
        ignoreThresholds: Boolean,
    ): List<String> {
        // A price of zero or less is treated as missing, just like null.
        val price1 = comparablePrice(vehicle1.price)
        val price2 = comparablePrice(vehicle2.price)
        val mile1 = vehicle1.mileage
        val mile2 = vehicle2.mileage

        // If we only have one of the mileage/price values, we can make comparisons of the single
        // individual price or mileage values since we can't compute price/mileage
        return when {
            // The combined path requires all four values. With only one complete pair, that single
            // pair is compared.
            price1 != null && price2 != null && mile1 != null && mile2 != null ->
                getPriceMileageComparisonsBothPresent(
                    price1, price2,
                    mile1, mile2,
                    name1, name2, ignoreThresholds
                )

            // The price pair takes precedence: mileage is compared alone only when a price is
            // missing.
            price1 != null && price2 != null ->
                listOf(getPriceComparison(price1, price2, name1, name2, ignoreThresholds)).filterNotNull()

            mile1 != null && mile2 != null ->
                listOf(getMileageComparison(mile1, mile2, name1, name2, ignoreThresholds)).filterNotNull()

            else -> emptyList()
        }
    }

    /**
     * This function is called only when both the price AND mileage values exist for each vehicle.
     * When one vehicle is cheaper and the other has fewer miles, a single tradeoff line is
     * emitted; otherwise separate price and mileage lines are emitted.
     */
    private fun getPriceMileageComparisonsBothPresent(
        price1: Int,
        price2: Int,
        mile1: Int,
        mile2: Int,
        name1: String,
        name2: String,
        ignoreThresholds: Boolean,
    ): List<String> {
        // Positive means vehicle 1 higher/more, negative means vehicle 2
        val priceDiff = price1 - price2
        val milesDiff = mile1 - mile2
        val absPrice = abs(priceDiff)
        val absMiles = abs(milesDiff)
        val maxPrice = max(price1, price2)
        val maxMiles = max(mile1, mile2)

        // The price gap must be strictly more than 20% of the higher price. 20,000 vs. 16,000
        // gives exactly 0.20, which is not significant.
        val priceDiffSignificant =
            ignoreThresholds || (maxPrice > 0 && abs(priceDiff).toDouble() / maxPrice > 0.2)
        val milesDiffSignificant =
            ignoreThresholds || isMileageDifferenceSignificant(mile1, mile2, milesDiff, maxMiles)

        // Equal prices give no cheaper vehicle, so neither a tradeoff nor a price line is emitted.
        val cheaperName = when {
            priceDiff > 0 -> name2
            priceDiff < 0 -> name1
            else -> null
        }
        val fewerMilesName = when {
            milesDiff > 0 -> name2
            milesDiff < 0 -> name1
            else -> null
        }
        // A tradeoff is dropped only when neither gap passes its threshold and at least one gap is
        // small (under $750 or under 2,000 miles). In that case the fallback list below also adds
        // nothing, so no price or mileage line is produced.
        val suppressTinyDifference = !ignoreThresholds && !priceDiffSignificant &&
                !milesDiffSignificant && (absPrice < 750 || absMiles < 2000)
        // Mileages are shown lower first, regardless of which vehicle has them.
        val fewerMiles = min(mile1, mile2)
        val moreMiles = max(mile1, mile2)

        return when {
            // A single tradeoff sentence is produced only when the cheaper vehicle and the
            // lower-mileage vehicle are different vehicles. When one vehicle wins both, separate
            // lines follow.
            cheaperName != null && fewerMilesName != null && cheaperName != fewerMilesName &&
                    !suppressTinyDifference ->
                listOf(
                    splitPriceMileageTradeoffLine(
                        cheaperName,
                        fewerMilesName,
                        absPrice,
                        fewerMiles,
                        moreMiles,
                    )
                )

            else -> buildList {
                if (priceDiffSignificant) {
                    if (cheaperName != null) add("$cheaperName has a lower price. Lower price is better.")
                }
                if (milesDiffSignificant) {
                    if (fewerMilesName != null) add("$fewerMilesName has fewer miles ($fewerMiles vs. $moreMiles). Fewer miles is better.")
                }
            }
        }
    }

    // Describes theft and inspection history when both vehicles have a vehicle history
    private fun getTheftInspectionComparison(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
        vehicleName1: String,
        vehicleName2: String,
    ): String? {
        if (vehicle1.hasVehicleHistory != true || vehicle2.hasVehicleHistory != true) return null
        val theftInspect1 = describeTheftInspectionLine(
            vehicle1.hasTheftHistory,
            vehicle1.hasInspectionFailure,
        )
        val theftInspect2 = describeTheftInspectionLine(
            vehicle2.hasTheftHistory,
            vehicle2.hasInspectionFailure,
        )
        return "$vehicleName1: $theftInspect1. $vehicleName2: $theftInspect2."
    }

    /**
     * Returns a line saying which vehicle is newer when the year gap is notable, otherwise null.
     */
    private fun getYearComparison(
        year1: Int?,
        year2: Int?,
        vehicleName1: String,
        vehicleName2: String,
        ignoreThresholds: Boolean,
    ): String? {
        // A gap of 3 years or fewer is skipped unless thresholds are ignored. Equal years give no
        // line.
        if (year1 == null || year2 == null) return null
        // Years less than 4 apart are not a notable difference
        if (!ignoreThresholds && abs(year2 - year1) < 4) return null
        return when {
            year1 > year2 -> "$vehicleName1 is a newer year. Newer year is better."
            year2 > year1 -> "$vehicleName2 is a newer year. Newer year is better."
            else -> null
        }
    }

    /**
     * When the year, make, model, and trim of the two vehicles are identical, the
     * autogenerated labels would be the same. Falls back to a distinguishing
     * attribute, otherwise append a neutral suffix so the names stay unique.
     */
    private fun disambiguateCollidingLabels(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
        baseName: String,
    ): Pair<String, String> {
        val color1 = vehicle1.exteriorColor?.trim()?.takeIf { it.isNotEmpty() }
        val color2 = vehicle2.exteriorColor?.trim()?.takeIf { it.isNotEmpty() }
        // Colors are used only when both exist and differ, ignoring case.
        if (color1 != null && color2 != null && !color1.equals(color2, ignoreCase = true)) {
            return "$baseName ($color1)" to "$baseName ($color2)"
        }

        val p1 = comparablePrice(vehicle1.price)
        val p2 = comparablePrice(vehicle2.price)
        val m1 = vehicle1.mileage
        val m2 = vehicle2.mileage

        // This applies only when both price and mileage differ. It yields tags such as "lower
        // price, more miles" for one vehicle and "higher price, fewer miles" for the other.
        if (p1 != null && p2 != null && m1 != null && m2 != null && p1 != p2 && m1 != m2) {
            val desc1 = priceAndMileageTag(p1, p2, m1, m2)
            val desc2 = priceAndMileageTag(p2, p1, m2, m1)
            if (desc1 != desc2) {
                return "$baseName ($desc1)" to "$baseName ($desc2)"
            }
        }

        // If mileage is missing or equal, price alone separates the two labels.
        if (p1 != null && p2 != null && p1 != p2) {
            return if (p1 < p2) {
                "$baseName (lower price)" to "$baseName (higher price)"
            } else {
                "$baseName (higher price)" to "$baseName (lower price)"
            }
        }
        // If price is missing or equal, mileage alone separates the two labels.
        if (m1 != null && m2 != null && m1 != m2) {
            return if (m1 < m2) {
                "$baseName (fewer miles)" to "$baseName (more miles)"
            } else {
                "$baseName (more miles)" to "$baseName (fewer miles)"
            }
        }

        val loc1 = formatLocation(vehicle1)
        val loc2 = formatLocation(vehicle2)
        // Locations are compared ignoring case. A city alone or a state alone still counts as a
        // location.
        if (loc1 != null && loc2 != null && !loc1.equals(loc2, ignoreCase = true)) {
            return "$baseName ($loc1)" to "$baseName ($loc2)"
        }

        // As a last resort, the labels are distinguished by position in the comparison.
        return "$baseName (first in comparison)" to "$baseName (second in comparison)"
    }

    private fun formatLocation(vehicle: Vehicle): String? {
        val city = vehicle.city?.trim()?.takeIf(String::isNotEmpty)
        val state = vehicle.state?.trim()?.takeIf(String::isNotEmpty)
        return when {
            city != null && state != null -> "$city, $state"
            city != null -> city
            else -> state
        }
    }

    /**
     * Returns display labels for both vehicles, disambiguating them when they would be identical.
     */
    private fun getVehicleDisplayLabels(
        vehicle1: Vehicle,
        vehicle2: Vehicle,
    ): Pair<String, String> {
        val base1 = primaryVehicleLabel(vehicle1)
        val base2 = primaryVehicleLabel(vehicle2)
        // The comparison is case-sensitive. Two vehicles with no year, make, model or trim both
        // become "Unknown vehicle" and are then disambiguated.
        if (base1 != base2) return base1 to base2

        return disambiguateCollidingLabels(vehicle1, vehicle2, base1)
    }

    private fun isMileageDifferenceSignificant(
        mile1: Int,
        mile2: Int,
        milesDiff: Int,
        maxMiles: Int,
    ): Boolean {
        // Two mileages both under 1,000 are never significant. Above that, the gap must be more
        // than 30% of the higher mileage.
        if (mile1 < 1000 && mile2 < 1000) return false
        if (maxMiles == 0) return false
        return abs(milesDiff).toDouble() / maxMiles > 0.3
    }

    /**
     * Returns the name of the vehicle with the higher combined MPG, or null when either
     * value can't be parsed or both are equal.
     */
    private fun pickBetterMpg(mpg1: String, mpg2: String, name1: String, name2: String): String? {
        // If either value cannot be parsed, no winner is picked.
        val avgA = combinedMpg(mpg1) ?: return null
        val avgB = combinedMpg(mpg2) ?: return null
        return when {
            avgA > avgB -> name1
            avgB > avgA -> name2
            else -> null
        }
    }

    // Describes this vehicle's price and mileage relative to the other vehicle
    @Suppress("SameParameterValue")
    private fun priceAndMileageTag(
        myPrice: Int,
        otherPrice: Int,
        myMileage: Int,
        otherMileage: Int,
    ): String {
        val priceTag = when {
            myPrice < otherPrice -> "lower price"
            myPrice > otherPrice -> "higher price"
            else -> null
        }
        val mileageTag = when {
            myMileage < otherMileage -> "fewer miles"
            myMileage > otherMileage -> "more miles"
            else -> null
        }
        // A missing tag is skipped. Equal price and mileage give an empty string.
        return listOfNotNull(priceTag, mileageTag).joinToString(", ")
    }

    private fun primaryVehicleLabel(vehicle: Vehicle): String {
        val parts = buildList {
            vehicle.year?.let { add(it.toString()) }
            // Blank values are skipped, but non-blank values are used untrimmed.
            vehicle.make?.takeIf(String::isNotBlank)?.let(::add)
            vehicle.model?.takeIf(String::isNotBlank)?.let(::add)
            vehicle.trim?.takeIf(String::isNotBlank)?.let(::add)
        }
        return parts.joinToString(" ").ifBlank { "Unknown vehicle" }
    }

    /**
     * Ranks are ordered so that a lower number is a better deal.
     */
    companion object {
        /**
         * Deal rating ranks: a lower rank is a better deal.
         */
        private val DEAL_RATING_RANK = mapOf(
            ImvComparison.GREAT_DEAL to 0,
            ImvComparison.GOOD_DEAL to 1,
            ImvComparison.FAIR_DEAL to 2,
            ImvComparison.HIGH_PRICE to 3,
            ImvComparison.OVERPRICED to 4,
        )
    }
}
