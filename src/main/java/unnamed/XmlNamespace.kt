/*
 * Value type for an XML namespace. Equality and hash use both uri and prefix, so the same uri
 * under different prefixes gives unequal instances.
 */
package unnamed

public class XmlNamespace(public val uri: String, public val prefix: String?) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XmlNamespace) return false
        if (this.uri != other.uri) return false
        if (this.prefix != other.prefix) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = this.uri.hashCode()
        // A null prefix hashes as 0.
        result = 31 * result + (this.prefix?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "Namespace(uri=${this.uri}, prefix=${this.prefix})"
}
