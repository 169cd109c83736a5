package com.valrilor.autolist.api

/**
 * The body of an app feedback post: the rating the user gave and what they wrote.
 */
data class FeedbackRequest(
    val rating: Int?,
    val comment: String?,
)
