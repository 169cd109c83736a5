/*
 * Defines the search filters as one singleton. Each val pairs a request key with the values it may
 * take and the localized labels shown for them, built from the Param types. Single-option params
 * list a null value for the no-filter choice beside its label, while multi-option params take the
 * "any" text as a separate argument. Range pairs such as PRICE and YEAR wrap a min and a max param
 * declared earlier in the object. Only ANY, ALL_MAKES and NATIONWIDE are lazy; every other val is
 * built in declaration order when the object is first touched, reading string resources through
 * AutoList.getApp().
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.LocalizationUtils
import com.valrilor.autolist.utils.params.BooleanOptionsParam
import com.valrilor.autolist.utils.params.CoordinateParam
import com.valrilor.autolist.utils.params.FeaturesParam
import com.valrilor.autolist.utils.params.MakeModelParam
import com.valrilor.autolist.utils.params.MakesModelsParam
import com.valrilor.autolist.utils.params.MaxParam
import com.valrilor.autolist.utils.params.MinParam
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.SimpleParam
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.valrilor.autolist.utils.params.TrimParam

/**
 * Kotlin runs these property initializers top to bottom on the first access to the object. A val
 * that reads another eager val must stay below it, as PRICE reads PRICE_MIN and createYearParam
 * reads YEAR_MIN. If the read came too early, the JVM field would still be null even though its
 * type says otherwise.
 */
object SearchParams {
    /**
     * Resolved on first read rather than at object load, so any initializer below can use it
     * whatever its position. The string is then kept for the life of the process, so a later
     * locale change does not refresh it.
     */
    val ANY: String by lazy {
        AutoList.getApp().getString(
            R.string.any
        )
    }

    /**
     * Lazy like ANY, so the all-makes text is looked up on first use and then kept.
     */
    val ALL_MAKES: String by lazy {
        AutoList.getApp().getString(
            R.string.all_makes
        )
    }

    /**
     * Lazy like ANY; RADIUS below builds its own nationwide label eagerly with a direct getString
     * call instead of reading this.
     */
    val NATIONWIDE: String by lazy {
        AutoList.getApp().getString(
            R.string.nationwide
        )
    }

    /**
     * The value array and the label array line up by position: null pairs with best match,
     * "price:asc" with price ascending, and so on through "created_at:asc". A new sort must
     * therefore go into both arrays at the same index. Each non-null value is a field and a
     * direction joined by a colon.
     */
    val SORT: SingleOptionsParam = SingleOptionsParam(
        "sort_filter",
        0,
        R.string.sorted_by,
        arrayOf(
            null,
            "price:asc",
            "price:desc",
            "distance:asc",
            "year:desc",
            "year:asc",
            "mileage:asc",
            "created_at:desc",
            "created_at:asc"
        ),
        LocalizationUtils.getStrings(
            R.string.best_match,
            R.string.price_asc,
            R.string.price_desc,
            R.string.distance_asc,
            R.string.year_desc,
            R.string.year_asc,
            R.string.mileage_asc,
            R.string.created_at_desc,
            R.string.created_at_asc
        )
    )

    /**
     * LATITUDE and LONGITUDE both start with null; together with LOCATION and RADIUS they form
     * LOCATION_PARAMS below.
     */
    val LATITUDE: CoordinateParam = CoordinateParam("latitude", null)

    val LONGITUDE: CoordinateParam = CoordinateParam("longitude", null)

    /**
     * The cast gives the null the type String?, so the call resolves the same way as the
     * SimpleParams below that pass ANY.
     */
    val LOCATION: SimpleParam = SimpleParam("location", null as String?)

