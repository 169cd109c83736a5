package unnamed

/** A list of the given values. */
object ArrayUtils {
    fun <T> listOf(vararg values: T): List<T> = values.asList()
}
