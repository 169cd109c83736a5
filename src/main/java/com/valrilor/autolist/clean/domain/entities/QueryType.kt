/*
 * Holds query parameters as an ordered list of key-value pairs, so one key can appear more than
 * once; fetchValue returns the first value stored for a key, or null.
 */
package com.valrilor.autolist.clean.domain.entities

class QueryType(vararg paramPairs: Pair<String, String>): ArrayList<Pair<String, String>>() {

    init {
        addAll(paramPairs)
    }

    private fun fetchValues(key: String): List<String> {
        return filter { it.first == key }.map { it.second }
    }

    fun fetchValue(key: String): String? {
        return fetchValues(key).firstOrNull()
    }
}