    /**
     * Eight values pair with eight labels by position: "10" is shown as "10 mi", and the string
     * "any" as the localized nationwide text, so unlike SORT there is no null entry. The integer
     * argument is 2 where the other single-option params pass 0; counted from zero, that position
     * holds "50". The mile labels are fixed text, not resources.
     */
    val RADIUS: SingleOptionsParam = SingleOptionsParam(
        "radius",
        2,
        R.string.away,
        arrayOf("10", "25", "50", "150", "200", "300", "500", "any"),
        arrayOf(
            "10 mi",
            "25 mi",
            "50 mi",
            "150 mi",
            "200 mi",
            "300 mi",
            "500 mi",
            AutoList.getApp().getString(R.string.nationwide)
        )
    )

    /**
     * MAKE and MODEL each carry only a key and the text shown when nothing is chosen; both texts
     * are resolved from resources at object load.
     */
    val MAKE: MakeModelParam = MakeModelParam("make", AutoList.getApp().getString(
        R.string.all_makes_models))

    val MODEL: MakeModelParam = MakeModelParam("model", AutoList.getApp().getString(
        R.string.all_models))

    /**
     * Sends the same key, "trim", as TRIM_SINGLE below, but the two are separate objects.
     */
    val TRIM: TrimParam = TrimParam("trim", AutoList.getApp().getString(
        R.string.all_trims))

    /** One trim picked from a loaded list (SingleTrimDialogFragment); the dialog supplies the options. */
    val TRIM_SINGLE: SingleOptionsParam = SingleOptionsParam("trim", 0, R.string.trim_label,
        arrayOf<String?>(null), arrayOf(AutoList.getApp().getString(R.string.all_trims)))

    /**
     * Starts with empty value and label arrays, so no make options come from this object. Its key
     * "makes" differs from MAKE's "make".
     */
    val MAKES: MakesModelsParam = MakesModelsParam(
        "makes",
        AutoList.getApp().getString(R.string.all_makes_models),
        R.string.make_label,
        emptyArray(),
        emptyArray()
    )

    /**
     * Key "make_models"; unlike MAKES, its empty-choice text is the lazily read ANY.
     */
    val MODELS: MakesModelsParam = MakesModelsParam(
        "make_models",
        ANY,
        R.string.model_label,
        emptyArray(),
        emptyArray()
    )

    /**
     * Labels do not always match values by name: by position, "pickup" is shown with the truck
     * label and "green" with the hybrid label. Reordering one array without the other would
     * mislabel the choices. No label resource is passed here.
     */
    val BODY_TYPE: SingleOptionsParam = SingleOptionsParam(
        "body_type",
        0,
        null,
        arrayOf(
            null,
            "sedan",
            "coupe",
            "convertible",
            "suv",
            "pickup",
            "hatchback",
            "wagon",
            "van",
            "luxury",
            "green"
        ),
        LocalizationUtils.getStrings(
            R.string.any,
            R.string.sedan,
            R.string.coupe,
            R.string.convertible,
            R.string.suv,
            R.string.truck,
            R.string.hatchback,
            R.string.wagon,
            R.string.van,
            R.string.luxury,
            R.string.hybrid
        )
    )

    /**
     * BODY_STYLE and BODY_STYLE_SURVEY come from the same factory but are two distinct objects
     * with identical keys and options, so whatever one holds is not shared with the other.
     */
    val BODY_STYLE: MultiOptionsParam = createBodyStyleParam()

    val BODY_STYLE_SURVEY: MultiOptionsParam = createBodyStyleParam()

    /**
     * Fifteen values with null first, paired with the any-category label; "hybrid" reuses the same
     * hybrid label that BODY_TYPE shows for "green".
     */
    val CATEGORY: SingleOptionsParam = SingleOptionsParam(
        "category",
        0,
        R.string.vehicle_category_label,
        arrayOf(
            null,
            "american",
            "classic",
            "commuter",
            "electric",
            "family",
            "fuel_efficient",
            "hybrid",
            "large",
            "luxury",
            "muscle",
            "off_road",
            "small",
            "sport",
            "supercar"
        ),
        LocalizationUtils.getStrings(
            R.string.any_category,
            R.string.american,
            R.string.classic,
            R.string.commuter,
            R.string.electric,
            R.string.family,
            R.string.fuel_efficient,
            R.string.hybrid,
            R.string.large,
            R.string.luxury,
            R.string.muscle,
            R.string.off_road,
            R.string.small,
            R.string.sport,
            R.string.supercar
        )
    )

