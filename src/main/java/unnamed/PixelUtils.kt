package unnamed

import kotlin.math.roundToInt

/** Rounds pixel sizes worked out from dp, and formats the short figures shown beside a unit. */
object PixelUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()

    /** The value rounded to a whole number: 45.0 gives "45", 1.2 gives "1". */
    fun format(value: Float): String = value.roundToInt().toString()
}
