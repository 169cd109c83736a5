/*
 * Chains tags through parent and works out depth at construction: a root is 1 and each child is
 * its parent's depth plus one.
 */
package unnamed

data class OpenTag(
    val name: TagName,
    val parent: OpenTag?,
    val seenChildren: Boolean
) : ParentTag() {
    /**
     * Declared in the class body, so it stays out of equals and hashCode.
     */
    private val depth: Int = (parent?.depth ?: 0) + 1

    companion object {
        @JvmStatic
        fun markSeenChildren(tag: OpenTag): OpenTag = tag.copy(seenChildren = true)
    }

    override fun depth(): Int = depth
}
