/*
 * Holds a window's bounds and density as a value. Equality, hashing and toString all cover both
 * fields, and the Rect constructor wraps its argument in RectBounds.
 */
package unnamed

import android.graphics.Rect

/**
 * Metrics, such as bounds, associated with a `Window`.
 */
public class WindowMetrics(
    val _bounds: RectBounds,
    val density: Float
) {
    constructor(rect: Rect, density: Float) : this(RectBounds(rect), density)

    /**
     * Builds a new Rect on every read, so callers can change the result without touching the
     * stored bounds.
     */
    val bounds: Rect
        get() {
            return Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (WindowMetrics::class.java != other?.javaClass) return false
        other as WindowMetrics
        if (_bounds != other._bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        return density.hashCode() + _bounds.hashCode() * 31
    }

    override fun toString(): String =
        StringBuilder().apply {
            append("WindowMetrics(")
            append("_bounds=$_bounds, ")
            append("density=$density")
            append(")")
        }.toString()
}
