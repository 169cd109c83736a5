/*
 * Link target for a URL whose equality and hashCode both use url and styles, so equal annotations
 * hash alike. toString shows only the url.
 */
package unnamed

class UrlLinkAnnotation(
    val url: String,
    styles: LinkStyles?
) : LinkTarget() {

    override val styles: LinkStyles? = styles

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlLinkAnnotation) return false
        if (this.url != other.url) return false
        if (this.styles != other.styles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (styles?.hashCode() ?: 0)
        return 31 * result
    }

    override fun toString(): String {
        return "LinkAnnotation.Url(url=$url)"
    }
}
