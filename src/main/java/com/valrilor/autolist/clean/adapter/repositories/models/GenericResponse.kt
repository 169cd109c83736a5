/*
 * Wraps a single response string as a plain data model.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

data class GenericResponse(
    val response: String
)
