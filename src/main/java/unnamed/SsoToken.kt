package unnamed

/**
 * A cached SSO token.
 *
 * @property token The token.
 * @property expiration The token expiration.
 *
 * @property refreshToken The refresh token.
 *
 * @property clientId The client id.
 * @property clientSecret The client secret.
 * @property registrationExpiresAt The registration expiration.
 *
 * @property region The region.
 * @property startUrl The start URL.
 */
class SsoToken(
    val token: String,
    val expiration: Timestamp2,
    val refreshToken: String?,
    val clientId: String?,
    val clientSecret: String?,
    val registrationExpiresAt: Timestamp2?,
    val region: String?,
    val startUrl: String?,
) : HasAttributes {
    /**
     * Attributes are always empty and take no part in equality or hashing.
     */
    override val attributes: Attributes = EmptyAttributes

    /**
     * Equality compares all eight constructor fields, including the refresh token and client
     * secret.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsoToken) return false

        if (this.token != other.token) return false
        if (this.expiration != other.expiration) return false
        if (this.refreshToken != other.refreshToken) return false
        if (this.clientId != other.clientId) return false
        if (this.clientSecret != other.clientSecret) return false
        if (this.registrationExpiresAt != other.registrationExpiresAt) return false
        if (this.region != other.region) return false
        if (this.startUrl != other.startUrl) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, so equal tokens hash alike; null fields contribute
     * 0.
     */
    override fun hashCode(): Int {
        var result = this.token.hashCode()
        result = 31 * result + this.expiration.hashCode()
        result = 31 * result + (this.refreshToken?.hashCode() ?: 0)
        result = 31 * result + (this.clientId?.hashCode() ?: 0)
        result = 31 * result + (this.clientSecret?.hashCode() ?: 0)
        result = 31 * result + (this.registrationExpiresAt?.hashCode() ?: 0)
        result = 31 * result + (this.region?.hashCode() ?: 0)
        result = 31 * result + (this.startUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SsoToken(token=${this.token}, expiration=${this.expiration}, refreshToken=${this.refreshToken}, clientId=${this.clientId}, clientSecret=${this.clientSecret}, registrationExpiresAt=${this.registrationExpiresAt}, region=${this.region}, startUrl=${this.startUrl})"
}
