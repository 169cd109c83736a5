/*
 * Declares the filter categories used to build analytics category data: each CategoryConfig pairs
 * a string id, a display name, an ordering index, a query-string key and the OptionsParam that
 * supplies labels and values. CATEGORY_CONFIGS holds sixteen entries, and CategoryProcessor picks
 * special handling by uicId for "30", "35" and "23".
 */
package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.params.OptionsParam

/**
 * Name and index are copied into each UicCategory; searchParam.name is the key used to find this
 * category's facet counts.
 */
data class CategoryConfig(
    val uicId: String,
    val name: String,
    val index: Int,
    val queryKey: String,
    val searchParam: OptionsParam,
)

/**
 * Most query keys end in "[]", but Features and Category use bare keys.
 */
val CATEGORY_CONFIGS = listOf(
    CategoryConfig("2", "Body Styles", 9, "body_style[]", SearchParams.BODY_STYLE),
    CategoryConfig("3", "Exterior color", 19, "exterior_color[]", SearchParams.EXTERIOR_COLOR),
    CategoryConfig("6", "Drivetrain", 14, "driveline[]", SearchParams.DRIVELINE),
    CategoryConfig("12", "Fuel type", 11, "fuel_type[]", SearchParams.FUEL_TYPE),
    CategoryConfig("15", "Interior color", 20, "interior_color[]", SearchParams.INTERIOR_COLOR),
    CategoryConfig("22", "Transmission", 13, "transmission[]", SearchParams.TRANSMISSION),
    CategoryConfig("23", "Trim", 4, "trim[]", SearchParams.TRIM),
    CategoryConfig("24", "Condition", 18, "condition[]", SearchParams.CONDITION),
    CategoryConfig("25", "Features", 17, "features", SearchParams.FEATURES),
    CategoryConfig("28", "Beds", 21, "beds[]", SearchParams.BED),
    CategoryConfig("29", "Cabin", 22, "cabin[]", SearchParams.CABIN),
    CategoryConfig("30", "Makes", 2, "makes[]", SearchParams.MAKES),
    CategoryConfig("31", "Number of doors", 8, "door_count[]", SearchParams.DOORS),
    CategoryConfig("34", "Engine Cylinders", 12, "engine_cylinders[]", SearchParams.CYLINDERS),
    CategoryConfig("35", "Make/Model", 3, "make_models[]", SearchParams.MODELS),
    CategoryConfig("36", "Category", 15, "category", SearchParams.CATEGORY),
)
