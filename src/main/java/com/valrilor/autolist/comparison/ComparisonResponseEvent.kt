/*
 * Models one AI comparison response for two vehicles as a serializable event and renders it as
 * snake_case JSON. The id and timestamp are filled in when an instance is built, so each
 * construction gets a fresh UUID and the current instant.
 */
package com.valrilor.autolist.comparison

import java.util.UUID
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.datetime.Clock

@Serializable
data class ComparisonResponseEvent(
    val guid: String = UUID.randomUUID().toString(),
    val responseGuid: String,
    val prompt: String,
    val response: String,
    val vin1: String,
    val vin2: String,
    val appVersion: String,
    val appName: String,
    val sessionGuid: String,
    val osVersion: String,
    val eventContext: Map<String, String> = mapOf(),
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault(EncodeDefault.Mode.ALWAYS)
    val timestamp: String = Clock.System.now().toString(),
) {
    /**
     * Keys are written in snake_case, so responseGuid becomes response_guid and vin1 stays vin1.
     * An eventContext left at its empty default is omitted, while timestamp is always written.
     */
    fun asJson(): String {
        return json.encodeToString(this)
    }

    companion object {
        @OptIn(ExperimentalSerializationApi::class)
        private val json = Json {
            namingStrategy = JsonNamingStrategy.SnakeCase
        }
    }
}
