/*
 * Body posted as FAQ feedback, where every field is a string the caller supplies.
 */
package com.valrilor.autolist.vdp.faq.api

data class FaqSubmitFeedbackRequest(
    val feedbackType: String,
    val reason: String,
    val submittedAt: String
)
