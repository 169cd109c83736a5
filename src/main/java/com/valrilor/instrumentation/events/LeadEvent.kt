package com.valrilor.instrumentation.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class LeadEvent {
    @Serializable
    enum class ContactMethod {
        @SerialName("call") CALL,
        @SerialName("email") EMAIL,
        @SerialName("text") TEXT
    }
}
