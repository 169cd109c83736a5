/*
 * Immutable token request body built from a Builder; clientId and grantType are required,
 * instances compare by value, and the refresh token is hidden when printed.
 */
package unnamed

class CreateOAuth2TokenRequestBody {
    val clientId: String
    val grantType: String
    val refreshToken: String?

    constructor(builder: Builder) {
        clientId = builder.clientId as String? ?: Preconditions2.fail("A non-null value must be provided for clientId")
        grantType = builder.grantType as String? ?: Preconditions2.fail("A non-null value must be provided for grantType")
        // The refresh token may stay null, since no check is made on it.
        refreshToken = builder.refreshToken as String?
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of any subclass never equals this one.
        if (other == null || CreateOAuth2TokenRequestBody::class.java != other::class.java) return false

        return clientId == (other as CreateOAuth2TokenRequestBody).clientId &&
                grantType == other.grantType &&
                refreshToken == (other as CreateOAuth2TokenRequestBody).refreshToken
    }

    override fun hashCode(): Int {
        // code, codeVerifier and redirectUri are always null and hash as 0
        var result = clientId.hashCode()
        // With a clientId hash c, a grantType hash g and no refresh token, the result is 961 *
        // (29791 * c + g), and it wraps on Int overflow.
        result = 31 * 31 * 31 * result + grantType.hashCode()
        return 31 * 31 * result + (refreshToken?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CreateOAuth2TokenRequestBody(")
        sb.append("clientId=$clientId,")
        sb.append("code=null,")
        sb.append("codeVerifier=null,")
        sb.append("grantType=$grantType,")
        sb.append("redirectUri=null,")
        // The refresh token is printed as redacted even when it is null.
        sb.append("refreshToken=*** Sensitive Data Redacted ***)")
        return sb.toString()
    }
}