    /**
     * The third argument is false here, whereas YEAR_MIN and YEAR_MAX pass true. PRICE and
     * PRICE_FILTERS both wrap this very instance.
     */
    val PRICE_MIN: MinParam = MinParam(
        "price_min",
        ANY,
        false
    )

    val PRICE_MAX: MaxParam = MaxParam(
        "price_max",
        ANY,
        false
    )

    /**
     * Wraps PRICE_MIN and PRICE_MAX, which must be declared above it. The backslash keeps the
     * dollar sign literal in the pattern instead of starting a Kotlin string template. Each range
     * pair gets its own new PriceRangeValues.
     */
    val PRICE: RangeParamPair = RangeParamPair(
        "price",
        PRICE_MIN,
        PRICE_MAX,
        ANY,
        "\$#,###",
        PriceRangeValues()
    )

    /**
     * Built with the same arguments as PRICE but as a distinct pair object. It still holds the
     * same PRICE_MIN and PRICE_MAX instances, so those two params are shared between both pairs.
     */
    val PRICE_FILTERS: RangeParamPair = RangeParamPair(
        "price",
        PRICE_MIN,
        PRICE_MAX,
        ANY,
        "\$#,###",
        PriceRangeValues()
    )
    /**
     * A boolean param takes only a key and a label resource, with no value or label arrays.
     */
    val IS_BUY_HERE_PAY_HERE: BooleanOptionsParam = BooleanOptionsParam(
        "is_buy_here_pay_here",
        R.string.in_house_financing
    )

    /**
     * YEAR and YEAR_SURVEY read this through createYearParam while they initialize, so it has to
     * stay declared above them, as YEAR_MAX does.
     */
    val YEAR_MIN: MinParam = MinParam(
        "year_min",
        ANY,
        true
    )

    val YEAR_MAX: MaxParam = MaxParam(
        "year_max",
        ANY,
        true
    )

    /**
     * YEAR and YEAR_SURVEY are separate pair objects, each with its own YearRangeValues, yet both
     * wrap the same YEAR_MIN and YEAR_MAX instances.
     */
    val YEAR: RangeParamPair = createYearParam()

    val YEAR_SURVEY: RangeParamPair = createYearParam()

    /**
     * Sends under "mileage", the same key as MILEAGE next, with ANY as its starting value.
     */
    val MAX_MILEAGE: SimpleParam = SimpleParam("mileage", ANY)

    /**
     * Values run from 200000 down to 10000, and each label comes from getMileageString with the
     * same number, so a changed threshold must be edited in both places. The leading null pairs
     * with ANY.
     */
    val MILEAGE: SingleOptionsParam = SingleOptionsParam(
        "mileage",
        0,
        R.string.mileage_label,
        arrayOf(null, "200000", "175000", "150000", "125000", "100000", "75000", "50000", "40000", "30000", "20000", "10000"),
        arrayOf(
            ANY,
            LocalizationUtils.getMileageString(200000),
            LocalizationUtils.getMileageString(175000),
            LocalizationUtils.getMileageString(150000),
            LocalizationUtils.getMileageString(125000),
            LocalizationUtils.getMileageString(100000),
            LocalizationUtils.getMileageString(75000),
            LocalizationUtils.getMileageString(50000),
            LocalizationUtils.getMileageString(40000),
            LocalizationUtils.getMileageString(30000),
            LocalizationUtils.getMileageString(20000),
            LocalizationUtils.getMileageString(10000)
        )
    )

