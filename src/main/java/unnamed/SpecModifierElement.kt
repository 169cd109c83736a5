/*
 * Modifier element holding a MotionSpec: create builds a node from spec, update writes spec into
 * an existing node, and equality depends only on spec.
 */
package unnamed

private class SpecModifierElement(val spec: MotionSpec) :
    ModifierElement() {
    override fun create(): ModifierNode = androidx.compose.animation.a(spec)

    override fun update(node: ModifierNode) {
        (node as androidx.compose.animation.a).o = spec
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SpecModifierElement) return false
        return other.spec == spec &&
                Defaults.TOP_LEFT == Defaults.TOP_LEFT
    }

    override fun hashCode(): Int {
        var result = spec.hashCode()
        // Only constant terms are added here, so the hash varies with spec alone.
        result = 31 * result + (-1.0f).hashCode() * 31 + (-1.0f).hashCode()
        return 31 * result
    }
}
