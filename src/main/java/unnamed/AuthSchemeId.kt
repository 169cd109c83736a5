/*
 * Wraps a scheme id string so two instances are equal, and hash alike, exactly when their id
 * strings match.
 */
package unnamed

class AuthSchemeId(val id: String) {
    override fun equals(other: Any?): Boolean {
        if (other is AuthSchemeId) {
            return id == other.id
        }
        return false
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = format(id)

    companion object {
        @JvmStatic
        fun format(id: String): String = "AuthSchemeId(id=$id)"
    }
}
