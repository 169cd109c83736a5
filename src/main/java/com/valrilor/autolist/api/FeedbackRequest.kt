package com.valrilor.autolist.api

/**
 * The body of an app feedback post: the email to answer to (null when none is given) and the
 * message the user wrote in the feedback sheet (settings.FeedbackModalFragment).
 */
data class FeedbackRequest(
    val email: String?,
    val message: String,
)
