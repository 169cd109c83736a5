/*
 * String constants matched against ImcoQuestion.responseType; addAnswer toggles answers only for
 * MULTI_RESPONSE.
 */
package com.valrilor.autolist.imco.domain

object ImcoResponseType {
    val SINGLE_RESPONSE_BY_DROPDOWNS = "SingleResponseByDropDowns"
    private val SINGLE_RESPONSE_BY_BUTTONS = "SingleResponseByButtons"
    val MULTI_RESPONSE = "MultiResponse"
    val SINGLE_RESPONSE_BY_TEXT_INPUT = "SingleResponseByTextInput"
}
