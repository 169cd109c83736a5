package com.valrilor.autolist.clean.adapter.repositories.models

/**
 * A threshold in whole days, not milliseconds.
 */
private const val JUST_LISTED_MAX_DAYS = 1
