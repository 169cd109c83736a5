/*
 * Pairs a nullable make and model with a list of trims.
 */
package com.valrilor.autolist.utils

data class MakeModelTrim(val makeModel: Pair<String?, String?>, val trims: List<String>)
