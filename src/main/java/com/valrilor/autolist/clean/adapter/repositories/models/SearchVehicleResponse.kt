package com.valrilor.autolist.clean.adapter.repositories.models

/**
 * Both constants are file-private, so only this file can use them.
 */
private const val ACCEPTING_OFFERS_API_STRING = "accepting_offers"

private const val PHOTO_URL_LIMIT = 10
