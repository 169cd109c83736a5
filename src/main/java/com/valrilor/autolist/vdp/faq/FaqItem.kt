/*
 * Holds one question and its answer, keyed by a uuid string, as returned by the FAQ fetch.
 */
package com.valrilor.autolist.vdp.faq

data class FaqItem(
    val uuid: String,
    val question: String,
    val answer: String
)
