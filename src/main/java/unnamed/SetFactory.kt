package unnamed

/** A list view of the given values. */
object SetFactory {
    fun <T> asList(vararg values: T): List<T> = values.asList()
}
