// Stand-in for ML Kit GenAI's common exception (ML Kit GenAI is served by no registry).
package com.google.mlkit.genai.common

class GenAiException(message: String, val errorCode: Int) : Exception(message) {
    companion object {
        /** The stand-in's code for "no on-device model here". */
        const val NOT_AVAILABLE = 606
    }
}
