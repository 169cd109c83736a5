package unnamed

import kotlin.math.roundToInt

/** Formats the short figures shown beside a unit. */
object PixelUtils {
    /** The value rounded to a whole number: 45.0 gives "45", 1.2 gives "1". */
    fun format(value: Float): String = value.roundToInt().toString()
}
