/*
 * Holds a search as a multimap of parameter names to string values, built from a URI or another
 * Query and turned back into a URI, JSON, an event map and display title and summary text.
 * Multi-valued params live under their name plus "[]". Makes form one list, each make's models sit
 * under make_models[make][] and each model's trims under model_trims[model][]. Parsing folds the
 * single make, model and trim params into those keys. Most mutators return whether the stored
 * values changed, and changing makes or models drops trims that no longer fit. Parcelling writes
 * toString() and reads it back through the URI constructor, so only what toUri() keeps crosses a
 * parcel.
 */
package com.valrilor.autolist.utils

import android.location.Location
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.net.toUri
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.TrimParam
import com.google.common.collect.HashMultimap
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.util.Collections
import java.util.Locale

@Parcelize
data class Query(
    val params: HashMultimap<String, String> = HashMultimap.create()
) : Parcelable, Cloneable {

    /**
     * Copies the entries into a new multimap, so later changes to one Query do not show in the
     * other.
     */
    constructor(query: Query) : this(HashMultimap.create(query.params))

    /**
     * A null URI gives an empty Query.
     */
    constructor(uri: Uri?) : this(uriToMultimap(uri))

    constructor(uriString: String) : this(
        uri = uriString.toUri()
    )

    /**
     * Keys come from keySet(), which in Guava only holds keys with at least one value, so index 0
     * exists. Array order follows the hash set, not insertion.
     */
    private fun addKeyToJson(key: String, json: JSONObject) = params[key]
        .toList()
        .let { valuesList ->
            if (valuesList.size > 1) {
                json.put(key, JSONArray(valuesList))
            } else {
                json.put(key, valuesList[0])
            }
        }

    /** Every param as a JSON field: one value as itself, several as a list. */
    fun toJson(): JSONObject = JSONObject().also { json -> params.keySet().forEach { addKeyToJson(it, json) } }

    /**
     * Returns a fresh multimap so that getValidParams can remove keys without touching the stored
     * params.
     */
    private fun getNonNullParams(): HashMultimap<String, String> {
        val nonNullParams = HashMultimap.create<String, String>()
        params.keys().forEach { key ->
            params[key].forEach { value ->
                if (value != null) {
                    nonNullParams.put(key, value)
                }
            }
        }
        return nonNullParams
    }

    /**
     * With several values the one picked is whichever the hash set yields first. Values are
     * trimmed and blank ones count as absent, e.g. " 90210 " gives "90210" and "  " gives null.
     */
    private fun getParamValue(name: String) = params[name].firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * Only checks that both coordinate keys exist, not that their values are non-blank as
     * hasLatLonParams does.
     */
    private fun getValidParams(): HashMultimap<String, String> {
        val validParams = getNonNullParams()
        val sort = validParams[SearchParams.SORT.name]
        if (sort.contains("distance:asc")) {
            if (validParams.keySet().containsAll(
                    setOf(
                        SearchParams.LATITUDE.name,
                        SearchParams.LONGITUDE.name
                    )
                )
            ) {
                return validParams
            }
            // Drops every value of the sort key, not just "distance:asc", when a coordinate key is
            // missing.
            validParams.removeAll(SearchParams.SORT.name)
        }

        return validParams
    }

    @Suppress("NestedBlockDepth")
    private fun multimapToUri(params: HashMultimap<String, String>?, base: String?): Uri {
        var uri = if (base.isNullOrEmpty()) Uri.EMPTY else base.toUri()

        if (params != null && !params.isEmpty) {
            uri = uri.buildUpon().apply {
                // Keys are sorted so equal queries give the same key order; values within one key
                // still follow hash set order.
                params.keySet().sorted().forEach { key ->
                    params[key].forEach { value ->
                        appendQueryParameter(key, value)
                    }
                }
            }.build()
        }
        return uri
    }

    private fun removeInvalidTrims() {
        // Captures the model from names like model_trims[Civic][]; other names never match and are
        // kept.
        val pattern = """model_trims\[(.+)]\[]""".toRegex()
        val models = makesModels.values.flatten()
        params
            .keys()
            .filter { it.matches(pattern) }
            .forEach { paramName ->
                val patternMatcher = pattern.matchEntire(paramName)
                val modelKey = patternMatcher?.groupValues?.get(1)
                // Example: with makes holding only Accord, model_trims[Civic][] is removed and
                // model_trims[Accord][] stays.
                if (modelKey != null && modelKey !in models) {
                    params.removeAll(paramName)
                }
            }
    }

    /**
     * The first value is the make and the rest are its models. A null or empty collection clears
     * every make and model. The result is setMakeModels' change flag.
     */
    private fun setMakeModelsFromMultiParam(values: Collection<String>?) =
        values?.toList().let {
            val make = it?.getOrNull(0)
            val models = it?.drop(1)?.toList() ?: emptyList()
            if (make != null) {
                setMakeModels(mapOf(make to models))
            } else {
                setMakeModels(emptyMap())
            }
        }

    /**
     * Returns whether the stored set differs from before. Old {a, b} with new [b, a] gives false,
     * and new [a] gives true. Null only removes, reporting whether anything was there. An empty
     * collection also clears the key.
     */
    private fun setMultiParamInternal(name: String, values: Collection<String>?) = when (name) {
        SearchParams.MODELS.name -> setMakeModelsFromMultiParam(values)
        else -> {
            val multiName = getMultiName(name)
            val oldValues = params.removeAll(multiName)
            if (values == null) {
                oldValues.isNotEmpty()
            } else {
                params.putAll(multiName, values)
                oldValues != values.toSet()
            }
        }
    }

    /**
     * Replaces every value of a single-valued param. Setting "x" over "x" returns false; setting
     * "z" over "x" returns true.
     */
    fun setParam(name: String, value: String?): Boolean {
        val oldValues = params.removeAll(name)
        if (value == null) {
            return oldValues.isNotEmpty()
        }

        params.put(name, value)

        return !oldValues.contains(value)
    }

    /**
     * Adds the model to the models of the make.
     * @param make Make of the vehicle
     * @param model Optional model of the vehicle
     * @return whether the model was new; without a model, whether the make or its models changed
     */
    fun addMakeModel(make: String, model: String?): Boolean {
        // A mutable copy, so adding the model does not touch params until addMakeModels writes it
        // back.
        val models = getModels(make).toMutableList()

        val modelChanged = model?.let {
            val alreadyExists = models.contains(it)
            if (!alreadyExists) {
                models += it
            }
            !alreadyExists
        }

        // Runs even when the model was already present, so the make is always put in the makes
        // list.
        val makesModelsChanged = addMakeModels(make, models)

        // With a model given, the make's own addition does not affect the result.
        return modelChanged ?: makesModelsChanged
    }

    /**
     * Non-null models add the make and replace its model list. Null removes the make and its
     * models key. Either change prunes trims whose model is no longer under any make.
     */
    fun addMakeModels(make: String, models: List<String>?): Boolean {
        val makesChanged = if (models != null) {
            // HashMultimap.put returns false for a duplicate, so this is true only for a new make.
            addMultiParamValue(SearchParams.MAKES, make)
        } else {
            removeMultiParamValue(SearchParams.MAKES, make)
        }

        val modelsChanged = setMultiParamInternal(
            name = "${MAKE_MODELS_PREFIX}[$make]",
            values = models
        )

        // Pruning runs after both writes so makesModels already reflects the new state.
        return ((makesChanged || modelsChanged).also { if (it) removeInvalidTrims() })
    }

    /**
     * @param param The multiparam to add to
     * @param value The value to add to the multiparam
     * @return false if the value is null or was already present for this multiparam
     */
    fun addMultiParamValue(param: MultiOptionsParam, value: String?): Boolean =
        if (value != null) params.put(getMultiName(param.name), value) else false

    fun clear() = params.clear()

    /**
     * A copy through the copy constructor, so its multimap is separate.
     */
    public override fun clone(): Query = Query(this)

    override fun describeContents() = 0

    /**
     * Equality and hashCode both use only the params multimap, which keeps them consistent.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is Query -> {
            this.params == other.params
        }
        else -> false
    }

    /**
     * Values missing from param.values are dropped; if none remain, the key disappears entirely.
     */
    fun filterMultiParamToAllowedValues(param: MultiOptionsParam) {
        setMultiParam(param,
            getMultiParamValues(param).filter { param.values.contains(it) }
        )
    }

    /**
     * Keys keep the model_trims[model] form without "[]". Models without trims are left out.
     */
    val allTrims: Map<String, List<String>> get() = makesModels
        .values
        .flatten()
        .associate { model -> "${MODEL_TRIM_PREFIX}[$model]" to getTrimsForModel(model) }
        .filterValues { it.isNotEmpty() }

    /**
     * Keys with "[]" give list values under the name with every "[]" removed. Other keys give
     * their first value.
     */
    fun getEventParamMap() = params
        .keys()
        .fold(mutableMapOf<String, Any?>()) { results, key ->
        val isMulti = key.contains(MULTI_SUFFIX)
        val item = params[key].toList()
        if (isMulti) {
            results += key.replace(MULTI_SUFFIX, "") to item
        } else {
            results += key to item.firstOrNull()
        }
        // Rebuilt for each key and reassigned each time, so the map ends with one "models" list of
        // all models across makes.
        makesModels.values.flatten().toList().let {
            if (it.isNotEmpty()) {
                results += "models" to it
            }
        }
        return@fold results
    }

    /**
     * "First" is the first entry of the makes hash set, so with several makes the choice does not
     * follow insertion order. The model is null when there is no make or the make has no models.
     */
    val firstMakeModel: Pair<String?, String?>
        get() {
            val firstMake = getMultiParamValues(SearchParams.MAKES).firstOrNull()
            val firstModel =
                firstMake?.let { make -> getModels(make).firstOrNull() }

            return (firstMake to firstModel)
        }

    @Suppress("unused")
    val locationName: String? get() =
        getParamValue(SearchParams.LOCATION)

    val makeModelList: List<Pair<String, String>>
        get() = makeModelTrimsList
            // A make with no models keeps its entry, with an empty model name.
            .map { it.makeModel.first.orEmpty() to it.makeModel.second.orEmpty() }

    /**
     * One entry per make and model with that model's trims. A make without models gives one entry
     * with a null model and no trims. {Honda: [Civic, Accord], Ford: []} gives three entries.
     */
    val makeModelTrimsList
        get() = makesModels
            .keys
            .flatMap { make ->
                val models = getModels(make)
                models.takeIf { it.isEmpty() }
                    ?.let {
                        listOf(
                            MakeModelTrim(
                                makeModel = make to null,
                                trims = emptyList()
                            )
                        )
                    }
                    ?: models.map { model ->
                        MakeModelTrim(
                            makeModel = make to model,
                            trims = getTrimsForModel(model)
                        )
                    }
            }

    /**
     * Maps each make to its model list; a make without models maps to an empty list.
     */
    val makesModels get() =
        getMultiParamValues(SearchParams.MAKES)
            .associateWith { make ->
                getModels(make)
            }

    fun getModels(make: String) =
        getMultiParamValues("${MAKE_MODELS_PREFIX}[$make]")

    /**
     * A TrimParam with a model name reads that model's trims key; any other param reads name plus
     * "[]".
     */
    fun getMultiParamValues(param: MultiOptionsParam): List<String> {
        val model = (param as? TrimParam)?.modelName
        return if (model != null) {
            getTrimsForModel(model)
        } else {
            getMultiParamValues(param.name)
        }
    }

    /**
     * Always returns a new list, so callers may change it without touching params.
     */
    private fun getMultiParamValues(paramName: String): List<String> =
        params[getMultiName(paramName)].let { values ->
            if (values.isEmpty()) {
                emptyList()
            } else {
                values.toList()
            }
        }

    fun getParamValue(param: Param) = getParamValue(param.name)

    fun setParam(param: Param, value: String?) = setParam(param.name, value)

    /**
     * An empty query, or one with no make, model or non-default body style, gives defaultTitle.
     */
    @Suppress("SpreadOperator")
    fun getSearchTitleText(defaultTitle: String = SearchParams.MAKES.defaultLabel): String {
        if (!isEmpty) {
            val titleElements: MutableList<String?> = mutableListOf()
            var (make, model) = firstMakeModel
            val bodyStyle = SearchParams.BODY_STYLE.extractDisplayLabel(this)

            // Make and model get their first letter title-cased in the default locale: "honda" and
            // "civic" give "Honda Civic".
            if (make != null && make.trim().isNotEmpty()) {
                titleElements.add(make.replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
                })
            }

            if (model != null && model.trim().isNotEmpty()) {
                titleElements.add(model.replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
                })
            }

            if (bodyStyle != null && bodyStyle.trim().isNotEmpty() &&
                bodyStyle != SearchParams.BODY_STYLE.defaultLabel) {
                titleElements.add(bodyStyle)
            }

            if (titleElements.isNotEmpty()) {
                return titleElements.joinToString(separator = " ")
            }
        }
        return defaultTitle
    }

    val searchTitleText get() = getSearchTitleText()

    /**
     * Labels are gathered in a fixed order: category, then the listed filters, then radius or the
     * nationwide text, then sort. Null labels are dropped and the rest are joined with ", ".
     */
    fun getSearchSummaryText(): String {
        val summaryElements = mutableListOf<String?>(
            SearchParams.CATEGORY.extractDisplayLabel(this, false)
        )
        arrayOf(
            SearchParams.TRIM,
            SearchParams.YEAR,
            SearchParams.PRICE,
            SearchParams.GAS_MILEAGE,
            SearchParams.BED,
            SearchParams.CABIN,
            SearchParams.REAR_WHEEL,
            SearchParams.FUEL_TYPE,
            SearchParams.FEATURES,
            SearchParams.CONDITION,
            SearchParams.DOORS,
            SearchParams.CYLINDERS,
            SearchParams.DRIVELINE,
            SearchParams.EXTERIOR_COLOR,
            SearchParams.INTERIOR_COLOR,
            SearchParams.MILEAGE,
            SearchParams.TRANSMISSION,
            SearchParams.EXCLUDE_NO_PRICE
        ).forEach {
            summaryElements += it.extractDisplayLabelWithTitleAfter(this, false)
        }
        // Radius is shown only when both coordinates are non-blank; otherwise the nationwide
        // string takes its place.
        if (hasLatLonParams()) {
            summaryElements += SearchParams.RADIUS.extractDisplayLabelWithTitleAfter(
                this, true)
        } else {
            summaryElements += AutoList.getApp().getString(R.string.nationwide)
        }
        summaryElements += SearchParams.SORT.extractDisplayLabelWithTitleBefore(
            this, true
        )
        return summaryElements.filterNotNull().joinToString(separator = ", ")
    }

    fun getTrimsForModel(model: String) =
        getMultiParamValues("${MODEL_TRIM_PREFIX}[$model]")

    /**
     * The URL carries the filtered params from getValidParams, not the raw multimap.
     */
    fun getUrlString(base: String?) = toUri(base).toString()

    /**
     * Both values must be non-blank after trimming.
     */
    fun hasLatLonParams() =
        getParamValue(SearchParams.LATITUDE) != null && getParamValue(SearchParams.LONGITUDE) != null

    fun hasParam(param: Param) = getParamValue(param) != null

    override fun hashCode() = params.hashCode()

    val isEmpty get() = params.isEmpty

    /**
     * Removes one value, rewrites the whole multiparam and reports whether the value was present.
     */
    fun removeMultiParamValue(param: MultiOptionsParam, value: String) =
        getMultiParamValues(param).toMutableList().let { values ->
            val removed = values.remove(value)

            setMultiParam(param, values)

            removed
        }

    /**
     * Removes both range ends under their plain, non-"[]" names.
     */
    fun removeRangeParamPair(rangeParamPair: RangeParamPair) {
        params.removeAll(rangeParamPair.minParam.name)
        params.removeAll(rangeParamPair.maxParam.name)
    }

    /**
     * Stores the coordinates as Double.toString() text.
     */
    fun setLatLon(location: Location) {
        setParam(SearchParams.LATITUDE, location.latitude.toString())
        setParam(SearchParams.LONGITUDE, location.longitude.toString())
    }

    /**
     * Clears all makes and every make_models[ key, then writes the map. A make with an empty list
     * ends up with no models key. The change check compares sorted make names and the sorted flat
     * list of all models. Example: {Honda: [Civic]} replaced by {Honda: [Civic, Accord]} is a
     * change.
     */
    fun setMakeModels(makeModelMap: Map<String, List<String>>, resetTrims: Boolean = true): Boolean {
        val prevMakes = getMultiParamValues(SearchParams.MAKES).sorted()
        setMultiParam(SearchParams.MAKES, null)
        // removeAll returns the removed values, so this both clears the old model keys and
        // collects their models for the comparison.
        val prevModels = params.keys().filter { it.startsWith("${MAKE_MODELS_PREFIX}[") }
            .map { params.removeAll(it) }
            .flatten().toList().sorted()
        makeModelMap.forEach { (make, models) ->
            addMultiParamValue(SearchParams.MAKES, make)
            setMultiParamInternal(
                "${MAKE_MODELS_PREFIX}[$make]",
                models
            )
        }
        val changed =
            !(prevMakes == makeModelMap.keys.sorted() && prevModels == makeModelMap.values.flatten().sorted())
        // Drops every model_trims key, including trims of models that were kept.
        if (changed && resetTrims) {
            params.keys()
                .filter { it.startsWith(MODEL_TRIM_PREFIX) }
                .forEach { params.removeAll(it) }
        }

        return changed
    }

    /**
     * Replaces the model's trims; null removes them. Returns whether they changed.
     */
    fun setModelTrims(model: String, trims: Collection<String>?) =
        setMultiParamInternal("${MODEL_TRIM_PREFIX}[$model]", trims)

    fun setMultiParam(param: MultiOptionsParam, values: Collection<String>?) = setMultiParamInternal(param.name, values)

    /**
     * Passes false so trims survive the rewrite even if it counts as a change.
     */
    fun sortMakeModels() {
        setMakeModels(
            makesModels.mapValues { it.value.sorted() }.toSortedMap(),
            false
        )
    }

    fun toQueryString() = toUri().query

    /**
     * This string is also the parcel format, so it carries the same filtering as toUri().
     */
    override fun toString() = toUri().toString()

    @JvmOverloads
    fun toUri(base: String? = "") = multimapToUri(getValidParams(), base)

    companion object : Parceler<Query> {
        // Keys take the form make_models[make][] and model_trims[model][].
        const val MAKE_MODELS_PREFIX = "make_models"
        const val MODEL_TRIM_PREFIX = "model_trims"
        const val MULTI_SUFFIX = "[]"

        // Maps each listed param's name to the param, built on first use.
        private val paramNameMap: Map<String, Param> by lazy {
            arrayOf(
                SearchParams.SORT,

                SearchParams.LATITUDE,
                SearchParams.LONGITUDE,
                SearchParams.LOCATION,
                SearchParams.RADIUS,

                SearchParams.MAKES,
                SearchParams.MAKE,
                SearchParams.MODEL,
                SearchParams.MODELS,
                SearchParams.TRIM,

                SearchParams.BODY_TYPE,
                SearchParams.BODY_STYLE,
                SearchParams.CATEGORY,

                SearchParams.PRICE_MIN,
                SearchParams.PRICE_MAX,
                SearchParams.PRICE,

                SearchParams.YEAR_MIN,
                SearchParams.YEAR_MAX,
                SearchParams.YEAR,

                SearchParams.MILEAGE,
                SearchParams.EXTERIOR_COLOR,
                SearchParams.INTERIOR_COLOR,
                SearchParams.GAS_MILEAGE,
                SearchParams.TRANSMISSION,
                SearchParams.DRIVELINE,
                SearchParams.FUEL_TYPE,
                SearchParams.DOORS,
                SearchParams.CYLINDERS,

                SearchParams.CONDITION,
                SearchParams.CABIN,
                SearchParams.BED,
                SearchParams.REAR_WHEEL,
                SearchParams.FEATURES,

                SearchParams.EXCLUDE_NO_PRICE,
                SearchParams.IS_BUY_HERE_PAY_HERE,
                SearchParams.CLEAN_TITLE,
                SearchParams.MAX_ACCIDENTS,
                SearchParams.MAX_OWNERS
            ).associateBy { it.name }
        }

        @JvmName("lookUpParamNameMap")
        private fun getParamNameMap() = paramNameMap

        /**
         * Returns a list of all query parameter values in the URI for a given key.
         * The key is matched with spaces encoded either as "%20" or as "+".
         *
         * @param uri a hierarchical URI
         * @param key the query parameter key
         * @return a list of decoded values
         */
        @Suppress("NestedBlockDepth")
        private fun getQueryParameters(uri: Uri, key: String?): List<String> {
            if (uri.isOpaque) {
                throw UnsupportedOperationException("This isn't a hierarchical URI.")
            }
            if (key == null) {
                throw NullPointerException("key")
            }

            // A URI without a query gives an empty list.
            val query = uri.encodedQuery ?: return emptyList()

            val encodedKey: String = try {
                Uri.encode(key, null)
            } catch (e: UnsupportedEncodingException) {
                throw AssertionError(e)
            }
            val plusEncodedKey = encodedKey.replace("%20", "+")

            val results = ArrayList<String>()
            var start = 0

            while (true) {
                val nextAmpersand = query.indexOf('&', start)
                val end = if (nextAmpersand != -1) nextAmpersand else query.length

                var separator = query.indexOf('=', start)
                // An '=' past this pair's end belongs to a later pair, so this name runs to the
                // end of its own pair.
                if (separator > end || separator == -1) {
                    separator = end
                }

                val nameLength = separator - start
                val matchesEncodedKey = nameLength == encodedKey.length &&
                    query.regionMatches(start, encodedKey, 0, encodedKey.length)
                val matchesPlusEncodedKey = nameLength == plusEncodedKey.length &&
                    query.regionMatches(start, plusEncodedKey, 0, plusEncodedKey.length)

                if (matchesEncodedKey || matchesPlusEncodedKey) {
                    // A key without '=' yields an empty string as its value.
                    if (separator == end) {
                        results.add("")
                    } else {
                        // Uri.decode leaves '+' as is; getQueryParametersFromUri turns it into a
                        // space.
                        results.add(Uri.decode(query.substring(separator + 1, end)))
                    }
                }

                if (nextAmpersand == -1) {
                    return Collections.unmodifiableList(results)
                }
                start = nextAmpersand + 1
            }
        }

        // Copies the values into a mutable list with each '+' turned into a space.
        private fun getQueryParametersFromUri(uri: Uri, key: String) =
            ArrayList(getQueryParameters(uri, key)
                .map {
                    it.replace('+', ' ')
                }
            )

        /**
         * Moves the single make, model and trim params into the makes, make models and model trims params.
         */
        private fun updateMakeModelMapping(params: HashMultimap<String, String>) {
            // Trims move only when both make and model are present. The single make, model and
            // trim params are always removed, so unmapped trims are dropped too.
            val make = params[SearchParams.MAKE.name].firstOrNull()
            val model = params[SearchParams.MODEL.name].firstOrNull()
            val trimParamName = "${SearchParams.TRIM.name}${MULTI_SUFFIX}"

            if (make != null) {
                params.put("${SearchParams.MAKES.name}${MULTI_SUFFIX}", make)

                if (model != null) {
                    // The model key is built from SearchParams.MODELS.name, and the trims key from
                    // MODEL_TRIM_PREFIX.
                    params.put("${SearchParams.MODELS.name}[$make]${MULTI_SUFFIX}", model)

                    params[trimParamName].forEach { trim ->
                        params.put("${MODEL_TRIM_PREFIX}[$model]${MULTI_SUFFIX}", trim)
                    }
                }
            }

            params.removeAll(SearchParams.MAKE.name)
            params.removeAll(SearchParams.MODEL.name)
            params.removeAll(trimParamName)
        }

        // Each query name is read back through getQueryParametersFromUri, and afterwards the
        // single make, model and trim params are folded into the multi keys.
        private fun uriToMultimap(uri: Uri?)
            = HashMultimap.create<String, String>().apply {
                if (uri != null) {
                    uri.queryParameterNames.forEach { queryName ->
                        val name = queryName.let {
                            // Only model-trim and make-model names are decoded again; other names
                            // pass through as queryParameterNames gives them.
                            val sanitizedName = if (queryName.startsWith(MODEL_TRIM_PREFIX + "[") ||
                                queryName.startsWith(MAKE_MODELS_PREFIX + "[")) {
                                // Uri.decode keeps '+' as is, so it is turned into a space here
                                Uri.decode(queryName).replace('+', ' ')
                            } else {
                                queryName
                            }

                            sanitizedName
                        }

                        putAll(name, getQueryParametersFromUri(uri, name))
                    }
                    updateMakeModelMapping(this)
                }
            }

        // Rebuilds the Query by parsing the string that write stores.
        override fun create(parcel: Parcel): Query = Query(Uri.parse(parcel.readString()))

        override fun Query.write(parcel: Parcel, flags: Int) {
            parcel.writeString(toString())
        }

        // Appends "[]", so "x" gives "x[]".
        fun getMultiName(name: String) = "$name${MULTI_SUFFIX}"

        // Strips every "[]" before looking the name up, so "x[]" and "x" find the same param;
        // unknown names give null.
        fun getParamFromName(key: String): Param? =
            getParamNameMap()[key.replace(MULTI_SUFFIX, "")]
    }
}
