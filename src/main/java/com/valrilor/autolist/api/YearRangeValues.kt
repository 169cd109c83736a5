package com.valrilor.autolist.api

import com.valrilor.autolist.utils.ConstantIncrementIterable
import java.util.Calendar

// Util class for valid year range
// 1900 to {current year} + 1
class YearRangeValues : ConstantIncrementIterable(1900, MAX_MODEL_YEAR, 1) {
    companion object {
        /**
         * Computed once when the companion loads, so the upper year stays fixed until the process
         * restarts.
         */
        private val MAX_MODEL_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1
    }
}