    /**
     * Multi-option params hold no null entry: the any text comes in as the second argument. The
     * twelve colour values pair by position with the twelve colour labels.
     */
    val EXTERIOR_COLOR: MultiOptionsParam = MultiOptionsParam(
        "exterior_color",
        ANY,
        R.string.exterior_label,
        arrayOf("red", "orange", "yellow", "green", "blue", "purple", "black", "gray", "white", "brown", "silver", "gold"),
        LocalizationUtils.getStrings(
            R.string.red,
            R.string.orange,
            R.string.yellow,
            R.string.green,
            R.string.blue,
            R.string.purple,
            R.string.black,
            R.string.gray,
            R.string.white,
            R.string.brown,
            R.string.silver,
            R.string.gold
        )
    )

    /**
     * Uses six of EXTERIOR_COLOR's colour strings in a different order; the labels follow the
     * order of this value array.
     */
    val INTERIOR_COLOR: MultiOptionsParam = MultiOptionsParam(
        "interior_color",
        ANY,
        R.string.interior_label,
        arrayOf("black", "gray", "white", "brown", "red", "blue"),
        LocalizationUtils.getStrings(
            R.string.black,
            R.string.gray,
            R.string.white,
            R.string.brown,
            R.string.red,
            R.string.blue
        )
    )

    /**
     * Key "combined_mpg". Each value is the number also passed to getMPGString for its label, and
     * null pairs with ANY.
     */
    val GAS_MILEAGE: SingleOptionsParam = SingleOptionsParam(
        "combined_mpg",
        0,
        null,
        arrayOf(null, "20", "30", "40", "50"),
        arrayOf(
            ANY,
            LocalizationUtils.getMPGString(20),
            LocalizationUtils.getMPGString(30),
            LocalizationUtils.getMPGString(40),
            LocalizationUtils.getMPGString(50)
        )
    )

    val TRANSMISSION: MultiOptionsParam = MultiOptionsParam(
        "transmission",
        ANY,
        null,
        arrayOf("automatic", "manual"),
        LocalizationUtils.getStrings(
            R.string.automatic,
            R.string.manual
        )
    )

    /**
     * Values are upper case as written, and "4X4" is shown with the fourwd label.
     */
    val DRIVELINE: MultiOptionsParam = MultiOptionsParam(
        "driveline",
        ANY,
        null,
        arrayOf("RWD", "FWD", "AWD", "4X4"),
        LocalizationUtils.getStrings(
            R.string.rwd,
            R.string.fwd,
            R.string.awd,
            R.string.fourwd
        )
    )

    /**
     * FUEL_TYPE, FUEL_TYPE_SURVEY and FUEL_TYPE_CGSP all send the key "fuel_type" and differ only
     * in which values they offer. Values with spaces, like "plug-in hybrid", are kept as written.
     */
    val FUEL_TYPE: MultiOptionsParam = MultiOptionsParam(
        "fuel_type",
        ANY,
        null,
        arrayOf("gasoline", "diesel", "hybrid", "plug-in hybrid", "electric", "flex fuel", "hydrogen fuel cell", "natural gas"),
        LocalizationUtils.getStrings(
            R.string.gasoline,
            R.string.diesel,
            R.string.hybrid,
            R.string.plug_in_hybrid,
            R.string.electric,
            R.string.flex_fuel,
            R.string.hydrogen_fuel_cell,
            R.string.natural_gas
        )
    )

    /**
     * A four-value subset of FUEL_TYPE, in the same relative order.
     */
    val FUEL_TYPE_SURVEY: MultiOptionsParam = MultiOptionsParam(
        "fuel_type",
        ANY,
        null,
        arrayOf("gasoline", "diesel", "hybrid", "electric"),
        LocalizationUtils.getStrings(
            R.string.gasoline,
            R.string.diesel,
            R.string.hybrid,
            R.string.electric
        )
    )

    /**
     * Seven of FUEL_TYPE's eight values in the same order, leaving out "plug-in hybrid".
     */
    val FUEL_TYPE_CGSP: MultiOptionsParam = MultiOptionsParam(
        "fuel_type",
        ANY,
        null,
        arrayOf("gasoline", "diesel", "hybrid", "electric", "flex fuel", "hydrogen fuel cell", "natural gas"),
        LocalizationUtils.getStrings(
            R.string.gasoline,
            R.string.diesel,
            R.string.hybrid,
            R.string.electric,
            R.string.flex_fuel,
            R.string.hydrogen_fuel_cell,
            R.string.natural_gas
        )
    )

