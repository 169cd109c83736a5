// Stand-in for ML Kit GenAI's feature status codes (ML Kit GenAI is served by no registry).
package com.google.mlkit.genai.common

object FeatureStatus {
    const val UNAVAILABLE = 0
    const val DOWNLOADABLE = 1
    const val DOWNLOADING = 2
    const val AVAILABLE = 3
}
