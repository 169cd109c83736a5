/*
 * Wraps one search's query pairs; equality compares those pairs in order.
 */
package com.valrilor.autolist.clean.domain.entities

data class RecentSearch (
    val searchQuery: QueryType
)