    /**
     * Values serve as their own labels, as in CYLINDERS below, so the two arrays repeat the same
     * strings and have to match.
     */
    val DOORS: MultiOptionsParam = MultiOptionsParam(
        "door_count",
        ANY,
        R.string.door_count_label,
        arrayOf("2", "3", "4"),
        arrayOf("2", "3", "4")
    )

    /**
     * Cylinder counts skip 7, 9 and 11; the value and label arrays are the same list.
     */
    val CYLINDERS: MultiOptionsParam = MultiOptionsParam(
        "engine_cylinders",
        ANY,
        R.string.cylinders_label,
        arrayOf("2", "3", "4", "5", "6", "8", "10", "12"),
        arrayOf("2", "3", "4", "5", "6", "8", "10", "12")
    )

    /**
     * "certified pre-owned" pairs with the cpo label.
     */
    val CONDITION: MultiOptionsParam = MultiOptionsParam(
        "condition",
        ANY,
        null,
        arrayOf("new", "used", "certified pre-owned"),
        LocalizationUtils.getStrings(
            R.string.new_condition,
            R.string.used,
            R.string.cpo
        )
    )

    val CABIN: MultiOptionsParam = MultiOptionsParam(
        "cabin",
        ANY,
        R.string.cabin_label,
        arrayOf("regular", "crew", "extended"),
        LocalizationUtils.getStrings(
            R.string.regular,
            R.string.crew,
            R.string.extended
        )
    )

    /**
     * BED and BED_CGSP share the key "bed"; "regular" reuses the same label resource as CABIN.
     */
    val BED: MultiOptionsParam = MultiOptionsParam(
        "bed",
        ANY,
        R.string.bed_label,
        arrayOf("short", "regular", "long", "step-side", "chassis"),
        LocalizationUtils.getStrings(
            R.string.short_bed,
            R.string.regular,
            R.string.long_bed,
            R.string.step_side,
            R.string.chassis
        )
    )

    /**
     * Keeps only BED's first three values, in the same order.
     */
    val BED_CGSP: MultiOptionsParam = MultiOptionsParam(
        "bed",
        ANY,
        R.string.bed_label,
        arrayOf("short", "regular", "long"),
        LocalizationUtils.getStrings(
            R.string.short_bed,
            R.string.regular,
            R.string.long_bed
        )
    )

    val REAR_WHEEL: MultiOptionsParam = MultiOptionsParam(
        "rear_wheel",
        ANY,
        R.string.rear_wheel_label,
        arrayOf("single", "dual"),
        LocalizationUtils.getStrings(
            R.string.single,
            R.string.dual
        )
    )

    /**
     * Its empty-choice text is the literal "None" rather than ANY or a resource. Fifteen feature
     * keys pair by position with fifteen labels.
     */
    val FEATURES: FeaturesParam = FeaturesParam(
        "features",
        "None",
        arrayOf(
            "backup_camera",
            "bluetooth",
            "entertainment",
            "handicap_accessible",
            "heated_seats",
            "ipod_aux_input",
            "lane_departure_warning_system",
            "leather",
            "navigation",
            "one_owner",
            "roof_rack",
            "sunroof",
            "third_row_seats",
            "towing",
            "warranty"
        ),
        LocalizationUtils.getStrings(
            R.string.backup_camera,
            R.string.bluetooth,
            R.string.entertainment,
            R.string.handicap_accessible,
            R.string.heated_seats,
            R.string.ipod_aux_input,
            R.string.lane_departure_warning_system,
            R.string.leather,
            R.string.navigation,
            R.string.one_owner,
            R.string.roof_rack,
            R.string.sunroof,
            R.string.third_row_seats,
            R.string.towing,
            R.string.warranty
        )
    )

