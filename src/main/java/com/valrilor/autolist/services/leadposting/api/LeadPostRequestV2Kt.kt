/*
 * Sets the only tracking-param keys that LeadPostRequestV2's secondary constructor keeps.
 */
@file:JvmName("LeadPostRequestV2Kt")

package com.valrilor.autolist.services.leadposting.api

internal val TRACKING_PARAM_KEYS = setOf(
    "remote_dealer_id",
    "id_from_provider",
    "dealer_name",
    "dealer_group_uuid",
    "dealer_group_unique_name",
    "remote_sku",
    "experience"
)
