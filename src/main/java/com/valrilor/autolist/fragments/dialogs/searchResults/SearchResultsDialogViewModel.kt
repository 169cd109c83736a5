/*
 * Builds the labeled rows of a search results dialog from a search URI, along with a result count
 * formatted for the current locale. Setting uri parses it into a Query and runs one of two ordered
 * parser lists. The list is chosen by whether the query names any make or model. Each parser pairs
 * a string resource with one of the top-level parse functions below. A parse function that returns
 * null leaves its row out.
 */
package com.valrilor.autolist.fragments.dialogs.searchResults

import android.net.Uri
import androidx.annotation.StringRes
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query
import java.text.NumberFormat
import java.util.Locale
import androidx.lifecycle.ViewModel

class SearchResultsDialogViewModel : ViewModel() {
    /**
     * Any assignment, including null, rebuilds searchCriteria at once, so the rows always match
     * the latest uri.
     */
    var uri: Uri? = null
        set(value) {
            field = value
            parseSearchCriteria(value)
        }

    var searchResultCount: Int = 0
    /**
     * This is recomputed on every read using the default locale's grouping, so 12345 becomes
     * "12,345" in a US locale.
     */
    val formattedResultCount: String
        get() = NumberFormat.getInstance(Locale.getDefault()).format(searchResultCount)

    var searchCriteria: List<SearchCriterion> = emptyList()

    /**
     * The order of this list is the order of the rows when the query names at least one make or
     * model.
     */
    private val knownMakeModelParsers = listOf(
        LocationParser,
        MakeParser,
        ModelParser,
        YearParser,
        BudgetParser,
    )

    /**
     * This list is used when no make or model is present, so body style and fuel type appear in
     * place of make and model.
     */
    private val noMakeModelParser = listOf(
        LocationParser,
        BodyStyleParser,
        YearParser,
        FuelParser,
        BudgetParser,
    )

    /**
     * mapNotNull drops each criterion whose parse function returns null, so the result can be
     * shorter than the parser list.
     */
    private fun parseSearchCriteria(uri: Uri?) {
        val query = Query(uri)
        searchCriteria = if (query.makesModels.isEmpty()) {
            noMakeModelParser.mapNotNull { it.extractCriterion(query) }
        } else {
            knownMakeModelParsers.mapNotNull { it.extractCriterion(query) }
        }
    }

    data class SearchCriterion(
        @StringRes val label: Int,
        val value: String?,
    )

    /**
     * This class binds a label resource to a parse function. Each object below supplies only these
     * two values.
     */
    abstract class CriterionParser(
        @StringRes private val label: Int,
        private val parseFunction: (Query) -> String?,
    ) {
        fun extractCriterion(query: Query): SearchCriterion? {
            return parseFunction(query)?.let {
                SearchCriterion(
                    label = label,
                    value = it,
                )
            }
        }
    }

    object LocationParser : CriterionParser(
        label = R.string.location,
        parseFunction = ::parseLocation,
    )

    object BodyStyleParser : CriterionParser(
        label = R.string.body_style_label,
        parseFunction = ::parseBodyStyle,
    )

    object MakeParser : CriterionParser(
        label = R.string.make_label,
        parseFunction = ::parseMake,
    )

    object ModelParser : CriterionParser(
        label = R.string.model_label,
        parseFunction = ::parseModel,
    )

    object YearParser : CriterionParser(
        label = R.string.year_label,
        parseFunction = ::parseYear,
    )

    object FuelParser : CriterionParser(
        label = R.string.fuel_type_label,
        parseFunction = ::parseFuelType,
    )

    object BudgetParser : CriterionParser(
        label = R.string.budget_label,
        parseFunction = ::parseBudget,
    )
}

/** Location */
private fun parseLocation(query: Query): String? {
    // The named location comes first. Otherwise each coordinate is rounded to two decimals, so
    // "37.7749" becomes "37.77". If either coordinate is absent, the nationwide label is returned.
    return query.locationName
        ?: run {
            val lat = SearchParams.LATITUDE.extractValue(query)?.let { "%.2f".format(it.toDoubleOrNull()) }
            val lon = SearchParams.LONGITUDE.extractValue(query)?.let { "%.2f".format(it.toDoubleOrNull()) }
            return if (lat != null && lon != null) {
                "Lat: $lat, Lon: $lon"
            } else {
                SearchParams.NATIONWIDE
            }
        }
}

/** Body Style */
private fun parseBodyStyle(query: Query): String? {
    val displayLabel = SearchParams.BODY_STYLE.extractDisplayLabel(query)
    // The default body style is shown as "-" instead of its label, so the row is still listed.
    return if (displayLabel == SearchParams.BODY_STYLE.defaultLabel) {
        "-"
    } else {
        displayLabel
    }
}

/** Make */
private fun parseMake(query: Query): String? {
    val prefixMakeLabel = query.firstMakeModel.first
    // When there is no make, All Makes appears only if the body style is at its default. A chosen
    // body style returns null, which drops the Make row.
    return prefixMakeLabel ?: run {
        if (SearchParams.BODY_STYLE.extractDisplayLabel(query) == SearchParams.BODY_STYLE.defaultLabel) {
            return SearchParams.ALL_MAKES
        } else {
            return null
        }
    }
}

/** Model */
private fun parseModel(query: Query): String? {
    val (prefixMakeLabel, prefixModelLabel) = query.firstMakeModel
    // When a make is present, a missing model shows "-". Without a make, the Model row is dropped
    // whenever the body style criterion yields any value. Otherwise the model or "-" is shown.
    return when {
        prefixMakeLabel != null -> prefixModelLabel ?: "-"
        // has body style filter applied
        SearchResultsDialogViewModel.BodyStyleParser.extractCriterion(query) != null -> null
        prefixModelLabel != null -> prefixModelLabel
        else -> "-"
    }
}

/** Year */
private fun parseYear(query: Query): String? {
    // Year, fuel type and budget pass their display label through unchanged, and a null label
    // omits the row.
    return SearchParams.YEAR.extractDisplayLabel(query)
}

/** Fuel Type */
private fun parseFuelType(query: Query): String? {
    return SearchParams.FUEL_TYPE.extractDisplayLabel(query)
}

/** Budget */
private fun parseBudget(query: Query): String? {
    return SearchParams.PRICE.extractDisplayLabel(query)
}