    /**
     * Ten of FEATURES' fifteen keys in the same order, dropping ipod_aux_input,
     * lane_departure_warning_system, one_owner, roof_rack and warranty.
     */
    val FEATURES_CGSP: FeaturesParam = FeaturesParam(
        "features",
        "None",
        arrayOf(
            "backup_camera",
            "bluetooth",
            "entertainment",
            "handicap_accessible",
            "heated_seats",
            "leather",
            "navigation",
            "sunroof",
            "third_row_seats",
            "towing"
        ),
        LocalizationUtils.getStrings(
            R.string.backup_camera,
            R.string.bluetooth,
            R.string.entertainment,
            R.string.handicap_accessible,
            R.string.heated_seats,
            R.string.leather,
            R.string.navigation,
            R.string.sunroof,
            R.string.third_row_seats,
            R.string.towing
        )
    )

    val EXCLUDE_NO_PRICE: BooleanOptionsParam = BooleanOptionsParam(
        "exclude_no_price",
        R.string.listings_with_no_price_description
    )

    /** Leaves out the listings that are sold online only (regional sellers). */
    val EXCLUDE_REGIONAL: BooleanOptionsParam = BooleanOptionsParam(
        "exclude_regional",
        R.string.exclude_regional_description
    )

    /**
     * The string passed is "exclude_salvage", while the label resource speaks of showing only
     * clean titles.
     */
    val CLEAN_TITLE: BooleanOptionsParam = BooleanOptionsParam(
        "exclude_salvage",
        R.string.show_only_clean_title
    )

    /**
     * Passes a string resource id as the second argument, where the other SimpleParams pass a
     * String or null.
     */
    val MAX_ACCIDENTS: SimpleParam = SimpleParam(
        "accident_count_max",
        R.string.show_only_no_accidents
    )

    val MAX_OWNERS: SimpleParam = SimpleParam("owner_count_max", ANY)

    /**
     * FEATURES_CGSP fits in this list, so FeaturesParam is a MultiOptionsParam. The list holds the
     * three CGSP variants, not FUEL_TYPE, BED or FEATURES.
     */
    val CGSP_MULTI_PARAMS: List<MultiOptionsParam> = listOf(FUEL_TYPE_CGSP, BED_CGSP, FEATURES_CGSP)

    /** The params that carry a search's location; a new search takes them over from the last one. */
    val LOCATION_PARAMS: List<Param> = listOf(LATITUDE, LONGITUDE, LOCATION, RADIUS)

    /** The makes shown as tiles on the home screen, in this order (each has its brand logo). */
    @JvmField
    val POPULAR_MAKES: List<String> = listOf("Ford", "Chevrolet", "Toyota", "Honda", "Jeep", "Dodge", "BMW", "Land Rover")

    /**
     * Builds a new param on every call. It reads only the lazy ANY, so its callers can sit
     * anywhere in the object. "passenger_cargo_van" is shown with the cargo_van label.
     */
    private fun createBodyStyleParam() = MultiOptionsParam(
        "body_style",
        ANY,
        null,
        arrayOf(
            "convertible",
            "coupe",
            "crossover",
            "hatchback",
            "minivan",
            "passenger_cargo_van",
            "sedan",
            "suv",
            "truck",
            "wagon"
        ),
        LocalizationUtils.getStrings(
            R.string.convertible,
            R.string.coupe,
            R.string.crossover,
            R.string.hatchback,
            R.string.minivan,
            R.string.cargo_van,
            R.string.sedan,
            R.string.suv,
            R.string.truck,
            R.string.wagon
        )
    )

    /**
     * Reads YEAR_MIN and YEAR_MAX as they are at call time, so calling it from an initializer
     * above those two would hand null to the pair. It passes null where PRICE passes its dollar
     * pattern, and creates a new YearRangeValues on each call.
     */
    private fun createYearParam() = RangeParamPair(
        "year",
        YEAR_MIN,
        YEAR_MAX,
        ANY,
        null,
        YearRangeValues()
    )
}
