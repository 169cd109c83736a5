package com.valrilor.autolist.clean.adapter.repositories.models

private const val ACCEPTING_OFFERS_API_STRING = "accepting_offers"
/**
 * 1000L makes this a Long (86,400,000 ms), so multiplying by day counts cannot overflow Int.
 */
private const val MILLIS_IN_A_DAY = 1000L * 60 * 60 * 24
private const val PHOTO_URL_LIMIT = 10
