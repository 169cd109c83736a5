/*
 * A download state that carries the GenAiException that ended a download; two instances are equal
 * exactly when their errors are equal, and the hash code follows the same rule.
 */
package unnamed

import com.google.mlkit.genai.common.GenAiException

class DownloadFailed(
    val error: GenAiException
) : DownloadState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is DownloadFailed).not()) return false
        other as DownloadFailed
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "DownloadFailed(e=$error)"
    }
}
