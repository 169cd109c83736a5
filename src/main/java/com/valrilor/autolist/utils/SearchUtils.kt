package com.valrilor.autolist.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.google.common.collect.HashMultimap
import unnamed.LoggerHolder
import java.util.Locale

// Utilities for performing actions on saved searches in a standardized way.
object SearchUtils {
  /**
   * Produces a makes list, a make-to-models map and a model-to-trims map. Models without trims are
   * omitted. Models with the same name under different makes overwrite each other in model_trims.
   */
  private fun addMultiMakeModelTrimParams(paramMap: MutableMap<String, Any>, query: Query) {
    val modelsToTrims = mutableMapOf<String, List<String>?>()
    val makeModelsMap = query.makesModels
    val makesToModels =
      mutableMapOf<String, List<String>>()

    for (makesModelsList: Map.Entry<String, List<String>> in makeModelsMap) {
      val make = makesModelsList.key
      val models = makesModelsList.value

      makesToModels[make] = models

      modelsToTrims.putAll(
        models
          .associateWith { query.getTrimsForModel(it) }
          .filterValues { it.isNotEmpty() },
      )
    }

    paramMap.put(SearchParams.MAKES.name, makeModelsMap.keys)
    paramMap.put("make_models", makesToModels)
    paramMap.put("model_trims", modelsToTrims)
  }

  /**
   * Keys are matched by substring, so any key merely containing one of these names is also
   * removed.
   */
  private fun filterOutV3Params(query: Query): Map<String, Collection<String>> =
    query.params
      .asMap()
      .filterNot { paramsEntry ->
        paramsEntry.key.contains(SearchParams.MODELS.name) ||
          paramsEntry.key.contains(SearchParams.MAKES.name) ||
          paramsEntry.key.contains("model_trims")
      }

  // Flatten param map
  private fun Map<String, Collection<String>>.flattenParamMap() =
    this
      .map { (key, value) ->
        if (key.contains("[]")) {
          // Keys with "[]" keep the full collection under the bare key. Other single-valued keys
          // become a scalar, so "a"→["x"] becomes "a"→"x". Each key needs at least one value,
          // because first() throws on an empty collection.
          key.replace("[]", "") to value
        } else if (value.size > 1) {
          key to value
        } else {
          key to value.first()
        }
      }
      .toMap()

  fun convertToSaveSearchParamMap(query: Query): Map<String, Any?> {
    val paramMap = filterOutV3Params(query).flattenParamMap()

    return paramMap.toMutableMap().apply { addMultiMakeModelTrimParams(this, query) }
  }

  // Remove unneeded params, and set v2 specific params, also remove null values
  fun convertToV2ParamMap(query: Query): Map<String, Any?> {
    val paramMap = filterOutV3Params(query).flattenParamMap()
    val mutableMap: MutableMap<String, Any?> = paramMap.toMutableMap()
    query.firstMakeModel.also { makeModel ->
      makeModel.first?.also { make -> mutableMap["make"] = make }
      makeModel.second?.also { model ->
        mutableMap["model"] = model
        // Empty trims become null so the filter below drops the key instead of sending an empty
        // list.
        mutableMap["trim"] = query.getTrimsForModel(model).ifEmpty { null }
      }
    }
    return mutableMap.filterValues { it != null }
  }

  /**
   * One entry per value: a collection value gives one entry per element, and null values (and
   * null elements) are skipped.
   */
  @JvmStatic
  fun getSearchParamsAsMultimap(params: Map<String, Any?>?): HashMultimap<String, String> {
    val multimap = HashMultimap.create<String, String>()
    params?.forEach { (name, value) ->
      when (value) {
        null -> Unit
        is Collection<*> -> value.filterNotNull().forEach { multimap.put(name, it.toString()) }
        else -> multimap.put(name, value.toString())
      }
    }
    return multimap
  }

  /** Logo for a make tile on the home screen: the same lookup, with the default logo as fallback. */
  fun getHomeBrandLogoResId(makeName: String): Int {
    val logo = getDialogBrandLogoResId(makeName)
    return if (logo == R.drawable.brand_logo_notfound) R.drawable.brand_logo_default else logo
  }

  // Helps map from a make name to the corresponding brand logo
  fun getDialogBrandLogoResId(makeName: String): Int {
    val notfound = R.drawable.brand_logo_notfound
    // "Land Rover" becomes "land_rover", and the lookup is R.drawable.brand_logo_land_rover. Any
    // lookup failure logs and falls back to the not-found logo.
    val formatMakeName = makeName.lowercase(Locale.getDefault()).replace("[ -]".toRegex(), "_")
    val icon_id: Int
    try {
      val drawablesClass = R.drawable::class.java
      val drawable = drawablesClass.getField("brand_logo_$formatMakeName")
      icon_id = drawable.getInt(null)
    } catch (ex: Exception) {
      val logArgs = arrayOf<Any>(makeName, ex)
      LoggerHolder.debug(*logArgs)
      return notfound
    }
    return icon_id
  }

  /** Sorting by distance needs the search's coordinates: picking it without them is the error. */
  @JvmStatic
  fun isDistanceSortError(param: SingleOptionsParam, value: String?, query: Query): Boolean =
    param.name == SearchParams.SORT.name && value == "distance:asc" &&
      !(query.params.containsKey(SearchParams.LATITUDE.name) && query.params.containsKey(SearchParams.LONGITUDE.name))

  /** Tells the user to turn location on; OK runs [onClick]. */
  @JvmStatic
  fun renderDistanceSortErrorDialog(context: Context, onClick: DialogInterface.OnClickListener) {
    ViewUtils.showAlertDialog(
      AlertDialog.Builder(context)
        .setMessage(R.string.distance_sort_device_location_needed)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.ok, onClick),
      true,
    )
  }
}
