package com.valrilor.autolist.clean.adapter.repositories.models

/**
 * 1000 × 60 × 60 × 24 = 86,400,000 ms, held as a Long.
 */
private const val MILLIS_IN_A_DAY = 1000L * 60 * 60 * 24
private const val PHOTO_URL_LIMIT = 10
