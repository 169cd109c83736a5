package unnamed

/** Compares two values that may be null; null comes first. */
object DateComparator {
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)
}
