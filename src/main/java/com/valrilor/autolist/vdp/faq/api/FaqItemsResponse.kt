/*
 * Response body of the FAQ items call, where either list may be missing.
 */
package com.valrilor.autolist.vdp.faq.api

import com.valrilor.autolist.vdp.faq.FaqItem

data class FaqItemsResponse(
    val data: List<FaqItem>? = null,
    val errors: List<Any>? = null
)
